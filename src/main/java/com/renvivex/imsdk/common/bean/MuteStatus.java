/*
 * Mute states whose int codes are their declaration positions, from 0 for NOT_SET to 4 for
 * MUTE_WITH_BLACK_LIST.
 */
package com.renvivex.imsdk.common.bean;

import log.Logger;

/**   全员禁言状态  */
public enum MuteStatus {
    /**   未设置  */
    NOT_SET,
    /**   全员没有禁言  */
    NOT_MUTE,
    /**   全员禁言  */
    MUTE_ALL,
    /**   全员禁言（白名单成员除外）  */
    MUTE_WITH_WHITE_LIST,
    /**   全员不能说话（黑名单成员禁言）  */
    MUTE_WITH_BLACK_LIST;


    /**
     * A code outside 0..4, such as -1 or 5, is logged and yields null.
     */
    public static MuteStatus valueOf(int value) {
        try {
            return values()[value];
        } catch (Throwable throwable) {
            Logger.error(throwable);
        }
        return null;
    }
}
