/*
 * Shows the stored answers for one quiz attempt in a vertical list. onCreate reads the quiz id
 * from the "quiz_id" extra before setupViews runs, because loadAnswers queries the database with
 * that id. setupViews opens the database helper first and then fills the RecyclerView through a
 * newly built adapter.
 */
package com.dorlebex.interviewapp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlebex.interviewapp.IQAApp;
import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.adapter.AttemptedQuestionAdapter;
import com.dorlebex.interviewapp.database.QuizDatabaseHelper;
import com.dorlebex.interviewapp.model.AttemptQuestionAnswer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AttempQuestionAnsActivity extends AppCompatActivity {

    private TextView titleView;
    private RecyclerView recyclerView;
    private QuizDatabaseHelper dbHelper;
    private List<AttemptQuestionAnswer> answerList = new ArrayList<>();
    private AttemptedQuestionAdapter answerAdapter;
    /**
     * Stays 0 when the launching intent carries no extras, and the query then runs with 0.
     */
    private int quizId;

    /**
     * The adapter takes an ArrayList, so the List returned by getAttemptsByQuiz is cast to that
     * type. Each call builds a fresh adapter rather than updating an existing one.
     */
    private void loadAnswers() {
        answerList = dbHelper.getAttemptsByQuiz(quizId);
        answerAdapter = new AttemptedQuestionAdapter(AttempQuestionAnsActivity.this, (ArrayList<AttemptQuestionAnswer>) answerList);
        recyclerView.setAdapter(answerAdapter);
    }

    private void setupViews() {
        setupToolbar();
        recyclerView = (RecyclerView) findViewById(R.id.rvAttempQA);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dbHelper = new QuizDatabaseHelper(this);
        // An IOException from opening is only printed; loadAnswers still runs afterwards.
        try {
            dbHelper.openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        loadAnswers();
    }

    void setupToolbar() {
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleView = (TextView) findViewById(R.id.tvActionBarTitle);
        titleView.setText(getString(R.string.title_result_analysis));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attemp_question_ans);
        // AttempQuestionListActivity.onReviewClick puts the id under this same "quiz_id" key.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            quizId = bundle.getInt("quiz_id");
        }
        setupViews();
        IQAApp.getInstance().logActivityScreen("AttempQuestionAnsActivity", this);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
