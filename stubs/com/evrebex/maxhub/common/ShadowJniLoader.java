package com.evrebex.maxhub.common;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the CRCP native engine's loader (libcrcp_bundle.so, the USB dongle protocol), which
 * cannot load here. With com.evrebex.maxhub instrumented (robolectric.properties), Robolectric
 * skips the library load; this shadow answers the engine's version check with no version (the
 * stand-in is no build of that library), which JniLoader accepts, so Crcp.Load runs. The engine's
 * natives are answered by ShadowCrcp and the shadows beside its services (see CrcpStandIn).
 */
@Implements(JniLoader.class)
public class ShadowJniLoader {

    @Implementation
    protected static String getNativeVersion() {
        return "";
    }
}
