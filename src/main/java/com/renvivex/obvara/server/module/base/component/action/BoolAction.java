/*
 * Adds one boolean to the base action, false until setActive runs; only the name-only base
 * constructor is exposed.
 */
package com.renvivex.obvara.server.module.base.component.action;

/**
 * Represents a simple boolean toggle.
 */
public class BoolAction extends BaseAction {

    private boolean active;

    public BoolAction(String action) {
        super(action);
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

}
