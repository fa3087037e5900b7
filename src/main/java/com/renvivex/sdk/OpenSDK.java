/*
 * Keeps a process-wide binding to the remote SDK service and routes commands and event callbacks
 * through it. init looks up the "opensdk" binder, fetches a session token and posts MSG_CONNECTED
 * to a main-thread handler, which replays remembered callbacks and runs queued ConnectActions.
 * When the binder dies or a lookup fails, MSG_RECONNECT retries once a second and, on system apps,
 * starts the MCU service. When the MCU service package is not installed, most entry points fall
 * back at once instead of calling the service. sendCommand blocks for its reply, while postCommand
 * answers through a binder callback.
 */
package com.renvivex.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.renvivex.sdk.internal.model.ISDKService;
import com.renvivex.sdk.internal.model.IWatchDogService;
import com.renvivex.sdk.internal.model.LibMcuCallback;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKEventType;
import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.internal.model.SDKRequest;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespVoidResult;
import com.renvivex.sdk.sensor.SDKSensorManager;

import app.service.SDKServiceManager;
import app.system.UserHandleCompat;
import connection.ConnectAction;
import extension.ExtensionConnector;
import module.ModuleConnector;
import pool.Recyclable;
import remote.RemoteConnector;
import sysutil.Logger;
import sysutil.ParseUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class OpenSDK {

    private static final String TAG = "OpenSDK";
    /**
     * Handler message codes: one for reconnect attempts and one for the replay after a connection.
     */
    private static final int MSG_RECONNECT = 1001;
    private static final int MSG_CONNECTED = 1002;
    private LinkedList requestPool;
    /**
     * Last callback registered for each event class; a second registration for the same class
     * replaces the first.
     */
    private Map callbacks;
    private ConcurrentLinkedQueue<ConnectAction> pendingActions;
    /**
     * Set when a registration finds no service or the binder dies, so MSG_CONNECTED knows it must
     * replay callbacks.
     */
    private boolean pendingRegister;
    /**
     * Volatile because other threads read it, and both connect and binderDied replace it; null
     * means not connected.
     */
    private volatile ISDKService service;
    private IWatchDogService watchDogService;
    /**
     * Only ever set to the system user id here; any other value would make connectService append
     * ":" and the index to the package name.
     */
    private int processIndex;
    private String token;
    private Context context;

    /**
     * Bound to the main looper, so reconnect attempts, callback replay and pending actions all run
     * on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            ConnectAction action;

            switch (msg.what) {
                case MSG_RECONNECT:
                    Logger.warn(TAG, "SDKService reconnecting...");

                    // On failure the MCU service is started (system apps only) and another attempt
                    // is scheduled one second later. This repeats until a connect succeeds or
                    // release clears the messages.
                    if (!connect()) {
                        Logger.error(TAG, "SDKService connecting fail!");
                        startMcuService();
                        handler.sendEmptyMessageDelayed(MSG_RECONNECT, 1000);
                    }

                    break;

                case MSG_CONNECTED:
                    // Drops any reconnect still queued so that a live connection is not rebuilt.
                    handler.removeMessages(MSG_RECONNECT);
                    Logger.info(TAG, "SDKService connected!");

                    // Callbacks are replayed before the actions run, so the actions see the
                    // registrations already restored.
                    if (pendingRegister) {
                        reregisterCallbacks();
                        pendingRegister = false;
                    }

                    // poll empties the queue, so each action runs once; actions added after this
                    // point run directly because isConnected is then true.
                    while ((action = pendingActions.poll()) != null) {
                        action.onConnected();
                    }

                    break;

                default:
                    break;
            }
        }
    };
    private List observers;
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            Logger.error(TAG, "SDKService connection interrupt!");
            // Runs on a binder thread: drops the dead service, marks callbacks for replay and
            // hands the reconnect to the main-thread handler.
            disconnectService();
            pendingRegister = true;
            handler.sendEmptyMessage(MSG_RECONNECT);
        }
    };

    private OpenSDK() {
        requestPool = new LinkedList();
        callbacks = new HashMap();
        pendingActions = new ConcurrentLinkedQueue();
        pendingRegister = false;
        processIndex = UserHandleCompat.userSystemId;
        observers = new CopyOnWriteArrayList();
    }

    /**
     * Starts the service by explicit component name, and only when SDKServiceManager reports a
     * system app.
     */
    private void startMcuService() {
        if (!SDKServiceManager.getInstance().isSystemApp()) {
            return;
        }

        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.renvivex.mcuservice",
            "com.renvivex.mcuservice.McuService"));
        context.startService(intent);
    }

    private void connectService(IBinder binder, int processIndex) throws RemoteException {
        // The death link comes first; if getToken then fails, the link and the service are undone
        // and the exception reaches connect, which returns false.
        binder.linkToDeath(deathRecipient, 0);
        service = ISDKService.Stub.asInterface(binder);
        String packageName = context.getPackageName();

        if (processIndex != UserHandleCompat.userSystemId) {
            // Example: package "a.b" with process index 10 gives "a.b:10".
            packageName = packageName + ":" + processIndex;
        }

        try {
            token = service.getToken(packageName, null);
        } catch (RemoteException e) {
            binder.unlinkToDeath(deathRecipient, 0);
            service = null;
            throw e;
        }
        Log.i(TAG, "SDK connected. Token: " + token + " Package name: " + packageName);
        // The handler processes this later, after service and token are already set.
        handler.sendEmptyMessage(MSG_CONNECTED);
    }

    private void bindWatchDog(IBinder binder) throws RemoteException {
        watchDogService = IWatchDogService.Stub.asInterface(binder);

        if (watchDogService != null) {
            // asInterface yields null for a null binder, so a missing watchdog service is skipped;
            // otherwise a fresh Binder is registered under this package name.
            watchDogService.bindWatchDog(new Binder(), context.getPackageName());
        }
    }

    public static OpenSDK getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Reconnects every dependent connector first, then returns true only when the "opensdk" binder
     * exists and both connectService and bindWatchDog finish without a RemoteException.
     */
    private boolean connect() {
        SDKServiceManager.getInstance().reconnect();
        RemoteConnector.getInstance().reconnect();
        MediaDataManager.getInstance().reconnect();
        SDKSensorManager.getInstance().reConnect();
        ModuleConnector.getInstance().reconnect();
        ExtensionConnector.getInstance().reconnect();
        IBinder service = SDKServiceManager.getInstance().getService("opensdk");
        IBinder watchDogService = SDKServiceManager.getInstance().getService("opensdk_watchdog");

        if (service != null) {
            try {
                connectService(service, processIndex);
                bindWatchDog(watchDogService);
                return true;
            } catch (RemoteException e) {
                Log.e(TAG, "REMOTE_EXCEPTION", e);
                return false;
            }

        } else {
            return false;
        }
    }

    private boolean isMcuServiceMissing() {
        try {
            // Queried again on every call, with no cached result; GET_UNINSTALLED_PACKAGES also
            // counts a package that was removed with its data kept.
            context.getPackageManager().getApplicationInfo("com.renvivex.mcuservice",
                PackageManager.GET_UNINSTALLED_PACKAGES);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * Reuses SDKRequest objects pooled by recycleRequest. Both methods synchronize on this instance,
     * so the pool is shared safely between threads.
     */
    private synchronized SDKRequest obtainRequest() {
        // Takes from the front while recycleRequest appends at the back, so the request returned
        // longest ago is reused first.
        if (!requestPool.isEmpty()) {
            return (SDKRequest) requestPool.removeFirst();
        }

        return new SDKRequest();
    }

    private void disconnectService() {
        if (service != null) {
            // Unlinks before clearing the field so the recipient stops firing for this binder, and
            // processIndex goes back to the system user id.
            service.asBinder().unlinkToDeath(deathRecipient, 0);
            service = null;
            processIndex = UserHandleCompat.userSystemId;
        }

        // The watchdog unbind is tried even when service was already null; a RemoteException is
        // only logged.
        if (watchDogService != null) {
            try {
                watchDogService.unbindWatchDog(context.getPackageName());
            } catch (RemoteException e) {
                Logger.errorWithThrowable(TAG, e);
            }
        }
    }

    private synchronized void recycleRequest(SDKRequest request) {
        requestPool.addLast(request);
    }

    private void reregisterCallbacks() {
        LibMcuCallback callback;
        Class clazz;

        // The update clause calls registerCallback after each body step has read the next class
        // and its callback, so every remembered pair goes to the new service and its observers
        // again. registerCallback only overwrites existing keys during iteration, which does not
        // disturb the HashMap iterator.
        for (Iterator iterator = callbacks.keySet().iterator(); iterator.hasNext();
             registerCallback(clazz, callback)) {
            clazz = (Class) iterator.next();
            callback = (LibMcuCallback) callbacks.get(clazz);
        }

    }

    void unregisterCallback(Class clazz, LibMcuCallback callback) {
        // Observers are told first, even in fallback mode or when callback is null. After that the
        // class entry is removed whatever callback it held, and the service is told only while
        // connected.
        Iterator iterator = observers.iterator();

        while (iterator.hasNext()) {
            ((CallbackObserver) iterator.next()).onUnregisterCallback(clazz, callback);
        }

        if (isMcuServiceMissing()) {
            return;
        }

        if (callback == null) {
            return;
        }

        callbacks.remove(clazz);

        if (service != null) {
            try {
                SDKEventType type = new SDKEventType();
                type.setEventType(clazz.getName());
                service.unregisterCallback(token, ParseUtils.toJson(type), callback);
            } catch (RemoteException remoteexception) {
                Log.e(TAG, remoteexception.getMessage(), remoteexception);
            }

        } else {
            Log.e(TAG, (new StringBuilder())
                .append("SDKService not found! \n[")
                .append(context.getPackageName())
                .append("]")
                .toString());
            Log.e(TAG, (new StringBuilder())
                .append("[unregister] ")
                .append(clazz.getSimpleName())
                .toString());
        }
    }

    public void runWhenConnected(ConnectAction action) {
        if (action == null) {
            return;
        }

        // Runs the action at once in fallback mode or when connected; otherwise it is queued only
        // once. The second check covers a connection that completes between the first check and
        // the add: the handler's poll and this remove can't both take the same action, so it runs
        // only once.
        if (isMcuServiceMissing() || isConnected()) {
            action.onConnected();
        } else {
            if (!pendingActions.contains(action)) {
                pendingActions.add(action);
            }

            if (isConnected() && pendingActions.remove(action)) {
                action.onConnected();
            }

        }
    }

    public void init(Context context, ConnectAction action) {
        // Must come before other calls, because isMcuServiceMissing reads context. The application
        // context keeps the long-lived singleton from holding an Activity.
        this.context = context.getApplicationContext();

        if (isMcuServiceMissing()) {
            if (action != null) {
                action.onConnected();
            }

            return;
        } else {
            SDKServiceManager.getInstance().init(this.context);
            // Queued before the first connect so that the MSG_CONNECTED sent by a successful
            // connect runs it; a failed connect leaves the retries to the handler.
            runWhenConnected(action);

            if (!connect()) {
                handler.sendEmptyMessage(MSG_RECONNECT);
            }

        }
    }

    public void release() {
        if (isMcuServiceMissing()) {
            return;
        } else {
            // Removing every message stops the reconnect loop and any MSG_CONNECTED not yet
            // handled, so queued actions stay queued.
            handler.removeCallbacksAndMessages(null);
            disconnectService();
            return;
        }
    }

    public Context getContext() {
        return context;
    }

    public String getToken() {
        return token;
    }

    public boolean isConnected() {
        return service != null;
    }

    boolean postCommand(SDKParsable command, final ResponseCallback responseCallback) {
        // Returns false only when the service is absent or the remote call throws. In fallback
        // mode the callback gets an empty RespVoidResult and the result stays true. A real reply
        // arrives later, on a binder thread, through the anonymous stub.
        boolean isSuccess = true;
        if (isMcuServiceMissing()) {
            if (responseCallback != null) {
                responseCallback.onCall(new SDKResponse(new RespVoidResult()));
            }
        } else if (service != null) {
            try {
                SDKRequest request = obtainRequest();
                request.setRequestName(ParseUtils.getClassName(command));
                request.setParamsJson(ParseUtils.toJson(command));
                // The request is serialized inside this call, before recycleRequest returns it to
                // the pool, so a later reuse cannot change what was sent.
                service.postMessage(token, ParseUtils.toJson(request),
                    new LibMcuCallback.Stub() {
                        @Override
                        public void onCall(String s) {
                            if (responseCallback != null) {
                                responseCallback.onCall(ParseUtils.parseJson(s,
                                    SDKResponse.class));
                            }
                        }
                    });
                recycleRequest(request);
            } catch (RemoteException remoteexception) {
                Log.e(TAG, remoteexception.getMessage(), remoteexception);
                isSuccess = false;
            }
        } else {
            Log.e(TAG, (new StringBuilder())
                .append("SDKService not found! \n[")
                .append(context.getPackageName())
                .append("]")
                .toString());
            Log.e(TAG, (new StringBuilder())
                .append("[postCommand] ")
                .append(command.getClass().getSimpleName())
                .toString());

            if (responseCallback != null) {
                responseCallback.onCall(new SDKResponse(SDKResponse.Status.SERVICE_NOT_FOUND));
            }

            isSuccess = false;
        }

        // Recycled last, after toJson has captured its fields, so reuse cannot alter what was
        // sent.
        if (command instanceof Recyclable) {
            ((Recyclable) command).recycle();
        }
        return isSuccess;
    }

    void registerCallback(Class clazz, LibMcuCallback callback) {
        // Observers hear every call first. The callback is remembered even without a service, and
        // pendingRegister then makes MSG_CONNECTED send it; a RemoteException is logged and the
        // entry stays.
        Iterator iterator = observers.iterator();

        while (iterator.hasNext()) {
            ((CallbackObserver) iterator.next()).onRegisterCallback(clazz, callback);
        }

        if (isMcuServiceMissing()) {
            return;
        }

        if (callback == null) {
            return;
        }

        callbacks.put(clazz, callback);

        if (service != null) {
            try {
                SDKEventType type = new SDKEventType();
                type.setEventType(clazz.getName());
                service.registerCallback(token, ParseUtils.toJson(type), callback);
            } catch (RemoteException remoteexception) {
                Log.e(TAG, remoteexception.getMessage(), remoteexception);
            }

        } else {
            pendingRegister = true;
            Log.e(TAG, (new StringBuilder())
                .append("SDKService not found! \n[")
                .append(context.getPackageName())
                .append("]")
                .toString());
            Log.e(TAG, (new StringBuilder())
                .append("[register] ")
                .append(clazz.getSimpleName())
                .toString());
        }
    }

    SDKResponse sendCommand(SDKParsable command) {
        // Blocks on sendMessage and parses the JSON reply. A missing service yields
        // SERVICE_NOT_FOUND; a null context, fallback mode, a RemoteException or a null parse all
        // end in SDK_NOT_CONNECTED.
        SDKResponse response = null;
        if (context == null) {
            Log.e(TAG, Log.getStackTraceString(new SDKNotConnectedException()));
        } else if (!isMcuServiceMissing()) {
            if (service != null) {
                try {
                    SDKRequest request = obtainRequest();
                    request.setRequestName(ParseUtils.getClassName(command));
                    request.setParamsJson(ParseUtils.toJson(command));
                    String json = ParseUtils.toJson(request);
                    // The JSON string already exists, so returning the request to the pool before
                    // the remote call cannot change what is sent.
                    recycleRequest(request);
                    response = ParseUtils.parseJson(service.sendMessage(token, json),
                        SDKResponse.class);
                } catch (RemoteException remoteexception) {
                    Log.e(TAG, remoteexception.getMessage(), remoteexception);
                }
            } else {
                Log.e(TAG, (new StringBuilder())
                    .append("SDKService not found! \n[")
                    .append(context.getPackageName())
                    .append("]")
                    .toString());
                Log.e(TAG, (new StringBuilder())
                    .append("[sendCommand] ")
                    .append(command.getClass().getSimpleName())
                    .toString());
                response = new SDKResponse(SDKResponse.Status.SERVICE_NOT_FOUND);
            }
        }

        if (command instanceof Recyclable) {
            ((Recyclable) command).recycle();
        }

        if (response == null) {
            response = new SDKResponse(SDKResponse.Status.SDK_NOT_CONNECTED);
        }

        return response;
    }

    /**
     * Class initialization creates INSTANCE once, on the first getInstance call, even when several
     * threads call it together.
     */
    private abstract static class InstanceHolder {

        private static final OpenSDK INSTANCE = new OpenSDK();
    }

    /**
     * sendCommand creates this only to log its stack trace when init has not set the context; it
     * never throws it.
     */
    public class SDKNotConnectedException extends RuntimeException {
        SDKNotConnectedException() {
            super("Make sure OpenSDKService has been connected!!!");
        }
    }

    /**
     * Held in observers; told of each callback registration and removal.
     */
    public interface CallbackObserver {
        void onRegisterCallback(Class clazz, LibMcuCallback callback);

        void onUnregisterCallback(Class clazz, LibMcuCallback callback);
    }
}
