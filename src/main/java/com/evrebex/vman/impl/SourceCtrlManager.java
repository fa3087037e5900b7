/*
 * Channel and readiness queries are passed to the middleware singleton under command codes
 * 2561–2573. Results are returned unchanged as an int or a boolean.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.SourceCtrl;
import com.evrebex.vman.VmanMiddleWare;

public class SourceCtrlManager extends SourceCtrl {

    public static final String TAG = "Vendor@SourceCtrlManager";

    private static SourceCtrlManager mSourceCtrlManager = null;

    private SourceCtrlManager() {
    }

    /**
     * Synchronized lazy construction of the single shared instance.
     */
    public static synchronized SourceCtrlManager getInstance() {
        if (mSourceCtrlManager == null) {
            synchronized (SourceCtrlManager.class) {
                if (mSourceCtrlManager == null) {
                    mSourceCtrlManager = new SourceCtrlManager();
                }
            }
        }
        return mSourceCtrlManager;
    }

    /**
     * 获取通道信息列表
     *
     * @return 通道列表
     */
    @Override
    public int getChannelList() {
        // Returns the raw int that the middleware gives for code 2561, without decoding it into a
        // list.
        return VmanMiddleWare.getInstance().excuteCommandSet_int(2561);
    }

    @Override
    public boolean setVendorSourceServiceReadySta(boolean bIsReady) {
        // Passes the boolean directly under code 2573. IsVendorSourceServiceReady reads the flag
        // back under 2572.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(2573, bIsReady);
    }

    @Override
    public boolean IsVendorSourceServiceReady() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(2572);
    }

}
