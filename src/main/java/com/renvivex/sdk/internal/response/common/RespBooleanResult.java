/*
 * Holds one boolean result behind a getter and setter; the public constructor chains to the
 * private no-argument one before storing the value.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespBooleanResult implements SDKParsable {
    private boolean result;

    @SuppressWarnings("unused")
    private RespBooleanResult() {
        super();
    }

    public RespBooleanResult(final boolean result) {
        this();
        this.result = result;
    }

    public boolean getResult() {
        return this.result;
    }

    public void setResult(final boolean result) {
        this.result = result;
    }

}
