/*
 * Parsable payload with the same two flags as CmdSetScreenStatus: screen on/off and
 * isAllowIntercept.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetScreenStatusForce implements SDKParsable {
    private boolean on;
    /**
     * Starts true; the one-argument constructor keeps that default, while the two-argument
     * constructor or setIsAllowIntercept can clear it.
     */
    private boolean isAllowIntercept = true;

    /**
     * Private, so every instance receives an explicit on value.
     */
    private CmdSetScreenStatusForce() {
        super();
    }

    public CmdSetScreenStatusForce(boolean on){
        this();
        this.on = on;
    }

    public CmdSetScreenStatusForce(boolean on, boolean allowIntercept){
        this();
        this.on = on;
        this.isAllowIntercept = allowIntercept;
    }

    public boolean isIsAllowIntercept() {
        return isAllowIntercept;
    }

    public boolean isOn() {
        return on;
    }

    public void setIsAllowIntercept(boolean isAllowIntercept) {
        this.isAllowIntercept = isAllowIntercept;
    }

    public void setOn(boolean on) {
        this.on = on;
    }
}
