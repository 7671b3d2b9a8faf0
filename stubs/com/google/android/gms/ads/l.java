// Stand-in for AdMob's FullScreenContentCallback: a() dismissed, b(err) not shown, c() shown.
package com.google.android.gms.ads;

public abstract class l {
    public void a() {
    }

    public void b(a adError) {
    }

    public void c() {
    }
}
