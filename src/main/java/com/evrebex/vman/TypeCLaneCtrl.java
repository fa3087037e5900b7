package com.evrebex.vman;

import com.evrebex.vman.types.EnumTypecLaneMode;

/**
 * The TypeCLaneCtrl controller the middleware hands out; TypeCLaneCtrlManager implements it over the vendor
 * HIDL service.
 */
public abstract class TypeCLaneCtrl {

    public abstract EnumTypecLaneMode getTypecLaneMode();

    public abstract boolean setTypecLaneMode(EnumTypecLaneMode eTypecLaneMode);

    @Deprecated
    public abstract boolean SetTypecLaneMode(EnumTypecLaneMode eTypecLaneMode);
}
