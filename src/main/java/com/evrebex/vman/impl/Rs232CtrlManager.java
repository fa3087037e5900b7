/*
 * Queries over the middleware singleton, using command codes 6145–6148, that return either a
 * string or a boolean. The int argument picks the port or interface, and the class constants
 * supply its values.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.Rs232Ctrl;
import com.evrebex.vman.VmanMiddleWare;

public class Rs232CtrlManager extends Rs232Ctrl {

    /**
     * The three groups reuse the same numbers (1 is EXT_ETH_MAC, FRONT_USB1 and SIDE_USB1). A
     * value only has meaning alongside the method it is passed to: the ETH_MAC group for
     * getSmartRs232EthMac, and the FRONT and SIDE groups for the matching USB getters.
     */
    public static final int TYPE_RS232_ANDROID_ETH_MAC = 0x0;
    public static final int TYPE_RS232_EXT_ETH_MAC = 0x1;
    public static final int TYPE_RS232_OPS_ETH_MAC = 0x2;
    public static final int TYPE_RS232_FRONT_USB1 = 0x1;
    public static final int TYPE_RS232_FRONT_USB2 = 0x2;
    public static final int TYPE_RS232_FRONT_USB3 = 0x3;
    public static final int TYPE_RS232_FRONT_USB4 = 0x4;
    public static final int TYPE_RS232_SIDE_USB1 = 0x1;
    public static final int TYPE_RS232_SIDE_USB2 = 0x2;
    public static final int TYPE_RS232_SIDE_USB3 = 0x3;
    public static final int TYPE_RS232_SIDE_USB4 = 0x4;

    public static final String TAG = "Vendor@Rs232CtrlManager";

    private static Rs232CtrlManager mRs232CtrlManager = null;

    private Rs232CtrlManager() {

    }

    public static synchronized Rs232CtrlManager getInstance() {
        if (mRs232CtrlManager == null) {
            synchronized (Rs232CtrlManager.class) {
                if (mRs232CtrlManager == null) {
                    mRs232CtrlManager = new Rs232CtrlManager();
                }
            }
        }
        return mRs232CtrlManager;
    }

    @Override
    public boolean getATRs232TestResult() {
        // Code 6148 with no argument; the boolean comes straight from the middleware.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6148);
    }

    @Override
    public String getSmartRs232EthMac(int type) {
        // type is forwarded unvalidated, and the method returns whatever string the middleware
        // produces for code 6147.
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(6147, type);
    }

    @Override
    public String getSmartRs232FrontUsb(int id) {
        // Front ports use code 6145 and side ports use 6146; in both cases id goes through
        // unchanged.
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(6145, id);
    }

    @Override
    public String getSmartRs232SideUsb(int id) {
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(6146, id);
    }

}
