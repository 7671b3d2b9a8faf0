/*
 * Robolectric tests of how the interview list starts a topic screen around a full-screen ad. A tap
 * while an ad is held waits for a call on the ad's callback, and a second tap during that wait
 * starts nothing. An ad that arrives after a tap is shown at once, and a purchaser starts each
 * topic immediately. The helpers tap a list row and read back the single activity it started, as
 * short class name plus category extra.
 */
package com.dorlebex.interviewapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import com.dorlebex.interviewapp.activity.FormulaActivity;
import com.dorlebex.interviewapp.interview.InterviewOnClickActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityFlowTest {
    /**
     * Expected prefix of started(): the topic screen's short class name followed by the colon
     * separator.
     */
    static final String TOPICS = ".interview.InterviewTopicActivity:";

    static String tap(InterviewOnClickActivity a, int pos) {
        ListView lv = a.findViewById(R.id.lvInterview);
        lv.performItemClick(lv.getChildAt(pos), pos, pos);
        return started(a);
    }

    static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Asserting the queue is then empty proves one action started at most one activity.
        assertNull(shadowOf(a).getNextStartedActivity());
        // Example: a start of the topic screen with category SQL yields
        // ".interview.InterviewTopicActivity:SQL"; no start yields null.
        return next == null ? null : next.getComponent().getShortClassName() + ":" + next.getStringExtra("Interview_category_name");
    }

    @Test
    public void flowsWaitForTheAdToCloseOrFailAndIgnoreASecondFlow() {
        InterviewOnClickActivity a = Robolectric.buildActivity(InterviewOnClickActivity.class).setup().get();
        SplashActivityTest.LoadedAd kept = new SplashActivityTest.LoadedAd();
        ((BaseActivity) a).interstitialLoadListener.b(kept);
        // Handing over a loaded ad does not show it; it is shown only when a row is tapped.
        assertNull(kept.shownOn);

        assertNull(tap(a, 1));
        assertSame(a, kept.shownOn);
        // A second tap while the first waits starts nothing, and draining the looper shows nothing
        // was queued for later either.
        assertNull(tap(a, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started(a));
        // Only after a() runs on the held ad's callback does the waiting SQL start appear.
        kept.callback.a();
        assertEquals(TOPICS + "SQL", started(a));

        assertEquals(TOPICS + "Java", tap(a, 0));
        // With no ad held, row 0 started at once; this next tap starts nothing yet, and the ad
        // that then arrives is shown on this activity straight away.
        assertNull(tap(a, 0));
        SplashActivityTest.LoadedAd loaded = new SplashActivityTest.LoadedAd();
        ((BaseActivity) a).interstitialLoadListener.b(loaded);
        assertSame(a, loaded.shownOn);
        assertNull(started(a));
        // Passing an error object to the callback's b() releases the waiting Java start; the idle
        // check after it shows no duplicate start.
        loaded.callback.b(new com.google.android.gms.ads.a(0, "not shown", "test"));
        assertEquals(TOPICS + "Java", started(a));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started(a));
        assertEquals(TOPICS + "SQL", tap(a, 1));

        // A FormulaActivity that was only created also shows an ad on itself as soon as the ad is
        // handed over.
        FormulaActivity f = Robolectric.buildActivity(FormulaActivity.class).create().get();
        SplashActivityTest.LoadedAd atOpen = new SplashActivityTest.LoadedAd();
        ((BaseActivity) f).interstitialLoadListener.b(atOpen);
        assertSame(f, atOpen.shownOn);
    }

    @Test
    public void aPurchaserGetsNoAdAndEveryFlowEndsAtOnce() {
        // A non-empty product_id marks the user as a purchaser.
        IQAApp.getInstance().getPrefs().putString("product_id", "premium");
        InterviewOnClickActivity a = Robolectric.buildActivity(InterviewOnClickActivity.class).setup().get();
        assertEquals(TOPICS + "Java", tap(a, 0));
        assertEquals(TOPICS + "SQL", tap(a, 1));
        // An idle main looper shows no delayed work was scheduled for the purchaser's taps.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
