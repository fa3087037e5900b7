/*
 * Holds one string result, which may be null, set through the public constructor or replaced later
 * by the setter; the private constructor runs only via this().
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespStringResult implements SDKParsable {

    private String result;

    @SuppressWarnings("unused")
    private RespStringResult() {
        super();
    }

    public RespStringResult(final String result) {
        this();
        this.result = result;
    }

    public String getResult() {
        return this.result;
    }

    public void setResult(final String result) {
        this.result = result;
    }
}
