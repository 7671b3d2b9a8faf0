/*
 * Lists formula topics from the database and opens a topic's content screen when one is tapped.
 * setupViews opens the helper, binds a FormulaAdapter to topicList and registers the click
 * listener. Only then does it call loadTopics, which appends rows into that same list and notifies
 * the adapter. The tapped topic's name travels to FormulaViewActivity as the "formula_name" extra.
 */
package com.dorlebex.interviewapp.activity;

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
import com.dorlebex.interviewapp.adapter.FormulaAdapter;
import com.dorlebex.interviewapp.database.QuizDatabaseHelper;
import com.dorlebex.interviewapp.model.TopicSummary;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FormulaActivity extends BaseActivity {

    private TextView titleView;
    private ListView listView;
    /**
     * The adapter is given this list object, so rows added later appear after notifyDataSetChanged
     * without building a new adapter.
     */
    private List<TopicSummary> topicList = new ArrayList<>();
    private FormulaAdapter formulaAdapter;
    private QuizDatabaseHelper dbHelper;

    /**
     * Reads topic_id, topic_name and topic_image_path by column name for every cursor row and
     * appends them in cursor order; rows are added to the list, not replacing it. The cursor is
     * closed before the adapter is told to refresh, and the adapter must already exist when this
     * runs.
     */
    private void loadTopics() {
        Cursor cursor = dbHelper.getTopics();
        while (cursor.moveToNext()) {
            TopicSummary topic = new TopicSummary();
            topic.setTopicId(cursor.getInt(cursor.getColumnIndex("topic_id")));
            topic.setTopicName(cursor.getString(cursor.getColumnIndex("topic_name")));
            topic.setTopic_image_path(cursor.getString(cursor.getColumnIndex("topic_image_path")));
            topicList.add(topic);
        }
        cursor.close();
        formulaAdapter.notifyDataSetChanged();
    }

    void setupViews() {
        setupToolbar();
        dbHelper = new QuizDatabaseHelper(this);
        // An IOException is only printed; the rest of setup still runs.
        try {
            dbHelper.openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        listView = (ListView) findViewById(R.id.listTopic);
        formulaAdapter = new FormulaAdapter(this, topicList);
        listView.setAdapter(formulaAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FormulaActivity.this, FormulaViewActivity.class);
                // FormulaViewActivity uses this name both as its title and as the key for its
                // concept lookup.
                intent.putExtra("formula_name", topicList.get(position).getTopicName());
                startActivity(intent);
            }
        });
        loadTopics();
    }

    void setupToolbar() {
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleView = (TextView) findViewById(R.id.tvActionBarTitle);
        titleView.setText(R.string.formula);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula);
        setupViews();
        initActivity(this);
        IQAApp.getInstance().logActivityScreen("Formula", this);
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
}
