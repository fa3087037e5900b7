package com.renvivex.obvara.server.module.base.component.action;

/**
 * Minimal action used when no payload is required beyond the action name and identifier.
 */
public class SimpleAction extends BaseAction {

    /**
     * The payload slots inherited from BaseAction stay at their defaults unless set.
     */
    public SimpleAction(String action) {
        super(action);
    }

    public SimpleAction(String action, String name) {
        super(action, name);
    }
}
