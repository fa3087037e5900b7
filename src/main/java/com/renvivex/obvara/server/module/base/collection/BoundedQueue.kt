package com.renvivex.obvara.server.module.base.collection

/**
 * The last [capacity] samples (EncodeStrategy's receive and decode rates): offering to a full
 * queue drops the oldest element.
 */
class BoundedQueue<E>(private val capacity: Int) : Iterable<E> {
    private val elements = ArrayDeque<E>(capacity)

    fun offer(element: E): Boolean {
        if (elements.size >= capacity) {
            elements.removeFirst()
        }
        elements.addLast(element)
        return true
    }

    fun size(): Int = elements.size

    fun clear() {
        elements.clear()
    }

    override fun iterator(): Iterator<E> = elements.iterator()
}
