/*
 * Keeps listeners for named events and asks a binder to deliver those events through one shared
 * callback. connect records each name–listener pair in two maps and sends an add request only the
 * first time a name is seen. Incoming events are passed by dispatchEvent to every listener of that
 * name. When no binder is found, getBinder queues a main-looper message that re-runs onBinderReady
 * a second later, and once a binder answers, the ready callback fires and every known name is sent
 * again. A start notice from UdiStartMonitor restarts the retries, and destroy sends a remove
 * request and clears both maps.
 */
package com.obvenia.udi.sdk.binderhttpd;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.obvenia.sdk.httpd.binder.aidl.Request;
import com.obvenia.sdk.httpd.binder.aidl.Response;
import com.obvenia.udi.sdk.Udi;
import com.obvenia.udi.sdk.UdiStartMonitor;

import binder.EventCallback;
import binder.HttpdBinder;

import net.dormerel.BinderSocketDns;

import connection.ConnectionListener;
import connection.ConnectionManager;
import connection.ErrorBody;
import connection.EventListener2;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps a two-way map between event names and listeners. It registers event names with the binder
 * found under "udi.obvenia.com" and retries on the main looper until that binder turns up.
 */
public class EventSubscriptionManager implements ConnectionManager, UdiStartMonitor.StartListener {

    private final BinderSocketDns binderRegistry;
    private final ConnectionListener readyCallback;
    /**
     * Owns the retry count and the delayed messages that drive retries of onBinderReady.
     */
    private final RetryHandler retryHandler = new RetryHandler();
    private HttpdBinder binder = null;
    /**
     * Maps an event name to its listeners. A name gets an entry when connect first sees it, and
     * onBinderReady sends the add request again for every entry once a binder is found.
     */
    private final Map<String, Set<EventListener2>> listenersByEvent = new ConcurrentHashMap<>();
    /**
     * Reverse index of listenersByEvent, returned live by getSessions. Its inner sets are plain
     * HashSets, changed only inside the synchronized connect and getEventsFor.
     */
    private final Map<EventListener2, Set<String>> eventsByListener = new ConcurrentHashMap<>();
    private final EventCallback binderCallback = new EventCallback.EventCallbackStub() {
        @Override
        public void onEvent(String eventName, String eventBody) {
            dispatchEvent(eventName, eventBody);
        }
    };
    /**
     * Set only through disconnect(String) and sent as the "token" header on add and remove
     * requests. It stays null until that call.
     */
    private String token;
    /**
     * Each connected name maps to 0. The MSG_REGISTER_EVENTS branch of the handler reads its keys.
     */
    private final Map<String, Integer> pendingEvents = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    // 最大重试次数
    private int maxRetries = 60 * 3;

    private static final int MSG_BINDER_INIT = 1;
    private static final int MSG_REGISTER_EVENTS = 2;

    public EventSubscriptionManager(BinderSocketDns binderRegistry, ConnectionListener readyCallback) {
        this.binderRegistry = binderRegistry;
        this.readyCallback = readyCallback;
        // Tries the binder at once. On failure, getBinder has already queued the first retry, so
        // construction never blocks.
        onBinderReady();
        UdiStartMonitor.addListener(this);
    }

    /**
     * Runs from the constructor, from each retry message and after onStart. On success it re-sends
     * every known name in one request, so the ready callback can fire more than once, for example
     * after each onStart.
     */
    private void onBinderReady() {
        if (getBinder() != null) {
            readyCallback.onSuccess();
            registerEvents(listenersByEvent.keySet());
        }
    }

    private void dispatchEvent(String event, String body) {
        // Runs on the thread that delivers the binder callback. The CopyOnWriteArraySet lets this
        // loop run while connect adds listeners.
        Set<EventListener2> listeners = listenersByEvent.get(event);
        if (listeners == null) {
            return;
        }
        for (EventListener2 listener : listeners) {
            listener.onEvent(event, body);
        }
    }

    /**
     * Synchronized so two threads cannot create two sets for the same listener and lose one.
     */
    private synchronized Set<String> getEventsFor(EventListener2 listener) {
        Set<String> eventSet = eventsByListener.get(listener);
        if (eventSet == null) {
            eventSet = new HashSet<>();
            eventsByListener.put(listener, eventSet);
        }
        return eventSet;
    }

    private HttpdBinder getBinder() {
        // A cached binder is reused while it answers a ping. A dead or absent one triggers a fresh
        // lookup, and a null lookup queues a retry, so register and unregister calls can also
        // start the retry chain.
        if (this.binder == null || !isBinderAlive(binder)) {
            this.binder = binderRegistry.getBinder("udi.obvenia.com");
            if (this.binder == null) {
                retryHandler.scheduleRetry();
            }
        }

        return this.binder;
    }

    private ErrorBody parseAddEventResponse(String responseBody) {
        try {
            gson.fromJson(responseBody, ErrorBody.class);
            return null;
        } catch (Exception e) {
            Log.d("UdiSdk", "parserAddEventResponse failed", e);
            return null;
        }
    }

