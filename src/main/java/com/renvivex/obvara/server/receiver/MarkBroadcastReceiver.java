/*
 * Relays two broadcast actions to the listener given to setMarkStateListener: the started action
 * calls onStarted and the exited action calls onExited. Registering the receiver is left to the
 * caller. A null intent, a missing listener or any other action makes a delivery do nothing.
 */
package com.renvivex.obvara.server.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MarkBroadcastReceiver extends BroadcastReceiver {
    private MarkStateListener listener;

    public interface MarkStateListener {
        void onExited();

        void onStarted();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && this.listener != null) {
            if ("com.evrebex.broadcast.easimark.started".equals(intent.getAction())) {
                this.listener.onStarted();
            } else if ("com.evrebex.broadcast.easimark.exited".equals(intent.getAction())) {
                this.listener.onExited();
            }
        }
    }

    public void setMarkStateListener(MarkStateListener listener) {
        this.listener = listener;
    }
}
