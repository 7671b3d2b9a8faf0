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

    /**
     * Shows an interstitial over the activity as soon as one loads.
     */
    public void initActivity(Activity activity) {
        loadInterstitial(activity, true, () -> { });
    }

    /**
     * Loads an interstitial. With show set it is shown once loaded and then runs after it closes;
     * otherwise it is kept for showInterstitial. A failed load, a purchaser or a placement that is
     * not AdMob runs then without an ad.
     */
    void loadInterstitial(final Activity activity, final boolean show, final Runnable then) {
        PreferenceStore prefs = IQAApp.getInstance().getPrefs();
        if (IQAApp.getInstance().isInAppPurchased() || !prefs.getString("active_publisher_Other").equals("Admob")) {
            then.run();
            return;
        }
        com.google.android.gms.ads.d0.a.a(activity, prefs.getString("publisher_ad_unit_id_Other"), new f_2.a().d(),
                new com.google.android.gms.ads.d0.b_2() {
                    @Override
                    public void a(n loadAdError) {
                        then.run();
                    }

                    @Override
                    public void b(com.google.android.gms.ads.d0.a ad) {
                        interstitial = ad;
                        if (show) {
                            showInterstitial(activity, then);
                        }
                    }
                });
    }

    /**
     * Shows the kept interstitial and runs then after it closes or fails to show; at once without
     * one.
     */
    void showInterstitial(Activity activity, final Runnable then) {
        com.google.android.gms.ads.d0.a ad = interstitial;
        interstitial = null;
        if (ad == null) {
            then.run();
            return;
        }
        ad.b(new l() {
            @Override
            public void a() {
                then.run();
            }

            @Override
            public void b(com.google.android.gms.ads.a adError) {
                then.run();
            }
        });
        ad.c(activity);
    }
}
