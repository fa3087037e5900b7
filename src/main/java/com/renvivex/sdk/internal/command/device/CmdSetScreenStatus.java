/*
 * Parsable payload holding a screen on/off flag and an isAllowIntercept flag.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetScreenStatus implements SDKParsable {
    private boolean on;
    /**
     * Defaults to true, so the one-argument constructor yields an interceptable request. Only the
     * two-argument constructor or the setter can turn it off.
     */
    private boolean isAllowIntercept = true;

    private CmdSetScreenStatus() {
        super();
    }

    public CmdSetScreenStatus(boolean on){
        this();
        this.on = on;
    }

    public CmdSetScreenStatus(boolean on, boolean allowIntercept){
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
