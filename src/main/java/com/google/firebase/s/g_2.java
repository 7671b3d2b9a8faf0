package com.google.firebase.s;

final class g_2 implements com.google.firebase.components.ComponentFactory {
    private final String a;
    private final h.a b;

    private g_2(String name, h.a extractor) {
        a = name;
        this.b = extractor;
    }

    public static com.google.firebase.components.ComponentFactory b(String name, h.a extractor) {
        return new g_2(name, extractor);
    }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer container) {
        // The Context is read from the container when the component is created, not when it is
        // registered.
        return h.access$500(a, b, container);
    }
}
