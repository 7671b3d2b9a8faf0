package com.google.firebase.p;

import android.content.Context;

/**
 * Supplies the heartbeat storage for DefaultHeartBeatInfo from a captured Context.
 */
final class HeartBeatStorageProvider implements com.google.firebase.inject.Provider {
    private final Context context;

    private HeartBeatStorageProvider(Context context) {
        this.context = context;
    }

    /**
     * Provider is raw here, so get returns Object, which callers cast to HeartBeatInfoStorage.
     */
    public static com.google.firebase.inject.Provider of(Context context) {
        return new HeartBeatStorageProvider(context);
    }

    @Override
    public Object get() {
        // Each call goes to HeartBeatInfoStorage.getInstance with the stored Context.
        return DefaultHeartBeatInfo.getStorage(context);
    }
}
