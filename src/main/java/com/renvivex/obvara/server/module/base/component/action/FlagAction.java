package com.renvivex.obvara.server.module.base.component.action;

/**
 * Action carrying a single on/off flag, off by default.
 */
public class FlagAction extends BaseAction {

    /**
     * The explicit false matches the Java default; getEnabled reports false until setEnabled(true)
     * runs.
     */
    private boolean enabled = false;

    public FlagAction(String action, String name) {
        super(action, name);
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
