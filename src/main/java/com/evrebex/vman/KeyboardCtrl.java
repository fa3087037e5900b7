package com.evrebex.vman;

/**
 * The KeyboardCtrl controller the middleware hands out; KeyboardCtrlManager implements it over the vendor
 * HIDL service.
 */
public abstract class KeyboardCtrl {

    public abstract boolean getKeyboardByID(int pid, int vid);

    public abstract boolean getKeyboardByName(String name);
}
