/*
 * Adapts a list of CategoryDetail to ListView rows inflated from row_interview. The image and
 * title views are cached in a holder stored as the row's tag, and each bind decodes the category's
 * image from the app assets. FormulaAdapter reuses loadImage and RowViewHolder for its own rows.
 */
package com.dorlebex.interviewapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.model.CategoryDetail;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Rows of quiz categories with their name and image; the list is shared with the fragment, which
 * refills it in place.
 */
public class AptitudeAdapter extends BaseAdapter {

	private List<CategoryDetail> categories;
	private Context context;

	public AptitudeAdapter(Context context, List<CategoryDetail> categories) {
		this.context = context;
		// The list is kept by reference rather than copied, so getCount and getView always read
		// its current contents.
		this.categories = categories;
	}

	/**
	 * Decodes an asset image by its full file name, or null when there is none.
	 */
	static Bitmap loadImage(Context context, String path) {
		// try-with-resources closes the asset stream whether decoding succeeds or fails. A missing
		// or unreadable file gives null, which leaves the ImageView empty.
		try (InputStream istr = context.getAssets().open(path)) {
			return BitmapFactory.decodeStream(istr);
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The ids are plain positions, so they do not stay stable across a refill of the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RowViewHolder viewHolder;
		// A recycled row already carries its holder as its tag, so only new rows pay for inflate
		// and findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.row_interview, parent, false);
			viewHolder = new RowViewHolder();
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.ivInterView);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tvInterview);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RowViewHolder) convertView.getTag();
		}
		CategoryDetail category = categories.get(position);
		viewHolder.titleView.setText(category.getCat_name());
		// The image is decoded on the calling thread on every bind, including each rebind of a
		// recycled row.
		viewHolder.imageView.setImageBitmap(loadImage(context, category.getCat_path()));
		return convertView;
	}

	static class RowViewHolder {
		ImageView imageView;
		TextView titleView;
	}
}
