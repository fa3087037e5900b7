/*
 * Payload holding one shell command string for the exec-shell-command request. The string is kept
 * exactly as passed and can be replaced through the setter.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdExecShellCommand implements SDKParsable {
	private String command;

	//private constructor
	private CmdExecShellCommand() {
		super();
	}

	public CmdExecShellCommand(String command) {
		this();
		this.command = command;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}
}
