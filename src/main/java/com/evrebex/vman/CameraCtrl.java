package com.evrebex.vman;

import com.evrebex.vman.entity.EntityCameraInfo;

/**
 * The CameraCtrl controller the middleware hands out; CameraCtrlManager implements it over the vendor
 * HIDL service.
 */
public abstract class CameraCtrl {

    public abstract EntityCameraInfo getCameraDeviceInfo(int Index);

    public abstract String getCameraDeviceName(int Index);

    public abstract boolean getCameraEnable();

    public abstract boolean setCameraEnable(boolean enable);
}
