/*
 * Retries a desktop sync connection every 15 seconds on a background Timer. Each run reads the
 * last saved sync IP, port and device id from PreferenceStore and, if an IP and a nonzero port
 * exist, passes them to the presenter's onAddressGet. startReconnect creates the timer and
 * stopReconnect cancels it. isReconnecting reports whether a timer is currently held.
 */
package com.renvivex.obvara.server.module.screensync.secondary;

import android.text.TextUtils;
import android.util.Log;

import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.base.view.contract.DesktopSyncContract;

import java.util.Timer;
import java.util.TimerTask;

public class ConnectHelper {
    private final static String TAG = "ConnectHelper";
    private Timer reconnectTimer = null;
    private TimerTask reconnectTask = null;
    private final DesktopSyncContract.Presenter presenter;

    public ConnectHelper(final DesktopSyncContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public boolean isReconnecting() {
        // True from startReconnect until stopReconnect clears the field.
        return reconnectTimer != null;
    }

    public void startReconnect() {
        Log.d(TAG, "Start Reconnect timer");
        reconnectTimer = new Timer("Reconnect-Timer");
        reconnectTask = new ReconnectTask();
        // The first run comes 15000 ms after scheduling, then every 15000 ms.
        reconnectTimer.schedule(reconnectTask, 15000, 15000);
    }

    public void stopReconnect() {
        Log.d(TAG, "Stop Reconnect timer");
        if (reconnectTask != null) {
            // Cancelling the task stops later runs, and Timer.cancel ends the timer thread; a run
            // already in progress finishes.
            reconnectTask.cancel();
            reconnectTask = null;
        }
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
    }

    class ReconnectTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer thread, not the main thread.
            Log.d(TAG, "Reconnect run()");
            if (presenter == null) {
                return;
            }
            String ip = PreferenceStore.getString("key_last_sync_connect_ip", "");
            int port = PreferenceStore.getInt("key_last_sync_connect_port", 0);
            String deviceId = PreferenceStore.getString("key_last_sync_connect_device_id", "");
            Log.d(TAG, "Reconnect ip: " + ip + " port: " + port + " deviceId: " + deviceId);
            // An empty IP or port 0 means nothing was saved, so this run is skipped while the
            // timer keeps repeating.
            if (TextUtils.isEmpty(ip) || port == 0) {
                return;
            }
            presenter.onAddressGet(ip, port ,deviceId, false);
        }
    }
}
