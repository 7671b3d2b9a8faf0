package com.google.firebase.p;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Heart-beat storage: the time of the last beat per tag and of the last global beat.
 */
class g_2 {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final String GLOBAL = "fire-global";
    private final SharedPreferences prefs;

    private g_2(Context context) {
        prefs = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
    }

    static g_2 a(Context context) {
        return new g_2(context);
    }

    synchronized boolean d(String tag, long millis) {
        return due(tag, millis);
    }

    synchronized boolean c(long millis) {
        return due(GLOBAL, millis);
    }

    // Due when none is stored or a day has passed since the last one; a due beat is recorded.
    private boolean due(String key, long millis) {
        if (prefs.contains(key) && millis - prefs.getLong(key, 0L) < DAY_MILLIS) {
            return false;
        }
        prefs.edit().putLong(key, millis).apply();
        return true;
    }
}
