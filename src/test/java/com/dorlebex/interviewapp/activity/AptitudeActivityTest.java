/*
 * Robolectric test that the aptitude screen has three tabs, each listing three categories. Tapping
 * a row starts QuestionActivity with that category's code, display name and parent tab name.
 * Expected data sits in parallel arrays indexed first by tab, then by row.
 */
package com.dorlebex.interviewapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import com.dorlebex.interviewapp.R;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AptitudeActivityTest {
    @Test
    public void eachTabListsItsCategoriesAndATapStartsTheirQuiz() {
        AptitudeActivity activity = Robolectric.buildActivity(AptitudeActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabAptitude);
        // labels are the tab captions as shown, parents are the expected parent_cat_name extras;
        // the last two differ only in case.
        String[] labels = {"Aptitude", "REASONING", "VERBAL"}, parents = {"Aptitude", "Reasoning", "Verbal"};
        int[] lists = {R.id.lvAptitude, R.id.lvReasoning, R.id.lvVerbal};
        String[][] names = {{"Percentage", "Profit and Loss", "Time and Work"},
                {"Number Series", "Blood Relations", "Coding-Decoding"}, {"Synonyms", "Antonyms", "Sentence Correction"}};
        String[][] codes = {{"percentage", "profit_loss", "time_work"},
                {"number_series", "blood_relation", "coding_decoding"}, {"synonyms", "antonyms", "sentence_correction"}};
        assertEquals(3, tabs.getTabCount());
        for (int t = 0; t < 3; t++) {
            assertEquals(labels[t], tabs.getTabAt(t).getText().toString());
            // Draining the looper lets the tab switch finish before its list is read.
            tabs.getTabAt(t).select();
            shadowOf(Looper.getMainLooper()).idle();
            ListView list = activity.findViewById(lists[t]);
            assertEquals(3, list.getAdapter().getCount());
            for (int i = 0; i < 3; i++) {
                // Building the row through the adapter reads its text without the list being laid
                // out.
                TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.tvInterview);
                assertEquals(names[t][i], row.getText().toString());
                // Each start is read right after its tap, so it belongs to this row. Example: tab
                // 1, row 2 gives coding_decoding, Coding-Decoding and Reasoning.
                shadowOf(list).performItemClick(i);
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertEquals(QuestionActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(codes[t][i], started.getStringExtra("cat_code"));
                assertEquals(names[t][i], started.getStringExtra("cat_name"));
                assertEquals(parents[t], started.getStringExtra("parent_cat_name"));
            }
        }
    }
}
