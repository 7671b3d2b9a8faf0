package com.dorlebex.interviewapp;

import android.app.Activity;

/**
 * Base of the quiz and interview screens: each flow may show an interstitial first and always ends
 * in its hook, onQuizFinished or onStartInterview. While a flow runs, new ones are ignored.
 */
public class BaseActivity2 extends BaseActivity {
    /**
     * Only beginFlow sets this here. While it is true, every request below is ignored.
     */
    public boolean flowInProgress = false;

    public void initBaseActivity() {
        initToolbar(this);
        initScreen();
    }

    public void initToolbar(Activity activity) {
        IQAApp.getInstance().logActivityScreen(activity.getClass().getSimpleName(), activity);
    }

    /**
     * Loads the interstitial that requestFinish and startPrimaryFlow show.
     */
    public void initScreen() {
        // Null keeps the loaded ad for a later show instead of showing it now.
        loadInterstitial(this, null);
    }

    public void requestFinish() {
        if (beginFlow()) {
            // This shows the ad initScreen kept. Without one, the hook runs at once.
            showInterstitial(this, this::onQuizFinished);
        }
    }

    public void startPrimaryFlow() {
        if (beginFlow()) {
            showInterstitial(this, this::onStartInterview);
        }
    }

    /**
     * Loads a fresh interstitial and shows it before the hook.
     */
    public void startSecondaryFlow() {
        if (beginFlow()) {
            // Unlike the other flows, this waits for a new load rather than using the kept ad.
            loadInterstitial(this, this::onStartInterview);
        }
    }

    private boolean beginFlow() {
        if (flowInProgress) {
            return false;
        }
        flowInProgress = true;
        return true;
    }

    public void onQuizFinished() {
    }

    public void onStartInterview() {
    }
}
