/*
 * Defers building a LibraryVersion: it keeps the name and extractor given to of. When the
 * container asks for the component, it passes them together with the container to
 * LibraryVersionComponent.fromContainer.
 */
package com.google.firebase.s;

final class LibraryVersionFactory implements com.google.firebase.components.ComponentFactory {
    private final String name;
    private final LibraryVersionComponent.VersionExtractor extractor;

    private LibraryVersionFactory(String name, LibraryVersionComponent.VersionExtractor extractor) {
        this.name = name;
        this.extractor = extractor;
    }

    public static com.google.firebase.components.ComponentFactory of(String name, LibraryVersionComponent.VersionExtractor extractor) {
        return new LibraryVersionFactory(name, extractor);
    }

    /**
     * Extraction runs here, each time the container calls create, not when the component is
     * declared.
     */
    @Override
    public Object create(com.google.firebase.components.ComponentContainer container) {
        return LibraryVersionComponent.fromContainer(name, extractor, container);
    }
}
