/*
 * Adds one name string to the base action, separate from the base identifier.
 */
package com.renvivex.obvara.server.module.base.component.action;

import com.renvivex.obvara.protocol.Message;

/**
 * Action carrying a single name.
 */
public class NameAction extends BaseAction {

    private String name;

    public NameAction(String action) {
        super(action);
    }

    /**
     * tagName goes to the base identifier, not to name, which stays null until setName runs.
     */
    public NameAction(String action, String tagName, Message msg) {
        super(action, tagName, msg);
    }

    public String getName() {
        return name;
    }

    public void setName(String packageName) {
        this.name = packageName;
    }
}
