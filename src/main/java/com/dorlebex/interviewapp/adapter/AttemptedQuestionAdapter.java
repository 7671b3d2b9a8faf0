/*
 * Binds a list of AttemptQuestionAnswer into RecyclerView rows inflated from
 * row_attempted_question. onCreateViewHolder looks up the three text views once per holder, and
 * onBindViewHolder writes the question and the two labelled answers for the row at that position.
 * The item count follows the list's size at each call.
 */
package com.dorlebex.interviewapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.model.AttemptQuestionAnswer;

import java.util.ArrayList;

/**
 * Rows of one attempted quiz: the question, its right answer and the answer given.
 */
public class AttemptedQuestionAdapter extends RecyclerView.Adapter<AttemptedQuestionAdapter.AnswerViewHolder> {

    private Context context;
    private ArrayList<AttemptQuestionAnswer> answers;

    public AttemptedQuestionAdapter(Context context, ArrayList<AttemptQuestionAnswer> answers) {
        this.context = context;
        // Held by reference, so every bind reads the caller's list as it stands at that moment.
        this.answers = answers;
    }

    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnswerViewHolder(LayoutInflater.from(context).inflate(R.layout.row_attempted_question, parent, false));
    }

    @Override
    public void onBindViewHolder(AnswerViewHolder holder, int position) {
        AttemptQuestionAnswer answer = answers.get(position);
        holder.questionView.setText(answer.getAttemp_question());
        holder.rightAnswerView.setText("Right answer: " + answer.getRight_ans());
        // The given answer comes from getWrong_ans, so an answer of "B" shows as "Your answer: B".
        holder.givenAnswerView.setText("Your answer: " + answer.getWrong_ans());
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    static class AnswerViewHolder extends RecyclerView.ViewHolder {
        TextView questionView, rightAnswerView, givenAnswerView;

        /**
         * The views are found once here and then reused for every bind of this holder.
         */
        AnswerViewHolder(View view) {
            super(view);
            questionView = (TextView) view.findViewById(R.id.tvAttemptQuestion);
            rightAnswerView = (TextView) view.findViewById(R.id.tvRightAnswer);
            givenAnswerView = (TextView) view.findViewById(R.id.tvGivenAnswer);
        }
    }
}
