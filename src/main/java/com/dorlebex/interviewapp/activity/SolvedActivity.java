/*
 * Lists topic names from the bundled quiz database and shows a topic's HTML in a dialog on tap.
 * onCreate opens the database, calls loadTopics to fill topicNames, and binds that list to a
 * ListView. A tap maps the row position back to a name, fetches its HTML with getContent and
 * passes it to showContent. getScreenTitle, loadTopics and getContent are the package-private
 * hooks that TipsActivity overrides to reuse the same screen for its own queries.
 */
package com.dorlebex.interviewapp.activity;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorlebex.interviewapp.IQAApp;
import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.database.QuizDatabaseHelper;
import com.dorlebex.interviewapp.model.TopicContent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the solved problems by topic; a tap shows that topic's worked solution in a dialog.
 */
public class SolvedActivity extends AppCompatActivity {

    /**
     * Opened in onCreate before loadTopics runs, since every hook reads through it.
     */
    QuizDatabaseHelper dbHelper;
    /**
     * The names the list shows, in the order the subclass's loadTopics added them.
     */
    final List<String> topicNames = new ArrayList<>();

    String getScreenTitle() {
        return "Solved Problems";
    }

    void loadTopics() {
        // Each cursor row adds one name in cursor order, duplicates included. topicNames is never
        // cleared, so a second call would append the names again.
        Cursor cursor = dbHelper.getSolvedTopics();
        while (cursor.moveToNext()) {
            TopicContent topic = new TopicContent();
            topic.setTopicName(cursor.getString(cursor.getColumnIndex("topic_name")));
            topicNames.add(topic.getTopicName());
        }
    }

    String getContent(String topicName) {
        Cursor cursor = dbHelper.getSolvedHtml(topicName);
        // Only the first column of the first row is read, and an empty result yields an empty
        // string, which shows an empty dialog.
        return cursor.moveToFirst() ? cursor.getString(0) : "";
    }

    /**
     * Shows the content in the same dialog QuestionActivity uses for a solution.
     */
    void showContent(String html) {
        View view = LayoutInflater.from(this).inflate(R.layout.solution_dialog, null);
        final Dialog dialog = new Dialog(this);
        // The title feature is dropped before setContentView, because requestWindowFeature must
        // come before the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tvSolution)).setText(Html.fromHtml(html));
        ((Button) view.findViewById(R.id.btnGotIt)).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.tvActionBarTitle)).setText(getScreenTitle());

        dbHelper = new QuizDatabaseHelper(this);
        // A failed open is only printed to the log, and loadTopics still runs afterwards.
        try {
            dbHelper.openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The topics must be loaded before the adapter is built, because the adapter is handed
        // topicNames itself and the list is filled only here.
        loadTopics();
        ListView listView = (ListView) findViewById(R.id.listTopic);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, topicNames));
        // The position indexes topicNames directly, since the adapter shows that same list in the
        // same order.
        listView.setOnItemClickListener((parent, view, position, id) -> showContent(getContent(topicNames.get(position))));
        // The screen is logged under getScreenTitle, so a subclass is logged under its own title.
        IQAApp.getInstance().logActivityScreen(getScreenTitle(), this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
