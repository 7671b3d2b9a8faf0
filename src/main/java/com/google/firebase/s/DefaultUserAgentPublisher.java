/*
 * Builds a user-agent string from library names and versions. The set given by the component
 * container is joined once at construction, and each getUserAgent call appends whatever the global
 * registrar holds at that moment. component() declares the LibraryVersion set as its only
 * dependency and builds through UserAgentPublisherFactory.
 */
package com.google.firebase.s;

import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {
    private final String userAgent;
    private final GlobalLibraryVersionRegistrar versionRegistrar;

    DefaultUserAgentPublisher(Set<LibraryVersion> set, GlobalLibraryVersionRegistrar versionRegistrar) {
        // Joined once here, so the container's set stays fixed for this publisher's whole life.
        userAgent = toUserAgent(set);
        this.versionRegistrar = versionRegistrar;
    }

    public static com.google.firebase.components.Component<UserAgentPublisher> component() {
        com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(UserAgentPublisher.class);
        builder.add(Dependency.setOf(LibraryVersion.class));
        builder.factory(UserAgentPublisherFactory.newInstance());
        return builder.build();
    }

    // Called from the factory class of this package.
    static UserAgentPublisher fromContainer(com.google.firebase.components.ComponentContainer container) {
        return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
    }

    // Joins the entries as "name/version" separated by spaces.
    private static String toUserAgent(Set<LibraryVersion> set) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = iterator.next();
            builder.append(libraryVersion.getLibraryName());
            builder.append('/');
            builder.append(libraryVersion.getVersion());
            // A space goes only between entries, in iteration order. For lib-a 1.0 and lib-b 2.0
            // the result is "lib-a/1.0 lib-b/2.0", and an empty set gives an empty string.
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String getUserAgent() {
        // With nothing registered globally, the cached string is returned as is. Otherwise the
        // registered set is joined afresh on each call and appended after a single space.
        if (versionRegistrar.getRegisteredVersions().isEmpty()) {
            return userAgent;
        }
        return userAgent + " " + toUserAgent(versionRegistrar.getRegisteredVersions());
    }
}
