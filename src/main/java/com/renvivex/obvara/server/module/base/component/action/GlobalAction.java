package com.renvivex.obvara.server.module.base.component.action;

/**
 * Action with an integer argument; defaults to {@link BaseAction#ACTION_ALL}.
 */
public class GlobalAction extends BaseAction {

    /**
     * Shortcut for new GlobalAction(ACTION_ALL, arg1).
     */
    public GlobalAction(int arg1) {
        this(BaseAction.ACTION_ALL, arg1);
    }

    public GlobalAction(String action, int arg1) {
        super(action);
        setArg1(arg1);
    }

}
