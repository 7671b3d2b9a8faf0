package com.google.firebase.p;

import android.content.Context;

/**
 * Supplies the heartbeat storage for d_2 from a captured Context.
 */
final class a implements com.google.firebase.inject.Provider {
    private final Context a;

    private a(Context context) {
        a = context;
    }

    public static com.google.firebase.inject.Provider a(Context context) {
        return new a(context);
    }

    @Override
    public Object get() {
        // Each call goes to g_2.a with the stored Context.
        return d_2.access$600(a);
    }
}
