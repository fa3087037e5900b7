/*
 * Wraps one SDKHardwareInfo as an SDKParsable response. The public constructor runs the private
 * no-arg one first and then stores the given info unchecked, so null is kept.
 */
package com.renvivex.sdk.internal.response.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKHardwareInfo;

public class RespGetHardwareInfo implements SDKParsable {
    private SDKHardwareInfo info;

    /**
     * Code outside this class cannot call this constructor, so callers must go through the one
     * that takes the info.
     */
    private RespGetHardwareInfo() { }

    public RespGetHardwareInfo(SDKHardwareInfo info) {
        this();
        this.info = info;
    }

    public SDKHardwareInfo getInfo() {
        return info;
    }

    public void setInfo(SDKHardwareInfo info) {
        this.info = info;
    }
}
