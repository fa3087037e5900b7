/*
 * Routes events to handlers registered per payload type, each handler with its own executor.
 * Events published before drainQueue are held in a queue; drainQueue republishes them once and
 * switches the bus to direct delivery. A direct publish looks up the handler map for the event's
 * type and submits a DispatchRunnable for each handler to that handler's executor. Subscription
 * changes and lookups are synchronized on the bus, while the per-type maps are ConcurrentHashMaps,
 * so dispatch iterates them without holding the lock.
 */
package app.di;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

@SuppressWarnings({"unchecked", "rawtypes"})
class EventBus implements Subscriber, Publisher {

    /** subscribers (Class -> [subscriber -> Executor]) */
    private final Map subscribers;

    /** events published before {@link #drainQueue()} runs; null once drained */
    private Queue queue;

    // Default executor used by the two-argument subscribe.
    private final Executor executor;

    EventBus(Executor executor) {
        this.subscribers = new HashMap();
        this.queue = new ArrayDeque();
        this.executor = executor;
    }

    private synchronized Set getSubscribers(Event event) {
        // Lookup uses the event's exact payload type, so a subscriber registered for a supertype
        // does not receive subclass events.
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.subscribers.get(event.getType());
        if (concurrentHashMap == null) {
            return Collections.emptySet();
        }
        // Returns a live view of the concurrent map, which publish iterates after the lock is
        // released. Handlers added or removed in the meantime may or may not be seen.
        return concurrentHashMap.entrySet();
    }

    // Calls the handler stored as the entry key with the event, on the calling thread.
    public static void dispatchEntry(Map.Entry entry, Event event) {
        invokeSubscriber(entry, event);
    }

    private static void invokeSubscriber(Map.Entry entry, Event event) {
        ((EventHandler) entry.getKey()).handle(event);
    }

    @Override
    public synchronized void subscribe(Class cls, Executor executor, EventHandler task) {
        Preconditions.checkNotNull(cls);
        Preconditions.checkNotNull(task);
        Preconditions.checkNotNull(executor);
        // A type gets its map on its first subscription. Subscribing the same handler again for
        // the same type replaces its executor, so the handler still receives each event once.
        if (!this.subscribers.containsKey(cls)) {
            this.subscribers.put(cls, new ConcurrentHashMap());
        }
        ((ConcurrentHashMap) this.subscribers.get(cls)).put(task, executor);
    }

    /** Subscribes on the executor this bus was created with. */
    @Override
    public void subscribe(Class cls, EventHandler task) {
        subscribe(cls, this.executor, task);
    }

    @Override
    public synchronized void unsubscribe(Class cls, EventHandler task) {
        Preconditions.checkNotNull(cls);
        Preconditions.checkNotNull(task);
        ConcurrentHashMap handlers = (ConcurrentHashMap) this.subscribers.get(cls);
        if (handlers == null) {
            return;
        }
        handlers.remove(task);
        // Removing the last handler drops the type's entry, so getSubscribers then returns the
        // empty set for that type.
        if (handlers.isEmpty()) {
            this.subscribers.remove(cls);
        }
    }

    void drainQueue() {
        Collection pending;
        synchronized (this) {
            // Setting the queue to null under the lock makes later publish calls deliver
            // directly. A second drainQueue finds null and does nothing.
            pending = this.queue;
            if (pending != null) {
                this.queue = null;
            } else {
                pending = null;
            }
        }
        if (pending != null) {
            // The queue is already null here, so each queued event goes down the direct-delivery
            // path in its original order. Events that other threads publish during the drain may
            // be dispatched before the remaining queued ones.
            for (Object queued : pending) {
                publish((Event) queued);
            }
        }
    }

    @Override
    public void publish(Event event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            // The lock only covers the queue check; a queued event returns here without being
            // dispatched.
            Queue pending = this.queue;
            if (pending != null) {
                pending.add(event);
                return;
            }
        }
        // With no handler for the type, the loop does nothing and the event is dropped.
        for (Map.Entry entry : (Set<Map.Entry>) getSubscribers(event)) {
            ((Executor) entry.getValue()).execute(new DispatchRunnable(entry, event));
        }
    }
}
