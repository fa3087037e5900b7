package com.renvivex.obvara.server.module.base.component.action;

import com.renvivex.obvara.protocol.Message;

/**
 * Action with an on/off flag, off by default; constructors accept a message,
 * a string payload with optional identifier, or an integer argument.
 */
public class ToggleAction extends BaseAction {

    private boolean toggled = false;

    public ToggleAction(String action) {
        super(action);
    }

    public ToggleAction(String action, Message msg) {
        // Passes an empty identifier rather than null, so getIdentifier() is non-null for this
        // form.
        super(action, "", msg);
    }

    /**
     * The string goes into the object slot, not the identifier; the three-argument form sets both.
     */
    public ToggleAction(String action, String info) {
        super(action);
        setObj(info);
    }

    /**
     * Argument order is info and then name: info becomes the object and name the identifier.
     */
    public ToggleAction(String action, String info, String name) {
        super(action, name);
        setObj(info);
    }

    public ToggleAction(String action, int arg1) {
        super(action);
        setArg1(arg1);
    }

    public boolean getToggled() {
        return toggled;
    }

    public void setToggled(boolean active) {
        this.toggled = active;
    }

}
