package com.google.firebase.p;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Heart-beat storage: the time of the last beat per tag and of the last global beat.
 */
class HeartBeatInfoStorage {
    /**
     * This is 86,400,000 ms.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final String GLOBAL = "fire-global";
    private final SharedPreferences prefs;

    private HeartBeatInfoStorage(Context context) {
        prefs = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
    }

    static HeartBeatInfoStorage getInstance(Context context) {
        // Each call makes a new instance, so the synchronized methods lock only that instance.
        return new HeartBeatInfoStorage(context);
    }

    synchronized boolean shouldSendSdkHeartBeat(String tag, long millis) {
        return due(tag, millis);
    }

    synchronized boolean shouldSendGlobalHeartBeat(long millis) {
        return due(GLOBAL, millis);
    }

    // Due when none is stored or a day has passed since the last one; a due beat is recorded.
    private boolean due(String key, long millis) {
        // A beat stored at 1,000 with a check at 86,400,999 is not due, but at 86,401,000 it is. A
        // clock set back gives a negative gap, which is not due.
        if (prefs.contains(key) && millis - prefs.getLong(key, 0L) < DAY_MILLIS) {
            return false;
        }
        // apply updates memory at once, so the next check sees the new time before it reaches
        // disk.
        prefs.edit().putLong(key, millis).apply();
        return true;
    }
}
