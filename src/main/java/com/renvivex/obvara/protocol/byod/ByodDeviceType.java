package com.renvivex.obvara.protocol.byod;

/**
 * Device kinds a BYOD request asks for.
 */
public final class ByodDeviceType {
    public static final int CAMERA = 1;
    public static final int MIC = 2;

    private ByodDeviceType() {
    }

    public static boolean isByodDeviceType(int type) {
        return type == CAMERA || type == MIC;
    }
}
