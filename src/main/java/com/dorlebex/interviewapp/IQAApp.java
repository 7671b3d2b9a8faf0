/*
 * Application class that holds the process-wide instance, the preference store, analytics and
 * remote config. All of these are set in onCreate, so getInstance and the getters return null
 * before it runs. When no publisher is stored yet, it stores Admob and unit ids from string
 * resources for the "Splash" and "Other" placements, which the splash activity reads. It also
 * builds the rate prompt from remote config values, and through its own lifecycle callbacks checks
 * on the next resumed activity how soon the user came back after choosing to rate.
 */
package com.dorlebex.interviewapp;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.g_2;
import com.google.firebase.remoteconfig.l;
import com.dorlebex.interviewapp.utils.AppLogger;
import com.dorlebex.interviewapp.utils.PreferenceStore;

import e.a.a.e_2;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class IQAApp extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * When true, the Admob branch of BaseSplashAdActivity.loadAd uses its fixed id instead of the
     * stored unit id.
     */
    public static boolean debugMode = false;
    private static IQAApp instance;
    private FirebaseAnalytics firebaseAnalytics;
    private PreferenceStore prefs;
    private g_2 remoteConfig;

    public static IQAApp getInstance() {
        return instance;
    }

    /**
     * Each "||" becomes a line break; "Line one||Line two" yields two lines.
     */
    public String getConfigString(String key) {
        return this.remoteConfig.h(key).replace("||", "\n");
    }

    public g_2 getRemoteConfig() {
        return this.remoteConfig;
    }

    public PreferenceStore getPrefs() {
        return this.prefs;
    }

    /**
     * Any non-empty stored product_id counts as purchased; a missing one defaults to "" and
     * returns false.
     */
    public boolean isInAppPurchased() {
        if (TextUtils.isEmpty(getInstance().getPrefs().getStringWithDefault("product_id", ""))) {
            return false;
        }
        AppLogger.logDebug("isInAppPurchased TRUE");
        return true;
    }

    /**
     * Every run of characters other than letters and digits becomes a single underscore, so the
     * same string serves as event name and item name: "Rate this App!!" becomes "Rate_this_App__",
     * then "Rate_this_App_".
     */
    public void logScreen(String name) {
        String eventName = name.replaceAll("[^a-zA-Z0-9]", "_").replaceAll("_{2,}", "_");
        Bundle bundle = new Bundle();
        bundle.putString("item_category", "screen");
        bundle.putString("item_name", eventName);
        this.firebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * Builds and logs the event exactly as logScreen does.
     */
    public void logActivityScreen(String name, Activity activity) {
        String eventName = name.replaceAll("[^a-zA-Z0-9]", "_").replaceAll("_{2,}", "_");
        Bundle bundle = new Bundle();
        bundle.putString("item_category", "screen");
        bundle.putString("item_name", eventName);
        this.firebaseAnalytics.logEvent(eventName, bundle);
    }

    public void showRateDialog(Activity activity, int launchTimes) {
        // Both remote config numbers are read as longs and cast to int.
        int installDays = (int) this.remoteConfig.g("rate_install_days");
        AppLogger.logDebug("installDays " + installDays);
        int laterLaunchTimes = (int) this.remoteConfig.g("later_launch_times");
        boolean shouldShowLater = true;
        // shouldShowLater turns false once the launch count reaches the remotely configured
        // later_launch_times.
        if (e.a.a.a.u(this).a() >= laterLaunchTimes) {
            e.a.a.a.u(this).g();
            shouldShowLater = false;
        }
        AppLogger.logDebug("laterLaunchTimes " + laterLaunchTimes + " shouldShowLater " + shouldShowLater);
        e.a.a.a rateDialog = e.a.a.a.u(this);
        // Title and message come from remote config with "||" turned into line breaks.
        rateDialog.q(getConfigString("alert_title"));
        rateDialog.l(getConfigString("alert_message"));
        rateDialog.j(installDays);
        rateDialog.k(launchTimes);
        rateDialog.n(1);
        rateDialog.o(shouldShowLater);
        rateDialog.p(false);
        rateDialog.i(false);
        rateDialog.m(new e_2() {
            @Override
            public void a(int which) {
                // Only the positive button stores last_review_time for onActivityResumed to check.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    IQAApp.getInstance().logScreen("Rate_this_App_Ok_v2");
                    IQAApp.getInstance().getPrefs().putLong("last_review_time", new Date().getTime());
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    IQAApp.getInstance().logScreen("Rate_this_App_No_Thanks_v2");
                } else if (which == DialogInterface.BUTTON_NEUTRAL) {
                    IQAApp.getInstance().logScreen("Rate_this_App_Remind_Me_Later_v2");
                }
            }
        });
        rateDialog.f();
        e.a.a.a.t(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppLogger.logDebug("onActivityPaused");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppLogger.logDebug("onActivityResumed");
        // A stored time of zero means there is no pending rating click to check.
        if (getInstance().getPrefs().getLong("last_review_time") != 0) {
            // A return within 10 seconds of opening the store means the review was likely not written.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(new Date().getTime() - getInstance().getPrefs().getLong("last_review_time"));
            // Example: a click stored 4 seconds before this resume gives 4 and is logged as not
            // confirmed, while 30 seconds gives 30 and is logged as confirmed.
            if (seconds < 10) {
                e.a.a.a.u(activity).h(true);
                AppLogger.logDebug("Review Not Confirmed " + seconds);
                getInstance().logScreen("Rate_this_App_Not_Confirmed_v2");
            } else {
                AppLogger.logDebug("Review Confirmed " + seconds);
                getInstance().logScreen("Rate_this_App_Confirmed_v2");
            }
            // Clearing the time makes the check run only once for each click on the positive
            // button.
            getInstance().getPrefs().putLong("last_review_time", 0L);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance and prefs are set first, because everything below and every caller of
        // getInstance depends on them.
        instance = this;
        this.prefs = new PreferenceStore(getSharedPreferences("interview_app.pref", MODE_PRIVATE));
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Seeding happens only while the key is empty, so a publisher stored earlier is kept
        // across launches.
        if (TextUtils.isEmpty(this.prefs.getString("active_publisher_Splash"))) {
            this.prefs.putString("active_publisher_Splash", "Admob");
            this.prefs.putString("publisher_ad_unit_id_Splash", getString(R.string.admob_interstitial_splash));
        }
        if (TextUtils.isEmpty(this.prefs.getString("active_publisher_Other"))) {
            this.prefs.putString("active_publisher_Other", "Admob");
            this.prefs.putString("publisher_ad_unit_id_Other", getString(R.string.interstitial_ad_unit_id));
        }
        registerActivityLifecycleCallbacks(this);
        this.remoteConfig = g_2.e();
        l.b_2 settingsBuilder = new l.b_2();
        settingsBuilder.d(3600L);
        this.remoteConfig.p(settingsBuilder.c());
        // Loads the defaults from the remote_config_defaults XML resource, which getConfigString
        // and showRateDialog read.
        this.remoteConfig.q(R.xml.remote_config_defaults);
    }
}
