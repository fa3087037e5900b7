/*
 * Works around restricted service lookup on Android 8.0 (API 26) with enforcing SELinux, for
 * non-system apps targeting API 26 or above. In that case init binds to each component in a fixed
 * name-to-component table and caches each returned binder under its service name. getService
 * prefers that cache and otherwise falls back to ServiceManager. Failed binds and disconnects
 * clear the entry and rebind after 3 seconds on the main handler. When compat is not needed,
 * nothing is bound and getService always falls back.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.ServiceManager;
import android.os.SystemProperties;
import android.util.Log;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceManagerCompat {
    /**
     * Maps service names to components, and findServiceName does the reverse lookup for connection
     * callbacks.
     */
    private static final Map components;

    static {
        components = new ConcurrentHashMap();
        components.put("opensdk", new ComponentName("com.renvivex.mcuservice", "com.renvivex.sdk.service.SDKService"));
    }

    private Context context;
    /**
     * Written from connection callbacks and read by any getService caller, hence the concurrent
     * map.
     */
    private Map binders = new ConcurrentHashMap<>();
    /**
     * One connection serves every component, and the callbacks tell them apart by ComponentName.
     */
    private CompatServiceConnection connection = new CompatServiceConnection();
    private boolean enabled;

    private ServiceManagerCompat() {
    }

    private void bindComponent(ComponentName componentName) {
        Intent intent = new Intent();
        intent.setComponent(componentName);
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            Log.e("ServiceManagerCompat", "bindService failed, component name: " + componentName);
            // There is no retry limit, so a component that never binds is retried every 3 seconds.
            scheduleRebind(componentName);
        }
    }

    private void scheduleRebind(final ComponentName componentName) {
        MainHandler.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bindComponent(componentName);
            }
        }, 3000L);
    }

    /**
     * Linear reverse lookup. It returns null for a component not in the table, and if two names
     * shared a component, whichever the map iterates first would win.
     */
    private static String findServiceName(ComponentName componentName) {
        if (components.containsValue(componentName)) {
            Iterator iterator = components.entrySet().iterator();
            while (iterator.hasNext()) {
                Entry next = (Entry) iterator.next();
                if (componentName.equals(next.getValue())) {
                    return (String) next.getKey();
                }
            }
        }
        return null;
    }

    public static ServiceManagerCompat getInstance() {
        return InstanceHolder.instance;
    }

    private static boolean isCompatNeeded(Context context) {
        // All four conditions must hold: API level exactly 26, the boot SELinux property equal to
        // "enforce", a non-system caller, and a target SDK of at least 26.
        return Build.VERSION.SDK_INT == 26
                && "enforce".equals(SystemProperties.get("ro.boot.selinux"))
                && !PackageUtils.isSystemPackage(context, context.getPackageName())
                && context.getApplicationInfo().targetSdkVersion >= 26;
    }

    public IBinder getService(String serviceName) {
        // For example, getService("opensdk") returns the cached binder after connecting. Before
        // that, or for any other name, it falls back to ServiceManager.
        IBinder binder = (IBinder) binders.get(serviceName);
        if (binder != null) {
            return binder;
        }
        return ServiceManager.getService(serviceName);
    }

    public void init(Context context) {
        enabled = isCompatNeeded(context);
        if (enabled) {
            Log.i("ServiceManagerCompat", "Use ServiceManagerCompat");
            // The context is stored only when enabled, and bindComponent needs it, so binding
            // never starts otherwise.
            this.context = context;
            Iterator iterator = components.values().iterator();
            while (iterator.hasNext()) {
                ComponentName next = (ComponentName) iterator.next();
                bindComponent(next);
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    private static abstract class InstanceHolder {
        private static final ServiceManagerCompat instance = new ServiceManagerCompat();
    }

    private class CompatServiceConnection implements ServiceConnection {
        private CompatServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            String serviceName = findServiceName(componentName);
            if (serviceName != null) {
                binders.put(serviceName, iBinder);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            String serviceName = findServiceName(componentName);
            if (serviceName != null) {
                // The entry is removed before rebinding so getService falls back to ServiceManager
                // in the meantime.
                binders.remove(serviceName);
                scheduleRebind(componentName);
            }
        }
    }
}
