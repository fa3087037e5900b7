package com.evrebex.vman;

import android.os.Parcel;

/**
 * The EasyTouch controller the middleware hands out; EasyTouchManager implements it over the vendor
 * HIDL service.
 */
public abstract class EasyTouch {

    public abstract Parcel getEasyTouchLogInfo();
}
