/*
 * Turns library name and version pairs into set components of LibraryVersion, either from fixed
 * strings or from a version read out of the container's Context. fromContext declares a required
 * Context dependency and installs a LibraryVersionFactory. When the container builds the entry,
 * that factory calls back into fromContainer with the container.
 */
package com.google.firebase.s;

import android.content.Context;

import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {
    /**
     * The version is fixed at this point and no dependency is declared, so the container needs
     * nothing else to produce the entry.
     */
    public static com.google.firebase.components.Component<?> create(String name, String version) {
        return com.google.firebase.components.Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
    }

    public static com.google.firebase.components.Component<?> fromContext(String name, VersionExtractor<Context> extractor) {
        com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.intoSetBuilder(LibraryVersion.class);
        // Declares the Context that fromContainer later takes from the container.
        builder.add(Dependency.required(Context.class));
        builder.factory(LibraryVersionFactory.of(name, extractor));
        return builder.build();
    }

    // Called from LibraryVersionFactory to build the version entry from the container's Context.
    static LibraryVersion fromContainer(String name, VersionExtractor extractor, com.google.firebase.components.ComponentContainer container) {
        // Whatever string the extractor returns becomes the version unchanged.
        return LibraryVersion.create(name, extractor.extract(container.get(Context.class)));
    }

    /**
     * Reads a version string from a source of type T; fromContext fixes T to Context.
     */
    public interface VersionExtractor<T> {
        String extract(T source);
    }
}
