/*
 * Wraps a HardwareInfo object for PC state; the constructor or setter sets it, and getPcState
 * reads it.
 */
package com.renvivex.sdk.internal.response.module;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.HardwareInfo;

public class RespGetPcHealth implements SDKParsable {

    private HardwareInfo pcState;

    @SuppressWarnings("unused")
    private RespGetPcHealth() {
        super();
    }

    public RespGetPcHealth(final HardwareInfo pcState) {
        this();
        // The reference is stored as given, with no copy made and no null check.
        this.pcState = pcState;
    }

    public HardwareInfo getPcState() {
        return this.pcState;
    }

    public void setPcState(final HardwareInfo pcState) {
        this.pcState = pcState;
    }

}
