package com.google.firebase.s;

import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements i {
    private final String a;
    private final d_2 b;

    c_2(Set<f_2> set, d_2 versionRegistry) {
        // Built once here, so later changes to the set are not reflected in the result.
        a = d(set);
        this.b = versionRegistry;
    }

    public static com.google.firebase.components.Component<i> b() {
        com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(i.class);
        builder.add(Dependency.setOf(f_2.class));
        builder.factory(b_2.b());
        return builder.build();
    }

    // Called from the generated lambda class of this package.
    static i access$500(com.google.firebase.components.ComponentContainer container) {
        return new c_2(container.setOf(f_2.class), d_2.a());
    }

    // Joins the entries as "name/version" separated by spaces.
    private static String d(Set<f_2> set) {
        StringBuilder builder = new StringBuilder();
        Iterator<f_2> iterator = set.iterator();
        while (iterator.hasNext()) {
            f_2 libraryVersion = iterator.next();
            builder.append(libraryVersion.b());
            builder.append('/');
            builder.append(libraryVersion.c());
            // A space is added only when another entry follows, giving "a/1 b/2" with no trailing
            // space.
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String a() {
        // Registry entries are re-joined on every call and appended after one space.
        if (b.b().isEmpty()) {
            return a;
        }
        return a + " " + d(b.b());
    }
}
