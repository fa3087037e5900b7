/*
 * Connects callers to the HAL service in three ways. bindService binds asynchronously and reports
 * through a HALCallback. getServiceSync binds and blocks for up to DEFAULT_TIMEOUT seconds on a
 * latch that the connection callback counts down. The deprecated getService polls the
 * ServiceManager registry and starts the service between tries. Each path wraps the binder in a
 * HALClient, and the two bind paths store their ServiceConnection in it so unBindService can
 * release the binding later.
 */
package com.evrebex.maxhub.mau.hal.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.ServiceManager;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class HALSDKManager {

    private static final String TAG = "HALSDKManager";
    private static final String PACKAGE = "com.evrebex.maxhub.mau.hal.service";
    private static final String SERVICE = PACKAGE + ".HALService";
    private static final String HAL_SERVICE = "HALService";

    /**
     * In seconds; waitOnLatch uses it both for the wait and for the timeout message.
     */
    private static final long DEFAULT_TIMEOUT = 5L;

    /**
     * The pause between registry lookups in getService, in milliseconds.
     */
    private static final int DELAY_SERVICE_MILLSECONDS = 1000;

    /**
     * The loop in getService runs while i <= MAX_CONNECT_TIME, which is six passes for i = 0 to 5.
     * Each pass sleeps 1000 ms, so it waits about six seconds before throwing.
     */
    private static final int MAX_CONNECT_TIME = 5;

    /**
     * Private constructor, because all access goes through the static methods.
     */
    private HALSDKManager() {

    }

    /**
     * @description 异步获取 HAL service
     * @param halCallback 回调
     * @param context 上下文
     */
    public static void bindService(Context context, HALCallback halCallback) {
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                Log.d(TAG, "onServiceConnected name is " + componentName + " service is " + iBinder);
                // Passing this stores the connection in the client for unBindService. The
                // HALClient constructor makes remote calls, including attach, before onConnected
                // is reached.
                HALClient client = new HALClient(iBinder, this);
                halCallback.onConnected(client);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Log.d(TAG, "onServiceDisconnected name is " + componentName);
                halCallback.onDisconnected();
            }
        };
        // The boolean result of bindService is ignored, so a bind that the system refuses produces
        // no callback at all.
        context.bindService(buildIntent(), conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * @description bindService
     * @param connection 连接
     * @param context 上下文
     * @param intent Intent
     * @param flag 标记
     */
    private static boolean bindServiceAndWait(
            Context context, Intent intent, ServiceConnection connection, int flag
    ) throws TimeoutException {
        // The proxy forwards to the caller's connection before counting down, so anything that
        // connection sets is in place when the waiter resumes.
        ProxyServiceConnection proxy = new ProxyServiceConnection(connection);
        boolean didBind = context.bindService(intent, proxy, flag);
        if (didBind) {
            try {
                waitOnLatch(proxy.connectedLatch, "connected");
            } catch (TimeoutException e) {
                // The proxy is what was registered with the system, so it is the object that must
                // be unbound when the wait times out.
                context.unbindService(proxy);
                throw e;
            }
        } else {
            Log.e(
                    TAG,
                    "Failed to bind to service! Is your service declared in "
                            + "the manifest?"
            );
        }
        // When binding fails, no wait happens and false is returned. getServiceSync ignores this
        // result and then returns a null client.
        return didBind;
    }

    /**
     * @description 建立 Intent
     * @return  建立的 Intent
     */
    private static Intent buildIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(PACKAGE, SERVICE));
        return intent;
    }

    /**
     * @description  获取 HALClient，非异步
     * @param context 上下文
     * @return HALClient
     */
    @Deprecated
    public static HALClient getService(Context context) throws Exception {
        // ServiceManager.getService returns null while no service is registered under that name.
        IBinder binder = ServiceManager.getService(HAL_SERVICE);
        for (int i = 0; i <= MAX_CONNECT_TIME; i++) {
            // Context is checked before the binder on every pass, so a null context throws even if
            // the first lookup succeeded.
            if (context == null ) {
                Log.d(TAG, "context is null");
                throw new Exception("context is null");
            }
            if (binder != null) {
                return new HALClient(binder, null);
            }
            startService(context);
            // Blocks the calling thread for the whole delay.
            Thread.sleep(DELAY_SERVICE_MILLSECONDS);
            binder = ServiceManager.getService(HAL_SERVICE);
        }
        Log.d(TAG, "connect HALService failed");
        throw new Exception("connect HALService failed");
    }

    /**
     * @description 同步获取 HALClient
     * @param callback 回调
     * @param context 上下文
     * @return HALClient
     */
    public static HALClient getServiceSync(Context context, final HALCallback callback) {
        try {
            // The anonymous connection can only capture effectively final locals, so it hands the
            // client back through this mutable holder.
            final HALClientHolder holder = new HALClientHolder();
            bindServiceAndWait(context, buildIntent(), new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    // The client is set here before the proxy counts down the latch, and that is
                    // what makes the return below see it.
                    holder.mHALClient = new HALClient(iBinder, this);
                    if (callback != null) {
                        callback.onConnected(holder.mHALClient);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    if (callback != null) {
                        callback.onDisconnected();
                    }
                }
            }, Context.BIND_AUTO_CREATE);
            return holder.mHALClient;
        } catch (TimeoutException e) {
            e.printStackTrace();
            Log.e(TAG, "bindService timeout", e);
            // The checked timeout is rethrown as an unchecked RuntimeException, so callers never
            // receive a null client on timeout.
            throw new RuntimeException(e);
        }
    }

    /**
     * @description 启动 service
     * @param context 上下文
     */
    private static void startService(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(PACKAGE, SERVICE));
        context.startService(intent);
        Log.d(TAG, "start hal service");
    }

    /**
     * @description unBindService
     * @param context 上下文
     * @param client HALClient
     */
    public static void unBindService(Context context, HALClient client) {
        // Clients from getService carry no connection, so there is nothing to unbind for them.
        if (client.getServiceConnection() != null) {
            context.unbindService(client.getServiceConnection());
        }
    }

    /**
     * @description waitOnLatch
     * @param latch
     * @param state
     */
    private static void waitOnLatch(CountDownLatch latch, String state) throws TimeoutException {
        try {
            // await returns false when the count does not reach zero within 5 seconds.
            if (!latch.await(DEFAULT_TIMEOUT, TimeUnit.SECONDS)) {
                throw new TimeoutException(
                        "Waited for "
                                + DEFAULT_TIMEOUT
                                + " "
                                + TimeUnit.SECONDS
                                + ", but service was never "
                                + state
                );
            }
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // before throwing.
            Thread.currentThread().interrupt();
            throw new RuntimeException(
                    "Interrupted while waiting for service to be "
                            + state,
                    e
            );
        }
    }

    /**
     * ProxyServiceConnection
     */
    static class ProxyServiceConnection implements ServiceConnection {
        private ServiceConnection callerConnection;
        public CountDownLatch connectedLatch;

        private ProxyServiceConnection(final ServiceConnection connection) {
            // With a count of one, the first connection releases the waiters. Any later
            // reconnection calls countDown on a count that is already zero, which does nothing.
            connectedLatch = new CountDownLatch(1);
            callerConnection = connection;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            if (callerConnection != null) {
                callerConnection.onServiceConnected(componentName, iBinder);
            }

            // decrement the latch count
            // thus informing any waiters of the new service
            connectedLatch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.e(
                    TAG,
                    "Connection to the Service has been lost!"
            );
            // A disconnect does not reset the latch, so the latch is only good for a single wait.
            if (callerConnection != null) {
                callerConnection.onServiceDisconnected(componentName);
            }
        }
    }

    /**
     * HALClientHolder
     */
    static class HALClientHolder {
        HALClient mHALClient;
    }
}
