/*
 * Binds a list of category summaries to list rows, each showing an image loaded from the app's
 * assets and the category name. getView recycles row views through a CategoryViewHolder kept in
 * the view tag, so findViewById runs only when a row is first inflated. The list passed to the
 * constructor is held by reference, so changes the owner makes to it show up after
 * notifyDataSetChanged.
 */
package com.dorlebex.interviewapp.interview.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.model.CategorySummary;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {

	private List<CategorySummary> categories;
	private Context context;

	public CategoryAdapter(Context context, List<CategorySummary> categories) {
		this.context = context;
		this.categories = categories;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder categoryViewHolder;
		
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.row_interview, parent, false);
			categoryViewHolder = new CategoryViewHolder();
			categoryViewHolder.imageView = (ImageView) convertView.findViewById(R.id.ivInterView);
			categoryViewHolder.titleView = (TextView) convertView.findViewById(R.id.tvInterview);

			convertView.setTag(categoryViewHolder);
		} else {
			categoryViewHolder = (CategoryViewHolder) convertView.getTag();
		}
		CategorySummary category = categories.get(position);

		AssetManager assetManager = context.getAssets();
		InputStream istr = null;
		try {
			// The category's image path is taken as an asset name without an extension; ".png" is
			// appended, so a path of "java" opens the asset "java.png".
			istr = assetManager.open(category.getCategoryImagePath()+".png");
		} catch (IOException e) {
			// If the asset cannot be opened, istr stays null, which the close step below checks
			// for.
			e.printStackTrace();
		}
		// The bitmap is decoded again on every getView call, with no caching; the stream is closed
		// after the decode.
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		try {
			if (istr != null) istr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		categoryViewHolder.imageView.setImageBitmap(bitmap);
		categoryViewHolder.titleView.setText(category.getCategoryName());

		return convertView;
	}
	
	/**
	 * Caches a row's child views so recycled rows skip the view lookups.
	 */
	static class CategoryViewHolder{
		ImageView imageView;
		TextView titleView;
	}

}
