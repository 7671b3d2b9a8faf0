package com.google.firebase.p;

import android.content.Context;

import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class d_2 implements f_2 {
    private static final ThreadFactory c = c_2.a();
    private com.google.firebase.inject.Provider<g_2> a_4;
    private final Executor b;

    d_2(Context context, Set<e_2> set) {
        // Core size 0 with a maximum of 1 keeps no thread alive between tasks, and at most one
        // runs at a time. An idle worker ends after 30 seconds.
        this(new Lazy(com.google.firebase.p.a.a(context)), set,
                new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), c));
    }

    public static com.google.firebase.components.Component<f_2> b() {
        com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(f_2.class);
        builder.add(Dependency.required(Context.class));
        builder.add(Dependency.setOf(e_2.class));
        builder.factory(b_2.b());
        return builder.build();
    }

    // The access$ methods are called from the generated lambda classes of this package.
    static f_2 access$500(com.google.firebase.components.ComponentContainer container) {
        return new d_2(container.get(Context.class), container.setOf(e_2.class));
    }

    static g_2 access$600(Context context) {
        return g_2.a(context);
    }

    static Thread access$700(Runnable runnable) {
        return new Thread(runnable, "heartbeat-information-executor");
    }

    @Override
    public f_2.a a(String tag) {
        // One timestamp is shared, so both checks are made against the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        // Both lookups always run. There is no short-circuit, so the global check is never
        // skipped.
        boolean sdkHeartBeat = a_4.get().d(tag, currentTimeMillis);
        boolean globalHeartBeat = a_4.get().c(currentTimeMillis);
        // COMBINED is tested first because it needs both flags. The single-flag cases follow.
        if (sdkHeartBeat && globalHeartBeat) {
            return f_2.a.COMBINED;
        }
        if (globalHeartBeat) {
            return f_2.a.GLOBAL;
        }
        if (sdkHeartBeat) {
            return f_2.a.SDK;
        }
        return f_2.a.NONE;
    }

    d_2(com.google.firebase.inject.Provider<g_2> storageProvider, Set<e_2> set, Executor executor) {
        this.a_4 = storageProvider;
        b = executor;
    }
}
