/*
 * Payload describing a package install as a file path, a silent flag and an optional action
 * string.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdInstallAPK implements SDKParsable {
	private String action;

	private boolean silent;

	private String path;

	//private constructor
	private CmdInstallAPK() {
		super();
	}

	/**
	 * Leaves action null. Use the three-argument form, whose order is path, then action, then
	 * silent, to set the action.
	 */
	public CmdInstallAPK(String path, boolean silent) {
		this();
		this.silent = silent;
		this.path = path;
	}

	public CmdInstallAPK(String path,String action, boolean silent) {
		this();
		this.silent = silent;
		this.action = action;
		this.path = path;
	}

	public String getAction() {
		return action;
	}

	public String getPath() {
		return path;
	}

	public boolean isSilent() {
		return silent;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}
}
