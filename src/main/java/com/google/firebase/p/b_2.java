package com.google.firebase.p;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Builds d_2 from the container.
 */
final class b_2 implements ComponentFactory<f_2> {
    static b_2 b() {
        return new b_2();
    }

    @Override
    public f_2 create(ComponentContainer container) {
        return d_2.access$500(container);
    }
}
