/*
 * Reads and toggles camera state through VmanMiddleWare, behind one lazily created instance. The
 * simple queries pass a command id and an optional index, then return the middleware's string or
 * boolean. getCameraDeviceInfo instead builds a request Parcel holding the command id and then the
 * index, and decodes the reply Parcel into an EntityCameraInfo.
 */
package com.evrebex.vman.impl;

import android.os.Parcel;

import com.evrebex.vman.CameraCtrl;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.entity.EntityCameraInfo;
import com.evrebex.vman.utils.CLog;

public class CameraCtrlManager extends CameraCtrl {
    public final static String TAG = "Cvte@CameraCtrlManager";

    private CameraCtrlManager() {
    }

    public static synchronized CameraCtrlManager getInstance() {
        if (mCameraCtrlManager == null) {
            synchronized (CameraCtrlManager.class) {
                if (mCameraCtrlManager == null) {
                    mCameraCtrlManager = new CameraCtrlManager();
                }
            }
        }
        return mCameraCtrlManager;
    }

    private static CameraCtrlManager mCameraCtrlManager;

    @Override
    public EntityCameraInfo getCameraDeviceInfo(int Index) {
        // A fresh object is always returned. When the status is negative, its fields keep their
        // default values and the failure shows only in the log.
        EntityCameraInfo menityCameraInfo = new EntityCameraInfo();
        Parcel p = Parcel.obtain();
        p.writeInt(7172);
        p.writeInt(Index);
        Parcel parcelReply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(p);

        // Rewinds so reading starts at the head of the reply. The layout is: echoed command id,
        // status int, then, on success, name, vid and pid in that order.
        parcelReply.setDataPosition(0);
        // skip the echoed command id
        parcelReply.readInt();
        int rtn = parcelReply.readInt();
        // Zero counts as success. For example, a status of -1 skips all three field reads.
        if (rtn >= 0) {
            menityCameraInfo.cameraName = parcelReply.readString();
            menityCameraInfo.vid = parcelReply.readInt();
            menityCameraInfo.pid = parcelReply.readInt();
            CLog.i("getCameraDeviceInfo name:" + menityCameraInfo.cameraName + "pid:" + menityCameraInfo.pid + "vid:"
                    + menityCameraInfo.vid);
        }
        else{
            CLog.e("getCameraDeviceInfo failed ret="+rtn);
        }

        return menityCameraInfo;
    }

    @Override
    public String getCameraDeviceName(int Index) {
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(7171, Index);
    }

    @Override
    public boolean getCameraEnable() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(7169);
    }

    @Override
    public boolean setCameraEnable(boolean enable) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(7170,
                enable ? 1 : 0);
    }

}
