/*
 * Lets the component container build HeartBeatInfo by forwarding to fromContainer, which reads the
 * Context and the consumer set from the container.
 */
package com.google.firebase.p;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;

/**
 * Builds DefaultHeartBeatInfo from the container.
 */
final class HeartBeatInfoFactory implements ComponentFactory<HeartBeatInfo> {
    /**
     * Returns a new, stateless factory on each call.
     */
    static HeartBeatInfoFactory newInstance() {
        return new HeartBeatInfoFactory();
    }

    @Override
    public HeartBeatInfo create(ComponentContainer container) {
        return DefaultHeartBeatInfo.fromContainer(container);
    }
}
