/*
 * Passes VGA adjustment reads and writes straight to the middleware. The setting selector and
 * value go out as plain ints, and the middleware's int reply comes back unchanged.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.VGAAdjust;
import com.evrebex.vman.VmanMiddleWare;

public class VGAAdjustManager extends VGAAdjust {
    public static final String TAG = "Cvte@VGAAdjustManager";

    private static VGAAdjustManager mVGAAdjustManager;

    private VGAAdjustManager() {}

    /**
     * Lazily created singleton; the class keeps no state, so the instance only routes calls.
     */
    public static synchronized VGAAdjustManager getInstance() {
        if (mVGAAdjustManager == null) {
            synchronized (VGAAdjustManager.class) {
                if (mVGAAdjustManager == null) {
                    mVGAAdjustManager = new VGAAdjustManager();
                }
            }
        }
        return mVGAAdjustManager;
    }

    @Override
    public int getvgaAdjustData(int eVGASetting) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(9474, eVGASetting);
    }

    @Override
    public int setvgaAdjustData(int eVGASetting, int u32Value) {
        return  VmanMiddleWare.getInstance().excuteCommandSet_int(9473, eVGASetting, u32Value);
    }

}
