/*
 * Routes thread creation to DefaultHeartBeatInfo.newThread, so every thread gets the same name.
 */
package com.google.firebase.p;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the heart-beat executor's threads.
 */
final class HeartBeatThreadFactory implements ThreadFactory {
    /**
     * Stateless, so any instance serves equally well.
     */
    static HeartBeatThreadFactory newInstance() {
        return new HeartBeatThreadFactory();
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return DefaultHeartBeatInfo.newThread(runnable);
    }
}
