/*
 * Records whether the screen is on as a boolean; isOn reads the flag and setOn replaces it after
 * construction.
 */
package com.renvivex.sdk.internal.response.power;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespIsScreenOn implements SDKParsable {
    private boolean on;

    @SuppressWarnings("unused")
    private RespIsScreenOn() {
        super();
    }

    public RespIsScreenOn(final boolean on) {
        this();
        this.on = on;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(final boolean on) {
        this.on = on;
    }
}
