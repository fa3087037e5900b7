/*
 * Payload for a touch upgrade that holds a file path plus two flags, silence and willNotReboot.
 * Unlike most payloads here, its no-argument constructor is public.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdUpgradeTouch implements SDKParsable {

	private boolean silence;
	private boolean willNotReboot;
	private String path;


	public CmdUpgradeTouch() {
		super();
	}

	public CmdUpgradeTouch(String path, boolean silence, boolean willNotReboot) {
		this();
		this.path = path;
		this.silence = silence;
		this.willNotReboot = willNotReboot;

	}

	/**
	 * This constructor calls super() directly instead of this(), and it leaves both silence and
	 * willNotReboot at their default of false.
	 */
	public CmdUpgradeTouch(String path ){
		super();
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public boolean isSilence() {
		return silence;
	}

	public boolean isWillNotReboot() {
		return willNotReboot;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setSilence(boolean silence) {
		this.silence = silence;
	}

	public void setWillNotReboot(boolean willNotReboot) {
		this.willNotReboot = willNotReboot;
	}
}
