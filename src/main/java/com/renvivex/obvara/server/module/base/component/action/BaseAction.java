/*
 * Defines the abstract base that every action type extends: a mutable holder for an action name,
 * an optional identifier and Message, a free Object slot and two int arguments. Subclasses call
 * one of the three constructors to set name, identifier and message, then fill the rest through
 * setters. Nothing is validated or copied, so getters return exactly what was last stored, and
 * unset fields stay null or 0.
 */
package com.renvivex.obvara.server.module.base.component.action;

import com.renvivex.obvara.protocol.Message;

/**
 * Base type for all actions.
 * <p>
 * Each action carries an {@code action} name plus an optional {@link Message}, identifier,
 * object and two integer arguments; subclasses add their own payloads.
 */
public abstract class BaseAction {

    /**
     * Shared action name; GlobalAction falls back to it when no name is given.
     */
    public static final String ACTION_ALL = "action_all";

    protected String action;

    protected String identifier;

    private Object mObj;

    private Message message;

    private int mArg1;

    private int mArg2;

    public BaseAction(String action) {
        this.action = action;
    }

    public BaseAction(String action, String name) {
        this.action = action;
        this.identifier = name;
    }

    public BaseAction(String action, String name, Message msg) {
        this.action = action;
        this.identifier = name;
        this.message = msg;
    }

    public String getAction() {
        return action;
    }

    public int getArg1() {
        return mArg1;
    }

    public int getArg2() {
        return mArg2;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Message getMessage() {
        return message;
    }

    public Object getObj() {
        return mObj;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setArg1(int arg) {
        this.mArg1 = arg;
    }

    public void setArg2(int arg) {
        this.mArg2 = arg;
    }

    public void setIdentifier(String tagName) {
        this.identifier = tagName;
    }

    public void setMessage(Message msg) {
        this.message = msg;
    }

    public void setObj(Object obj) {
        this.mObj = obj;
    }

}
