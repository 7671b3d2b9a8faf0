/*
 * Decides on each call which heart-beat kind to report for a library tag. It asks the stored beat
 * times whether the tag's own beat and the global beat are each due. component() registers the
 * class with the Firebase component container, which builds it through HeartBeatInfoFactory and
 * fromContainer. Storage is reached through a Lazy wrapper over HeartBeatStorageProvider.
 */
package com.google.firebase.p;

import android.content.Context;

import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultHeartBeatInfo implements HeartBeatInfo {
    /**
     * Every executor thread is named through newThread below.
     */
    private static final ThreadFactory THREAD_FACTORY = HeartBeatThreadFactory.newInstance();
    private com.google.firebase.inject.Provider<HeartBeatInfoStorage> storageProvider;
    private final Executor backgroundExecutor;

    DefaultHeartBeatInfo(Context context, Set<HeartBeatConsumer> set) {
        // The executor keeps no core thread and at most one thread, which ends after 30 idle
        // seconds, while the unbounded queue holds any extra tasks.
        this(new Lazy(HeartBeatStorageProvider.of(context)), set,
                new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), THREAD_FACTORY));
    }

    public static com.google.firebase.components.Component<HeartBeatInfo> component() {
        com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(HeartBeatInfo.class);
        builder.add(Dependency.required(Context.class));
        builder.add(Dependency.setOf(HeartBeatConsumer.class));
        builder.factory(HeartBeatInfoFactory.newInstance());
        return builder.build();
    }

    // These methods are called from the factory classes of this package.
    static HeartBeatInfo fromContainer(com.google.firebase.components.ComponentContainer container) {
        return new DefaultHeartBeatInfo(container.get(Context.class), container.setOf(HeartBeatConsumer.class));
    }

    static HeartBeatInfoStorage getStorage(Context context) {
        return HeartBeatInfoStorage.getInstance(context);
    }

    static Thread newThread(Runnable runnable) {
        return new Thread(runnable, "heartbeat-information-executor");
    }

    @Override
    public HeartBeat getHeartBeatCode(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both checks run on every call, and each due check stores the current time. As a result,
        // a second call for the same tag within a day returns NONE.
        boolean sdkHeartBeat = storageProvider.get().shouldSendSdkHeartBeat(tag, currentTimeMillis);
        boolean globalHeartBeat = storageProvider.get().shouldSendGlobalHeartBeat(currentTimeMillis);
        // COMBINED wins when both beats are due. For example, the very first call, with nothing
        // stored yet, returns COMBINED.
        if (sdkHeartBeat && globalHeartBeat) {
            return HeartBeat.COMBINED;
        }
        if (globalHeartBeat) {
            return HeartBeat.GLOBAL;
        }
        if (sdkHeartBeat) {
            return HeartBeat.SDK;
        }
        return HeartBeat.NONE;
    }

    /**
     * Takes the storage and the executor directly, and the Context constructor delegates here.
     */
    DefaultHeartBeatInfo(com.google.firebase.inject.Provider<HeartBeatInfoStorage> storageProvider, Set<HeartBeatConsumer> set, Executor executor) {
        this.storageProvider = storageProvider;
        backgroundExecutor = executor;
    }
}
