/*
 * Hands out IBinder objects for named system services through one of three routes chosen in init:
 * a remote service-manager binder obtained by binding to a fixed action and package,
 * ServiceManagerCompat's cached binders, or the hidden ServiceManager directly. init must run
 * before getService, because it stores the context and sets the bound flag that selects the route.
 * When binding, the remote binder arrives either at once through peekService or later through
 * onServiceConnected. A failed bind or a disconnect retries on the main thread after 3 seconds.
 * reconnect lets a caller switch to the remote route later.
 */
package app.service;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.renvivex.sdk.internal.model.ISDKServiceManager;

import reflect.Reflect;
import sysutil.ChipUtils;
import sysutil.SdkUtils;

public class SDKServiceManager {
    private Context context;
    private ISDKServiceManager sdkManager;
    /**
     * Once true, getService asks only sdkManager and never falls back, so it returns null until a
     * binder arrives.
     */
    private boolean bound;
    private boolean systemApp;
    private ServiceConnection connection;
    /**
     * Retry runnables are posted here, so rebinding always happens on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private SDKServiceManager() {

    }

    private void bindSdkService() {
        // setPackage makes the intent explicit, which bindService requires from Android 5.0 on.
        Intent intent = new Intent("com.obvenia.opensdk.SERVICE_MANAGER").setPackage("com.renvivex.mcuservice");
        boolean bindServiceSuccess = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (!bindServiceSuccess) {
            Log.e("SDKServiceManager", "SDKServiceManager connecting fail!");
            // No retry limit exists, so a package that never binds is retried every 3 seconds
            // indefinitely.
            scheduleReconnect();
        } else {
            // If the service is already running, this can supply the binder before
            // onServiceConnected fires, so early getService calls need not return null.
            peekService(intent);//连接成功时 调用一次peekService
        }
    }

    private void scheduleReconnect() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bindSdkService();
            }
        }, 3000);
    }

    public static SDKServiceManager getInstance() {
        return InstanceHolder.instance;
    }

    private static abstract class InstanceHolder {
        private static final SDKServiceManager instance = new SDKServiceManager();
    }

    /**
     * Each call creates a new ServiceConnection, replaces the previous one and binds again.
     */
    private void initConnection() {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                sdkManager = ISDKServiceManager.Stub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing the binder makes getService return null until a new connection delivers
                // one.
                sdkManager = null;
                scheduleReconnect();
            }
        };
        bindSdkService();
    }

    private boolean isCallerSystemApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return PackageUtils.isSystemPackage(context, context.getPackageName());
        } else {
            // Below Android 9 the package lookup is skipped and every caller counts as a system
            // app.
            return true;
        }
    }

    private boolean isAndroid11() {
        // API level 30 is Android 11, and only that exact level matches.
        return Build.VERSION.SDK_INT == 30;
    }

    //bind opensdk service
    private boolean canBindService() {
        // Binding is forced (true) in two cases: on the checked chip below or above Android 11 for
        // a non-system caller, or on that chip with Android 11 when isOpenSdkEnabled(false) is
        // false. Every other case binds only when the open SDK is not enabled by default. For
        // example, on another chip, enabled-by-default true gives false.
        if (!ChipUtils.isMtk9950() || isAndroid11() || PackageUtils.isSystemPackage(context, context.getPackageName())) {
            if (!ChipUtils.isMtk9950() || !isAndroid11() || SdkUtils.isOpenSdkEnabled(false)) {
                return !SdkUtils.isOpenSdkEnabledByDefault();
            }
        }
        return true;
    }

    /**
     * Calls ActivityManager's peekService by reflection, passing the intent, its resolved type and
     * the op package name, to get an existing binder without binding. Any failure, including a
     * missing hidden method, is only logged.
     */
    private void peekService(Intent intent) {
            try {
                final ContentResolver resolver = context.getContentResolver();
                Object[] params = {intent, intent.resolveTypeIfNeeded(resolver), (String) Reflect.invoke(context, "getOpPackageName") };
                //noinspection JavaReflectionMemberAccess
                Object activityManager = Reflect.invokeStatic(ActivityManager.class, "getService");
                IBinder service = (IBinder) Reflect.invoke(activityManager, "peekService", params);
                if (service != null) {
                    Log.i("SDKServiceManager", "peekService: " + service);
                    sdkManager = ISDKServiceManager.Stub.asInterface(service);
                }
            } catch (Exception e) {
                Log.e("SDKServiceManager", String.valueOf(e.getMessage()));
            }
        }

    public IBinder getService(String serviceName) {
        if (bound) {
            // 绑定了opensdk 服务
            try {
                // A local copy keeps a disconnect that nulls the field between the check and the
                // call from causing a NullPointerException.
                ISDKServiceManager manager = sdkManager;
                return manager != null ? manager.getService(serviceName) : null;
            } catch (RemoteException e) {
                Log.e("SDKServiceManager", "REMOTE_EXCEPTION", e);
                return null;
            }
        } else if (ServiceManagerCompat.getInstance().isEnabled()) {
            return ServiceManagerCompat.getInstance().getService(serviceName);
        } else {
            return ServiceManager.getService(serviceName);
        }
    }

    public void init(Context context) {
        // The context must be set first, because isCallerSystemApp and canBindService both use it.
        this.context = context;
        systemApp = isCallerSystemApp();
        bound = canBindService();
        if (bound) {
            initConnection();
        }
        // Runs even when bound, so the compat layer may also bind its own components.
        ServiceManagerCompat.getInstance().init(context);
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public void reconnect() {
        // The call does nothing if binding is already on or the open SDK is enabled by default.
        // bound is set before binding so that getService switches route at once.
        if (!bound && !SdkUtils.isOpenSdkEnabledByDefault()) {
            Log.d("SDKServiceManager", "reconnect to bind opensdk service");
            bound = true;
            initConnection();
        }
    }
}
