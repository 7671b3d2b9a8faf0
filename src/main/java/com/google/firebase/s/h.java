package com.google.firebase.s;

import android.content.Context;

import com.google.firebase.components.q;

public class h {
    public static com.google.firebase.components.d_2<?> a(String name, String version) {
        // A fixed name/version pair that needs no dependencies.
        return com.google.firebase.components.d_2.g(f_2.a(name, version), f_2.class);
    }

    public static com.google.firebase.components.d_2<?> b(String name, a<Context> extractor) {
        com.google.firebase.components.d_2.b_2 builder = com.google.firebase.components.d_2.h(f_2.class);
        // Declares the Context that access$500 later takes from the container.
        builder.b(q.i(Context.class));
        builder.f(g_2.b(name, extractor));
        return builder.d();
    }

    // Called from g_2 to build the version entry from the container's Context.
    static f_2 access$500(String name, a extractor, com.google.firebase.components.e_2 container) {
        // The extractor derives the version string from that Context.
        return f_2.a(name, extractor.a((Context) container.a(Context.class)));
    }

    public interface a<T> {
        String a(T source);
    }
}
