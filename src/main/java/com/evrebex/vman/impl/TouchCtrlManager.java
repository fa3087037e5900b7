/*
 * Gives one shared instance with touch-related operations: a mouse-fade state, a mouse-fade
 * package blacklist, and the pen count and pen type. Each method is one call on the VmanMiddleWare
 * instance with a fixed command code, passing its argument and returning the reply unchanged. The
 * class keeps no state, so the blacklist itself is held behind the middleware.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.TouchCtrl;
import com.evrebex.vman.VmanMiddleWare;

public class TouchCtrlManager extends TouchCtrl
{
    public static final String TAG = "Cvte@TouchCtrlManager";
    private static TouchCtrlManager mTouchCtrlManager;

    /**
     * Builds the instance on first use. The method is synchronized, so only one is ever created.
     */
    public static synchronized TouchCtrlManager getInstance()
    {
        if (null == mTouchCtrlManager) {
            synchronized (KeyboardCtrlManager.class) {
                if (null == mTouchCtrlManager) {
                    mTouchCtrlManager = new TouchCtrlManager();
                }
            }
        }
        return mTouchCtrlManager;
    }

    private TouchCtrlManager(){
        
    }

    /**
     * Adds one package name to the blacklist. deleteMouseFadeBlacklist and setMouseFadeBlacklist
     * take the same kind of string but use their own command codes.
     */
    @Override
    public boolean addMouseFadeBlacklist(String packname) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
            8197,
            packname);
    }

    @Override
    public boolean deleteMouseFadeBlacklist(String packname) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
            8198,
            packname);
    }

    @Override
    public String getMouseFadeBlacklist() {
        // Returns the blacklist as one string, exactly as the middleware gives it.
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(
            8196);
    }

    @Override
    public int getMouseFadeState() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(
            8194);
    }

    @Override
    public int getPenNum() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(
            8199);
    }

    @Override
    public String getPenType() {
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(
            8201);
    }

    /**
     * Takes a single package name like the add and delete calls, but sends a separate command
     * code.
     */
    @Override
    public boolean setMouseFadeBlacklist(String packname) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
            8195,
            packname);
    }

    @Override
    public boolean setMouseFadeState(int mode) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
            8193,
            mode);
    }

    @Override
    public boolean setPenNum(int num) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
            8200,
            num);
    }

    @Override
    public boolean setPenType(String type) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
            8202,
            type);
    }
    
}
