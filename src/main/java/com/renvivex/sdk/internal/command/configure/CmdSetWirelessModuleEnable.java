/*
 * Parsable payload holding a single enable flag.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetWirelessModuleEnable implements SDKParsable {
    private boolean enable;

    /**
     * Private no-argument constructor, so callers must create instances with an explicit flag.
     */
    private CmdSetWirelessModuleEnable() {
        super();
    }

    public CmdSetWirelessModuleEnable(boolean flag){
        this();
        enable=flag;
    }

    public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
}
