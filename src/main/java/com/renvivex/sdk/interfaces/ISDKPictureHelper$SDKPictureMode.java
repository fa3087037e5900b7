package com.renvivex.sdk.interfaces;

/**
 * Ordinals follow declaration order, so reordering constants changes ordinal() and values().
 */
public enum ISDKPictureHelper$SDKPictureMode {
    PICTURE_NORMAL,
    PICTURE_DYNAMIC,
    PICTURE_VIVID,
    PICTURE_SOFT,
    PICTURE_USER,
    PICTURE_RETAIL;
    
    private ISDKPictureHelper$SDKPictureMode() {
    }
}
