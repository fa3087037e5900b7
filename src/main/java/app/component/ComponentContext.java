package app.component;

import java.util.Collections;
import java.util.Set;

/**
 * Libraries known outside the component container, added after the container's own.
 */
final class ComponentContext {
    private final Set<LibraryInfo> libraries;

    private ComponentContext(Set<LibraryInfo> libraries) {
        this.libraries = libraries;
    }

    static ComponentContext empty() {
        return new ComponentContext(Collections.emptySet());
    }

    Set<LibraryInfo> getLibraries() {
        return libraries;
    }
}
