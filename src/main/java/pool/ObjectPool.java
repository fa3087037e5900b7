package pool;

import java.util.ArrayDeque;

/**
 * A small thread-safe pool of cleared objects. acquire returns null when the pool is empty, so the
 * caller builds a new object then.
 */
public class ObjectPool {
    private static final int MAX_SIZE = 10;
    private final ArrayDeque<Recyclable> items = new ArrayDeque<>();

    public synchronized Recyclable acquire() {
        return items.poll();
    }

    public void recycle(Recyclable item) {
        item.clear();
        synchronized (this) {
            if (items.size() < MAX_SIZE && !items.contains(item)) {
                items.push(item);
            }
        }
    }
}
