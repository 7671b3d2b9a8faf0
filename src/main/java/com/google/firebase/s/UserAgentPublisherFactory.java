/*
 * Lets the component container build a UserAgentPublisher by passing itself to
 * DefaultUserAgentPublisher.fromContainer; the factory holds no state.
 */
package com.google.firebase.s;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.UserAgentPublisher;

/**
 * Builds DefaultUserAgentPublisher from the container.
 */
final class UserAgentPublisherFactory implements ComponentFactory<UserAgentPublisher> {
    /**
     * Each call returns a fresh instance with no fields.
     */
    static UserAgentPublisherFactory newInstance() {
        return new UserAgentPublisherFactory();
    }

    @Override
    public UserAgentPublisher create(ComponentContainer container) {
        return DefaultUserAgentPublisher.fromContainer(container);
    }
}
