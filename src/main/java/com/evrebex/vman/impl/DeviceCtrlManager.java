/*
 * Queries device lists through one lazily created instance. Each of the three getters sends its
 * own fixed command id to VmanMiddleWare and returns the integer reply as is, with no decoding
 * here.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.DeviceCtrl;
import com.evrebex.vman.VmanMiddleWare;

public class DeviceCtrlManager extends DeviceCtrl {
    public final static String TAG = "Cvte@DeviceCtrlManager";

    private DeviceCtrlManager() {
    }

    /**
     * The first call builds the instance and later calls return that same object. The method lock
     * keeps concurrent first calls from creating two.
     */
    public static synchronized DeviceCtrlManager getInstance() {
        if (mDeviceCtrlManager == null) {
            synchronized (DeviceCtrlManager.class) {
                if (mDeviceCtrlManager == null) {
                    mDeviceCtrlManager = new DeviceCtrlManager();
                }
            }
        }
        return mDeviceCtrlManager;
    }

    private static DeviceCtrlManager mDeviceCtrlManager;

    @Override
    public int getDeviceList() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(2817);
    }

    @Override
    public int getSecondDeviceList() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(2818);
    }

    @Override
    public int getThirdDeviceList() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(2819);
    }

}
