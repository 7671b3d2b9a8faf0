/*
 * Adapts a list of TopicSummary to ListView rows inflated from row_interview_topic. It reuses
 * AptitudeAdapter's holder class and asset image loader, so both lists bind the same way. Each row
 * shows the topic name and the image decoded from its asset path, with no image when the asset
 * can't be read.
 */
package com.dorlebex.interviewapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.model.TopicSummary;

import java.util.List;

/**
 * Rows of formula topics with their name and image; the list is shared with FormulaActivity.
 */
public class FormulaAdapter extends BaseAdapter {

	private List<TopicSummary> topics;
	private Context context;

	public FormulaAdapter(Context context, List<TopicSummary> topics) {
		this.context = context;
		this.topics = topics;
	}

	@Override
	public int getCount() {
		return topics.size();
	}

	@Override
	public Object getItem(int position) {
		return topics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder type is borrowed from AptitudeAdapter, but the view ids differ because this
		// row layout names its views ivInterViewCategory and tvInterviewCategory.
		AptitudeAdapter.RowViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.row_interview_topic, parent, false);
			viewHolder = new AptitudeAdapter.RowViewHolder();
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.ivInterViewCategory);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tvInterviewCategory);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AptitudeAdapter.RowViewHolder) convertView.getTag();
		}
		TopicSummary topic = topics.get(position);
		viewHolder.titleView.setText(topic.getTopicName());
		// The image is decoded afresh on every bind, and a missing file gives null and a blank
		// image.
		viewHolder.imageView.setImageBitmap(AptitudeAdapter.loadImage(context, topic.getTopic_image_path()));
		return convertView;
	}
}
