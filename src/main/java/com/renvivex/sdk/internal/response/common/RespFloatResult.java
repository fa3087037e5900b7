/*
 * Holds one float result; the public constructor runs the private no-argument constructor first,
 * then stores the value, which the setter may later replace.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespFloatResult implements SDKParsable {

    private float result;

    @SuppressWarnings("unused")
    private RespFloatResult() {
        super();
    }

    public RespFloatResult(final float result) {
        this();
        this.result = result;
    }

    public float getResult() {
        return this.result;
    }

    public void setResult(final float result) {
        this.result = result;
    }

}
