/*
 * Holds a single process-wide set of LibraryVersion entries, reached through one eagerly created
 * instance.
 */
package com.google.firebase.s;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The process-wide registry of library versions added outside the components.
 */
public class GlobalLibraryVersionRegistrar {
    private static final GlobalLibraryVersionRegistrar INSTANCE = new GlobalLibraryVersionRegistrar();
    /**
     * CopyOnWriteArraySet lets readers iterate while others add; LibraryVersion keeps Object
     * equality, so two entries with equal name and version both stay.
     */
    private final Set<LibraryVersion> versions = new CopyOnWriteArraySet<>();

    public static GlobalLibraryVersionRegistrar getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live set rather than a copy, so callers register versions by adding to it.
     */
    public Set<LibraryVersion> getRegisteredVersions() {
        return versions;
    }
}
