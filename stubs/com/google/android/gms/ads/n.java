// Stand-in for AdMob's LoadAdError: the error of a load, with its cause and the (absent) response.
package com.google.android.gms.ads;

public class n extends a {
    private final a cause;
    private final String responseInfo;

    public n(int code, String message, String domain, a cause, String responseInfo) {
        super(code, message, domain);
        this.cause = cause;
        this.responseInfo = responseInfo;
    }

    public a a() {
        return cause;
    }

    public Object g() {
        return responseInfo;
    }
}
