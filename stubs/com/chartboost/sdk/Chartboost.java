// Stand-in for the Chartboost SDK: no ad server here, so caching always fails (NO_AD_FOUND).
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

public class Chartboost {
    private static volatile ChartboostDelegate delegate;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /** No ad is ever on screen to take the press. */
    public static boolean onBackPressed() {
        return false;
    }

    /** Reports the failure later on the main looper, to the delegate set by then. */
    public static void cacheInterstitial(String location) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ChartboostDelegate current = delegate;
            if (current != null) {
                current.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
            }
        });
    }

    /** Nothing is ever cached, so there is nothing to show. */
    public static void showInterstitial(String location) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }
}
