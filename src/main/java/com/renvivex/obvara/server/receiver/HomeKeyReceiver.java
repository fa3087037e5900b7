/*
 * Relays one custom broadcast action to a single listener. register stores the listener and
 * registers this receiver, exported, for that action. onReceive calls onClickHomeKey. unregister
 * clears the listener before unregistering, so register must have run first.
 */
package com.renvivex.obvara.server.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public class HomeKeyReceiver extends BroadcastReceiver {
    private HomeKeyListener listener;

    public interface HomeKeyListener {
        void onClickHomeKey();
    }

    public void unregister(Context context) {
        listener = null;
        context.unregisterReceiver(this);
    }

    public void register(Context context, HomeKeyListener listen) {
        this.listener = listen;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evrebex.renvivex.KEY_HOME");
        context.registerReceiver(this, intentFilter, Context.RECEIVER_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Copying the field into a local means a concurrent unregister that nulls it between the
        // check and the call cannot lead to a call on null.
        HomeKeyListener listener = this.listener;
        if (listener != null) {
            listener.onClickHomeKey();
        }
    }
}
