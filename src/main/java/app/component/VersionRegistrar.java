/*
 * Builds the VersionProvider that turns the whole set of registered LibraryInfo entries into one
 * space-separated "name/version" string. getComponent declares a dependency on that set. The
 * container passes the set to createProvider, which formats it once in the constructor.
 * getVersionInfo then appends whatever libraries the ComponentContext holds at call time.
 */
package app.component;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class VersionRegistrar implements VersionProvider {
    private final String baseName;

    private final ComponentContext infoSource;

    /**
     * The set is formatted here, once, so libraries added to the set later do not change baseName.
     */
    VersionRegistrar(Set<LibraryInfo> libraries, ComponentContext contextProvider) {
        this.baseName = describeVersions(libraries);
        this.infoSource = contextProvider;
    }

    public static Component getComponent() {
        return Component.builder(VersionProvider.class).add(Dependency.setOf(LibraryInfo.class)).factory(container -> {
            return VersionRegistrar.createProvider(container);
        }).build();
    }

    private static VersionProvider createProvider(ComponentContainer container) {
        Set<LibraryInfo> libraries = container.setOf(LibraryInfo.class);
        return new VersionRegistrar(libraries, ComponentContext.empty());
    }

    // Joins the libraries as "name/version" entries separated by spaces.
    private static String describeVersions(Set<LibraryInfo> libraries) {
        StringBuilder details = new StringBuilder();
        // Entries follow the set's iterator order. The separator is added only while another entry
        // follows. For example, a/1 and b/2 give "a/1 b/2", and an empty set gives "".
        for (Iterator<LibraryInfo> it = libraries.iterator(); it.hasNext(); ) {
            LibraryInfo libraryInfo = it.next();
            details.append(libraryInfo.getName()).append('/').append(libraryInfo.getVersion());
            if (it.hasNext()) {
                details.append(' ');
            }
        }
        return details.toString();
    }

    @Override
    public String getVersionInfo() {
        // When the context has no libraries, the base string is returned as is, so no trailing
        // space is added.
        if (this.infoSource.getLibraries().isEmpty()) {
            return this.baseName;
        }
        return this.baseName + ' ' + describeVersions(this.infoSource.getLibraries());
    }
}
