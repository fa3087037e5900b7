package com.evrebex.vman;

/**
 * The VGAAdjust controller the middleware hands out; VGAAdjustManager implements it over the vendor
 * HIDL service.
 */
public abstract class VGAAdjust {

    public abstract int getvgaAdjustData(int eVGASetting);

    public abstract int setvgaAdjustData(int eVGASetting, int u32Value);
}
