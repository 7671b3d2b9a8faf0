// Stand-in for AdMob's AdRequest; there is no ad server to send it to.
package com.google.android.gms.ads;

public class f_2 {
    private f_2() {
    }

    public static class a {
        public f_2 d() {
            return new f_2();
        }
    }
}
