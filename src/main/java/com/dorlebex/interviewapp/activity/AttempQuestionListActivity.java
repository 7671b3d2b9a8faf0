/*
 * Lists past quiz attempts and lets the user open one for review. setupViews opens the database,
 * then updateQuizList loads the records and shows either the list or the no-data layout. A review
 * click turns the clicked row's position into a quiz id and passes it to AttempQuestionAnsActivity
 * under "quiz_id". The start-quiz button opens AptitudeActivity and closes this screen.
 */
package com.dorlebex.interviewapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlebex.interviewapp.IQAApp;
import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.adapter.QuizHistoryAdapter;
import com.dorlebex.interviewapp.database.QuizDatabaseHelper;
import com.dorlebex.interviewapp.model.AttemptQuiz;
import com.dorlebex.interviewapp.utils.AppLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AttempQuestionListActivity extends AppCompatActivity implements QuizHistoryAdapter.QuizReviewListener {

    private TextView titleView;
    private RelativeLayout noDataLayout;
    private RecyclerView recyclerView;
    private QuizDatabaseHelper dbHelper;
    private List<AttemptQuiz> quizList = new ArrayList<>();
    private QuizHistoryAdapter quizAdapter;
    private int quizId;

    /**
     * Afterwards exactly one of the two views is visible. An empty result hides the RecyclerView
     * and shows the placeholder; otherwise it is the reverse. An adapter is built only when there
     * is at least one record, so with zero records no adapter is set.
     */
    private void updateQuizList() {
        quizList = dbHelper.getQuizRecords();
        if (quizList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The activity passes itself as the listener, so review clicks on rows come back to
            // onReviewClick with the row position.
            quizAdapter = new QuizHistoryAdapter(AttempQuestionListActivity.this, quizList, this);
            recyclerView.setAdapter(quizAdapter);
        }
    }

    private void setupViews() {
        setupToolbar();
        noDataLayout = (RelativeLayout) findViewById(R.id.rlNoData);
        recyclerView = (RecyclerView) findViewById(R.id.rvAttempQAList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dbHelper = new QuizDatabaseHelper(this);
        // An IOException from opening is only printed, and the records are still queried.
        try {
            dbHelper.openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        updateQuizList();
    }

    void setupToolbar() {
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleView = (TextView) findViewById(R.id.tvActionBarTitle);
        titleView.setText(getString(R.string.title_result_analysis));

    }

    /**
     * position indexes quizList, the same list the adapter was built from, so row 0 maps to the
     * first record returned by getQuizRecords.
     */
    @Override
    public void onReviewClick(int position) {
        quizId = quizList.get(position).getQuiz_id();
        AppLogger.logDebug("quiz_id" + quizId);
        Intent intent = new Intent(AttempQuestionListActivity.this, AttempQuestionAnsActivity.class);
        intent.putExtra("quiz_id", quizId);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attemp_question_list);
        setupViews();
        IQAApp.getInstance().logActivityScreen("AttempQuestionListActivity", this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The public (View) signature is the form that android:onClick layout attributes require.
     * finish() removes this list from the back stack, so pressing back on the aptitude screen does
     * not return here.
     */
    public void onStartQuizClick(View view) {
        Intent intent = new Intent(AttempQuestionListActivity.this, AptitudeActivity.class);
        startActivity(intent);
        finish();
    }
}
