package com.evrebex.vman;

/**
 * The AnionCtrl controller the middleware hands out; AnionCtrlManager implements it over the vendor
 * HIDL service.
 */
public abstract class AnionCtrl {

    public abstract int getAnionStatus();

    public abstract int setAnionStatus(int status);
}
