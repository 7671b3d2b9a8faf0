package com.google.firebase.p;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the heart-beat executor's threads.
 */
final class c_2 implements ThreadFactory {
    static c_2 a() {
        return new c_2();
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return d_2.access$700(runnable);
    }
}
