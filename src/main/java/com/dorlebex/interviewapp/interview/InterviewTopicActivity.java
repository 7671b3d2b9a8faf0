/*
 * Shows the topics of one interview category as a list and opens the question screen for a tapped
 * topic. onCreate reads the category id and name from the launching intent's extras. initViews
 * then sets the toolbar title, binds a TopicAdapter to the topics list, opens the quiz database
 * and fills the list through loadTopics. The adapter holds the same list object, so loadTopics
 * refills it in place and then notifies the adapter. The database helper stays open for the
 * activity's life and is closed in onDestroy.
 */
package com.dorlebex.interviewapp.interview;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorlebex.interviewapp.BaseActivity;
import com.dorlebex.interviewapp.IQAApp;
import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.database.QuizDatabaseHelper;
import com.dorlebex.interviewapp.interview.adapter.TopicAdapter;
import com.dorlebex.interviewapp.model.TopicRecord;
import com.dorlebex.interviewapp.utils.AppLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InterviewTopicActivity extends BaseActivity {

	private TextView titleView;

	private int categoryId;
	private String categoryName;
	private QuizDatabaseHelper database;
	private TopicAdapter adapter;
	/**
	 * The adapter holds this same list by reference, so it must be cleared and refilled in place,
	 * not reassigned, or the adapter would keep showing the old list.
	 */
	private List<TopicRecord> topics = new ArrayList<TopicRecord>();

	private ListView listView;

	/**
	 * Reads cursor columns by index: 1 is the topic id, 2 the image path and 3 the name, with
	 * column 0 skipped; a change in the query's column order would break this mapping.
	 */
	private void loadTopics() {
		topics.clear();
		Cursor cursor = database.getTopicsByCategory(categoryId);
		while (cursor.moveToNext()) {
			TopicRecord topic = new TopicRecord();
			topic.setTopicId(cursor.getInt(1));
			topic.setTopicImagePath(cursor.getString(2));
			topic.setTopicName(cursor.getString(3));
			topics.add(topic);
		}
		cursor.close();
		adapter.notifyDataSetChanged();
	}

	private void initViews() {
		setupToolbar();
		this.listView = (ListView) findViewById(R.id.lvInterviewCategory);
		this.adapter = new TopicAdapter(this, topics);
		this.listView.setAdapter(adapter);

		// The database is opened after the adapter is bound, and loadTopics below needs it open;
		// if openDatabase throws, the error is only printed and loading still goes ahead.
		this.database = new QuizDatabaseHelper(this);
		try {
			this.database.openDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		loadTopics();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				AppLogger.logDebug("Interview_topicId:"+topics.get(position).getTopicId());
				AppLogger.logDebug("Interview_topic_name:"+topics.get(position).getTopicName());

				Intent intent = new Intent(InterviewTopicActivity.this,
						InterviewQuestionActivity.class);
				// Position indexes straight into topics, which matches the tapped row because the
				// adapter builds its rows from the same list in the same order.
				intent.putExtra("Interview_topic_Id", topics.get(position).getTopicId());
				intent.putExtra("Interview_topic_name", topics.get(position).getTopicName());
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interview_topic);
		Bundle bundle = getIntent().getExtras();
		// Without extras, categoryId stays 0 and categoryName stays null, and that null then
		// reaches logActivityScreen and the toolbar title.
		if (bundle != null) {
			this.categoryId = bundle.getInt("Interview_category_Id");
			this.categoryName = bundle.getString("Interview_category_name");
		}
		//Report the topic screen and the selected category
		IQAApp.getInstance().logActivityScreen("Interview_Question_Topic", this);
		IQAApp.getInstance().logActivityScreen(categoryName, this);
		
		initActivity(InterviewTopicActivity.this);
		initViews();
	}

	@SuppressWarnings("deprecation")
	void setupToolbar() {
		@SuppressWarnings("static-access")
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.titleView = (TextView) findViewById(R.id.tvActionBarTitle);
		// categoryName was read in onCreate before initViews ran, so the title shows the category
		// passed in by the caller.
		this.titleView.setText(categoryName);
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
		this.database.close();
	}

}
