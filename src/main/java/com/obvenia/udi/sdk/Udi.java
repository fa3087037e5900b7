/*
 * Static front for one UdiClient made when the class loads, so init, register, destroy and
 * createHttpClientBuilder all act on that client. init should come first, because the token and
 * transport chosen there shape later builders and registrations. Also builds service URLs and
 * holds a timeout and an enabled flag.
 */
package com.obvenia.udi.sdk;

import android.content.Context;

import java.util.List;

import connection.ConnectionListener;
import connection.EventListener2;
import okhttp3.OkHttpClient;

public abstract class Udi {
    static boolean enabled = false;
    /**
     * Filled by createClient at class load; later createClient calls return new clients that this
     * class does not use.
     */
    private final static UdiClient client = createClient();
    private static int timeoutMillis = 60 * 1000;

    public synchronized static void destroy() {
        client.destroy();
    }

    /**
     * Joins path to the fixed base address with a single slash: "events" and "/events" both end in
     * "/events".
     */
    public static String buildUrl(String path) {
        if (!path.startsWith("/")) {
            return "http://udi.obvenia.com/" + path;
        } else {
            return "http://udi.obvenia.com" + path;
        }
    }

    public static int getTimeoutMillis() {
        return timeoutMillis;
    }

    public static void init(Context context, String token, ConnectionListener listener) {
        client.init(context, token, listener);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static OkHttpClient.Builder createHttpClientBuilder() {
        return client.createClientBuilder();
    }

    /**
     * @return a new {@link UdiClient} instance.
     */
    public static UdiClient createClient() {
        return new UdiClient();
    }

    /**
     * register an EventListener2, to get notified when some events happened
     *
     * @param types a list of event names
     */
    public synchronized static void register(List types, EventListener2 listener) {
        client.register(types, listener);
    }

    /**
     * Sets the flag returned by {@link #isEnabled()}.
     */
    public static void setEnabled(boolean enabled) {
        Udi.enabled = enabled;
    }
}
