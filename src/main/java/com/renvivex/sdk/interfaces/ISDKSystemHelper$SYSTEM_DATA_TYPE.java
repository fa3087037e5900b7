package com.renvivex.sdk.interfaces;

/**
 * Ordinals follow declaration order, so reordering constants changes ordinal() and values().
 */
public enum ISDKSystemHelper$SYSTEM_DATA_TYPE {
    LIGHT_CORRECTION,
    DIANXIN_CTEI,
    YIDONG_CMEI,
    LOGO_ONOFF,
    TALRETEC_SHARE_PRIVATE_DATA;
    
    private ISDKSystemHelper$SYSTEM_DATA_TYPE() {
    }
}
