package com.renvivex.obvara.server.module.base.component.action;

/**
 * The web cast's action: enable and disable, a browser's request and its answer, screen start and
 * stop responses, desktop requests and closes, each for one browser session (the identifier).
 */
public class ActionException extends BaseAction {

    /**
     * The window count for the session; 0 unless set.
     */
    private int mode;

    public ActionException(String action) {
        super(action);
    }

    public ActionException(String action, String name) {
        super(action, name);
    }

    public int getMode() {
        return mode;
    }
}
