/*
 * Turns three custom broadcast actions into two listener callbacks. The listener is fixed at
 * construction. registerNetworkChanges and registerPortmapChanges register this same receiver,
 * each with its own filter. unregister removes every registration at once, since they all share
 * this instance. onReceive sends the two portmap-related actions to onPortmapChanged and the
 * network action to onNetworkChanged.
 */
package com.renvivex.obvara.server.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import log.Logger;

public class HostNetworkChangeReceiver extends BroadcastReceiver {
    private NetworkChangeListener listener;

    public HostNetworkChangeReceiver(NetworkChangeListener listener) {
        this.listener = listener;
    }

    public void registerNetworkChanges(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.renvivex.intent.action.HOST_NETWORK_CHANGED");
        intentFilter.addAction("com.renvivex.intent.action.HOST_PORTMAP_CHANGED");
        context.registerReceiver(this, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public void registerPortmapChanges(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.renvivex.portsmap.FRESH_STATUS");
        context.registerReceiver(this, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Logging comes before the null-listener check, so every delivery shows in the log even
        // when nothing is notified.
        Logger.log("HostNetworkChangeReceiver", action);
        if (listener == null) {
            return;
        }
        // Both the host portmap-changed action and the fresh-status action added by
        // registerPortmapChanges end here. Any action other than the three known ones falls
        // through both branches and is ignored.
        if ("com.renvivex.intent.action.HOST_PORTMAP_CHANGED".equals(action)
                || "com.renvivex.portsmap.FRESH_STATUS".equals(action)) {
            listener.onPortmapChanged();
        } else if ("com.renvivex.intent.action.HOST_NETWORK_CHANGED".equals(action)) {
            listener.onNetworkChanged();
        }
    }

    public interface NetworkChangeListener {
        void onNetworkChanged();
        void onPortmapChanged();
    }
}
