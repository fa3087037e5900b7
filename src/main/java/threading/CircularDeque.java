/*
 * Array-backed double-ended queue of non-null objects whose capacity is always a power of two, so
 * indices wrap with a bit mask instead of a modulo. Elements sit from head inclusive to tail
 * exclusive. The array doubles as soon as it fills, so at least one slot stays null, and a null at
 * the polled position means the deque is empty.
 */
package threading;

public class CircularDeque {
    private transient Object[] elements;
    private transient int head;
    private transient int tail;

    public CircularDeque(int numElements) {
        allocate(numElements);
    }

    private void allocate(int numElements) {
        // Rounds up to the next power of two strictly above the request: 8 gives 16 and 100 gives
        // 128, while requests below 8 get 8.
        int initialCapacity = 8;
        if (numElements >= initialCapacity) {
            initialCapacity = numElements;
            initialCapacity |= (initialCapacity >>>  1);
            initialCapacity |= (initialCapacity >>>  2);
            initialCapacity |= (initialCapacity >>>  4);
            initialCapacity |= (initialCapacity >>>  8);
            initialCapacity |= (initialCapacity >>> 16);
            initialCapacity++;

            if (initialCapacity < 0) {
                // Too many elements, must back off
                initialCapacity >>>= 1;
            }
        }
        elements = new Object[initialCapacity];
    }

    private void doubleCapacity() {
        int p = head;
        int n = elements.length;
        int r = n - p;
        // Example: n = 8 and head = 5 copies slots 5..7 to 0..2 and slots 0..4 to 3..7, leaving
        // head 0 and tail 8.
        int newCapacity = n << 1;
        if (newCapacity < 0) {
            throw new IllegalStateException("Sorry, deque too big");
        }

        Object[] a = new Object[newCapacity];
        System.arraycopy(elements, p, a, 0, r);
        System.arraycopy(elements, 0, a, r, p);
        elements = a;
        head = 0;
        tail = n;
    }

    public void addLast(Object e) {
        if (e == null) {
            throw new NullPointerException("e == null");
        }

        elements[tail] = e;
        // Tail landing on head means every slot is used, so the array grows at once.
        if ( (tail = (tail + 1) & (elements.length - 1)) == head) {
            doubleCapacity();
        }
    }

    public boolean offer(Object e) {
        addLast(e);

        return true;
    }

    public Object pollFirst() {
        int h = head;
        Object result = elements[h];
        // Element is null if deque empty
        if (result == null) {
            return null;
        }

        elements[h] = null;     // Must null out slot
        head = (h + 1) & (elements.length - 1);
        return result;
    }

    public Object pollLast() {
        int t = (tail - 1) & (elements.length - 1);
        Object result = elements[t];
        if (result == null) {
            return null;
        }

        elements[t] = null;
        tail = t;
        return result;
    }

    public int size() {
        // Example: length 8, head 6 and tail 2 give (2 - 6) & 7 = 4.
        return (tail - head) & (elements.length - 1);
    }
}
