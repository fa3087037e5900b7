/*
 * Payload naming the package to remove in an uninstall request. The name is held unchanged and can
 * be replaced through the setter.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdUninstallAPK implements SDKParsable {
	private String packageName;

	//private constructor
	private CmdUninstallAPK() {
		super();
	}

	public CmdUninstallAPK(String packageName) {
		this();
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
