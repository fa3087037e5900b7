/*
 * Carries an SDKIIpRemoteState value as an SDKParsable command payload; it can be built empty and
 * filled later through setState, or given the state directly.
 */
package com.renvivex.sdk.internal.command.netremote;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKIIpRemoteState;

public class CmdSetIIpRemoteStatus implements SDKParsable {
    private SDKIIpRemoteState state;

    public CmdSetIIpRemoteStatus() {
    }

    public CmdSetIIpRemoteStatus(SDKIIpRemoteState state) {
        this.state = state;
    }

    public SDKIIpRemoteState getState() {
        return state;
    }

    public void setState(SDKIIpRemoteState state) {
        this.state = state;
    }
}
