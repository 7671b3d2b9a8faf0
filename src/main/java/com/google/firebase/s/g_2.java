package com.google.firebase.s;

final class g_2 implements com.google.firebase.components.h {
    private final String a;
    private final h.a b;

    private g_2(String name, h.a extractor) {
        a = name;
        this.b = extractor;
    }

    public static com.google.firebase.components.h b(String name, h.a extractor) {
        return new g_2(name, extractor);
    }

    @Override
    public Object a(com.google.firebase.components.e_2 container) {
        // The Context is read from the container when the component is created, not when it is
        // registered.
        return h.access$500(a, b, container);
    }
}
