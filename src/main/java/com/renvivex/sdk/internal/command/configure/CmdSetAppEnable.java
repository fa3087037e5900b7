/*
 * Parsable payload that pairs an application package name with an enable flag. The constructor
 * fixes both values and the setters can replace them later.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetAppEnable implements SDKParsable {
    private String packageName;
    private boolean enable;

    public CmdSetAppEnable(String pkg,boolean enable) {
        packageName = pkg;
        this.enable = enable;
    }

    public String getPackageName() {
		return packageName;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
