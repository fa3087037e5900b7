/*
 * Wraps a byte array result with a getter and setter.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespByteArrayResult implements SDKParsable {

    private byte[] result;

    @SuppressWarnings("unused")
    private RespByteArrayResult() {
        super();
    }

    public RespByteArrayResult(final byte[] result) {
        this();
        // The array reference is stored and later returned as is, so changes made to it from
        // outside show up in this object too.
        this.result = result;
    }

    public byte[] getResult() {
        return this.result;
    }

    public void setResult(final byte[] result) {
        this.result = result;
    }

}
