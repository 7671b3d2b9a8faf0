// Stand-in for Facebook Audience Network's InterstitialAdListener.
package com.facebook.ads;

/**
 * All six callbacks are declared here. Audience Network's InterstitialAdListener instead inherits
 * onAdClicked, onAdLoaded, onError and onLoggingImpression from AdListener.
 */
public interface InterstitialAdListener {
    void onAdClicked(Ad ad);

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onInterstitialDismissed(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onLoggingImpression(Ad ad);
}
