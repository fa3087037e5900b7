package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Holds one int; read directly through the public field.
 */
public class RespIntegerResult implements SDKParsable {

    public int result;

    @SuppressWarnings("unused")
    private RespIntegerResult() {
        super();
    }

    public RespIntegerResult(final int result) {
        this();
        this.result = result;
    }
}
