/*
 * Shows past quizzes in a RecyclerView. Each row binds the date, the category and a
 * correct-over-total score from an AttemptQuiz. The review button reports the row's current
 * position through QuizReviewListener, so the owner can look the quiz up in its own list. The
 * listener is fixed at construction and shared by every row.
 */
package com.dorlebex.interviewapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.model.AttemptQuiz;

import java.util.List;

/**
 * Rows of past quizzes; the review button hands the row's position to the listener.
 */
public class QuizHistoryAdapter extends RecyclerView.Adapter<QuizHistoryAdapter.QuizViewHolder> {

    /**
     * Callers receive a position rather than the quiz, and they index their own list with it.
     */
    public interface QuizReviewListener {
        void onReviewClick(int position);
    }

    private Context context;
    private List<AttemptQuiz> quizzes;
    private QuizReviewListener listener;

    public QuizHistoryAdapter(Context context, List<AttemptQuiz> quizzes, QuizReviewListener listener) {
        this.context = context;
        this.quizzes = quizzes;
        this.listener = listener;
    }

    @Override
    public QuizViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final QuizViewHolder holder = new QuizViewHolder(LayoutInflater.from(context).inflate(R.layout.row_quiz_history, parent, false));
        // The click listener is set once per holder, so it reads the holder's position at click
        // time, not the position it was first bound for. While the layout is changing, this
        // position can be RecyclerView.NO_POSITION.
        holder.reviewButton.setOnClickListener(v -> listener.onReviewClick(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(QuizViewHolder holder, int position) {
        AttemptQuiz quiz = quizzes.get(position);
        holder.dateView.setText(quiz.getQuiz_date());
        holder.categoryView.setText(quiz.getCat_name());
        // String concatenation turns both numbers into text, so 7 correct out of 10 reads "7/10".
        holder.scoreView.setText(quiz.getCorrect_ans() + "/" + quiz.getTotal());
    }

    @Override
    public int getItemCount() {
        return quizzes.size();
    }

    static class QuizViewHolder extends RecyclerView.ViewHolder {
        TextView dateView, categoryView, scoreView;
        Button reviewButton;

        QuizViewHolder(View view) {
            super(view);
            dateView = (TextView) view.findViewById(R.id.tvQuizDate);
            categoryView = (TextView) view.findViewById(R.id.tvQuizCategory);
            scoreView = (TextView) view.findViewById(R.id.tvQuizScore);
            reviewButton = (Button) view.findViewById(R.id.btnReview);
        }
    }
}
