/*
 * Payload carrying one int type for the touch-driver upgrade request. Its public no-argument
 * constructor leaves type at 0.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdUpgradeTouchDriver implements SDKParsable {

	private int type;

	public CmdUpgradeTouchDriver() {
		super();
	}

	public CmdUpgradeTouchDriver(int type) {
		this();
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
