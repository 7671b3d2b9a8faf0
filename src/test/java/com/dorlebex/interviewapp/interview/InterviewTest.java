/*
 * Robolectric tests that walk the interview flow: category list, topic list, question list, then a
 * ViewPager of questions. tap checks the rows a ListView shows, clicks one and returns the single
 * activity intent that the click started. Each next screen is built from that intent, so every
 * step feeds the next. click presses a button found by its text, and assertPage reads the current
 * page number and that page's fragment.
 */
package com.dorlebex.interviewapp.interview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.dorlebex.interviewapp.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterviewTest {

    /**
     * The visible rows must equal rows exactly and in order. pos serves as both the position and
     * the id of the click. Exactly one activity start is allowed; a second one fails the
     * assertNull.
     */
    static Intent tap(Activity a, int listId, int rowTextId, int pos, String... rows) {
        ListView lv = a.findViewById(listId);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < lv.getChildCount(); i++) {
            shown.add(((TextView) lv.getChildAt(i).findViewById(rowTextId)).getText().toString());
        }
        assertEquals(Arrays.asList(rows), shown);
        lv.performItemClick(lv.getChildAt(pos), pos, pos);
        // Draining the main looper runs any work the click posted before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNull(shadowOf(a).getNextStartedActivity());
        return next;
    }

    @Test
    public void everyRotationBranchOfACategoryTapOpensItsTopics() {
        Activity a = Robolectric.buildActivity(InterviewOnClickActivity.class).setup().get();
        // The five taps on the same activity hit rows 0, 1, 0, 1, 0. Each must still list Java and
        // SQL and send category id pos + 1: 1 for Java, 2 for SQL.
        for (int click = 1; click <= 5; click++) {
            int pos = click % 2 == 1 ? 0 : 1;
            Intent next = tap(a, R.id.lvInterview, R.id.tvInterview, pos, "Java", "SQL");
            assertEquals("click " + click, InterviewTopicActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(pos + 1, next.getIntExtra("Interview_category_Id", 0));
            assertEquals(pos == 0 ? "Java" : "SQL", next.getStringExtra("Interview_category_name"));
        }
    }

    @Test
    public void topicThenQuestionThenPagerNextAndPrevious() {
        // Id 2 and the name SQL match what the category tap on SQL sends.
        Intent topics = new Intent(RuntimeEnvironment.getApplication(), InterviewTopicActivity.class)
                .putExtra("Interview_category_Id", 2).putExtra("Interview_category_name", "SQL");
        Activity a = Robolectric.buildActivity(InterviewTopicActivity.class, topics).setup().get();
        assertEquals("SQL", ((TextView) a.findViewById(R.id.tvActionBarTitle)).getText().toString());
        // Row 1, "Joins", must send topic id 4, not its position plus one, so topic ids do not
        // follow row order.
        Intent questions = tap(a, R.id.lvInterviewCategory, R.id.tvInterviewCategory, 1, "SQL Queries", "Joins");
        assertEquals(InterviewQuestionActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals(4, questions.getIntExtra("Interview_topic_Id", 0));
        assertEquals("Joins", questions.getStringExtra("Interview_topic_name"));

        a = Robolectric.buildActivity(InterviewQuestionActivity.class, questions).setup().get();
        Intent view = tap(a, R.id.lvInterviewQuestion, R.id.tvInterviewQuestion, 1, "What is an INNER JOIN?",
                "What does a LEFT JOIN return?", "What is a self join?");
        assertEquals(InterviewQuestionViewActivity.class.getName(), view.getComponent().getClassName());
        // The tapped row index is passed on, so the pager opens on page 1.
        assertEquals(1, view.getIntExtra("position", -1));
        assertEquals(4, view.getIntExtra("topic_id", 0));
        assertEquals("Joins", view.getStringExtra("topic_name"));

        InterviewQuestionViewActivity v = Robolectric.buildActivity(InterviewQuestionViewActivity.class, view).setup().get();
        assertPage(v, 1, "What does a LEFT JOIN return?");
        // From page 1, next goes to page 2, then two previous steps go 2 to 1 to 0.
        click(v, R.string.next);
        assertPage(v, 2, "What is a self join?");
        click(v, R.string.previous);
        click(v, R.string.previous);
        assertPage(v, 0, "What is an INNER JOIN?");
    }

    /**
     * Presses the first view whose text matches the string resource. found.get(0) throws if no
     * such view is in the window.
     */
    static void click(Activity a, int textRes) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, a.getString(textRes), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertPage(InterviewQuestionViewActivity a, int page, String question) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        assertEquals(page, pager.getCurrentItem());
        // FragmentPagerAdapter tags each fragment it adds as "android:switcher:<pager
        // id>:<position>". This lookup therefore assumes the pager's adapter names its fragments
        // that way.
        View shown = a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page).getView();
        assertEquals(question, ((TextView) shown.findViewById(R.id.tvQuestion)).getText().toString());
    }
}
