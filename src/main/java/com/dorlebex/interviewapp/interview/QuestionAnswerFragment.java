/*
 * Renders one question and its answer from a ParcelableQuestion passed in the fragment arguments
 * under the key "question_data".
 */
package com.dorlebex.interviewapp.interview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.model.ParcelableQuestion;

public class QuestionAnswerFragment extends Fragment {

	private ParcelableQuestion questionData;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
 Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.row_interview_question_answer, container, false);
		// Expects the arguments to be set before the view is created, with a question stored under
		// this key.
		questionData = getArguments().getParcelable("question_data");
		TextView tvQuestion = (TextView) rootView.findViewById(R.id.tvQuestion);
		TextView tvAnswer = (TextView) rootView.findViewById(R.id.tvAnswer);
		tvQuestion.setText(questionData.getQuestion());
		tvAnswer.setText(questionData.getAnswer());
		return rootView;
	}
}
