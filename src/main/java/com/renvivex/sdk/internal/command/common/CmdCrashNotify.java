/*
 * Command carrying one package name string. The private no-argument constructor forces callers to
 * supply the name, and the setter can change it later.
 */
package com.renvivex.sdk.internal.command.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdCrashNotify implements SDKParsable {

    private String packageName;

    private CmdCrashNotify() {
    }

    public CmdCrashNotify(String packageName) {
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
