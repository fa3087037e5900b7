/*
 * Singleton that turns the anion status get and set calls into VmanMiddleWare integer commands,
 * each with a fixed command code. Each method returns the middleware's int result unchanged, with
 * no checks here.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.AnionCtrl;
import com.evrebex.vman.VmanMiddleWare;

public class AnionCtrlManager extends AnionCtrl {

    public static final String TAG = "Vendor@AnionCtrlManager";

    private static AnionCtrlManager mAnionCtrlManager;

    private AnionCtrlManager() {
    }

    public synchronized static AnionCtrlManager getInstance(){
        if(mAnionCtrlManager == null) {
            synchronized (AnionCtrlManager.class) {
                if(mAnionCtrlManager == null) {
                    mAnionCtrlManager = new AnionCtrlManager();
                }
            }
        }
        return mAnionCtrlManager;
    }

    @Override
    public int getAnionStatus() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(8962);
    }

    @Override
    public int setAnionStatus(int status) {
        // The status is passed through as given, with no range check before sending.
        return VmanMiddleWare.getInstance().excuteCommandSet_int(8961, status);
    }

}
