/*
 * Connects an app to the Udi service and gives it OkHttp builders and event subscriptions. init
 * stores the token, checks that one of two service packages is installed, picks a binder or a
 * local-socket transport and reports success to the caller's listener. createClientBuilder returns
 * a builder for that transport that adds the token to requests, and register holds event types per
 * listener until the event connection succeeds, then passes them to a ConnectionManager. When that
 * connection drops, its sessions are registered again on a new manager.
 */
package com.obvenia.udi.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import com.obvenia.udi.sdk.binderhttpd.EventSubscriptionManager;
import com.obvenia.udi.sdk.binderhttpd.FixLastArrayList;
import com.obvenia.udi.sdk.binderhttpd.UdiInterceptor;
import com.obvenia.udi.sdk.localhttpd.LocalDns;
import com.obvenia.udi.sdk.localhttpd.LocalSocketFactory;
import com.obvenia.udi.sdk.localhttpd.SseEventClient;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.dormerel.BinderSocketDns;
import connection.ConnectionListener;
import connection.ConnectionManager;
import connection.EventListener2;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UdiClient {
    /**
     * Event types per listener that wait for a connection; onConnected hands them over and empties
     * the map, and repeated registrations by one listener merge into one set.
     */
    private Map pendingRegistrations = new HashMap();
    private String token;
    private String packageName;
    /**
     * True from a manager's onSuccess until its onDisconnect or destroy; decides whether
     * registerSet connects at once or queues.
     */
    private boolean connected = false;
    private ConnectionListener listener;
    private ConnectionManager httpd;
    /**
     * Lets the caller's onSuccess fire once per connection cycle; onDisconnect and destroy reset
     * it so the next success is reported again.
     */
    private boolean initialized = false;
    private UdiStartMonitor startMonitor;

    /**
     * Set by init and read by createClientBuilder and ensureHttpd, so both use the same transport.
     */
    private boolean useBinder;
    private BinderSocketDns binderHttpd;
    private HttpdFactory httpdFactory = new DefaultHttpdFactory();

    UdiClient() {
    }

    /**
     * Returns the current manager, or builds and starts a new one whose callbacks lead back into
     * this client; registerSet and onConnected call it while holding the client's lock.
     */
    private synchronized ConnectionManager ensureHttpd() {
        if (httpd != null) {
            httpd.disconnect(token);
            return httpd;
        }

        final ConnectionListener httpdConnectionListener = new ConnectionListener() {
            @Override
            public void onDisconnect(Exception e) {
                Log.e("UdiSdk","sse connect onDisconnect", e);
                final Map registrations;
                // The snapshot, clearing httpd and resetting connected happen together under the
                // client lock, apart from concurrent register calls.
                synchronized (UdiClient.this) {
                    registrations = httpd.getSessions();
                    httpd = null;
                    connected = false;
                }
                if (listener != null) {
                    listener.onDisconnect(e);
                }
                // Runs after httpd is null, so each listener's types go to a fresh manager and,
                // with connected false, wait in pendingRegistrations until it succeeds.
                restoreRegistrations(registrations);
                // Cleared last so the next successful connection reports onSuccess to the caller
                // again.
                initialized = false;
            }

            @Override
            public void onFailed() {
                Log.d("UdiSdk","sse connect onFailed");
                if (listener != null) {
                    listener.onFailed();
                }
            }

            @Override
            public void onSuccess() {
                Log.d("UdiSdk","sse connect onSuccess");
                // Queued registrations go to the manager before the caller's onSuccess runs.
                onConnected();
                if (!initialized) {
                    if (listener != null) {
                        initialized = true;
                        listener.onSuccess();
                    }
                }
            }
        };
        // Either transport starts at once; the binder one runs over the binderHttpd that init
        // created.
        if (useBinder) {
            httpd = new EventSubscriptionManager(binderHttpd, httpdConnectionListener);
            httpd.start();
        } else {
            httpd = new SseEventClient(httpdConnectionListener);
            httpd.start();
        }
        httpd.disconnect(token);
        return httpd;
    }

    /**
     * Creates the set on first use, so a listener's types build up across calls.
     */
    private Set getHandlerSet(EventListener2 handler) {
        if (!pendingRegistrations.containsKey(handler)) {
            pendingRegistrations.put(handler, new HashSet());
        }
        return (Set) pendingRegistrations.get(handler);
    }

    public synchronized void destroy() {
        if (httpd != null) {
            httpd.destroy();
            httpd = null;
            connected = false;
        }

        // Cleared so the next init builds a new binder transport rather than reusing this one.
        binderHttpd = null;
        initialized = false;
    }

    public void init(Context context, String token, ConnectionListener listener) {
        Log.d("UdiSdk","start udi client sdk init");
        // Token, package name and listener are stored before the package check, so a failed init
        // still leaves them for TokenInterceptor.
        this.token = token;
        this.packageName = context.getPackageName();
        this.listener = listener;

        boolean allowUdi = isPackageInstalled(context, "com.renvivex.mcuservice");
        boolean allowUdiServer = isPackageInstalled(context, "com.obvenia.udi.server");

        // With neither service package installed the caller gets onFailed, and no transport,
        // monitor or success is set up.
        if (!allowUdi && !allowUdiServer) {
            Log.d("UdiSdk","com.renvivex.mcuservice and com.obvenia.udi.server init failed");
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }

        useBinder = isBinderEnabled();
        // The binder transport is built only once; a later init that finds it already set takes
        // the else branch and reports success at once.
        if (useBinder && binderHttpd == null) {
            binderHttpd = httpdFactory.create(context.getApplicationContext());

            BinderSocketDns.Callback2 binderServiceConnectionListener = null;
            // With no caller listener, no callback is passed on.
            if (listener != null) {
                binderServiceConnectionListener = new BinderSocketDns.Callback2() {
                    @Override
                    public void onConnected(String host, String pkg) {
                        if (!initialized) {
                            initialized = true;
                            listener.onSuccess();
                        }
                    }
                };
            }
            // When both packages are installed, the server package is the one bound to the host.
            if (allowUdiServer) {
                binderHttpd.addHostPackage("udi.obvenia.com", "com.obvenia.udi.server", binderServiceConnectionListener);
            } else if (allowUdi) {
                binderHttpd.addHostPackage("udi.obvenia.com", "com.renvivex.mcuservice", binderServiceConnectionListener);
            }
        } else {
            // The local-socket path waits for nothing here, so success is reported at once.
            initialized = true;
            if (listener != null) {
                listener.onSuccess();
            }
        }

        // One start monitor per client, made by the first init that gets past the package check.
        if (startMonitor == null) {
            startMonitor = new UdiStartMonitor(context);
        }
    }

    private boolean isPackageInstalled(Context context, String pkg) {
        // A null or empty name and a NameNotFoundException both count as not installed.
        if (pkg == null || pkg.isEmpty())       {
            return false;
        } else {
            PackageInfo packageInfo = null;

            try {
                packageInfo = context.getPackageManager().getPackageInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException e) {
                packageInfo = null;
            }

            return packageInfo != null;
        }
    }

    private boolean isBinderEnabled() {
        boolean enabled = false;
        // Either system property set to "true" turns binder on; otherwise binder is used only if
        // the service manager has a service under the host name.
        if (SystemProperties2.getBoolean("udi.httpd.binder.enable", false)
                || SystemProperties2.getBoolean("persist.sys.udi.binder.enable", false)) {
            enabled = true;
        }

        if (enabled) {
            return true;
        }

        IBinder binder = getBinderService("udi.obvenia.com");
        return binder != null;
    }

    private IBinder getBinderService(String name) {
        IBinder binder = null;
        try {
            Class<?> serviceManagerClazz = Class.forName("android.os.ServiceManager");
            Method getService = serviceManagerClazz.getMethod("getService", String.class);
            // getService is static, so null is the receiver; any reflection error is logged and
            // gives null, which isBinderEnabled reads as binder off.
            binder = (IBinder) getService.invoke(null, name);
        } catch (Exception e) {
            Log.d("UdiSdk","getService failed", e);
        }

        return binder;
    }

    public OkHttpClient.Builder createLocalClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Routes connections through the local socket factory and resolver, with TokenInterceptor
        // stamping each request.
        builder.socketFactory(new LocalSocketFactory()).
                dns(new LocalDns()).
                addInterceptor(new TokenInterceptor());
        return builder;
    }

    public OkHttpClient.Builder createClientBuilder() {
        // Only logged: the builder is still returned, and TokenInterceptor adds no token or
        // invoker header while token is null.
        if (token == null) {
            Log.e("UdiSdk","a request was called before udi init, and this request call failed");
        }

        if (useBinder) {
            return buildBinderClientBuilder();
        } else {
            return createLocalClientBuilder();
        }
    }

    private OkHttpClient.Builder buildBinderClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // TokenInterceptor goes in first because replaceInterceptors finds the interceptor list by
        // its first element.
        builder.addInterceptor(new TokenInterceptor()).
                addInterceptor(new UdiInterceptor(binderHttpd));

        try {
            replaceInterceptors(builder);
        } catch (Exception e) {
            Log.e("UdiSdk","replaceBinderHttpdInterceptorList failed", e);
        }
        return builder;
    }

    private synchronized void onConnected() {
        connected = true;
        // Listeners with empty sets are skipped; ensureHttpd reuses the manager when one is set.
        Iterator iterator = pendingRegistrations.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!((Set) entry.getValue()).isEmpty()) {
                ensureHttpd().connect((Set) entry.getValue(), (EventListener2) entry.getKey());
            }
        }
        // Cleared after the loop so each queued set is handed over once.
        pendingRegistrations.clear();
    }

    /**
     * register an EventListener2, to get notified when some events happened
     *
     * @param types a list of event names
     */
    public synchronized void register(List types, EventListener2 listener) {
        // Copying into a HashSet drops repeated names, so ["a", "a", "b"] becomes {a, b}.
        registerSet(new HashSet(types), listener);
    }

    /**
     * register an EventListener2, to get notified when some events happened
     *
     * @param types a set of event names
     */
    public synchronized void registerSet(Set types, EventListener2 listener) {
        // A null listener is logged with a new exception for its stack trace and otherwise
        // ignored.
        if (listener == null) {
            Log.e("UdiSdk","can not register null handler for events!", new Exception());
            return;
        }

        Iterator iterator = types.iterator();
        while (iterator.hasNext()) {
            Log.d("UdiSdk","register  " + iterator.next() + " for " + listener);
        }

        // Called even while not connected, so the first registration starts the event connection.
        ConnectionManager connectionManager = ensureHttpd();
        if (connected) {
            connectionManager.connect(types, listener);
        } else {
            getHandlerSet(listener).addAll(types);
        }
    }

    private synchronized void restoreRegistrations(Map registrationMap) {
        // Each listener's set goes back through registerSet, which queues it while connected is
        // false.
        Iterator iterator = registrationMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            registerSet((Set) entry.getValue(), (EventListener2) entry.getKey());
        }
    }

    // Swaps the builder's interceptor list for a FixLastArrayList holding the same interceptors
    private static void replaceInterceptors(OkHttpClient.Builder builder) throws IllegalAccessException {
        // Every declared field is checked, and only a List whose first element is a
        // TokenInterceptor is replaced, which picks out the list filled by
        // buildBinderClientBuilder. Its interceptors are copied with addToLast in their old order:
        // TokenInterceptor, then UdiInterceptor.
        Field[] declaredFields = builder.getClass().getDeclaredFields();

        for (int i = 0; i < declaredFields.length; i++) {
            Field field = declaredFields[i];
            field.setAccessible(true);
            if (field.get(builder) instanceof List) {
                List interceptorList = (List) field.get(builder);
                if (interceptorList != null && !interceptorList.isEmpty()
                        && (interceptorList.get(0) instanceof TokenInterceptor)) {
                    FixLastArrayList fixLastArrayList = new FixLastArrayList();
                    field.set(builder, fixLastArrayList);
                    Iterator iterator = interceptorList.iterator();
                    while (iterator.hasNext()) {
                        Interceptor interceptor = (Interceptor) iterator.next();
                        fixLastArrayList.addToLast(interceptor);
                    }
                }
            }
        }
    }

    /**
     * a Interceptor for add a token to http request's header
     */
    class TokenInterceptor implements Interceptor {
        /**
         * invoker defaults to this app's package name. With a token set, "token" is appended
         * through addHeader and "invoker" replaces any value through header; with no token the
         * request passes unchanged.
         */
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String invoker = request.header("invoker");
            if (invoker == null) {
                invoker = packageName;
            }

            if (token != null) {
                request = request.newBuilder().addHeader("token", token).header("invoker", invoker).build();
            }

            return chain.proceed(request);
        }
    }

    /**
     * Builds the binder transport on the application context.
     */
    private static class DefaultHttpdFactory implements HttpdFactory {

        @Override
        public BinderSocketDns create(Context context) {
            return new BinderSocketDns(context.getApplicationContext());
        }
    }

    /**
     * Builds a binder transport from a Context; init calls it once for each new transport.
     */
    public static interface HttpdFactory {
        BinderSocketDns create(Context context);
    }

}
