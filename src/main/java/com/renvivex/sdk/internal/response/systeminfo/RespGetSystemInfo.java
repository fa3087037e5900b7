/*
 * Wraps one SDKSystemInfo as an SDKParsable response. The public constructor calls the private
 * no-arg one, then stores the given info without checking it for null.
 */
package com.renvivex.sdk.internal.response.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKSystemInfo;

public class RespGetSystemInfo implements SDKParsable {
    private SDKSystemInfo info;

    /**
     * Code outside this class cannot call this constructor, so callers must supply the system
     * info.
     */
    private RespGetSystemInfo() { }

    public RespGetSystemInfo(SDKSystemInfo info) {
        this();
        this.info = info;
    }

    public SDKSystemInfo getInfo() {
        return info;
    }

    public void setInfo(SDKSystemInfo info) {
        this.info = info;
    }
}
