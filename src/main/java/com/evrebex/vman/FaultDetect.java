package com.evrebex.vman;

/**
 * The FaultDetect controller the middleware hands out; FaultDetectManager implements it over the vendor
 * HIDL service.
 */
public abstract class FaultDetect {

    public abstract boolean getFaultDetectState();

    public abstract boolean getFaultDetectStateOfPower(int type);
}
