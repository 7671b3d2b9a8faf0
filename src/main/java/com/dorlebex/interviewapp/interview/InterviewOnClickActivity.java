/*
 * Lists the interview categories read from the database and sends each tapped row to one of two
 * base-class flows or to the topic screen. setupViews builds the adapter over the shared
 * categories list, opens the database and fills the list. Each tap stores the row in
 * selectedPosition and picks a route from clickCount. openTopicScreen is reached directly or
 * through the onStartInterview callback, and it sends the stored row's id and name to
 * InterviewTopicActivity.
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

import com.dorlebex.interviewapp.BaseActivity2;
import com.dorlebex.interviewapp.IQAApp;
import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.database.QuizDatabaseHelper;
import com.dorlebex.interviewapp.interview.adapter.CategoryAdapter;
import com.dorlebex.interviewapp.model.CategorySummary;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InterviewOnClickActivity extends BaseActivity2 {

	private CategoryAdapter adapter;
	private QuizDatabaseHelper database;
	/**
	 * Shared by reference with the adapter, so loadCategories refills it in place rather than
	 * replacing it.
	 */
	private List<CategorySummary> categories = new ArrayList<CategorySummary>();
	private TextView titleView;
	/**
	 * Row of the last tap; openTopicScreen reads it later, including when it is reached through
	 * onStartInterview.
	 */
	private int selectedPosition = 0;
	/**
	 * Counts taps over the activity's life; the click listener picks the route from it.
	 */
	private int clickCount = 0;
	private ListView listView;

	/**
	 * Rebuilds categories from the cursor, reading image path, name and id from columns 0, 1 and
	 * 2, so the query's column order must match. The cursor is closed before the adapter is told
	 * to redraw.
	 */
	private void loadCategories() {
		categories.clear();
		Cursor cursor = database.getInterviewCategories();
		while (cursor.moveToNext()) {
			CategorySummary item = new CategorySummary();
			item.setCategoryId(cursor.getInt(2));
			item.setCategoryName(cursor.getString(1));
			item.setCategoryImagePath(cursor.getString(0));
			categories.add(item);
		}
		cursor.close();
		adapter.notifyDataSetChanged();
	}

	private void setupViews() {
		setupToolbar();
		listView = (ListView) findViewById(R.id.lvInterview);

        // The adapter must exist before loadCategories runs, because that method calls
        // notifyDataSetChanged on it.
        adapter = new CategoryAdapter(this, categories);
		listView.setAdapter(adapter);

		database = new QuizDatabaseHelper(this);
		// If the open fails, the exception is only printed and loading still goes ahead on the
		// helper.
		try {
			database.openDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		loadCategories();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				selectedPosition = position;

				// Rotate between the two base-class flows and opening the topic screen directly
				if (clickCount == 0) {
					startPrimaryFlow();
				} else if (clickCount % 4 == 0) {
					startPrimaryFlow();
				} else if (clickCount % 2 == 1) {
					startSecondaryFlow();
				} else {
					openTopicScreen();
				}
				clickCount++;
			}
		});

	}

	/**
	 * Clears the base class's flowInProgress flag before opening the topic screen for the last
	 * tapped row.
	 */
	@Override
	public void onStartInterview() {
		flowInProgress = false;
		openTopicScreen();
	}

	void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		titleView = (TextView) findViewById(R.id.tvActionBarTitle);
		titleView.setText(R.string.select_category);
	}

	void openTopicScreen() {
		Intent intent = new Intent(InterviewOnClickActivity.this,
				InterviewTopicActivity.class);
		// These two extra keys must match the ones the topic screen reads.
		intent.putExtra("Interview_category_Id",
				categories.get(selectedPosition).getCategoryId());
		intent.putExtra("Interview_category_name",
				categories.get(selectedPosition).getCategoryName());
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interview);
		// setupViews runs before the base class's initToolbar and initScreen, so the list is
		// already filled by then.
		setupViews();
		initToolbar(this);
		initScreen();
		IQAApp.getInstance().logActivityScreen("Interview", this);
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
    @Override
    public void onResume() {
        super.onResume();
    }
}
