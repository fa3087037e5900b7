/*
 * Payload carrying one int key code for a send-key-event request. The code is set at construction
 * and can be changed through its accessor pair.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSendKeyEvent implements SDKParsable {
	private int keyCode;

	//private constructor
	private CmdSendKeyEvent() {
		super();
	}

	public CmdSendKeyEvent(int keyCode) {
		this();
		this.keyCode = keyCode;
	}

	public int getKeyCode() {
		return keyCode;
	}

	public void setKeyCode(int keyCode) {
		this.keyCode = keyCode;
	}

}
