package com.renvivex.sdk.interfaces;

/**
 * PC remote types of the panel service; the callers here name no value.
 */
public interface ISDKPcRemoteHelper {

    enum SDKEasiRecorderStatus {
    }
}
