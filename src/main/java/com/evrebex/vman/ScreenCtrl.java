package com.evrebex.vman;

import com.evrebex.vman.types.EnumColor;

/**
 * The ScreenCtrl controller the middleware hands out; ScreenCtrlManager implements it over the vendor
 * HIDL service.
 */
public abstract class ScreenCtrl {

    public abstract boolean isHalfScreenMode();

    public abstract boolean setHalfScreenMode(boolean isHalfScreen);

    public abstract boolean setScreenPattern(EnumColor color);
}
