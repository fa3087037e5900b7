/*
 * Wraps one SDKUSBSource as an SDKParsable response. The public constructor calls the private
 * no-arg one and then stores the given source unchecked.
 */
package com.renvivex.sdk.internal.response.touch;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUSBSource;

public class RespGetTouchChannel implements SDKParsable {
    private SDKUSBSource source;

    /**
     * Code outside this class cannot call this constructor, so callers must supply the USB source.
     */
    private RespGetTouchChannel() { }

    public RespGetTouchChannel(SDKUSBSource source) {
        this();
        this.source = source;
    }

    public SDKUSBSource getSource() {
        return source;
    }

    public void setSource(SDKUSBSource source) {
        this.source = source;
    }
}
