package com.google.firebase.s;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Builds c_2 from the container.
 */
final class b_2 implements ComponentFactory<i> {
    static b_2 b() {
        return new b_2();
    }

    @Override
    public i create(ComponentContainer container) {
        return c_2.access$500(container);
    }
}
