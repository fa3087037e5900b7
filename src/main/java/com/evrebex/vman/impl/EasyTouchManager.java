/*
 * Fetches EasyTouch log data from VmanMiddleWare as a raw Parcel, behind one lazily created
 * instance.
 */
package com.evrebex.vman.impl;

import android.os.Parcel;

import com.evrebex.vman.EasyTouch;
import com.evrebex.vman.VmanMiddleWare;

public class EasyTouchManager extends EasyTouch {
    public final static String TAG = "Cvte@EasyTouchManager";

    private EasyTouchManager() {
    }

    public static synchronized EasyTouchManager getInstance() {
        if (mEasyTouchManager == null) {
            synchronized (EasyTouchManager.class) {
                if (mEasyTouchManager == null) {
                    mEasyTouchManager = new EasyTouchManager();
                }
            }
        }
        return mEasyTouchManager;
    }

    private static EasyTouchManager mEasyTouchManager;

    @Override
    public Parcel getEasyTouchLogInfo() {
        // The reply Parcel is handed back undecoded, so the caller has to read its layout.
        return VmanMiddleWare.getInstance()
                .excuteCommandSet_Parcel(1537);
    }
}
