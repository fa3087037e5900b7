/*
 * Controls the extended display output (enable, forced DVI, HDCP, resolution, overscan, HDMI
 * in/out, video mute and screen shake) through one lazily created instance over VmanMiddleWare.
 * Most getters request an int and treat exactly 1 as true. The two list getters decode a reply
 * Parcel into strings. Most setters send their value, log it and return true whatever the
 * middleware answers; only setVedioMute passes the middleware's boolean back. Each command method
 * logs its result through CLog.
 */
package com.evrebex.vman.impl;

import android.os.Parcel;
import android.text.TextUtils;

import com.evrebex.vman.ExtendDisplayCtrl;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.utils.CLog;

import java.util.ArrayList;
import java.util.List;

public class ExtendDisplayCtrlManager extends ExtendDisplayCtrl {
    public final static String TAG = "Cvte@ExtendDisplayCtrlManager";

    private ExtendDisplayCtrlManager() {
    }

    public static synchronized ExtendDisplayCtrlManager getInstance() {
        if (mExtendDisplayCtrlManager == null) {
            synchronized (ExtendDisplayCtrlManager.class) {
                if (mExtendDisplayCtrlManager == null) {
                    mExtendDisplayCtrlManager = new ExtendDisplayCtrlManager();
                }
            }
        }
        return mExtendDisplayCtrlManager;
    }

    private static ExtendDisplayCtrlManager mExtendDisplayCtrlManager;

    @Override
    public boolean getExtendDisplayEnabled() {
        int ret = VmanMiddleWare.getInstance().excuteCommandSet_int(
                4097);
        CLog.d("return " + ret);
        // Only a reply of exactly 1 maps to true. For example, 0, -1 and 2 all give false.
        return ret == 1 ? true : false;
    }

    @Override
    public boolean getExtendDisplayForceDVI() {
        int ret = VmanMiddleWare.getInstance().excuteCommandSet_int(
                4104);
        CLog.d("return " + ret);
        return ret == 1 ? true : false;
    }

    @Override
    public boolean getExtendDisplayHDCPStatus() {
        int ret = VmanMiddleWare.getInstance().excuteCommandSet_int(
                4102);
        CLog.d("return " + ret);
        return ret == 1 ? true : false;
    }

    @Override
    public String getExtendDisplayResolution() {
        String ret = VmanMiddleWare.getInstance().excuteCommandSet_Str(
                4100);
        CLog.d("return " + ret);
        return ret;
    }

    @Override
    public List<String> getExtendDisplaySuportResolutionList() {
        Parcel parcelReply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(
                4099);
        // Reply layout: echoed command id, a count, then that many strings. Rewinding to 0 makes
        // the reads start at the id.
        parcelReply.setDataPosition(0);
        // skip the echoed command id
        parcelReply.readInt();
        // A count of 0 or less leaves the list empty. For example, a count of 2 reads two strings.
        int len = parcelReply.readInt();
        List<String> resolutionList = new ArrayList<String>();
        for (int i = 0; i < len; i++) {
            resolutionList.add(parcelReply.readString());
        }

        // The reply is recycled once read and must not be touched after this point. The returned
        // list does not depend on it.
        parcelReply.recycle();
        CLog.d("return " + TextUtils.join("; ", resolutionList));
        return resolutionList;

    }

    @Override
    public List<String> getExtendDisplayUserResolutionList() {
        Parcel parcelReply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(
                4111);
        // Uses the same layout and handling as the supported-resolution list, under a different
        // command id.
        parcelReply.setDataPosition(0);
        // skip the echoed command id
        parcelReply.readInt();
        int len = parcelReply.readInt();
        List<String> resolutionList = new ArrayList<String>();
        for (int i = 0; i < len; i++) {
            resolutionList.add(parcelReply.readString());
        }

        parcelReply.recycle();
        CLog.d("return " + TextUtils.join("; ", resolutionList));
        return resolutionList;
    }

    @Override
    public boolean getHdmiInOutEnabled() {
        int ret = VmanMiddleWare.getInstance().excuteCommandSet_int(
                4112);
        CLog.d("return " + ret);
        return ret == 1 ? true : false;
    }

    @Override
    public boolean getOverscan(int top, int bottom, int left, int right) {
        // Sends the four margins as arguments and reports true only on a reply of 1.
        int ret = VmanMiddleWare.getInstance().excuteCommandSet_int(
                4108, top, bottom, left,
                right);
        CLog.d("return " + ret);
        return ret == 1 ? true : false;
    }

    @Override
    public boolean getOverscanEnable() {
        int ret = VmanMiddleWare.getInstance().excuteCommandSet_int(
                4106);
        CLog.d("return " + ret);
        return ret == 1 ? true : false;
    }

    @Override
    public boolean isVedioMute() {
        boolean ret = VmanMiddleWare.getInstance().excuteCommandSet_bool(
                4114);
        CLog.d("isVedioMute " + ret);
        return ret;
    }

    @Override
    public boolean setExtendDisplayEnabled(boolean enable) {

        // The int reply is discarded, so this returns true whatever the middleware did.
        VmanMiddleWare.getInstance().excuteCommandSet_int(
                4098, (enable ? 1 : 0));
        CLog.d("set to " + (enable ? 1 : 0));

        return true;
    }

    @Override
    public boolean setExtendDisplayForceDVI(boolean enable) {

        VmanMiddleWare.getInstance().excuteCommandSet_int(
                4105, enable ? 1 : 0);
        CLog.d("set to " + (enable ? 1 : 0));

        return true;
    }

    @Override
    public boolean setExtendDisplayHDCPStatus(boolean enable) {

        VmanMiddleWare.getInstance().excuteCommandSet_int(
                4103, enable ? 1 : 0);
        CLog.d("set to " + (enable ? 1 : 0));

        return true;
    }

    @Override
    public boolean setExtendDisplayResolution(String resolution) {

        // The string reply is only logged; the method still returns true.
        String ret = VmanMiddleWare.getInstance().excuteCommandSet_Str(
                4101, resolution);

        CLog.d(resolution + " return " + ret);

        return true;
    }

    @Override
    public boolean setHdmiInOutEnabled(boolean enable) {
        VmanMiddleWare.getInstance().excuteCommandSet_int(
                4113, (enable ? 1 : 0));
        CLog.d("set to " + (enable ? 1 : 0));

        return true;
    }

    @Override
    public boolean setOverscan(int type, int value) {
        // Both type and value are forwarded, but only value is logged. The reply is discarded.
        VmanMiddleWare.getInstance().excuteCommandSet_int(
                4109, type, value);
        CLog.d("set to " + value);

        return true;
    }

    @Override
    public boolean setOverscanEnable(boolean enable) {
        VmanMiddleWare.getInstance().excuteCommandSet_int(
                4107, (enable ? 1 : 0));
        CLog.d("set to " + (enable ? 1 : 0));

        return true;
    }

    @Override
    public boolean setVedioMute(boolean enable) {
        // Unlike the other setters here, this returns the middleware's boolean instead of a fixed
        // true.
        boolean ret = VmanMiddleWare.getInstance().excuteCommandSet_bool(
                4115, enable ? 1 : 0);
        CLog.d("setVedioMute " + ret);
        return ret;
    }

    @Override
    public boolean toDoScreenShake(boolean enable) {
        // The reply is logged, but the method returns true in every case.
        int ret = VmanMiddleWare.getInstance().excuteCommandSet_int(
                4110, (enable ? 1 : 0));
        CLog.d("set to " + ret);
        return true;
    }

}
