/*
 * Wraps one SDKSourceItem nested in ISDKSourceHelper; the public constructor fills it, and a
 * getter and setter expose it.
 */
package com.renvivex.sdk.internal.response.source;

import com.renvivex.sdk.interfaces.ISDKSourceHelper.SDKSourceItem;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespSourceItemResult implements SDKParsable {

    private SDKSourceItem sdkSourceItem;

    @SuppressWarnings("unused")
    private RespSourceItemResult() {
        super();
    }

    public RespSourceItemResult(final SDKSourceItem sdkSourceItem) {
        this();
        this.sdkSourceItem = sdkSourceItem;
    }

    /**
     * Returns the stored item as is, which is null if the constructor or the setter was given
     * null.
     */
    public SDKSourceItem getSdkSourceItem() {
        return sdkSourceItem;
    }

    public void setSdkSourceItem(final SDKSourceItem sdkSourceItem) {
        this.sdkSourceItem = sdkSourceItem;
    }

}
