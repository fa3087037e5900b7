/*
 * Adds index, count, level, total, a flag byte and an untyped extra object to the base action.
 * These fields are separate from the base arg1, arg2 and obj slots, so a value set here is not
 * visible through getArg1 or getObj, and vice versa.
 */
package com.renvivex.obvara.server.module.base.component.action;

import com.renvivex.obvara.protocol.Message;

/**
 * Action carrying extra integer, byte and object values alongside the base data.
 */
public class ExtraDataAction extends BaseAction {

    private int index;
    private int count;

    private int level;
    private byte flag;
    private int total;

    /**
     * Untyped and separate from the base obj; a receiver must cast it to whatever the sender
     * stored.
     */
    private Object extra;

    public ExtraDataAction(String action) {
        super(action);
    }

    public ExtraDataAction(String action, String name) {
        super(action, name);
    }

    public ExtraDataAction(String action, String name, Message msg) {
        super(action, name, msg);
    }

    public Object getExtra() {
        return extra;
    }

    public byte getFlag() {
        return flag;
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }

    public int getTotal() {
        return total;
    }

    public int getLevel() {
        return level;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
