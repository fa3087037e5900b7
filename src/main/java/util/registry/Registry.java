package util.registry;

/**
 * A registry of entries; ConcurrentRegistry keeps one level of them and may have a parent.
 */
public interface Registry {
}
