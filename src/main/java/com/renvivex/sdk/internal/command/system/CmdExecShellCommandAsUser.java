/*
 * Payload holding one shell command string for the as-user request. It has the same layout as
 * CmdExecShellCommand but is kept as a distinct type.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdExecShellCommandAsUser implements SDKParsable {
	private String command;

	//private constructor
	private CmdExecShellCommandAsUser() {
		super();
	}

	public CmdExecShellCommandAsUser(String command) {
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
