package com.evrebex.vman;

/**
 * The Xbug controller the middleware hands out; XbugManager implements it over the vendor
 * HIDL service.
 */
public abstract class Xbug {
}
