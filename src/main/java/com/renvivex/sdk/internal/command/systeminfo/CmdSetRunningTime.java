/*
 * Payload carrying a running time as a long count of minutes. The value is set at construction and
 * can be replaced through the setter.
 */
package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetRunningTime implements SDKParsable {
	private long minutes;

	//private constructor
	private CmdSetRunningTime() {
		super();
	}

	public CmdSetRunningTime(long minutes) {
		this();
		this.minutes = minutes;
	}

	public long getMinutes() {
		return minutes;
	}

	public void setMinutes(long minutes) {
		this.minutes = minutes;
	}
}
