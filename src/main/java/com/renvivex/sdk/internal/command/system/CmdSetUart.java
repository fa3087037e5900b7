/*
 * Payload with a single enable flag for the set-UART request. The flag is fixed at construction
 * and can be changed through its setter.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetUart implements SDKParsable {
	private boolean enable;

	//private constructor
	private CmdSetUart() {
		super();
	}

	public CmdSetUart(boolean enable) {
		this();
		this.enable = enable;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
}
