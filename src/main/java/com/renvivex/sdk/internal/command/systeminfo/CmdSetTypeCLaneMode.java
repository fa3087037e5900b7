/*
 * Payload holding one int mode for the Type-C lane request. The value is stored without any range
 * checking.
 */
package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetTypeCLaneMode implements SDKParsable {
	private int mode;

	//private constructor
	private CmdSetTypeCLaneMode() {
		super();
	}

	public CmdSetTypeCLaneMode(int mode) {
		this();
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
}
