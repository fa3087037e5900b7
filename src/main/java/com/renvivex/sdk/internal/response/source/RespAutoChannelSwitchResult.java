/*
 * Holds one AutoChannelSwitchItem, the type nested in ISDKSourceHelper, which is set through the
 * public constructor or the setter.
 */
package com.renvivex.sdk.internal.response.source;

import com.renvivex.sdk.interfaces.ISDKSourceHelper.AutoChannelSwitchItem;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespAutoChannelSwitchResult implements SDKParsable {

    private AutoChannelSwitchItem autoChannelSwitchItem;

    @SuppressWarnings("unused")
    private RespAutoChannelSwitchResult() {
        super();
    }

    /**
     * Chains to the private constructor first, then stores the item as given, null included.
     */
    public RespAutoChannelSwitchResult(final AutoChannelSwitchItem autoChannelSwitchItem) {
        this();
        this.autoChannelSwitchItem = autoChannelSwitchItem;
    }

    /**
     * Returns the same item reference, not a copy, so changes to it are seen by every holder of
     * this object.
     */
    public AutoChannelSwitchItem getAutoChannelSwitchItem() {
        return autoChannelSwitchItem;
    }

    public void setAutoChannelSwitchItem(final AutoChannelSwitchItem autoChannelSwitchItem) {
        this.autoChannelSwitchItem = autoChannelSwitchItem;
    }

}
