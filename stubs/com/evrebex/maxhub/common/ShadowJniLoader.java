package com.evrebex.maxhub.common;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the CRCP native engine (libcrcp_bundle.so, the USB dongle protocol), which cannot
 * load here. With com.evrebex.maxhub instrumented (robolectric.properties), Robolectric skips the
 * library load and the engine's native methods do nothing and return nothing (a server that
 * listens nowhere: listen false, port 0); this shadow answers the engine's version check with no
 * version, which JniLoader accepts, so Crcp.Load and the services' setup run.
 */
@Implements(JniLoader.class)
public class ShadowJniLoader {

    @Implementation
    protected static String getNativeVersion() {
        return "";
    }
}
