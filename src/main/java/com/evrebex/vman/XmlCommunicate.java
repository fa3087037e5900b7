package com.evrebex.vman;

/**
 * The XmlCommunicate controller the middleware hands out; XmlCommunicateManager implements it over the vendor
 * HIDL service.
 */
public abstract class XmlCommunicate {

    public abstract int GetHomeKeyDebounceCnt();

    public abstract int SetHomeKeyDebounceCnt(int value);
}
