// Stand-in for AdMob's InterstitialAd: no ad server here, so a load always fails with "no fill".
package com.google.android.gms.ads.d0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.n;

public abstract class a {
    private static final String DOMAIN = "com.google.android.gms.ads";
    private static final int ERROR_CODE_NO_FILL = 3;

    /** Reports the failure later on the main looper, as the real load does. */
    public static void a(Context context, String adUnitId, f_2 request, b_2 callback) {
        com.google.android.gms.ads.a cause = new com.google.android.gms.ads.a(ERROR_CODE_NO_FILL,
                "No ad server is reachable from this build.", DOMAIN);
        n error = new n(ERROR_CODE_NO_FILL, "No fill.", DOMAIN, cause,
                "ResponseInfo: none (ad unit " + adUnitId + " was not requested)");
        new Handler(Looper.getMainLooper()).post(() -> callback.a(error));
    }

    public abstract void b(l callback);

    public abstract void c(Activity activity);
}
