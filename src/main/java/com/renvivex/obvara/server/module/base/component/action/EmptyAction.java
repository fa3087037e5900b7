package com.renvivex.obvara.server.module.base.component.action;

/**
 * Action without any payload beyond its name.
 */
public class EmptyAction extends BaseAction {

    /**
     * Only the action name is set; identifier, message and the payload slots remain null or zero.
     */
    public EmptyAction(String action) {
        super(action);
    }

}
