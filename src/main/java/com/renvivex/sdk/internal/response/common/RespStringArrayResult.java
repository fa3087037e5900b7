/*
 * Wraps a string array result behind a getter and setter.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespStringArrayResult implements SDKParsable {
    private String[] result;

    @SuppressWarnings("unused")
    private RespStringArrayResult() {
        super();
    }

    public RespStringArrayResult(final String[] result) {
        this();
        this.result = result;
    }

    /**
     * Returns the stored array itself, not a copy, so edits made by the caller change what this
     * object holds.
     */
    public String[] getResult() {
        return result;
    }

    public void setResult(final String[] result) {
        this.result = result;
    }

}
