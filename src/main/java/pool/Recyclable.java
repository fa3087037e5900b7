package pool;

/**
 * An object that can be cleared and handed back to the pool it came from.
 */
public interface Recyclable {
    void clear();

    void recycle();
}
