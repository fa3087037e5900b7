package com.renvivex.sdk.model;

import com.renvivex.sdk.interfaces.ISDKDeviceHelper$SDKProjector;
import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Wraps a single projector value. The constructor and setter take it as is, null included.
 */
public class SDKProjectorInfo implements SDKParsable {
    private ISDKDeviceHelper$SDKProjector mSDKProjector;

    public SDKProjectorInfo(ISDKDeviceHelper$SDKProjector SDKProjector) {
        mSDKProjector = SDKProjector;
    }

    public ISDKDeviceHelper$SDKProjector getSDKProjector() {
        return mSDKProjector;
    }

    public void setSDKProjector(ISDKDeviceHelper$SDKProjector SDKProjector) {
        mSDKProjector = SDKProjector;
    }

    /**
     * Prints the wrapped value through its own toString, or null when unset.
     */
    @Override
    public String toString() {
        return "SDKProjectorInfo{" +
                "mSDKProjector=" + mSDKProjector +
                '}';
    }
}
