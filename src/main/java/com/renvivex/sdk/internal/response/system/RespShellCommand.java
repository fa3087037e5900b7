/*
 * Holds one SDKShellResult, which the constructor or setShellResult sets and getShellResult reads.
 */
package com.renvivex.sdk.internal.response.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKShellResult;

public class RespShellCommand implements SDKParsable {

    private SDKShellResult shellResult;

    @SuppressWarnings("unused")
    private RespShellCommand() {
        super();
    }

    public RespShellCommand(final SDKShellResult shellResult) {
        this();
        // Stored after the this() chain completes, with no copy made and no null check.
        this.shellResult = shellResult;
    }

    public SDKShellResult getShellResult() {
        return this.shellResult;
    }

    public void setShellResult(final SDKShellResult shellResult) {
        this.shellResult = shellResult;
    }

}
