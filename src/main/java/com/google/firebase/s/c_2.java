package com.google.firebase.s;

import com.google.firebase.components.q;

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

    public static com.google.firebase.components.d_2<i> b() {
        com.google.firebase.components.d_2.b_2 builder = com.google.firebase.components.d_2.a(i.class);
        builder.b(q.j(f_2.class));
        builder.f(b_2.b());
        return builder.d();
    }

    // Called from the generated lambda class of this package.
    static i access$500(com.google.firebase.components.e_2 container) {
        return new c_2(container.b(f_2.class), d_2.a());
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
