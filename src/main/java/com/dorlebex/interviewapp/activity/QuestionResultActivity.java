/*
 * Builds a read-only result screen. It makes the toolbar the action bar with an up arrow and a
 * custom title view, fills five text views from the launching intent's extras, and logs the
 * screen.
 */
package com.dorlebex.interviewapp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorlebex.interviewapp.IQAApp;
import com.dorlebex.interviewapp.R;

/**
 * Shows the figures QuestionActivity passes when a quiz ends.
 */
public class QuestionResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_result);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // The built-in title is hidden so that only the tvActionBarTitle view from the layout
        // shows "Result".
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.tvActionBarTitle)).setText("Result");

        // Each figure is read with getInt, so a missing key shows as 0, but the extras bundle
        // itself must be present. The seconds are padded to two digits, so mins 3 and secs 7 read
        // "Time: 3:07".
        Bundle bundle = getIntent().getExtras();
        ((TextView) findViewById(R.id.tvScore)).setText("Correct: " + bundle.getInt("score"));
        ((TextView) findViewById(R.id.tvWrong)).setText("Wrong: " + bundle.getInt("wrong"));
        ((TextView) findViewById(R.id.tvTotal)).setText("Total: " + bundle.getInt("total"));
        ((TextView) findViewById(R.id.tvSkip)).setText("Skipped: " + bundle.getInt("skip"));
        ((TextView) findViewById(R.id.tvTime)).setText("Time: " + bundle.getInt("mins") + ":"
                + String.format("%02d", bundle.getInt("secs")));
        IQAApp.getInstance().logActivityScreen("QuestionResultActivity", this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate, and here it acts like the back
        // key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
