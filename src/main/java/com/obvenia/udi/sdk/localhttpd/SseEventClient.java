/*
 * Keeps one server-sent-events stream open to the Udi service and passes each event to registered
 * listeners. start runs a background thread that GETs the subscribe path for a lazily created
 * client id, retrying every second, and then reads blank-line-separated events until clientId is
 * cleared. connect records listener/event pairs in two maps and POSTs to the add endpoint only the
 * event names that had no listener before. A failed POST puts its names in pendingEvents, and a
 * main-looper handler retries them after one second. destroy sends a DELETE, clears clientId and
 * joins the thread.
 */
package com.obvenia.udi.sdk.localhttpd;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import connection.ConnectionListener;
import connection.ConnectionManager;
import connection.ErrorBody;
import connection.EventListener2;
import com.obvenia.udi.sdk.Udi;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SseEventClient implements ConnectionManager {

    private final static MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    /**
     * Shared by all instances: failures are dropped, and the body is read only to log it when Udi
     * is enabled.
     */
    private static final Callback unsubscribeCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
        }

        @Override
        public void onResponse(Call call, Response response) {
            final ResponseBody body = response.body();
            if (body == null) {
                return;
            }
            try {
                String resp = body.string();
                if (resp != null && !resp.isEmpty()) {
                    if (Udi.isEnabled()) {
                        Log.d("UdiSdk", call.request().url() + " response : " + response.code() + ", " + resp);
                    }
                }
            } catch (IOException e) {
                Log.e("UdiSdk", "read body failed", e);
            }
        }
    };

    /**
     * Created in the constructor but not started until start(). destroy waits for it to end.
     */
    private final Thread sseThread;
    /**
     * The /v1/udi/events/add response is parsed as ErrorBody and handed on. Read or parse errors
     * are logged and not rethrown, and request failures queue their names for a retry.
     */
    private final Callback addCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            // The tag is the copy of event names made in postSubscription. Removing the queued
            // message before sending a new one merges several failures into a single retry one
            // second later.
            Object tag = call.request().tag();
            if (tag instanceof Set) {
                for (Object event : (Set<?>) tag) {
                    pendingEvents.put((String) event, Boolean.TRUE);
                }
                handler.removeMessages(0x01);
                handler.sendEmptyMessageDelayed(0x01, 1000L);
            }
        }

        @Override
        public void onResponse(Call call, Response response) {
            Object tag = call.request().tag();
            if (tag instanceof Set) {
                // Any response, whatever its HTTP status, takes its names out of the pending set.
                pendingEvents.keySet().removeAll((Set<?>) tag);
            }
            final ResponseBody body = response.body();
            if (body == null) {
                return;
            }
            try {
                // The parsed result is not used. The parse only makes a malformed body show up in
                // the error log.
                gson.fromJson(body.string(), ErrorBody.class);
                return;
            } catch (Throwable e) {
                Log.e("UdiSdk", "read body failed", e);
            }
        }
    };
    /**
     * listenersByEvent and eventsByListener are two indexes that connect keeps in step. Listeners
     * for "*" go into globalListeners instead and never appear in listenersByEvent.
     */
    private final Map<String, Set<EventListener2>> listenersByEvent = new HashMap<>();
    private final Map<EventListener2, Set<String>> eventsByListener = new HashMap<>();
    private final Gson gson = new Gson();
    private final Set<EventListener2> globalListeners = new HashSet<>();
    /**
     * Volatile because destroy clears it from another thread while the stream thread reads it.
     * Null means not generated yet, or destroyed; getClientId creates a new id whenever it finds
     * null.
     */
    private volatile String clientId = null;
    /**
     * With the one-second sleep, 180 retries come to about three minutes of pauses, plus request
     * time, before onFailed.
     */
    private int maxRetries = 180;
    /**
     * On the main looper, so subscription retries and the onDisconnect post run on the main
     * thread.
     */
    private final Handler handler = new RetryHandler(Looper.getMainLooper());
    /**
     * Used as a concurrent set, with values always Boolean.TRUE. It is written from OkHttp
     * callback threads and read on the main thread.
     */
    private final Map<String, Object> pendingEvents = new ConcurrentHashMap<>();
    /**
     * A read timeout of Integer.MAX_VALUE ms, about 24.8 days, keeps the client from dropping an
     * idle event stream.
     */
    private final OkHttpClient httpClient = Udi.createHttpClientBuilder()
            .readTimeout(Integer.MAX_VALUE, TimeUnit.MILLISECONDS)
            .build();

    public SseEventClient(ConnectionListener listener) {
        sseThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // An IOException, such as the stream ending, is reported through onDisconnect on
                // the main thread. Giving up after retries, or stopping through destroy, returns
                // normally without onDisconnect.
                try {
                    connectSse(listener);
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDisconnect(e);
                        }
                    });
                }
            }
        });
    }

    private synchronized String generateId() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Called on the stream thread. It is synchronized with connect so the listener sets are not
     * changed during iteration. A listener registered for an event and also for "*" is called
     * twice.
     */
    private synchronized void dispatchEvent(Map<String, String> sseEvent) {
        if (sseEvent == null) {
            return;
        }
        String event = sseEvent.get("event");
        String data = sseEvent.get("data");
        Set<EventListener2> listeners = listenersByEvent.get(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (EventListener2 el : listeners) {
                el.onEvent(event, data);
            }
        }
        for (EventListener2 el : globalListeners) {
            el.onEvent(event, data);
        }
    }

    /**
     * clientId is checked only between events and between subscribe retries. After destroy()
     * clears it, the read loop ends once the next event arrives or the stream ends.
     */
    private void connectSse(ConnectionListener listener) throws IOException {
        Log.d("UdiSdk", "start connect sse");
        // May create the client id here. The same request is reused for every retry.
        String path = "/v1/udi/events/subscribe/" + getClientId();
        Request request = new Request.Builder().url(Udi.buildUrl(path)).get().build();
        ResponseBody body = executeForBody(request);
        int i = 0;
        // Interrupts during the pause are ignored. After maxRetries failed retries, onFailed is
        // called and the thread returns; once destroy() has cleared clientId it returns at once.
        while (body == null) {
            i++;
            Log.d("UdiSdk", "retry connect sse, time " + i);
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException ignored) {
            }
            if (clientId == null) {
                return;
            }
            body = executeForBody(request);
            if (body == null) {
                // The first attempt is not counted: i reaches 180 on the 180th retry, so 181
                // requests fail before onFailed.
                if (i < maxRetries) {
                    continue;
                }
                if (listener != null) {
                    listener.onFailed();
                }
                return;
            } else {
                break;
            }
        }
        InputStream inputStream = body.byteStream();
        // InputStreamReader without a charset uses the platform default, which is UTF-8 on
        // Android.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        try {
            if (listener != null) {
                listener.onSuccess();
            }
            // readEvent throws when the stream ends. The finally block closes the body, and the
            // exception goes on to the constructor's catch.
            while (clientId != null) {
                Map<String, String> sseEvent = readEvent(bufferedReader);
                dispatchEvent(sseEvent);
            }
        } finally {
            body.close();
        }
    }

    /**
     * Returns the live set stored in the map, so connect's addAll updates eventsByListener
     * directly.
     */
    private Set<String> eventsFor(EventListener2 listener) {
        if (!eventsByListener.containsKey(listener)) {
            eventsByListener.put(listener, new HashSet<String>());
        }
        return eventsByListener.get(listener);
    }

    private Set<EventListener2> listenersFor(String event) {
        // The "*" set goes through the same emptiness check in connect, so the first wildcard
        // listener also sends "*" to the server.
        if (event.equals("*")) {
            return globalListeners;
        }
        if (!listenersByEvent.containsKey(event)) {
            listenersByEvent.put(event, new HashSet<EventListener2>());
        }
        return listenersByEvent.get(event);
    }

    @Override
    public Map<EventListener2, Set<String>> getSessions() {
        // Returns the live map, not a copy.
        return eventsByListener;
    }

    @Override
    public void disconnect(String param) {

    }

    /**
     * Example: listener A on {x, y} posts {x, y}; then listener B on {y, z} posts only {z},
     * because y already had a listener. Adding the same listener again leaves both sets unchanged.
     */
    @Override
    public synchronized void connect(Set<String> events, EventListener2 listener) {
        if (events.isEmpty()) {
            return;
        }
        Set<String> target = new HashSet<>();
        Set<String> set = eventsFor(listener);
        set.addAll(events);
        for (String event : events) {
            Set<EventListener2> ls = listenersFor(event);
            if (ls.isEmpty()) {
                target.add(event);
            }
            ls.add(listener);
        }
        if (!target.isEmpty()) {
            postSubscription(target);
        }
    }

    @Override
    public void destroy() {
        // Any queued retry is removed first; a retry running after clientId is cleared would call
        // getClientId and create a new id.
        handler.removeMessages(0x01);
        if (clientId != null) {
            String path = "/v1/udi/events/subscribe/" + getClientId();
            Request request = new Request.Builder().url(Udi.buildUrl(path)).delete().build();
            httpClient.newCall(request).enqueue(unsubscribeCallback);
            // Clearing clientId is the stop signal for the stream loops. The join can block the
            // calling thread, even the main thread, until the next event or the end of the stream.
            // If the thread was never started, join returns at once.
            clientId = null;
            try {
                sseThread.join();
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Synchronized so that concurrent first callers share one id.
     */
    private synchronized String getClientId() {
        if (clientId == null) {
            clientId = generateId();
        }
        return clientId;
    }

    @Override
    public void start() {
        // A Thread can be started only once, so a second call throws IllegalThreadStateException.
        sseThread.start();
    }

    private void logSseLine(String line) {
        if (Udi.isEnabled()) {
            Log.d("UdiSdk", "read sse data: " + line);
        }
    }

    /**
     * Example: the lines "event: foo", "data: a:b" and "" give {event=foo, data=a:b}, since only
     * the first colon splits. Lines starting with a colon are skipped. A repeated key overwrites
     * the earlier value, so several data lines are not joined. A block missing event or data
     * returns null, which dispatchEvent ignores.
     */
    private Map<String, String> readEvent(BufferedReader reader) throws IOException {
        Map<String, String> sseEvent = new HashMap<>();
        String line = reader.readLine();
        if (line == null) {
            throw new IOException("sse 连接已断开");
        }
        logSseLine(line);
        while (line != null && !line.isEmpty()) {
            int pos = line.indexOf(":");
            if (pos > 0) {
                String key = line.substring(0, pos).trim();
                String value = line.substring(pos + 1).trim();
                sseEvent.put(key, value);
            }
            line = reader.readLine();
            // At end of stream this logs "null". The loop then stops, and the next readEvent call
            // throws.
            logSseLine(line);
        }
        if (sseEvent.containsKey("event") && sseEvent.containsKey("data")) {
            return sseEvent;
        }
        return null;
    }

    private void postSubscription(Set<String> events) {
        SubscribeRequest req = new SubscribeRequest(getClientId(), events);
        Request request = new Request.Builder().url(Udi.buildUrl("/v1/udi/events/add"))
                .post(RequestBody.create(jsonMediaType, gson.toJson(req)))
                .tag(new HashSet<>(events))
                .build();
        if (Udi.isEnabled()) {
            Log.d("UdiSdk", req.uuid + " listener event:");
            for (String s : req.events) {
                Log.d("UdiSdk", s);
            }
        }
        httpClient.newCall(request).enqueue(addCallback);
    }

    /**
     * Any exception becomes null, which the caller treats as "retry". An error status also
     * becomes null, so only a successful response counts as connected.
     */
    private ResponseBody executeForBody(Request request) {
        try {
            Response response = httpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                ResponseBody errorBody = response.body();
                if (errorBody != null) {
                    // The error body is closed so the connection is released.
                    errorBody.close();
                }
                return null;
            }
            // The caller owns the returned body; connectSse closes it in finally.
            return response.body();
        } catch (Exception e) {
            return null;
        }
    }

    private class RetryHandler extends Handler {
        RetryHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0x01) {
                Log.d("UdiSdk", "retry add event");
                // The live key set is serialized at once. Its names stay pending until some
                // response for them arrives.
                postSubscription(pendingEvents.keySet());
            }
        }
    }

    /**
     * Serialized by Gson as {"uuid": ..., "events": [...]}.
     */
    private static class SubscribeRequest {
        @com.google.gson.annotations.SerializedName("uuid")
        String uuid;
        @com.google.gson.annotations.SerializedName("events")
        Set<String> events;

        SubscribeRequest(String uuid, Set<String> events) {
            this.uuid = uuid;
            this.events = events;
        }
    }
}
