package com.evrebex.vman;

/**
 * The Rs232Ctrl controller the middleware hands out; Rs232CtrlManager implements it over the vendor
 * HIDL service.
 */
public abstract class Rs232Ctrl {

    public abstract boolean getATRs232TestResult();

    public abstract String getSmartRs232EthMac(int type);

    public abstract String getSmartRs232FrontUsb(int id);

    public abstract String getSmartRs232SideUsb(int id);
}
