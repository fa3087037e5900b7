package com.renvivex.obvara.server.module.base.component.action;

import com.renvivex.obvara.protocol.Message;

/**
 * Generic payload carrier.
 * Constructors cover plain actions, object payloads, and message + identifier
 * pairs with an object and an integer argument.
 */
public class ObjectAction extends BaseAction {

    public ObjectAction(String action) {
        super(action);
    }

    public ObjectAction(String action, Object obj) {
        super(action);
        setObj(obj);
    }

    /**
     * tagName becomes the identifier, and obj and arg1 fill the base payload slots, read back via
     * getObj and getArg1.
     */
    public ObjectAction(String action, Message msg, String tagName, Object obj, int arg1) {
        super(action, tagName, msg);
        setObj(obj);
        setArg1(arg1);
    }

}
