/*
 * Wraps one SDKProjector value as an SDKParsable model. The constructor stores it unchecked, and
 * toString embeds the value's own toString, printing null when none is set.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.interfaces.ISDKDeviceHelper.SDKProjector;
import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKProjectorInfo implements SDKParsable {
    private SDKProjector mSDKProjector;

    public SDKProjectorInfo(SDKProjector SDKProjector) {
        mSDKProjector = SDKProjector;
    }

    public SDKProjector getSDKProjector() {
        return mSDKProjector;
    }

    public void setSDKProjector(SDKProjector SDKProjector) {
        mSDKProjector = SDKProjector;
    }

    @Override
    public String toString() {
        return "SDKProjectorInfo{" +
                "mSDKProjector=" + mSDKProjector +
                '}';
    }
}
