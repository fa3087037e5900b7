package com.valdefen.andlinker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AndLinker's client (AndLinker, the AIDL-over-interface IPC library, is not served by
 * Maven Central). bind() binds the service named by package and action; when that service hands
 * back an {@link AndLinkerBinder} (a service in this process), the proxies from create() call the
 * objects registered on it. Calls to a service in another process are not carried.
 */
public final class AndLinker {

    private static final String TAG = "AndLinker";
    private static boolean loggerEnabled;

    private final Context context;
    private final String packageName;
    private final String action;
    private final List<Object> callbackObjects = new CopyOnWriteArrayList<>();
    private volatile AndLinkerBinder binder;
    private volatile boolean bound;
    private BindCallback bindCallback;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            log("onServiceConnected " + name);
            binder = service instanceof AndLinkerBinder ? (AndLinkerBinder) service : null;
            bound = true;
            if (bindCallback != null) {
                bindCallback.onBind();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            log("onServiceDisconnected " + name);
            unbound();
        }
    };

    private AndLinker(Context context, String packageName, String action) {
        this.context = context;
        this.packageName = packageName;
        this.action = action;
    }

    public static void enableLogger(boolean enable) {
        loggerEnabled = enable;
    }

    /** A proxy whose calls go to the object registered for service on the bound binder. */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return objectMethod(proxy, method, args);
                    }
                    AndLinkerBinder current = binder;
                    if (current == null) {
                        log("not bound, " + method.getName() + " returns an empty value");
                        return AndLinkerBinder.emptyValue(method.getReturnType());
                    }
                    return current.invoke(method, args);
                });
    }

    public void bind() {
        Intent intent = new Intent(action);
        intent.setPackage(packageName);
        boolean result = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        log("bind " + packageName + " " + action + ": " + result);
    }

    public void unbind() {
        if (!bound) {
            return;
        }
        context.unbindService(connection);
        unbound();
    }

    public boolean isBind() {
        return bound;
    }

    public void setBindCallback(BindCallback callback) {
        this.bindCallback = callback;
    }

    /** Keeps an object the service may call back; in this process it reaches it directly. */
    public void registerObject(Object target) {
        if (target != null && !callbackObjects.contains(target)) {
            callbackObjects.add(target);
        }
    }

    public void unRegisterObject(Object target) {
        callbackObjects.remove(target);
    }

    private void unbound() {
        boolean wasBound = bound;
        bound = false;
        binder = null;
        if (wasBound && bindCallback != null) {
            bindCallback.onUnBind();
        }
    }

    private Object objectMethod(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return "AndLinker proxy for " + proxy.getClass().getInterfaces()[0].getName();
        }
    }

    private static void log(String msg) {
        if (loggerEnabled) {
            Log.d(TAG, msg);
        }
    }

    public interface BindCallback {
        void onBind();

        void onUnBind();
    }

    public static final class Builder {
        private final Context context;
        private String packageName;
        private String action;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public AndLinker build() {
            return new AndLinker(context, packageName, action);
        }
    }
}
