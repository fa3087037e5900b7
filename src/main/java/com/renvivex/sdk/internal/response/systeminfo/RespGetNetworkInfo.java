/*
 * Wraps one SDKNetworkInfo as an SDKParsable response. The public constructor chains to the
 * private no-arg constructor, then stores the info as given, null included.
 */
package com.renvivex.sdk.internal.response.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKNetworkInfo;

public class RespGetNetworkInfo implements SDKParsable {
    private SDKNetworkInfo info;

    /**
     * Code outside this class cannot call this constructor, so callers must supply the network
     * info.
     */
    private RespGetNetworkInfo() { }

    public RespGetNetworkInfo(SDKNetworkInfo info) {
        this();
        this.info = info;
    }

    public SDKNetworkInfo getInfo() {
        return info;
    }

    public void setInfo(SDKNetworkInfo info) {
        this.info = info;
    }
}
