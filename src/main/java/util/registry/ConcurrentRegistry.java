/*
 * Registry backed by a concurrent map, with an optional parent registry that the no-argument
 * constructor leaves null.
 */
package util.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentRegistry implements Registry {

    private final Map registry = new ConcurrentHashMap();
    private final Registry parent;

    public ConcurrentRegistry() {
        this(null);
    }

    public ConcurrentRegistry(Registry parent) {
        this.parent = parent;
    }

    @Override
    public String toString() {
        // Prints only this registry's own entries, never the parent's.
        return registry.toString();
    }
}
