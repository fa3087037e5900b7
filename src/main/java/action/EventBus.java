/*
 * Application-wide event bus built on two serialized RxJava hot sources: a PublishSubject for
 * Observable subscribers and a PublishProcessor for Flowable subscribers, each narrowed by event
 * class with ofType. Posting to either source drops the event when nothing is subscribed. Sticky
 * events are kept per class so a later observeStickyEvent caller receives the last one, and
 * delayed events are held in a map until their timer fires. The static subscribeAction helpers add
 * an ActionFilter and deliver on the Android main thread.
 */
package action;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import com.renvivex.obvara.server.module.base.component.action.BaseAction;

public class EventBus {

    /**
     * toSerialized lets onNext be called from several threads while subscribers still receive one
     * event at a time, as Rx requires.
     */
    private final Subject eventBus = PublishSubject.create().toSerialized();
    private final FlowableProcessor rxBus = PublishProcessor.create().toSerialized();

    /**
     * Keyed by the event's runtime class, so a new sticky event of the same class replaces the old
     * one.
     */
    private final Map stickyEvents = new ConcurrentHashMap<>();
    /**
     * Maps each pending event to the Disposable of its timer, and the entry is removed when the
     * timer fires. Posting an equal event twice replaces the entry, but both timers still fire.
     */
    private final Map delayedEvents = new ConcurrentHashMap<>();

    private static volatile EventBus instance;

    private EventBus() {
    }

    /**
     * Reading the volatile field once into a local saves a second volatile read on the common path
     * where the instance already exists.
     */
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

    public static EventBus getDefault() {
        return getInstance();
    }

    /**
     * The cast throws ClassCastException if val is not of type. observeStickyEvent looks events up
     * under their own class, so there the cast holds.
     */
    private static void emitCast(Class type, Object val, ObservableEmitter emitter) {
        emitter.onNext(type.cast(val));
    }

    /**
     * The event is posted only when eventBus.hasObservers() is true; otherwise it is dropped without notice.
     */
    public void post(Object event) {
        if (eventBus.hasObservers()) {
            eventBus.onNext(event);
        }
    }

    /**
     * Whether anyone is listening is checked only when posting. Once the delay, which runs on
     * RxJava's computation scheduler, elapses, the event is emitted whether or not observers
     * remain.
     */
    public void postDelayed(Object event, long delay) {
        if (eventBus.hasObservers()) {
            delayedEvents.put(event,
                    Observable.just(event).delay(delay, TimeUnit.MILLISECONDS)
                            .doOnNext(new Consumer() {
                                @Override
                                public void accept(Object event) {
                                    delayedEvents.remove(event);
                                    eventBus.onNext(event);
                                }
                            }).subscribe());
        }
    }

    public void publish(Object event) {
        post(event);
    }

    /**
     * The event is stored even when nobody is subscribed, so only the immediate post may be
     * dropped.
     */
    public void postSticky(Object event) {
        synchronized (stickyEvents) {
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    public void rxPost(Object event) {
        if (rxBus.hasSubscribers()) {
            rxBus.onNext(event);
        }
    }

    /**
     * Returns null when nothing is stored for that class, since cast passes null through.
     */
    public Object removeSticky(Class newType) {
        synchronized (stickyEvents) {
            Object event = stickyEvents.remove(newType);
            return newType.cast(event);
        }
    }

    public <T> Flowable<T> observeRx(Class<T> type) {
        return rxBus.ofType(type);
    }

    public <T> Observable<T> observeEvent(Class<T> type) {
        return eventBus.ofType(type);
    }

    public <T> Observable<T> observe(Class<T> type) {
        return observeEvent(type);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return observeEvent(type);
    }

    /**
     * The sticky value is read when this method is called, not when the result is subscribed. Each
     * subscriber gets that value merged with live events, and the created source never completes.
     */
    public <T> Observable<T> observeStickyEvent(Class<T> eventType) {
        synchronized (stickyEvents) {
            Observable<T> observable = eventBus.ofType(eventType);
            final Object event = stickyEvents.get(eventType);
            if (event != null) {
                return observable.mergeWith(Observable.create(emitter ->
                        emitCast(eventType, event, emitter)));
            } else {
                return observable;
            }
        }
    }

    /**
     * For example, subscribeAction(X.class, "a", "b") yields only X instances whose getAction is
     * "a" or "b", observed on the main thread.
     */
    public static <T extends BaseAction> Observable<T> subscribeAction(Class<T> eventType, String... actions) {
        return getInstance().observeEvent(eventType)
                .filter(new ActionFilter(actions))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T extends BaseAction> Observable<T> subscribeActionWithIdentifier(Class<T> eventType, String identifier, String... actions) {
        return getInstance().observeEvent(eventType)
                .filter(new ActionFilter(actions, identifier))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
