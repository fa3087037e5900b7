/*
 * Singleton that asks VmanMiddleWare whether a keyboard is present, either by pid and vid or by
 * name, and returns the answer as a boolean.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.KeyboardCtrl;
import com.evrebex.vman.VmanMiddleWare;

/**
 * @hide
 */
public class KeyboardCtrlManager extends KeyboardCtrl {

    private static KeyboardCtrlManager mKeyboardCtrlManager;
    /**
     * TAG
     */
    public static final String TAG = "Cvte@KeyboardCtrlManager";

    private KeyboardCtrlManager() {
    }

    public static synchronized KeyboardCtrlManager getInstance() {
        if (mKeyboardCtrlManager == null) {
            synchronized (KeyboardCtrlManager.class) {
                if (mKeyboardCtrlManager == null) {
                    mKeyboardCtrlManager = new KeyboardCtrlManager();
                }
            }
        }
        return mKeyboardCtrlManager;
    }

    @Override
    public boolean getKeyboardByID(int pid, int vid) {
        // The id lookup gets an int back, and only exactly 1 maps to true; 0, -1 or any other
        // value gives false.
        return (VmanMiddleWare.getInstance().excuteCommandSet_int(3842,pid, vid)==1);
    }

    @Override
    public boolean getKeyboardByName(String name) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(3841,name);
    }
}
