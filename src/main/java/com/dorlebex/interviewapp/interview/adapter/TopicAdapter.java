/*
 * Binds topic records to list rows that show the topic name and an image read from the app's
 * assets. Row child views are looked up once and cached in a TopicViewHolder on the view tag.
 * Unlike CategoryAdapter, this adapter opens the stored image path as given, with no extension
 * added. The image is decoded again each time a row is bound.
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
import com.dorlebex.interviewapp.model.TopicRecord;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class TopicAdapter extends BaseAdapter{
	
	private List<TopicRecord> topics;
	private Context context;

	public TopicAdapter(Context context, List<TopicRecord> topics) {
		this.context = context;
		this.topics = topics;
	}

	@Override
	public int getCount() {
		return topics.size();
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
		TopicViewHolder viewHolder;
		
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.row_interview_topic, parent, false);
			viewHolder = new TopicViewHolder();
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tvInterviewCategory);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.ivInterViewCategory);		
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TopicViewHolder) convertView.getTag();
		}
		TopicRecord topic = topics.get(position);	
		viewHolder.titleView.setText(topic.getTopicName());
	
		AssetManager assetManager = context.getAssets();
        InputStream istr = null;
		try {
			istr = assetManager.open(topic.getTopicImagePath()); //Path is coming from database
		} catch (IOException e) {
			// When the asset cannot be opened, istr stays null, and the close below checks for
			// that before closing.
			e.printStackTrace();
		}
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
		try {
			if (istr != null) istr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		viewHolder.imageView.setImageBitmap(bitmap);
		return convertView;
	}
	
	/**
	 * Holds a row's image and title views between binds.
	 */
	static class TopicViewHolder{
		ImageView imageView;
		TextView titleView;
	}

}
