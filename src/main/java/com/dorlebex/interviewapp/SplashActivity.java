package com.dorlebex.interviewapp;

import android.content.Intent;
import android.os.Bundle;

import com.dorlebex.interviewapp.activity.HomeActivity;

/**
 * Launcher screen: shows the splash ad, then opens HomeActivity once. Purchasers get no ad callback,
 * so they go on at once.
 */
public class SplashActivity extends BaseSplashAdActivity {
    private boolean homeOpened = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        IQAApp.getInstance().logActivityScreen("SplashActivity", this);
        loadAd();
        // loadAd still runs for purchasers; this direct call is what moves them on.
        if (IQAApp.getInstance().isInAppPurchased()) {
            onSplashFinished();
        }
    }

    @Override
    public void onSplashFinished() {
        // The hook can run more than once per ad, so Home is opened only the first time.
        if (homeOpened) {
            return;
        }
        // The flag is set first, so any later call returns early.
        homeOpened = true;
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
