/*
 * Registers a MultiUserReceiver for user background and foreground broadcasts while the service
 * exists, but only when the daemon service reports no multi-user monitor support. onCreate
 * registers and onDestroy unregisters under the same check. The service returns no binder and asks
 * not to be restarted.
 */
package com.renvivex.obvara.server.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import android.content.Context;

import com.renvivex.obvara.server.receiver.MultiUserReceiver;

import log.Logger;

import app.util.ServiceUtils;

import app.AppContext;

public class MutiUserService extends Service {
    /**
     * One receiver instance is kept for the service's life, since unregisterReceiver must get the
     * same object that was registered.
     */
    private final BroadcastReceiver userReceiver = new MultiUserReceiver();

    private void registerUserReceiver() {
        Logger.info("MutiUserService", "MutiUserService registerReceiver");
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_BACKGROUND);
        filter.addAction(Intent.ACTION_USER_FOREGROUND);
        // Android 13+ needs an explicit export flag. Exported lets the user-switch broadcasts
        // from the system reach this receiver.
        registerReceiver(userReceiver, filter, Context.RECEIVER_EXPORTED);
    }

    private void unregisterUserReceiver() {
        Logger.info("MutiUserService", "MutiUserService unregisterReceiver");
        unregisterReceiver(userReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!AppContext.getDaemonService().isSupportMultiUserMonitor()) {
            registerUserReceiver();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the onCreate check; if isSupportMultiUserMonitor changed in between,
        // unregisterReceiver would get a receiver that was never registered and throw
        // IllegalArgumentException.
        if (!AppContext.getDaemonService().isSupportMultiUserMonitor()) {
            unregisterUserReceiver();
        }
        ServiceUtils.stopForeground(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky: if the process is killed, the system does not recreate the service until it
        // is started again.
        return START_NOT_STICKY;
    }
}
