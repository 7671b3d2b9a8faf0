/*
 * Robolectric tests of the home screen's buttons. Each feature button starts its screen while the
 * launch count is within the trial count. Past that count a non-purchaser gets a trial prompt
 * whose Cancel still leads to the screen, until a higher count removes Cancel. The share, gift,
 * rate and feedback buttons send the expected intents. Helpers find a view by its exact text and
 * report the intent the click started.
 */
package com.dorlebex.interviewapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.dorlebex.interviewapp.activity.*;
import com.dorlebex.interviewapp.interview.InterviewOnClickActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Store listing prefix; each expected link appends a package name to it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * Each setup counts as one launch, and launches add up within a test: three still start
     * screens, four bring the prompt with Cancel, seven bring it without. times must be at least
     * one, or null is returned.
     */
    private static HomeActivity launchHome(int times) {
        HomeActivity home = null;
        for (int i = 0; i < times; i++) home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return home;
    }

    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches by case-insensitive containment, so the loop keeps only an
        // exact match; the cast assumes each match is a TextView.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (((TextView) v).getText().toString().equals(text)) return v;
        return null;
    }

    private static Intent tap(HomeActivity home, String text) {
        // A missing button throws here, and performClick must report that a listener handled the
        // click.
        assertTrue(withText(home.getWindow().getDecorView(), text).performClick());
        // Returns null when the click started nothing, for example when a prompt appears instead.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void featureButtonsStartTheirScreensUpToTheTrialCount() {
        HomeActivity home = launchHome(3);
        // buttons and screens are parallel arrays: entry i of one belongs with entry i of the
        // other.
        String[] buttons = {"Aptitude", "Interview", "Formula", "Solved Problems", "Tips", "Result Analysis"};
        Class<?>[] screens = {AptitudeActivity.class, InterviewOnClickActivity.class, FormulaActivity.class,
                SolvedActivity.class, TipsActivity.class, AttempQuestionListActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(screens[i].getName(), tap(home, buttons[i]).getComponent().getClassName());
        }
    }

    @Test
    public void trialPromptPastTrialCountForNonPurchasersWithCancelUpToForceCount() {
        // The fourth launch passes the trial count, so the tap shows the prompt instead of
        // starting Formula.
        HomeActivity home = launchHome(4);
        assertNull(tap(home, "Formula"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertNotNull(withText(prompt.getWindow().getDecorView(), "Try Free for 3 days"));
        // At this count Cancel still lets the user through and starts FormulaActivity.
        withText(prompt.getWindow().getDecorView(), "Cancel").performClick();
        assertEquals(FormulaActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Three more launches make seven in this test; the prompt now has no Cancel.
        home = launchHome(3);
        assertNull(tap(home, "Tips"));
        assertNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cancel"));

        // Any non-empty product_id counts as a purchase and skips the prompt.
        IQAApp.getInstance().getPrefs().putString("product_id", "remove_ads");
        assertEquals(TipsActivity.class.getName(), tap(home, "Tips").getComponent().getClassName());
    }

    @Test
    public void shareGiftRateAndFeedbackStartTheirIntents() {
        HomeActivity home = launchHome(1);
        home.findViewById(R.id.floatIconShareClick).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE + "com.dorlebex.interviewapp", share.getStringExtra(Intent.EXTRA_TEXT));

        home.findViewById(R.id.idGift).performClick();
        // With no advertiser stored, Gift opens a default package's store page; a stored
        // advertiser value replaces that package on the next click.
        assertEquals(STORE + "com.example.partnerapp", shadowOf(home).getNextStartedActivity().getDataString());
        home.getSharedPreferences("interview_app.pref", Context.MODE_PRIVATE).edit()
                .putString("advertiser", "org.partner.quiz").commit();
        home.findViewById(R.id.idGift).performClick();
        Intent gift = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gift.getAction());
        assertEquals(STORE + "org.partner.quiz", gift.getDataString());

        Intent rate = tap(home, "Rate App");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE + "com.dorlebex.interviewapp", rate.getDataString());

        Intent chooser = tap(home, "Feedback");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Feedback wraps a mailto SENDTO intent in a chooser; the body must carry the device
        // model, package name and SDK level.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Interview Q&A Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(Build.MODEL) && text.contains("App com.dorlebex.interviewapp")
                && text.contains("SDK " + Build.VERSION.SDK_INT));
    }
}
