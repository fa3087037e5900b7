/*
 * Registers and unregisters listeners for a given event flag by forwarding both calls, with their
 * arguments unchanged, to the middleware singleton. Nothing is stored here.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.Xbug;
import com.evrebex.vman.listener.IVmanListener;

public class XbugManager extends Xbug {
    public static final String TAG = "Cvte@XbugManager";
    private static XbugManager mXbugManager;

    private XbugManager() {}

    /**
     * Lazily created singleton guarded by the class lock.
     */
    public static synchronized XbugManager getInstance() {
        if (mXbugManager == null) {
            synchronized (XbugManager.class) {
                if (mXbugManager == null) {
                    mXbugManager = new XbugManager();
                }
            }
        }
        return mXbugManager;
    }

    public void registerXbugListener(int eventFlag, IVmanListener listener) {
        VmanMiddleWare.getInstance().registerListener(eventFlag, listener);
    }

    public void unregisterXbugListener(int eventFlag, IVmanListener listener) {
        VmanMiddleWare.getInstance().unregisterListener(eventFlag, listener);
    }

}
