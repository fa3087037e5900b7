/*
 * Exposes BLE wake-up control as one lazily created instance. Each accessor forwards a fixed
 * command id to the VmanMiddleWare instance and returns its boolean reply unchanged. The setter
 * also forwards its flag.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.BluetoothCtrl;
import com.evrebex.vman.VmanMiddleWare;

public class BluetoothCtrlManager extends BluetoothCtrl {
    public final static String TAG = "Cvte@BluetoothCtrlManager";

    private BluetoothCtrlManager() {
    }

    /**
     * Builds the instance on the first call and returns the same one afterwards. Because the
     * method is synchronized, concurrent first calls cannot create two.
     */
    public static synchronized BluetoothCtrlManager getInstance() {
        if (mBluetoothCtrlManager == null) {
            synchronized (BluetoothCtrlManager.class) {
                if (mBluetoothCtrlManager == null) {
                    mBluetoothCtrlManager = new BluetoothCtrlManager();
                }
            }
        }
        return mBluetoothCtrlManager;
    }

    private static BluetoothCtrlManager mBluetoothCtrlManager;

    @Override
    public boolean isBleWakeup() {

        return VmanMiddleWare.getInstance().excuteCommandSet_bool(5889);
    }

    @Override
    public boolean setBleWakeup(boolean enable) {
        // The flag travels as an int: true becomes 1, false becomes 0.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(5890,
                enable ? 1 : 0);
    }
}
