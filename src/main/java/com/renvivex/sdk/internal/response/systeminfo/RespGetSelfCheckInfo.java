/*
 * Wraps one SDKSelfCheckInfo as an SDKParsable response. Construction runs the private no-arg
 * constructor before the info is stored unchecked, and the setter can replace it later.
 */
package com.renvivex.sdk.internal.response.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKSelfCheckInfo;

public class RespGetSelfCheckInfo implements SDKParsable {
    private SDKSelfCheckInfo info;

    /**
     * Code outside this class cannot call this constructor, so callers must supply the self-check
     * info.
     */
    private RespGetSelfCheckInfo() { }

    public RespGetSelfCheckInfo(SDKSelfCheckInfo info) {
        this();
        this.info = info;
    }

    public SDKSelfCheckInfo getInfo() {
        return info;
    }

    public void setInfo(SDKSelfCheckInfo info) {
        this.info = info;
    }
}