    private boolean isBinderAlive(HttpdBinder binder) {
        try {
            // A ping that throws is treated as a dead binder, so a new lookup follows.
            return binder.asBinder().pingBinder();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns false when no binder is found or the call throws, and otherwise true unless the
     * status is 401.
     */
    private boolean registerEvents(Set<String> events) {
        HttpdBinder _binder = getBinder();
        if (_binder == null) {
            return false;
        }
        EventsBody body = new EventsBody(events);
        String bodyString = gson.toJson(body);
        if (Udi.isEnabled()) {
            Log.d("UdiSdk", "register " + body.events.size() + " events: " + bodyString);
        }

        Request request = new Request.Builder()
                .addHeader("token", token)
                .postString("/v1/udi/events/add", bodyString).build();

        try {
            // Passing binderCallback lets the binder send events for these names back to
            // dispatchEvent.
            Response result = _binder.sendRequest(request, binderCallback);
            if (result.getStatusCode() == 503) {
                parseAddEventResponse(result.getBodyString());
            } else {
                Log.d("UdiSdk", "addEventListener response " + result.getStatusCode());
            }
            return result.getStatusCode() != 401;
        } catch (Exception e) {
            Log.e("UdiSdk", "registerEvents failed", e);
            return false;
        }
    }

    private void unregisterEvents(Set<String> events) {
        HttpdBinder _binder = getBinder();
        if (_binder == null) {
            return;
        }

        String bodyString = gson.toJson(new EventsBody(events));
        Request request = new Request.Builder()
                .addHeader("token", token)
                .postString("/v1/udi/events/remove", bodyString).build();

        try {
            _binder.unregister(request, binderCallback);
        } catch (Exception e) {
            Log.e("UdiSdk", "removeEventListener failed", e);
        }
    }

    @Override
    public Map<EventListener2, Set<String>> getSessions() {
        return eventsByListener;
    }

    @Override
    public void onStart() {
        Log.d("UdiSdk", "onUdiStart");
        // Resetting first gives a restart the full maxRetries attempts even if an earlier chain
        // ran out.
        retryHandler.reset();
        retryHandler.scheduleRetry();
    }

    @Override
    public void start() {
    }

    @Override
    public void disconnect(String token) {
        this.token = token;
    }

    @Override
    public synchronized void connect(Set<String> events, EventListener2 listener) {
        for (final String event : events) {
            pendingEvents.put(event, 0);
            Set<EventListener2> listeners = listenersByEvent.get(event);
            if (listeners == null) {
                listeners = new CopyOnWriteArraySet<>();
                listeners.add(listener);
                listenersByEvent.put(event, listeners);
                getEventsFor(listener).add(event);

                // The double-brace set holds just this one name, so each new name costs its own
                // add request. If no binder is found, the name stays in listenersByEvent and goes
                // out in the batch sent by onBinderReady.
                registerEvents(new HashSet<String>() {{
                    add(event);
                }});
            } else {
                // A known name only gains the listener, and a set ignores a repeat, so no request
                // is sent.
                listeners.add(listener);
                getEventsFor(listener).add(event);
            }
        }
    }

    /**
     * Bound to the main looper, so every retry of onBinderReady runs on the main thread.
     */
    private class RetryHandler extends Handler {

        private int retryCount = 0;

        RetryHandler() {
            super(Looper.getMainLooper());
        }

        private void reset() {
            retryCount = 0;
        }

        public boolean scheduleRetry() {
            // With maxRetries at 180, calls 1 to 180 each queue a retry and raise the count. The
            // 181st returns false until reset.
            if (retryCount < maxRetries) {
                ++retryCount;
                // Dropping any queued retry first keeps at most one pending, so several failed
                // lookups in a row do not stack retries.
                removeMessages(MSG_BINDER_INIT);
                sendEmptyMessageDelayed(MSG_BINDER_INIT, 1000);
                return true;
            }
            return false;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_BINDER_INIT:
                    onBinderReady();
                    break;
                case MSG_REGISTER_EVENTS:
                    // Copies the keys so a concurrent connect cannot change the set while it is
                    // serialized.
                    Set<String> events = new HashSet<>(pendingEvents.keySet());
                    registerEvents(events);
                    break;
            }
        }
    }

    @Override
    public void destroy() {
        // The remove request can fail to find a binder and queue a retry. Clearing the handler's
        // messages afterwards drops that retry along with any others.
        unregisterEvents(listenersByEvent.keySet());
        UdiStartMonitor.removeListener(this);
        retryHandler.removeCallbacksAndMessages(null);
        eventsByListener.clear();
        listenersByEvent.clear();
    }

    /**
     * Gson writes this as a JSON object with a single "events" array of names.
     */
    public static class EventsBody {

        @SerializedName("events")
        Set<String> events;

        public EventsBody(Set<String> events) {
            this.events = events;
        }
    }
}
