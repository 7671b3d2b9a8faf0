/*
 * Binds a list of parcelable questions to list rows that show only the question text. Each row's
 * TextView is found once, when the row is inflated, and kept in a QuestionViewHolder set as the
 * view's tag. Recycled rows reuse that holder from the tag. The list is held by reference, so the
 * owner's changes appear once the adapter is notified.
 */
package com.dorlebex.interviewapp.interview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.model.ParcelableQuestion;

import java.util.List;

/**
 * 
 * Adapter for the question list
 * 
 */
public class QuestionAdapter extends BaseAdapter {
	
	private List<ParcelableQuestion> questions;
	private Context context;

	public QuestionAdapter(Context context, List<ParcelableQuestion> questions) {
		this.context = context;
		this.questions = questions;
	}

	@Override
	public int getCount() {
		return questions.size();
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
		QuestionViewHolder viewHolder;
		
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.row_interview_question, parent, false);
			viewHolder = new QuestionViewHolder();
			viewHolder.questionView = (TextView) convertView.findViewById(R.id.tvInterviewQuestion);		
			
			convertView.setTag(viewHolder);
		} else {
			// A recycled row was inflated by this method, so its tag holds the holder that was set
			// above.
			viewHolder = (QuestionViewHolder) convertView.getTag();
		}
		ParcelableQuestion question = questions.get(position);	
		viewHolder.questionView.setText(question.getQuestion());
		
		return convertView;
	}
	
	static class QuestionViewHolder{
		TextView questionView;
	}

}
