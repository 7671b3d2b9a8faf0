/*
 * Pages through one topic's questions, one fragment per question, starting at the index passed by
 * the question list. onCreate reads the topic id, name and start position, and only then calls
 * setupPager. setupPager loads the questions into the list that QuestionPagerAdapter reads, then
 * jumps to the start page. The Next and Previous buttons move the pager by one page and log the
 * click; a Next press on the starting page also asks the application object to show the rating
 * dialog.
 */
package com.dorlebex.interviewapp.interview;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorlebex.interviewapp.IQAApp;
import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.database.QuizDatabaseHelper;
import com.dorlebex.interviewapp.model.ParcelableQuestion;
import com.dorlebex.interviewapp.utils.AppLogger;

import java.io.IOException;
import java.util.ArrayList;

public class InterviewQuestionViewActivity extends AppCompatActivity {

    private int topicId;
    /**
     * Index of the first page shown; onNextClick compares the current page with it.
     */
    private int position;
    private QuestionPagerAdapter pagerAdapter;
    private QuizDatabaseHelper database;
    private String topicName;
    private TextView titleView;
    private ViewPager viewPager;
    /**
     * Backing list for QuestionPagerAdapter; getCount and getItem read it directly.
     */
    private ArrayList<ParcelableQuestion> questions = new ArrayList<ParcelableQuestion>();

    private void setupPager() {
        setupToolbar();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        database = new QuizDatabaseHelper(this);
        try {
            database.openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        questions.addAll(database.getQuestionsByTopic(topicId));
        // The adapter is notified after the add, so the pager picks up the loaded count before the
        // jump to position.
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(position);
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
        setContentView(R.layout.activity_interview_question_view);
        Bundle bundle = getIntent().getExtras();
        // Without extras, topicId and position stay 0 and topicName stays null.
        if (bundle != null) {
            topicId = bundle.getInt("topic_id");
            topicName = bundle.getString("topic_name");
            position = bundle.getInt("position");
        }
        setupPager();
        IQAApp.getInstance().logActivityScreen("Interview_QuestionView", this);
    }

    public void onNextClick(View view) {

        // Fires only while the current page equals the start page. Example: opened at index 3,
        // Next on page 3 runs the rating step, while Next on page 4 does not.
        if (viewPager.getCurrentItem() == position) {
            // The remote config value for this key is logged and passed as the second argument to
            // showRateDialog.
            int launchTime = (int) IQAApp.getInstance().getRemoteConfig().g("question_view_launch_time");
            AppLogger.logDebug("question_view_launch_time " + launchTime);
            IQAApp.getInstance().showRateDialog(this, launchTime);
        }
        // ViewPager clamps the index, so Next on the last page stays there.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        IQAApp.getInstance().logActivityScreen("Interview_QuestionView_Next_Click", this);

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

    public void onPreviousClick(View view) {
        // On page 0 the index -1 is clamped, so the pager stays on page 0.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        IQAApp.getInstance().logActivityScreen("Interview_QuestionView_Prev_Click", this);
    }

    /**
     * Builds pages from questions on demand. FragmentPagerAdapter calls getItem only for a page
     * whose fragment the manager does not already hold.
     */
    private class QuestionPagerAdapter extends FragmentPagerAdapter {

        public QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            // Each page fragment gets its question as a parcelable under the "question_data" key.
            Fragment fragment = new QuestionAnswerFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("question_data", questions.get(pos));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return questions.size();
        }
    }
}
