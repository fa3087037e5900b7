/*
 * Parsable payload holding one int value.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetLvdsMapValue implements SDKParsable {
    private int value =0;

    /**
     * Leaves value at its initializer of 0 until setValue is called.
     */
    public CmdSetLvdsMapValue() {
        super();
    }

    public CmdSetLvdsMapValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
