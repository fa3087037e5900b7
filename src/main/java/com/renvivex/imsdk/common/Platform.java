package com.renvivex.imsdk.common;

import log.Logger;

/** 登录平台; the value is the platform id the IM server uses (the ordinal). */
public enum Platform {
    /** 未知, and all platforms where a query takes a platform */
    UNKNOWN,
    ANDROID;

    public int value() {
        return ordinal();
    }

    /** A value without a constant here is UNKNOWN. */
    public static Platform valueOf(int value) {
        try {
            return values()[value];
        } catch (Throwable throwable) {
            Logger.error(throwable);
        }
        return UNKNOWN;
    }
}
