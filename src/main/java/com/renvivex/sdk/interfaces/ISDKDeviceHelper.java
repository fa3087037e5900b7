package com.renvivex.sdk.interfaces;

/**
 * Device types of the panel service; the callers here name no value.
 */
public interface ISDKDeviceHelper {

    enum SDKProjector {
    }

    enum WeigandType {
    }
}
