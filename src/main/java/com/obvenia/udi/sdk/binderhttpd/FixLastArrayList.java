package com.obvenia.udi.sdk.binderhttpd;

import java.util.ArrayList;

/**
 * A list whose last element stays last: add puts new elements before it, addToLast appends. Used
 * as an OkHttp builder's interceptor list so the UDI binder interceptor stays the last one.
 */
public class FixLastArrayList<E> extends ArrayList<E> {

    @Override
    public boolean add(E element) {
        if (isEmpty()) {
            return super.add(element);
        }
        super.add(size() - 1, element);
        return true;
    }

    public void addToLast(E element) {
        super.add(size(), element);
    }
}
