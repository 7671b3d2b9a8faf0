/*
 * Robolectric tests of the app object's helpers. They cover how screen names become analytics
 * event names, what counts as a purchase, when the rate prompt appears, and how a resume handles
 * the stored review time. They also check the font loaded by the title view. A shadow of
 * FirebaseAnalytics records each logged event as name/item_name, so names can be checked without
 * the real library.
 */
package com.dorlebex.interviewapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.dorlebex.interviewapp.activity.QuestionResultActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IQAAppTest {
    private final IQAApp app = IQAApp.getInstance();

    /**
     * Opens the result screen with score 1, fully set up, as a host for dialogs and lifecycle
     * calls.
     */
    private static ActivityController<QuestionResultActivity> screen() {
        Intent intent = new Intent(IQAApp.getInstance(), QuestionResultActivity.class).putExtra("score", 1);
        return Robolectric.buildActivity(QuestionResultActivity.class, intent).setup();
    }

    /**
     * Comparing against the previous latest dialog tells a freshly shown prompt from an old one;
     * null means this call showed nothing.
     */
    private AlertDialog promptAfter(QuestionResultActivity activity) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        app.showRateDialog(activity, 3);
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        return latest == before ? null : latest;
    }

    /**
     * Robolectric routes FirebaseAnalytics.logEvent here only in tests that list this shadow in
     * their Config.
     */
    @Implements(FirebaseAnalytics.class)
    public static class EventLog {
        /**
         * Static and shared across tests, so each test that reads it clears it first.
         */
        static final List<String> names = new ArrayList<>();

        @Implementation
        public void logEvent(String name, Bundle params) {
            names.add(name + "/" + params.getString("item_name"));
        }
    }

    @Test
    @Config(shadows = EventLog.class, instrumentedPackages = "com.google.firebase.analytics")
    public void screenEventNamesCollapseOtherCharactersToOneUnderscore() {
        EventLog.names.clear();
        // Example: "Splash - Ad" becomes "Splash_Ad", because the space-dash-space run collapses
        // to one underscore, and that text is recorded as both event name and item_name.
        app.logScreen("Splash - Ad");
        app.logActivityScreen("a - b", null);
        assertEquals(Arrays.asList("Splash_Ad/Splash_Ad", "a_b/a_b"), EventLog.names);
    }

    @Test
    public void purchaseIsAStoredNonEmptyProductId() {
        // Neither a missing value nor an empty string counts as a purchase.
        assertFalse(app.isInAppPurchased());
        app.getPrefs().putString("product_id", "");
        assertFalse(app.isInAppPurchased());
        app.getPrefs().putString("product_id", "remove_ads");
        assertTrue(app.isInAppPurchased());
    }

    @Test
    public void ratePromptShowsAtItsLaunchCountAndReviewCheckOnResume() {
        ActivityController<QuestionResultActivity> c = screen();
        QuestionResultActivity activity = c.get();
        // With 3 passed, the first two calls show nothing and the third shows the prompt.
        assertNull(promptAfter(activity));
        assertNull(promptAfter(activity));
        AlertDialog prompt = promptAfter(activity);
        assertTrue(prompt.isShowing());
        assertEquals("Rate this app", shadowOf(prompt).getTitle().toString());
        assertEquals("If you enjoy this app, please take a moment to rate it.\nThanks for your support!",
                shadowOf(prompt).getMessage().toString());

        long before = System.currentTimeMillis();
        // Accepting stores the current time as last_review_time, and while it is set no new prompt
        // appears.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        long stored = app.getPrefs().getLong("last_review_time");
        assertTrue(stored >= before && stored <= System.currentTimeMillis());
        assertNull(promptAfter(activity));

        // A resume moments after accepting resets last_review_time to 0, and the next call prompts
        // again.
        c.pause().resume();
        assertEquals(0L, app.getPrefs().getLong("last_review_time"));
        prompt = promptAfter(activity);
        assertNotNull(prompt);

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Backdating the accept by 11 seconds still gets it reset to 0 on resume, but the prompt
        // no longer returns.
        app.getPrefs().putLong("last_review_time", System.currentTimeMillis() - 11_000);
        c.pause().resume();
        assertEquals(0L, app.getPrefs().getLong("last_review_time"));
        assertNull(promptAfter(activity));
    }

    @Test
    public void typefaceTextViewLoadsItsFontFromAssets() {
        // Uses the result screen's action-bar title as a sample view of the custom text view.
        TextView title = screen().get().findViewById(R.id.tvActionBarTitle);
        Typeface font = title.getTypeface();
        assertNotNull(font);
        assertNotEquals(Typeface.DEFAULT, font);
        // The shadow keeps the asset path the typeface was created from.
        assertEquals("fonts/DejaVuSans.ttf", shadowOf(font).getFontDescription().getFamilyName());
    }
}
