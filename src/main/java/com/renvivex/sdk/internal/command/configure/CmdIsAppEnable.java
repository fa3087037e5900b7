/*
 * Parsable payload that names one application by its package name string; the constructor sets it
 * and the setter can change it.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdIsAppEnable implements SDKParsable {
    private String packageName;

    public CmdIsAppEnable(String pkg) {
        this.packageName = pkg;
    }

    public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
