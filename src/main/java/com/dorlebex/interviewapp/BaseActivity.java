package com.dorlebex.interviewapp;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.n;
import com.dorlebex.interviewapp.utils.PreferenceStore;

/**
 * Base of the screens that show interstitials of the "Other" placement that IQAApp.onCreate seeds.
 * Purchasers see no ad, and every flow ends in its follow-up whether or not an ad shows.
 */
public class BaseActivity extends AppCompatActivity {
    private com.google.android.gms.ads.d0.a interstitial;
    private Activity adActivity;
    /**
     * The follow-up of the flow waiting on the ad; null while a loaded ad is only kept for later.
     */
    private Runnable afterAd;

    /**
     * Neither callback returns anything; a ends the waiting flow without an ad, and b keeps the
     * loaded ad.
     */
    com.google.android.gms.ads.d0.b_2 interstitialLoadListener = new com.google.android.gms.ads.d0.b_2() {
        @Override
        public void a(n loadAdError) {
            // No ad will come, so the waiting follow-up runs now. When nothing waits, nothing
            // happens.
            endFlow();
        }

        @Override
        public void b(com.google.android.gms.ads.d0.a ad) {
            interstitial = ad;
            // A null follow-up means the ad was loaded for later, so it is only kept.
            if (afterAd != null) {
                showInterstitial(adActivity, afterAd);
            }
        }
    };
    /**
     * Both outcomes end the flow, so the follow-up runs once whether the ad closes or fails to
     * show.
     */
    l interstitialCallback = new l() {
        @Override
        public void a() {
            endFlow();
        }

        @Override
        public void b(com.google.android.gms.ads.a adError) {
            endFlow();
        }
    };

    private void endFlow() {
        // The field is cleared before running, so a second callback cannot run it twice, and a
        // follow-up that starts a new flow keeps its own.
        Runnable then = afterAd;
        afterAd = null;
        if (then != null) {
            then.run();
        }
    }

    /**
     * Shows an interstitial over the activity as soon as one loads.
     */
    public void initActivity(Activity activity) {
        // The no-op follow-up makes the ad show as soon as it loads instead of being kept.
        loadInterstitial(activity, () -> { });
    }

    /**
     * Loads an interstitial. With a follow-up it is shown once loaded, and the follow-up runs after
     * it closes, or at once when it fails to load, for a purchaser, or when the placement is not
     * AdMob. Without one the ad is kept for showInterstitial.
     */
    void loadInterstitial(Activity activity, Runnable then) {
        adActivity = activity;
        // This is set before the checks because endFlow reads it on the early return.
        afterAd = then;
        PreferenceStore prefs = IQAApp.getInstance().getPrefs();
        // Any placement value other than "Admob" skips loading, just as a purchase does.
        if (IQAApp.getInstance().isInAppPurchased() || !prefs.getString("active_publisher_Other").equals("Admob")) {
            endFlow();
            return;
        }
        com.google.android.gms.ads.d0.a.a(activity, prefs.getString("publisher_ad_unit_id_Other"), new f_2.a().d(),
                interstitialLoadListener);
    }

    /**
     * Shows the kept interstitial and runs then after it closes or fails to show; at once without
     * one.
     */
    void showInterstitial(Activity activity, Runnable then) {
        afterAd = then;
        // The ad is taken and cleared first, so one loaded ad shows at most once. A second show
        // without a new load ends at once.
        com.google.android.gms.ads.d0.a ad = interstitial;
        interstitial = null;
        if (ad == null) {
            endFlow();
            return;
        }
        // The callback goes on before showing, so a close or a failure reaches endFlow.
        ad.b(interstitialCallback);
        ad.c(activity);
    }
}
