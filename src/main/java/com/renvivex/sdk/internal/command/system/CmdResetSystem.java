/*
 * Payload with one flag that tells the reset-system request whether to clear data. The flag is
 * fixed at construction and can be changed through the setter.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdResetSystem implements SDKParsable {

	private boolean clearData;

	//private constructor
	private CmdResetSystem() {
		super();
	}

	public CmdResetSystem(boolean clearData) {
		this();
		this.clearData = clearData;
	}

	public boolean isClearData() {
		return clearData;
	}

	public void setClearData(boolean clearData) {
		this.clearData = clearData;
	}
}
