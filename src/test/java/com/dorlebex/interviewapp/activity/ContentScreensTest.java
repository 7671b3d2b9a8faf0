/*
 * Robolectric tests of the content screens. A formula topic opens its HTML in a web view, a solved
 * problem or tip shows its text in a dialog, and the feedback screen loads its form. Helpers open
 * a screen fully set up, check the visible row texts in order before clicking one, and read the
 * latest dialog's text.
 */
package com.dorlebex.interviewapp.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import com.dorlebex.interviewapp.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    static Activity open(Class<? extends Activity> c, Intent i) {
        // With no intent given, a plain explicit one for the class is built.
        return Robolectric.buildActivity(c, i == null ? new Intent(RuntimeEnvironment.getApplication(), c) : i).setup().get();
    }

    /**
     * rowTextId differs by screen: the formula list uses its own row view, while solved problems
     * and tips use the platform's text1.
     */
    static void tap(Activity a, int rowTextId, int pos, String... rows) {
        ListView lv = a.findViewById(R.id.listTopic);
        List<String> shown = new ArrayList<>();
        // Only rows laid out as child views are read, so rows must list every visible entry in
        // order.
        for (int i = 0; i < lv.getChildCount(); i++) {
            shown.add(((TextView) lv.getChildAt(i).findViewById(rowTextId)).getText().toString());
        }
        assertEquals(Arrays.asList(rows), shown);
        lv.performItemClick(lv.getChildAt(pos), pos, pos);
    }

    /**
     * Reads tvSolution from the latest dialog; a dialog without that view throws.
     */
    static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvSolution)).getText().toString();
    }

    @Test
    public void formulaTopicOpensItsConceptInTheWebView() {
        Activity list = open(FormulaActivity.class, null);
        tap(list, R.id.tvInterviewCategory, 1, "Simple Interest", "Average", "Speed and Distance");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FormulaViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Average", next.getStringExtra("formula_name"));
        Activity view = open(FormulaViewActivity.class, next);
        assertEquals("Average", ((TextView) view.findViewById(R.id.tvActionBarTitle)).getText().toString());
        // getLastLoadData gives the HTML passed to loadData, which starts with the topic as a
        // heading.
        String html = shadowOf((WebView) view.findViewById(R.id.webviewFormula)).getLastLoadData().data;
        assertTrue(html, html.startsWith("<html><body><h3>Average</h3>"));
    }

    @Test
    public void solvedProblemsAndTipsShowTheTappedTopicInADialog() {
        Activity solved = open(SolvedActivity.class, null);
        tap(solved, android.R.id.text1, 1, "Train Passing a Pole", "Father and Son Ages", "Interest on a Loan");
        // Row 1 is the ages problem; its worked answer must appear in the dialog.
        assertTrue(dialogText(), dialogText().contains("Son = (50 - 30) / 2 = 10 years."));

        Activity tips = open(TipsActivity.class, null);
        tap(tips, android.R.id.text1, 0, "Percentage", "Number Series", "Synonyms");
        // Tip points are separated by a blank line; trim drops whitespace around the dialog text.
        assertEquals("To find 10 per cent of a number, move its decimal point one place left.\n\n"
                + "A rise of x per cent followed by a fall of x per cent leaves less than you started with.", dialogText().trim());
    }

    @Test
    public void feedbackLoadsItsForm() {
        Activity a = open(FeedBackActivity.class, null);
        assertEquals("https://goo.gl/forms/FEEDBACK_FORM_ID",
                shadowOf((WebView) a.findViewById(R.id.webviewFeedBack)).getLastLoadedUrl());
    }
}
