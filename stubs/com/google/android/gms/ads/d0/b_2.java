// Stand-in for AdMob's InterstitialAdLoadCallback: a(error) the load failed, b(ad) it loaded.
package com.google.android.gms.ads.d0;

import com.google.android.gms.ads.n;

public abstract class b_2 {
    public void a(n loadAdError) {
    }

    public void b(a interstitialAd) {
    }
}
