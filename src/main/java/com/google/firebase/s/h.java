package com.google.firebase.s;

import android.content.Context;

import com.google.firebase.components.Dependency;

public class h {
    public static com.google.firebase.components.Component<?> a(String name, String version) {
        // A fixed name/version pair that needs no dependencies.
        return com.google.firebase.components.Component.intoSet(f_2.a(name, version), f_2.class);
    }

    public static com.google.firebase.components.Component<?> b(String name, a<Context> extractor) {
        com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.intoSetBuilder(f_2.class);
        // Declares the Context that access$500 later takes from the container.
        builder.add(Dependency.required(Context.class));
        builder.factory(g_2.b(name, extractor));
        return builder.build();
    }

    // Called from g_2 to build the version entry from the container's Context.
    static f_2 access$500(String name, a extractor, com.google.firebase.components.ComponentContainer container) {
        // The extractor derives the version string from that Context.
        return f_2.a(name, extractor.a((Context) container.get(Context.class)));
    }

    public interface a<T> {
        String a(T source);
    }
}
