package cache;

/**
 * A store of cached values; MapCache keeps them in memory and may stand in front of another store.
 */
public interface ValueStore {
}
