package com.renvivex.obvara.server.module.base.util;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.common.AppContextHolder;
import log.Logger;

/**
 * Resets the panel's Bluetooth after a failed Bluetooth (HID touch) search, pairing or connection,
 * and after a failed jump to the hotspot's settings: the adapter is turned off and, once it is off,
 * on again, so the next search starts from a fresh radio.
 */
public final class DeviceResetHelper {
    private static final String TAG = "DeviceResetHelper";

    private DeviceResetHelper() {
    }

    @SuppressWarnings("deprecation")
    public static void reset() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Context context = AppContextHolder.getContext();
        if (adapter == null || context == null) {
            Logger.info(TAG, "no bluetooth adapter to reset");
            return;
        }
        if (!adapter.isEnabled()) {
            adapter.enable();
            return;
        }
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF) {
                    ctx.unregisterReceiver(this);
                    adapter.enable();
                }
            }
        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        Logger.info(TAG, "restart bluetooth: " + adapter.disable());
    }
}
