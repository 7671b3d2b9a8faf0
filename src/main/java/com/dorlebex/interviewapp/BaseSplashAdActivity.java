/*
 * Base activity for splash screens that loads one interstitial for the "Splash" placement from
 * whichever ad network the stored preferences name, and calls the onSplashFinished hook once that
 * ad flow ends. initAds, run from onCreate, prepares the chosen network, and loadAd must come
 * after it, because its Facebook branch uses the interstitial that initAds creates. Each network's
 * listener shows its ad as soon as it loads, unless the activity is finishing, and routes failures
 * and dismissals to onSplashFinished. The flags adShowing, adDismissed, finishPending and
 * interstitialDisplayed are shared between these callbacks and onResume to decide when the splash
 * may end.
 */
package com.dorlebex.interviewapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.n;
import com.dorlebex.interviewapp.utils.AppLogger;
import com.dorlebex.interviewapp.utils.PreferenceStore;

public class BaseSplashAdActivity extends AppCompatActivity {
    private InterstitialAd facebookInterstitial;
    private com.google.android.gms.ads.d0.a splashAd;
    /**
     * Set true by every network's load handler, even when the activity is already finishing and
     * nothing is shown.
     */
    public boolean adLoaded = false;
    /**
     * Set true by fullScreenCallback once the Admob ad reports it is open, and reset to false on
     * each Admob load and in initAds.
     */
    public boolean adShowing = false;
    /**
     * Set by fullScreenCallback on dismissal and consumed, and reset, by onResume, which then ends
     * the splash.
     */
    public boolean adDismissed = false;
    /**
     * Set by onResume while an Admob ad is showing and not yet dismissed, so the next dismissal
     * ends the splash at once.
     */
    public boolean finishPending = false;
    /**
     * Suffix for every preference key read here; for example, with "Splash" the network comes from
     * active_publisher_Splash.
     */
    private String adPlacement = "Splash";
    /**
     * Facebook only: true once the interstitial has been displayed, which lets its dismissal
     * handler or the next onResume end the splash.
     */
    private boolean interstitialDisplayed = false;
    /**
     * Passed to the Admob loader in loadAd; one handler ends the splash and the other keeps and
     * presents the ad.
     */
    com.google.android.gms.ads.d0.b_2 admobLoadListener = new com.google.android.gms.ads.d0.b_2() {
        // Logs the error details, drops any held ad and ends the splash immediately.
        @Override
        public void a(n loadAdError) {
            super.a(loadAdError);
            AppLogger.logDebug("onAdFailedToLoad " + loadAdError.a().d());
            AppLogger.logDebug("onAdFailedToLoad " + loadAdError.g().toString());
            AppLogger.logDebug("onAdFailedToLoad " + loadAdError.d());
            BaseSplashAdActivity.this.splashAd = null;
            BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd onAdFailedToLoad");
            BaseSplashAdActivity.this.onSplashFinished();
        }

        // Keeps the ad, attaches fullScreenCallback to it and clears adShowing and adDismissed so
        // that the state of an earlier ad cannot end this one.
        @Override
        public void b(com.google.android.gms.ads.d0.a ad) {
            super.b(ad);
            BaseSplashAdActivity.this.splashAd = ad;
            BaseSplashAdActivity.this.splashAd.b(BaseSplashAdActivity.this.fullScreenCallback);
            AppLogger.logDebug("onAdLoaded " + BaseSplashAdActivity.this.isFinishing());
            BaseSplashAdActivity.this.adLoaded = true;
            BaseSplashAdActivity.this.adShowing = false;
            BaseSplashAdActivity.this.adDismissed = false;
            // On a finishing activity this path only logs: the ad is not presented and
            // onSplashFinished is not called.
            if (BaseSplashAdActivity.this.isFinishing()) {
                BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd onAdLoaded F");
                return;
            }
            BaseSplashAdActivity.this.splashAd.c(BaseSplashAdActivity.this);
            BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd onAdLoaded");
        }
    };
    /**
     * Attached to each Admob ad in admobLoadListener; it coordinates with onResume through the
     * shared flags.
     */
    l fullScreenCallback = new l() {
        // If adShowing is still false, the splash ends here. Otherwise it ends here only when
        // onResume has already set finishPending; if not, adDismissed stays true and the next
        // onResume ends it.
        @Override
        public void a() {
            super.a();
            AppLogger.logDebug("FullScreenContentCallback onAdDismissedFullScreenContent ");
            BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd onAdDismissedFullScreenContent");
            BaseSplashAdActivity.this.adDismissed = true;
            if (!BaseSplashAdActivity.this.adShowing) {
                BaseSplashAdActivity.this.onSplashFinished();
            } else if (BaseSplashAdActivity.this.finishPending) {
                BaseSplashAdActivity.this.finishPending = false;
                BaseSplashAdActivity.this.onSplashFinished();
            }
        }

        // Any failure to present the ad ends the splash, so the user is not left on the splash
        // screen.
        @Override
        public void b(com.google.android.gms.ads.a adError) {
            super.b(adError);
            AppLogger.logDebug("onAdFailedToShowFullScreenContent " + adError.toString());
            BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd onAdFailedToShowFullScreenContent");
            BaseSplashAdActivity.this.onSplashFinished();
        }

        // Setting adShowing makes onResume defer the finish through finishPending instead of
        // ending the splash while the ad is up.
        @Override
        public void c() {
            super.c();
            AppLogger.logDebug("FullScreenContentCallback onAdOpened ");
            BaseSplashAdActivity.this.adShowing = true;
            BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd onAdShowedFullScreenContent");
        }
    };
    /**
     * Registered in loadAd; it uses the location "Default", the same one that loadAd caches.
     */
    private ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {
        // Once the interstitial is cached, the show call is posted to the UI thread, unless the
        // activity is finishing.
        @Override
        public void didCacheInterstitial(String location) {
            super.didCacheInterstitial(location);
            AppLogger.logDebug("didCacheInterstitial ");
            BaseSplashAdActivity.this.adLoaded = true;
            if (BaseSplashAdActivity.this.isFinishing()) {
                BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd didCacheInterstitial F");
                return;
            }
            BaseSplashAdActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Chartboost.showInterstitial("Default");
                }
            });
            BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd didCacheInterstitial");
        }

        @Override
        public void didClickInterstitial(String location) {
            super.didClickInterstitial(location);
            AppLogger.logDebug("didClickInterstitial");
            BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd didClickInterstitial");
        }

        // Both this close handler and the dismiss handler below call onSplashFinished, so one ad
        // can reach the hook twice.
        @Override
        public void didCloseInterstitial(String location) {
            super.didCloseInterstitial(location);
            AppLogger.logDebug("didCloseInterstitial");
            BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd didCloseInterstitial");
            BaseSplashAdActivity.this.onSplashFinished();
        }

        @Override
        public void didDismissInterstitial(String location) {
            super.didDismissInterstitial(location);
            AppLogger.logDebug("didDismissInterstitial");
            BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd didDismissInterstitial");
            BaseSplashAdActivity.this.onSplashFinished();
        }

        // Errors whose string form is IMPRESSION_ALREADY_VISIBLE or ERROR_LOADING_WEB_VIEW return
        // without ending the splash; any other error ends it.
        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            super.didFailToLoadInterstitial(location, error);
            AppLogger.logDebug("didFailToLoadInterstitial " + error.toString());
            if (error != null && error.toString().equals("IMPRESSION_ALREADY_VISIBLE")) {
                return;
            }
            if (error != null && error.toString().equals("ERROR_LOADING_WEB_VIEW")) {
                return;
            }
            AppLogger.logDebug("didFailToLoadInterstitial " + error.toString());
            BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd didFailToLoadInterstitial");
            BaseSplashAdActivity.this.onSplashFinished();
        }
    };
    /**
     * Set on facebookInterstitial in initAds; it ends the splash on an error or on dismissal after
     * display.
     */
    InterstitialAdListener facebookAdListener = new AbstractAdListener() {
        @Override
        public void onAdClicked(Ad ad) {
            super.onAdClicked(ad);
            AppLogger.logDebug("onAdClicked ");
            BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd onAdClicked");
        }

        // Shows the interstitial the moment it loads, unless the activity is finishing.
        @Override
        public void onAdLoaded(Ad ad) {
            super.onAdLoaded(ad);
            AppLogger.logDebug("onAdLoaded ");
            BaseSplashAdActivity.this.adLoaded = true;
            if (BaseSplashAdActivity.this.isFinishing()) {
                BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd onAdLoaded F");
                return;
            }
            BaseSplashAdActivity.this.facebookInterstitial.show();
            BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd onAdLoaded");
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            super.onError(ad, adError);
            AppLogger.logDebug("onError " + adError.getErrorMessage());
            BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd onError");
            BaseSplashAdActivity.this.onSplashFinished();
        }

        // A dismissal counts only after onInterstitialDisplayed has set interstitialDisplayed; an
        // earlier one is just logged.
        @Override
        public void onInterstitialDismissed(Ad ad) {
            super.onInterstitialDismissed(ad);
            AppLogger.logDebug("onInterstitialDismissed ");
            BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd onInterstitialDismissed");
            if (BaseSplashAdActivity.this.interstitialDisplayed) {
                BaseSplashAdActivity.this.onSplashFinished();
            }
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            super.onInterstitialDisplayed(ad);
            AppLogger.logDebug("onInterstitialDisplayed ");
            BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd onInterstitialDisplayed");
            BaseSplashAdActivity.this.interstitialDisplayed = true;
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            super.onLoggingImpression(ad);
            AppLogger.logDebug("onLoggingImpression ");
            BaseSplashAdActivity.this.getIqaApp().logScreen("SplashAd onLoggingImpression");
        }
    };

    /**
     * Only the first active network in the order Chartboost, Admob, Facebook is set up. For
     * Chartboost, the stored unit id serves as the app id, together with the stored signature. If
     * the stored name matches none of the three, nothing is prepared.
     */
    void initAds() {
        if (isChartboostActive(this.adPlacement)) {
            Chartboost.startWithAppId(this, getAdUnitId(this.adPlacement), getAdSignature(this.adPlacement));
            Chartboost.onCreate(this);
        } else if (isAdmobActive(this.adPlacement)) {
            this.adShowing = false;
            this.adDismissed = false;
        } else if (isFacebookActive(this.adPlacement)) {
            this.facebookInterstitial = new InterstitialAd(this, getAdUnitId(this.adPlacement));
            this.facebookInterstitial.setAdListener(this.facebookAdListener);
        }
    }

    /**
     * Reads publisher_ad_unit_id_ plus the placement; for "Splash" that is
     * publisher_ad_unit_id_Splash.
     */
    public String getAdUnitId(String placement) {
        String key = "publisher_ad_unit_id_" + placement;
        String adUnitId = getPrefs().getString(key);
        AppLogger.logDebug("getAdUnitId " + adUnitId);
        return adUnitId;
    }

    public String getAdSignature(String placement) {
        return getPrefs().getString("publisher_ad_signature_" + placement);
    }

    public IQAApp getIqaApp() {
        return IQAApp.getInstance();
    }

    public PreferenceStore getPrefs() {
        return getIqaApp().getPrefs();
    }

    /**
     * An exact, case-sensitive match: "Admob" selects Admob, "admob" does not. The two methods
     * below work the same way.
     */
    public boolean isAdmobActive(String placement) {
        return getPrefs().getString("active_publisher_" + placement).equals("Admob");
    }

    public boolean isChartboostActive(String placement) {
        return getPrefs().getString("active_publisher_" + placement).equals("Chartboost");
    }

    public boolean isFacebookActive(String placement) {
        return getPrefs().getString("active_publisher_" + placement).equals("Facebook");
    }

    /**
     * Users with a stored purchase get no ad, so no callback runs and onSplashFinished is never
     * reached from here.
     */
    public void loadAd() {
        if (IQAApp.getInstance().isInAppPurchased()) {
            return;
        }
        if (isChartboostActive(this.adPlacement)) {
            Chartboost.cacheInterstitial("Default");
            Chartboost.setDelegate(this.chartboostDelegate);
        } else if (isAdmobActive(this.adPlacement)) {
            f_2 adRequest = new f_2.a().d();
            String adUnitId = getAdUnitId(this.adPlacement);
            // In debugMode the stored unit id is replaced by the fixed id below.
            if (IQAApp.debugMode) {
                adUnitId = "ca-app-pub-0000000000000000/0000000000";
            }
            com.google.android.gms.ads.d0.a.a(this, adUnitId, adRequest, this.admobLoadListener);
        } else if (isFacebookActive(this.adPlacement)) {
            this.facebookInterstitial.loadAd();
        }
    }

    @Override
    public void onBackPressed() {
        // When Chartboost reports that it handled the back press, the activity stays where it is.
        if (Chartboost.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before any loadAd call, so the Facebook interstitial exists when loadAd needs it.
        initAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Chartboost.onDestroy(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Chartboost.onPause(this);
    }

    /**
     * Both blocks can run on one resume. A recorded Facebook display ends the splash. An Admob ad
     * that was already dismissed ends it too, while one still showing sets finishPending so that
     * its dismissal handler ends it.
     */
    @Override
    public void onResume() {
        super.onResume();
        Chartboost.onResume(this);
        if (this.interstitialDisplayed) {
            this.interstitialDisplayed = false;
            onSplashFinished();
        }
        if (this.adDismissed) {
            this.adDismissed = false;
            onSplashFinished();
        } else if (this.adShowing) {
            this.finishPending = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Chartboost.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }

    /**
     * Hook for subclasses; it is empty here. It can be reached from several handlers for the same
     * ad.
     */
    public void onSplashFinished() {
    }
}
