/*
 * Shows the questions of one topic as a list and opens the paged question viewer at the tapped
 * row. onCreate reads the topic id and name from the launching intent before setupViews, because
 * setupToolbar shows the name and loadQuestions queries by the id. A tap hands over the row
 * position with the topic id and name, so the viewer can reload the same topic and jump to that
 * index.
 */
package com.dorlebex.interviewapp.interview;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorlebex.interviewapp.IQAApp;
import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.database.QuizDatabaseHelper;
import com.dorlebex.interviewapp.interview.adapter.QuestionAdapter;
import com.dorlebex.interviewapp.model.ParcelableQuestion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InterviewQuestionActivity extends AppCompatActivity {

	private int topicId;
	private String topicName;
	private QuestionAdapter adapter;
	private QuizDatabaseHelper database;
	/**
	 * Shared with the adapter; loadQuestions clears and refills it in place.
	 */
	private List<ParcelableQuestion> questions = new ArrayList<ParcelableQuestion>();
	private ListView listView;
	private TextView titleView;

	private void loadQuestions() {
		questions.clear();
		// Replaces the whole list with the topic's questions, then asks the adapter to redraw.
		questions.addAll(database.getQuestionsByTopic(topicId));
		adapter.notifyDataSetChanged();
	}

	private void setupViews() {
		setupToolbar();
		listView = (ListView) findViewById(R.id.lvInterviewQuestion);

		// Created before loadQuestions, which notifies it.
		adapter = new QuestionAdapter(this, questions);
		listView.setAdapter(adapter);

		database = new QuizDatabaseHelper(this);
		// If opening fails, the exception is only printed and the query still runs.
		try {
			database.openDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		loadQuestions();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent intent = new Intent(InterviewQuestionActivity.this, InterviewQuestionViewActivity.class);
				// The viewer reloads the topic's questions itself, so this position only points at
				// the same question if both queries return the same order.
				intent.putExtra("position", position);
                intent.putExtra("topic_name", topicName);
                intent.putExtra("topic_id", topicId);
				startActivity(intent);
			}

		});
	}

	void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		titleView = (TextView) findViewById(R.id.tvActionBarTitle);
		titleView.setText(topicName);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interview_question);
		Bundle bundle = getIntent().getExtras();
		// Without extras, topicId stays 0 and topicName stays null, and both the title and the
		// query use those values.
		if (bundle != null) {
            topicId = bundle.getInt("Interview_topic_Id");
			topicName = bundle.getString("Interview_topic_name");
		}
		IQAApp.getInstance().logActivityScreen("Interview_Question", this);
		setupViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
