package com.renvivex.sdk.interfaces;

/**
 * Video recorder types of the panel service; the callers here name no value.
 */
public interface ISDKVideoRecorderHelper {

    enum SDKVideoRecorderState {
    }
}
