package com.renvivex.sdk.interfaces;

public interface ISDKSystemHelper {

    /**
     * Ordinals follow declaration order, so reordering constants changes ordinal() and values().
     */
    enum SYSTEM_DATA_TYPE {
        LIGHT_CORRECTION,
        DIANXIN_CTEI,
        YIDONG_CMEI,
        LOGO_ONOFF,
        TALRETEC_SHARE_PRIVATE_DATA;

        private SYSTEM_DATA_TYPE() {
        }
    }
}
