/*
 * Robolectric tests that the splash screen ends by starting HomeActivity and finishing itself.
 * This happens at once for a purchaser, after a load failure, or, when an ad was shown, once both
 * the ad callback's a() and the next resume have happened, in either order. LoadedAd records the
 * callback and host activity it receives, so tests can drive the callback by hand.
 */
package com.dorlebex.interviewapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError.CBImpressionError;
import com.dorlebex.interviewapp.activity.HomeActivity;
import com.google.android.gms.ads.l;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * b keeps the callback and c keeps the activity it was shown on; nothing else happens in
     * either.
     */
    static class LoadedAd extends com.google.android.gms.ads.d0.a {
        l callback;
        Activity shownOn;
        @Override public void b(l c) { callback = c; }
        @Override public void c(Activity a) { shownOn = a; }
    }

    /**
     * Stores the preference before create so the splash reads it, then runs the lifecycle only up
     * to resume.
     */
    private static ActivityController<SplashActivity> open(String key, String value) {
        IQAApp.getInstance().getPrefs().putString(key, value);
        return Robolectric.buildActivity(SplashActivity.class).create().start().postCreate(null).resume();
    }

    /**
     * Reaching home means exactly one start of HomeActivity plus finish(); the final null check
     * catches a second start.
     */
    private static void assertAtHome(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashLandsOnHomeWhenTheAdFailsToLoad() {
        // The default setup and a different publisher setting both reach home without any ad
        // callback being driven.
        assertAtHome(Robolectric.buildActivity(SplashActivity.class).setup().get());
        IQAApp.getInstance().getPrefs().putString("active_publisher_Splash", "Facebook");
        assertAtHome(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    @Test
    public void purchaserLandsOnHomeAtOnce() {
        IQAApp.getInstance().getPrefs().putString("product_id", "remove_ads");
        // Only create runs; a purchaser is sent home from there.
        assertAtHome(Robolectric.buildActivity(SplashActivity.class).create().get());
    }

    @Test
    public void loadedAdmobAdFinishesOnTheSecondOfDismissAndResume() {
        // Tries a() before the resume first, then the resume before a().
        for (boolean dismissFirst : new boolean[] {true, false}) {
            ActivityController<SplashActivity> c = open("active_publisher_Splash", "Admob");
            SplashActivity splash = c.get();
            LoadedAd ad = new LoadedAd();
            splash.admobLoadListener.b(ad);
            assertSame(splash, ad.shownOn);
            // The callback's c() followed by a pause does not end the splash.
            ad.callback.c();
            c.pause();
            if (dismissFirst) ad.callback.a(); else c.resume();
            // After only one of the two events nothing has started, so the splash is still waiting
            // for the other.
            assertFalse(splash.isFinishing());
            assertNull(shadowOf(splash).getNextStartedActivity());
            if (dismissFirst) c.resume(); else ad.callback.a();
            assertAtHome(splash);
        }
        SplashActivity splash = open("active_publisher_Splash", "Admob").get();
        LoadedAd ad = new LoadedAd();
        splash.admobLoadListener.b(ad);
        // Passing an error to the callback's b() also sends the splash home.
        ad.callback.b(new com.google.android.gms.ads.a(0, "internal", "com.google.android.gms.ads"));
        assertAtHome(splash);
    }

    @Test
    public void chartboostFinishesOnLoadFailureButNotOnVisibleOrWebViewErrors() throws Exception {
        SplashActivity splash = open("active_publisher_Splash", "Chartboost").get();
        // The delegate is a private field of BaseSplashAdActivity, so reflection is needed to
        // reach it.
        Field f = BaseSplashAdActivity.class.getDeclaredField("chartboostDelegate");
        f.setAccessible(true);
        ChartboostDelegate delegate = (ChartboostDelegate) f.get(splash);
        // Neither of these error kinds finishes the splash by itself; it reaches home only after
        // the main looper drains.
        delegate.didFailToLoadInterstitial("Default", CBImpressionError.IMPRESSION_ALREADY_VISIBLE);
        delegate.didFailToLoadInterstitial("Default", CBImpressionError.ERROR_LOADING_WEB_VIEW);
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertAtHome(splash);
    }
}
