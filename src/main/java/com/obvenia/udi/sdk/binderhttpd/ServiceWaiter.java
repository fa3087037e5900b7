/*
 * Lets a request to a named service wait for that service once when the binder answers 404. A
 * single instance, created when the class loads, registers itself with Udi for the
 * "v1/udi/service/ready" event and keeps one ReadyState per service name. requestWhenReady sends
 * the request and, on a 404 for a service neither ready nor timed out, waits up to
 * Udi.getTimeoutMillis() on that service's ReadyState and then sends the request a second time.
 * Once a wait ends without the service being ready, the service is marked timed out and later 404s
 * come back without waiting.
 */
package com.obvenia.udi.sdk.binderhttpd;

import android.os.RemoteException;
import android.util.Log;

import com.google.gson.Gson;
import com.obvenia.sdk.httpd.binder.aidl.Request;
import com.obvenia.sdk.httpd.binder.aidl.Response;
import com.obvenia.udi.sdk.Udi;

import binder.HttpdBinder;

import connection.EventListener2;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceWaiter implements EventListener2 {

    private static final ServiceWaiter INSTANCE = new ServiceWaiter();

    private final Map<String, ReadyState> waiters = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    private ServiceWaiter() {
        Log.d("UdiSdk", "create ServiceWaiter");
        Udi.register(Collections.singletonList("v1/udi/service/ready"), this);
    }

    public static ServiceWaiter getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so concurrent callers for one service share a single ReadyState and wait on the
     * same monitor.
     */
    private synchronized ReadyState getOrCreateWaiter(String service) {
        ReadyState readyState = waiters.get(service);
        if (readyState == null) {
            readyState = new ReadyState(service);
            waiters.put(service, readyState);
        }
        return readyState;
    }

    /**
     * A null from the binder is passed back unchanged, and UdiInterceptor turns it into an
     * IOException.
     */
    Response requestWhenReady(HttpdBinder httpdBinder, Request request, String service) throws RemoteException {
        Response response = httpdBinder.handleRequest(request);
        if (response == null) {
            return null;
        }
        ReadyState state = getOrCreateWaiter(service);
        if (response.getStatusCode() == 404 && !state.ready && !state.timedOut) {
            int timeout = Udi.getTimeoutMillis();
            Log.d("UdiSdk", "wait for service ready : " + service + ", " + timeout);
            state.awaitReady(timeout);
            // The second reply is returned whatever its status, with no further wait.
            return httpdBinder.handleRequest(request);
        }

        Log.d("UdiSdk", service + " is ready or timeout before, ready=" + state.ready + ", timeout=" + state.timedOut);

        return response;
    }

    @Override
    public void onEvent(String event, String body) {
        try {
            gson.fromJson(body, WaiterBase.class);
            // the parsed event is not applied; this path always ends in the log below
            throw null;
        } catch (Throwable e) {
            Log.e("UdiSdk", "get ready service failed", e);
        }
    }

    private static class ReadyState {
        private final String serviceName;
        private volatile boolean ready = false;
        private volatile boolean timedOut = false;

        ReadyState(String serviceName) {
            this.serviceName = serviceName;
        }

        /**
         * Synchronized because Object.wait needs the monitor held. An interrupt ends the wait
         * early and counts as a timeout if the service is still not ready.
         */
        synchronized void awaitReady(int milliseconds) {
            if (ready || timedOut) {
                return;
            }

            try {
                // Under Object.wait, a value of 0 waits with no time limit.
                wait(milliseconds);
            } catch (InterruptedException e) {
                Log.e("UdiSdk", "waitServiceReady interrupted: " + serviceName, e);
            }

            // Any wake-up with ready still false, including one with no notify, marks the service
            // timed out, so later 404s skip the wait.
            if (!ready) {
                Log.d("UdiSdk", "waitServiceReady timeout: " + serviceName);
                timedOut = true;
            }
        }
    }

    public static abstract class WaiterBase {

    }
}
