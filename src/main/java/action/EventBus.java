package action;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kd.d_2;
import kd.i_2;
import kd.j_2;
import pd.f_2;

/**
 * A process-wide bus that also keeps the latest sticky event per class.
 */
public class EventBus {

    private final te.c_2 eventBus = te.a_2.W().U();
    private final xd.a_2 rxBus = xd.b.A().y();

    private final Map stickyEvents = new ConcurrentHashMap<>();
    private final Map delayedEvents = new HashMap<>();

    private static volatile EventBus instance;

    private EventBus() {
    }

    public static EventBus getInstance() {
        EventBus localInstance = instance;
        if (localInstance == null) {
            synchronized (EventBus.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new EventBus();
                }
            }
        }
        return localInstance;
    }

    private static void emitCast(Class type, Object val, j_2 emitter) {
        emitter.onNext(type.cast(val));
    }

    /**
     * The event is posted only when eventBus.T() is true; otherwise it is dropped without notice.
     */
    public void post(Object event) {
        if (eventBus.T()) {
            eventBus.onNext(event);
        }
    }

    /**
     * Entries are keyed by the event object itself, so posting an equal event again replaces the
     * earlier entry.
     */
    public void postDelayed(Object event, long delay) {
        if (eventBus.T()) {
            delayedEvents.put(event,
                    i_2.x(event).f(delay, TimeUnit.MILLISECONDS)
                            .k(new f_2() {
                                @Override
                                public void accept(Object event) {
                                    eventBus.onNext(event);
                                }
                            }).G());
        }
    }

    /**
     * Sticky events are stored by exact runtime class, so a later event of the same class replaces
     * the earlier one. It is still posted to current observers.
     */
    public void postSticky(Object event) {
        synchronized (stickyEvents) {
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    public void rxPost(Object event) {
        if (rxBus.x()) {
            rxBus.onNext(event);
        }
    }

    /**
     * Returns null when no sticky event of that class is stored.
     */
    public Object removeSticky(Class newType) {
        synchronized (stickyEvents) {
            Object event = stickyEvents.remove(newType);
            return newType.cast(event);
        }
    }

    public d_2 observeRx(Class type) {
        return rxBus.j(type);
    }

    public i_2 observeEvent(Class type) {
        return eventBus.D(type);
    }

    /**
     * A stored sticky event is cast and joined to the live stream, and it stays stored. Lookup
     * shares the lock with postSticky and removeSticky.
     */
    public i_2 observeStickyEvent(Class eventType) {
        synchronized (stickyEvents) {
            i_2 observable = eventBus.D(eventType);
            final Object event = stickyEvents.get(eventType);
            if (event != null) {
                return observable.A(i_2.e(emitter ->
                        emitCast(eventType, event, emitter)));
            } else {
                return observable;
            }
        }
    }

    /**
     * Matches action names only; identifiers are ignored.
     */
    public static i_2 subscribeAction(Class eventType, String... actions) {
        return getInstance().observeEvent(eventType)
                .n(new ActionFilter(actions))
                .B(md.a_2.a());
    }

    public static i_2 subscribeActionWithIdentifier(Class eventType, String identifier, String... actions) {
        return getInstance().observeEvent(eventType)
                .n(new ActionFilter(actions, identifier))
                .B(md.a_2.a());
    }
}
