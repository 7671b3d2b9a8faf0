/*
 * Immutable pair of a library name and its version string, built only through create; nothing is
 * checked, so null or empty values pass through unchanged.
 */
package com.google.firebase.s;

/**
 * One library's name and version.
 */
public final class LibraryVersion {
    private final String name;
    private final String version;

    private LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static LibraryVersion create(String name, String version) {
        return new LibraryVersion(name, version);
    }

    public String getLibraryName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
