/*
 * Singleton that passes Ethernet, Wake-on-LAN and Wi-Fi antenna requests to VmanMiddleWare under
 * fixed command codes, sending boolean arguments as 1 or 0. getAntennaRssi is the only method with
 * its own logic. It checks the antenna number and parses the middleware's String reply into an
 * int, using -127 for every failure.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.NetworkCtrl;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.utils.CLog;

/**
 * @hide
 */
public class NetworkCtrlManager extends NetworkCtrl {
    private static NetworkCtrlManager mNetworkCtrlManager;
    /**
     * TAG
     */
    public static final String TAG = "Cvte@NetworkCtrlManager";
    /**
     * 单天线
     */
    public static final int WIFI_ANTENNA_NUM_ONE = 1;
    /**
     * 双天线
     */
    public static final int WIFI_ANTENNA_NUM_TWO = 2;

    private NetworkCtrlManager() {
    }

    public static synchronized NetworkCtrlManager getInstance() {
        if (mNetworkCtrlManager == null) {
            synchronized (NetworkCtrlManager.class) {
                if (mNetworkCtrlManager == null) {
                    mNetworkCtrlManager = new NetworkCtrlManager();
                }
            }
        }
        return mNetworkCtrlManager;
    }

    @Override
    public boolean GetWOLEnable() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(3076);
    }

    @Override
    public int SetEthernetEnable(int onboard, boolean enable) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3073, onboard, enable ? 1 : 0);
    }

    @Override
    public int SetEthernetNatEnable(int onboard, boolean enable) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3074, onboard, enable ? 1 : 0);
    }

    @Override
    public boolean SetWOLEnable(boolean enable) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(3075, enable ? 1 : 0);
    }

    @Override
    public int getAntennaRssi(int ant) {
        // Only 1 and 2 are accepted. For example, ant = 3 logs an error and returns -127 without
        // calling the middleware.
        if (ant != WIFI_ANTENNA_NUM_ONE && ant != WIFI_ANTENNA_NUM_TWO) {
            CLog.e("The antenna is invalid, pls change to 1 or 2.");
            return -127;
        }
        String ret = VmanMiddleWare.getInstance().excuteCommandSet_Str(3077, ant);
        // A null or empty reply also yields -127, so a caller cannot tell a missing reading from
        // an invalid antenna.
        if (ret == null || ret.equals("")) {
            return -127;
        } else {
            int retInt = -127;
            try {
                // trim lets a reply such as " -45\n" parse to -45. Text that is not an integer
                // leaves retInt at -127 after the stack trace is printed.
                retInt = Integer.parseInt(ret.trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return retInt;
        }
    }

    @Override
    public String getEthernetIP(String eth) {
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(3078, eth);
    }

    @Override
    public int getEthernetRate(int NetInterface) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3080, NetInterface);
    }

    @Override
    public int setEthernetRate(int NetInterface, int rate) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3079, NetInterface, rate);
    }
}
