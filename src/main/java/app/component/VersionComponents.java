/*
 * Builds component registrations that add LibraryInfo entries to a set of LibraryInfo. An entry
 * comes either from a fixed name and version or from a version read from the Android Context when
 * the component is created. VersionRegistrar.getComponent depends on that set.
 */
package app.component;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public abstract class VersionComponents {

    /**
     * Turns the Context that the container supplies (passed as Object) into the version string for
     * a library.
     */
    public interface ContextValueSource {
        String extract(Object ctx);
    }

    /**
     * The LibraryInfo is built at once, here, and the same instance is contributed to the set
     * every time.
     */
    public static Component libraryComponent(String name, String version) {
        return Component.intoSet(LibraryInfo.of(name, version), LibraryInfo.class);
    }

    /**
     * The required Context dependency makes the container supply a Context before the factory
     * runs. The version is computed only when the component is created, not when this method is
     * called.
     */
    public static Component contextualLibrary(String libName, ContextValueSource contextValueSource) {
        return Component.intoSetBuilder(LibraryInfo.class).add(Dependency.required(Context.class)).factory(container -> {
            return createLibrary(libName, contextValueSource, container);
        }).build();
    }

    private static LibraryInfo createLibrary(String libName, ContextValueSource contextValueSource, ComponentContainer container) {
        Context context = container.get(Context.class);
        return LibraryInfo.of(libName, contextValueSource.extract(context));
    }
}
