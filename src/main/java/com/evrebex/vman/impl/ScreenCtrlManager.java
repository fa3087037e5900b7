/*
 * Screen mode and pattern requests go to the middleware singleton as command codes 5633–5635.
 * Results are returned as booleans without further processing.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.ScreenCtrl;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.types.EnumColor;

public class ScreenCtrlManager extends ScreenCtrl {
    public static final String TAG = "Vendor@ScreenCtrlManager";

    private static ScreenCtrlManager mScreenCtrlManager = null;

    private ScreenCtrlManager() {
    }

    /**
     * Lazily builds the single instance under the class lock, so concurrent callers receive the
     * same object.
     */
    public static synchronized ScreenCtrlManager getInstance() {
        if (mScreenCtrlManager == null) {
            synchronized (ScreenCtrlManager.class) {
                if (mScreenCtrlManager == null) {
                    mScreenCtrlManager = new ScreenCtrlManager();
                }
            }
        }
        return mScreenCtrlManager;
    }

    @Override
    public boolean isHalfScreenMode() {
        // Reads back under code 5635 the value that setHalfScreenMode writes with 5634.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(5635);
    }

    @Override
    public boolean setHalfScreenMode(boolean isHalfScreen) {
        // The flag is encoded as 1 or 0, because the command takes an int argument.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(5634, isHalfScreen ? 1 : 0);
    }

    @Override
    public boolean setScreenPattern(EnumColor color) {
        // The colour is sent by enum ordinal, so reordering EnumColor changes which pattern is
        // requested.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(5633, color.ordinal());
    }

}
