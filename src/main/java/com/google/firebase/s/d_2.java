package com.google.firebase.s;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The process-wide registry of library versions added outside the components.
 */
public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final Set<f_2> versions = new CopyOnWriteArraySet<>();

    public static d_2 a() {
        return INSTANCE;
    }

    public Set<f_2> b() {
        return versions;
    }
}
