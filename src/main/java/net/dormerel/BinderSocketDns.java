/*
 * Caches HttpdBinder interfaces by service action string and reconnects when a cached binder stops
 * answering. addHostPackage records the package for an action and tries three routes in order: a
 * reflective peekService on the activity manager, a lookup in the hidden service manager, then
 * bindService. getBinder serves from the cache after a ping check; otherwise it tries the service
 * manager and falls back to an asynchronous bind whose binder reaches the cache later. Binders and
 * host packages are kept in concurrent maps keyed by action.
 */
package net.dormerel;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import binder.HttpdBinder;

/**
 * Keeps a binder per service action, obtained through peekService, the service manager or
 * bindService.
 */
public class BinderSocketDns {
    private static final byte[] LOOPBACK_ADDRESS = {127, 0, 0, 1};
    private final Map binders;
    private final Context context;
    private final Map hostPackages;

    public interface Callback2 {
        void onConnected(String action, String pkg);
    }

    private static final List pendingList = new ArrayList();

    public BinderSocketDns(Context context) {
        this.binders = new ConcurrentHashMap();
        this.hostPackages = new ConcurrentHashMap();
        // Keeps the application context, which is also the context the service bindings are made
        // on.
        this.context = context.getApplicationContext();
    }

    /**
     * The package is resolved first so the intent targets it; if resolvePackage returns null no
     * package is set. On connection the binder is cached under the action and the callback is
     * told.
     */
    private void bindService(final String hostNname, final Callback2 callback) {
        Intent intent = new Intent(hostNname);
        final String packageName = resolvePackage(hostNname);
        intent.setPackage(packageName);
        ServiceConnection servieConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                BinderSocketDns.this.binders.put(hostNname, HttpdBinder.Stub.asInterface(iBinder));
                if (callback != null) {
                    callback.onConnected(hostNname, packageName);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
        this.context.bindService(intent, servieConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Prefers the package registered through addHostPackage. Otherwise it queries the services
     * that handle the action and takes the first match's package, or returns null when there is
     * none.
     */
    private String resolvePackage(String action) {
        if (this.hostPackages.containsKey(action)) {
            return (String) this.hostPackages.get(action);
        }
        Intent intent = new Intent(action);
        List<ResolveInfo> query = this.context.getPackageManager().queryIntentServices(intent, PackageManager.MATCH_ALL);
        if (!query.isEmpty()) {
            return query.get(0).serviceInfo.packageName;
        }
        return null;
    }

    private IBinder getSystemService(String name) {
        try {
            // When SelinuxCheck.isRestricted reports true, returns null at once so callers fall
            // back to bindService.
            if (SelinuxCheck.isRestricted()) {
                Log.d("BinderSocketDns", "selinux restrictions,getService cannot be invoked and bindService is required to connect");
                return null;
            }
            // Reflective call of the hidden static ServiceManager.getService. Any failure,
            // including reflection errors, is logged and yields null.
            return (IBinder) Class.forName("android.os.ServiceManager").getMethod("getService", String.class).invoke(null, new Object[]{name});
        } catch (Exception e) {
            Log.d("BinderSocketDns", "getService failed", e);
            return null;
        }
    }

    /**
     * Reflectively gets the op package name and the activity manager service, then calls
     * peekService with the intent, its resolved type and that package name. Returns null when no
     * binder comes back or any reflective step throws.
     */
    private HttpdBinder peekService(Intent intent) {
        HttpdBinder binder = null;
        try {
            String resolveTypeIfNeeded = intent.resolveTypeIfNeeded(this.context.getContentResolver());
            Object opPackageName = this.context.getClass().getMethod("getOpPackageName", new Class[0]).invoke(this.context, new Object[0]);
            Object[] args = {intent, resolveTypeIfNeeded, (String) opPackageName};
            Object activityManager = ActivityManager.class.getMethod("getService", new Class[0]).invoke(null, new Object[0]);
            IBinder iBinder = (IBinder) activityManager.getClass().getMethod("peekService", new Class[]{Intent.class, String.class, String.class}).invoke(activityManager, args);
            if (iBinder != null) {
                Log.i("BinderSocketDns", "peekService success");
                binder = HttpdBinder.Stub.asInterface(iBinder);
            }
        } catch (Exception e) {
            Log.e("BinderSocketDns", "tryPeekServiceManager error", e);
        }
        return binder;
    }

    public void addHostPackage(String action, String packageName, Callback2 callback) {
        this.hostPackages.put(action, packageName);
        HttpdBinder binder = peekService(new Intent(action));
        if (binder != null) {
            this.binders.put(action, binder);
            if (callback != null) {
                callback.onConnected(action, packageName);
            }
            Log.d("BinderSocketDns", "addHostPackage: " + action + " by peekService");
        } else if (getSystemService(action) == null) {
            bindService(action, callback);
        } else if (callback != null) {
            callback.onConnected(action, packageName);
        }
    }

    public HttpdBinder getBinder(String action) {
        HttpdBinder httpdBinder = (HttpdBinder) this.binders.get(action);
        // pingBinder returns false once the remote process is gone. That entry is dropped and
        // resolved again below.
        if (httpdBinder != null && httpdBinder.asBinder().pingBinder()) {
            return httpdBinder;
        }
        if (httpdBinder != null) {
            Log.d("BinderSocketDns", "[" + action + "] binder died, refresh");
            this.binders.remove(action);
        }
        IBinder systemService = getSystemService(action);
        if (systemService != null) {
            Log.d("BinderSocketDns", "[" + action + "] by system server");
            httpdBinder = HttpdBinder.Stub.asInterface(systemService);
            this.binders.put(action, httpdBinder);
        } else {
            Log.d("BinderSocketDns", "bind [" + action + "] Server");
            // The bind completes asynchronously, so its binder is cached only when
            // onServiceConnected runs, for a later call.
            bindService(action, null);
        }
        return httpdBinder;
    }
}
