/*
 * Parsable payload that carries two independent flags, androidEnable and toolbarEnable.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetAndroidEnable implements SDKParsable {
    private boolean androidEnable;
    private boolean toolbarEnable;

    /**
     * Leaves both flags false, the Java default, until the setters are called.
     */
    public CmdSetAndroidEnable() {
        super();
    }

    /**
     * Sets both flags at once; the class does not enforce any relation between them.
     */
    public CmdSetAndroidEnable(boolean androidEnable, boolean toolbarEnable) {
        this.androidEnable = androidEnable;
        this.toolbarEnable = toolbarEnable;
    }

    public boolean isAndroidEnable() {
        return androidEnable;
    }

    public boolean isToolbarEnable() {
        return toolbarEnable;
    }

    public void setAndroidEnable(boolean androidEnable) {
        this.androidEnable = androidEnable;
    }

    public void setToolbarEnable(boolean toolbarEnable) {
        this.toolbarEnable = toolbarEnable;
    }
}
