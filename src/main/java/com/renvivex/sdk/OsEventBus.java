/*
 * Turns OS callbacks into calls on annotated subscriber methods. register scans a subscriber's own
 * declared methods marked @OnEventOfOS and validates each one. It records one Subscription per
 * method and registers one LibMcuCallback stub per event class with OpenSDK. When a stub fires,
 * its JSON is parsed into an SDKResponse, and the event class is looked up by name among the
 * subscribed classes. The params are deserialized with fastjson and posted. Each matching
 * subscription gets a PendingPost queued on the main-looper or background handler, which invokes
 * the method by reflection. The HashMaps are guarded by the bus's own monitor.
 */
package com.renvivex.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.renvivex.sdk.eventbus.EventBusRuntimeException;
import com.renvivex.sdk.eventbus.OnEventOfOS;
import com.renvivex.sdk.eventbus.ThreadMode;
import com.renvivex.sdk.internal.model.LibMcuCallback;
import com.renvivex.sdk.internal.model.SDKResponse;

import sysutil.Logger;
import sysutil.ParseUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class OsEventBus {
    /**
     * Keyed by exact event class, because dispatch looks up event.getClass(). An event of a
     * subclass therefore reaches only subscribers of that exact class. The lists are
     * copy-on-write, so iterating them while removing entries sees a stable snapshot.
     */
    private final Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptionsByEvent;
    /**
     * Holds one stub per event class, shared by every subscriber of that class.
     */
    private Map<Class<?>, LibMcuCallback.Stub> stubsByEvent ;
    /**
     * Maps each registered subscriber to its event classes, one entry per annotated method, so a
     * class can appear twice. isRegistered checks this map, and it uses the subscriber's own
     * equals and hashCode.
     */
    private final Map<Object, List<Class<?>>> eventsByObject;
    private EventQueueHandler mainHandler;
    private EventQueueHandler backgroundHandler;
    private static volatile OsEventBus instance;

    /**
     * Constructor for initializing the OsEventBus instance.
     * Initializes collections for subscriptions, stubs, and event objects.
     * <p>
     * The constructor also sets up the main thread and background thread event queue handlers.
     */
    private OsEventBus() {
        this.subscriptionsByEvent = new HashMap<>();
        this.stubsByEvent = new HashMap<>();
        this.eventsByObject = new HashMap<>();
        // Both handlers deliver in batches of about 10 ms before giving their looper back. The
        // first runs subscribers on the main thread, the second on EventBusThread's looper.
        this.mainHandler = new EventQueueHandler(Looper.getMainLooper(), 10);
        this.backgroundHandler = new EventQueueHandler(EventBusThread.getInstance().getLooper(), 10);
    }

    /**
     * Validates that the given method has the correct parameter count and visibility.
     * @param method The method to validate.
     */
    private void validateMethod(Method method) {
        Class<?>[] paramClassArray = method.getParameterTypes();
        // The single parameter's type becomes the event class in register.
        if (paramClassArray.length != 1) {
            throw new EventBusRuntimeException("@Subscribe method " + method.getName() + "must have exactly 1 parameter but has " + paramClassArray.length);
        }

        int mod = method.getModifiers();
        // 0x40 marks a compiler-generated bridge method
        if ((mod & Modifier.PUBLIC) == 0 || (mod & Modifier.STATIC) > 0 || (mod & Modifier.ABSTRACT) > 0 || (mod & 0x40) > 0) {
            throw new EventBusRuntimeException(method.getName() + " is a illegal @Subscribe method: must be public, non-static, and non-abstract");
        }
    }

    /**
     * Unregisters all events and subscribers from the subscription list.
     * @param subscriber The subscriber whose events need to be unregistered.
     * @param clsList    A list of event classes to unregister.
     */
    private void unregisterEvents(Object subscriber, List<Class<?>> clsList) {
        // A class listed twice is harmless: the second pass finds no subscriptions left and no
        // stub to remove.
        for (Class<?>cls : clsList) {
            removeSubscriptions(subscriber, cls);
            List<Subscription> remaining = subscriptionsByEvent.get(cls);
            // The stub is shared by every subscriber of the class, so it is unregistered from
            // OpenSDK only once the last subscription for that class is gone.
            if (remaining == null || remaining.isEmpty()) {
                LibMcuCallback.Stub stub = stubsByEvent.remove(cls);
                if (stub != null) {
                    OpenSDK.getInstance().unregisterCallback(cls, stub);
                }
            }
        }
        eventsByObject.remove(subscriber);
    }

    /**
     * Returns the singleton instance of the OsEventBus.
     * <p>
     * This method ensures that only one instance of OsEventBus exists during the application's lifecycle.
     *
     * @return The singleton instance of OsEventBus.
     */
    public static OsEventBus getInstance() {
        // Double-checked locking; the volatile field makes the constructed instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (OsEventBus.class) {
                if (instance == null) {
                    instance = new OsEventBus();
                }
            }
        }
        return instance;
    }

    /**
     * Posts an event to all registered subscribers interested in that event.
     * @param event The event to be posted.
     */
    private synchronized void post(Object event) {
        // Reached from a stub's onCall. An event that nobody subscribes to by then is only logged,
        // not thrown.
        boolean dispatched = dispatch(event);
        if (!dispatched) {
            Log.e("OsEventBus", "No subscribers registered for event " + event.getClass());
        }
    }

    /**
     * Matches only classes that currently have a subscription list, so a response naming any other
     * class raises ClassNotFoundException, which the stub logs. getName gives the binary name, so
     * the nested OSEvent.VolumeChanged is matched by a name ending in OSEvent$VolumeChanged.
     */
    private synchronized Class<?> findEventClass(String name) throws ClassNotFoundException {
        for (Class<?> cls : subscriptionsByEvent.keySet()) {
            if (cls.getName().equals(name)) {
                return cls;
            }
        }
        throw new ClassNotFoundException(name);
    }

    private boolean dispatch(Object event) {
        Class<?> eventClass = event.getClass();
        CopyOnWriteArrayList<Subscription> subscriptions;
        synchronized (this) {
            // The lock is reentrant, so this also works when dispatch is reached from the already
            // synchronized post.
            subscriptions = subscriptionsByEvent.get(eventClass);
        }
        if (subscriptions != null && !subscriptions.isEmpty()) {
            for (Subscription subscription : subscriptions) {
                // Each subscription gets its own PendingPost, so two subscribers of one event are
                // queued and delivered independently.
                dispatchToThread(subscription, event);
            }
            return true;
        }
        return false;
    }

    private void dispatchToThread(Subscription subscription, Object event) {
        ThreadMode operateThread = subscription.subscriberMethod.threadMode;
        switch (operateThread) {
            case MAIN:
                mainHandler.enqueue(subscription, event);
                break;
            case BACKGROUND:
                backgroundHandler.enqueue(subscription, event);
                break;
            default:
                // Only MAIN and BACKGROUND are routed; any other ThreadMode value fails here
                // during posting.
                throw new IllegalStateException("Unknown thread mode: " + operateThread);
        }
    }

    /**
     * Called only from register, under the bus lock. A repeat is detected by Subscription.equals,
     * meaning the same subscriber instance and the same method description.
     */
    private void subscribe(Object subscriber,SubscriberMethod subscriberMethod){
        Class<?> eventClass = subscriberMethod.eventType;
        Subscription subscription = new Subscription(subscriber, subscriberMethod);
        CopyOnWriteArrayList<Subscription> subscriptions = subscriptionsByEvent.get(eventClass);
        if(subscriptions == null){
            subscriptions = new CopyOnWriteArrayList<>();
            subscriptionsByEvent.put(eventClass, subscriptions);
        }else if (subscriptions.contains(subscription)) {
            throw new EventBusRuntimeException("Subscriber " + subscriber.getClass() + " already registered to event "
                    + eventClass);
        }
        // The eventsByObject entry is created only here, so a subscriber without annotated methods
        // never becomes registered.
        List<Class<?>> temp = eventsByObject.get(subscriber);
        if (temp == null) {
            temp = new ArrayList<>();
            eventsByObject.put(subscriber, temp);
        }
        temp.add(eventClass);
        subscriptions.add(subscription);
    }

    private void removeSubscriptions(Object subscriber, Class<?> cls) {
        List<Subscription> temp = subscriptionsByEvent.get(cls);
        if (temp != null) {
            for (Subscription s : temp) {
                // Identity comparison, so an equal but distinct subscriber object keeps its
                // subscriptions.
                if (s.subscriber == subscriber) {
                    // Marked inactive before removal, so a PendingPost already queued for this
                    // subscription is skipped in handleMessage instead of calling an unregistered
                    // subscriber.
                    s.active = false;
                    // Removing inside the for-each is allowed, because the CopyOnWriteArrayList
                    // iterator walks a snapshot.
                    temp.remove(s);
                }
            }
        }
    }

    /**
     * A subscriber's exception is wrapped in EventBusRuntimeException and escapes handleMessage on
     * the handler thread. IllegalAccessException is treated as unexpected, since validateMethod
     * admits only public methods.
     */
    void invokeSubscriber(Subscription subscription, Object event) {
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            throw new EventBusRuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    public synchronized boolean isRegistered(Object subscriber){
        return eventsByObject.containsKey(subscriber);
    }

    /**
     * Registers a subscriber for specific events.
     * This method scans for methods with the {@link OnEventOfOS} annotation
     * and registers them to receive specific events.
     *
     * @param subscriber The object that contains event-handling methods.
     */
    public synchronized void register(final Object subscriber) {
        // A second register of the same subscriber is logged and ignored, not merged.
        if(isRegistered(subscriber)){
            Logger.error("OsEventBus",subscriber.getClass().getSimpleName() + " has been registered. It can not be registered again");
            return;
        }
        // getDeclaredMethods covers only the subscriber's own class, so annotated methods
        // inherited from a superclass are not found.
        Method[] methods = subscriber.getClass().getDeclaredMethods();
        for (Method method : methods) {
            OnEventOfOS onEventOfOS = method.getAnnotation(OnEventOfOS.class);
            if (onEventOfOS == null) {
                continue;
            }
            validateMethod(method);
            // Retrieve the parameter class of the method
            Class<?> paramCls = (method.getParameterTypes())[0];
            SubscriberMethod subscriberMethod = new SubscriberMethod(paramCls, method, onEventOfOS.threadMode());
            subscribe(subscriber, subscriberMethod);
            // A fresh stub is built per annotated method but kept only if none exists yet for the
            // class, so OpenSDK holds one stub per event class.
            LibMcuCallback.Stub stub = new LibMcuCallback.Stub() {
                @Override
                public void onCall(String json) {
                    // The class is resolved from the response name, not from paramCls, so this
                    // stub can post any subscribed event type that OpenSDK delivers to it.
                    SDKResponse response = ParseUtils.parseJson(json, SDKResponse.class);
                    try {
                        post(JSON.parseObject(response.getParamsJson(), findEventClass(response.getResponseName())));
                    } catch (ClassNotFoundException e) {
                        Log.e("OsEventBus", "Error: ", e);
                    }
                }
            };
            if (!stubsByEvent.containsKey(paramCls)) {
                stubsByEvent.put(paramCls, stub);
                OpenSDK.getInstance().registerCallback(paramCls, stub);
            }
        }

        // Reached registered only if subscribe ran at least once; otherwise nothing was recorded
        // and the failure is just logged.
        if(!isRegistered(subscriber)){
            Logger.error("OsEventBus", subscriber.getClass().getSimpleName() + " has no OnEventOfOS method(s) to been registered! Register failed!");
        }
    }

    /**
     * Unregisters the specified subscriber from receiving events.
     * @param subscriber The object that should unregister.
     */
    public synchronized void unregister(Object subscriber) {
        if (isRegistered(subscriber)) {
            // Only a stored null list leads to the warning branch, since isRegistered already
            // proved the key exists.
            List<Class<?>> clsList = eventsByObject.get(subscriber);
            if (clsList != null) {
                unregisterEvents(subscriber, clsList);
            } else {
                Log.w("OsEventBus", "Subscriber to unregister was not registered before: " + subscriber.getClass());
            }
        } else {
            Logger.error("OsEventBus", subscriber.getClass().getSimpleName() + " has not been registered. It can not be unregistered");
        }
    }

     /**
      * Equality compares toString, which covers the declaring class, method name, event type and
      * thread mode.
      */
     class SubscriberMethod {
        Method method;
        ThreadMode threadMode;
        Class eventType;

        SubscriberMethod(Class eventType, Method method, ThreadMode threadMode) {
            this.eventType = eventType;
            this.method = method;
            this.threadMode = threadMode;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof SubscriberMethod) {
                SubscriberMethod otherSubscriberMethod = (SubscriberMethod) other;
                return toString().equals(otherSubscriberMethod.toString());
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Consistent with equals: equal strings imply the same declaring class and method
            // name, which is what Method.hashCode is built from.
            return method.hashCode();
        }

        @Override
        public String toString() {
            return method.getDeclaringClass().getName() + "." + method.getName() + "(" + eventType.getName() + ")" + " in " + threadMode.name();
        }
    }

    final class Subscription {
        final Object subscriber;
        final SubscriberMethod subscriberMethod;

        /**
         * Written under the bus lock in removeSubscriptions and read on handler threads, hence
         * volatile.
         */
        volatile boolean active;

        Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
            this.subscriber = subscriber;
            this.subscriberMethod = subscriberMethod;
            active = true;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Subscription)) {
                return false;
            }
            Subscription otherSubscription = (Subscription) other;
            // The subscriber is compared by identity while hashCode uses subscriber.hashCode;
            // equal subscriptions still share a hash.
            return subscriber == otherSubscription.subscriber
                    && subscriberMethod.equals(otherSubscription.subscriberMethod);
        }

        @Override
        public int hashCode() {
            return subscriber.hashCode() + subscriberMethod.hashCode();
        }
    }

    /**
     * handlerActive means a delivery message is pending or running. enqueue sends a message only
     * while it is false, so each handler has at most one message in flight.
     */
    static final class EventQueueHandler extends Handler {
        private boolean handlerActive;
        private final int maxMillisPerBatch;
        private final ConcurrentLinkedQueue<PendingPost> pendingPosts = new ConcurrentLinkedQueue<>();

        EventQueueHandler(Looper looper, int maxMillisPerBatch) {
            super(looper);
            this.maxMillisPerBatch = maxMillisPerBatch;
        }

        private PendingPost pollPost() {
            PendingPost pendingPost = pendingPosts.poll();
            if (pendingPost == null) {
                synchronized (this) {
                    // The second poll under the lock closes a race. An enqueue that adds a post
                    // after the first poll, while handlerActive is still true, would send no
                    // message, so the flag is cleared only when the locked poll also finds
                    // nothing.
                    pendingPost = pendingPosts.poll();
                    if (pendingPost == null) {
                        handlerActive = false;
                        return null;
                    }
                }
            }
            return pendingPost;
        }

        void enqueue(Subscription subscription, Object event) {
            PendingPost pendingPost = PendingPost.obtain(subscription, event);
            synchronized (this) {
                pendingPosts.add(pendingPost);
                if (!handlerActive) {
                    handlerActive = true;
                    // Only the transition from inactive to active posts a message; later enqueues
                    // rely on the running batch picking up their posts.
                    if (!sendMessage(obtainMessage())) {
                        throw new EventBusRuntimeException("Could not send handler message");
                    }
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            boolean rescheduled = false;
            try {
                long started = SystemClock.uptimeMillis();
                // Deliver queued posts until the queue is empty or the time budget is used up
                do {
                    PendingPost pendingPost = pollPost();
                    if (pendingPost == null) {
                        // The queue is empty and pollPost has already cleared the flag; the
                        // finally block writes false again.
                        return;
                    }
                    Object event = pendingPost.event;
                    Subscription subscription = pendingPost.subscription;
                    // Event and subscription are read out first, because recycle nulls them and
                    // another thread's obtain may reuse the object at once.
                    PendingPost.recycle(pendingPost);
                    if (subscription != null && subscription.active) {
                        OsEventBus.getInstance().invokeSubscriber(subscription, event);
                    }
                } while (SystemClock.uptimeMillis() - started < maxMillisPerBatch);
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusRuntimeException("Could not send handler message");
                }
                rescheduled = true;
            } finally {
                // If a subscriber threw, rescheduled stays false, so handlerActive is cleared and
                // the next enqueue restarts delivery; leftover posts wait until then.
                handlerActive = rescheduled;
            }
        }
    }

    static class PendingPost {
        /**
         * Shared across both handlers, so every access is under the pool's own lock; recycle stops
         * adding once it holds 10000 objects.
         */
        private static final List<PendingPost> pool = new ArrayList<PendingPost>();
        Object event;
        Subscription subscription;
        PendingPost next;

        private PendingPost(Object event, Subscription subscription) {
            this.event = event;
            this.subscription = subscription;
        }

        static PendingPost obtain(Subscription subscription, Object event) {
            synchronized (pool) {
                int size = pool.size();
                if (size > 0) {
                    // Takes the last pooled object, which is cheap to remove from an ArrayList. A
                    // new object is created outside the lock when the pool is empty.
                    PendingPost pendingPost = pool.remove(size - 1);
                    pendingPost.event = event;
                    pendingPost.subscription = subscription;
                    pendingPost.next = null;
                    return pendingPost;
                }
            }
            return new PendingPost(event, subscription);
        }

        static void recycle(PendingPost pendingPost) {
            pendingPost.event = null;
            pendingPost.subscription = null;
            pendingPost.next = null;
            synchronized (pool) {
                if (pool.size() < 10000) {
                    pool.add(pendingPost);
                }
            }
        }
    }
}
