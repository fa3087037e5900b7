/*
 * Holds values in a thread-safe ConcurrentHashMap, optionally paired with another ValueStore, and
 * prints as the map's contents.
 */
package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MapCache implements ValueStore {
    private final Map cache;
    private final ValueStore delegate;

    public MapCache() {
        // The no-argument form passes a null delegate.
        this(null);
    }

    public MapCache(ValueStore delegate) {
        this.cache = new ConcurrentHashMap();
        this.delegate = delegate;
    }

    public String toString() {
        return this.cache.toString();
    }
}
