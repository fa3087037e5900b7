package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Turns the OSD on or off.
 */
public class CmdSetOsdStatus implements SDKParsable {
    private boolean on;

    private CmdSetOsdStatus() {
        super();
    }

    public CmdSetOsdStatus(boolean on) {
        this();
        this.on = on;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }
}
