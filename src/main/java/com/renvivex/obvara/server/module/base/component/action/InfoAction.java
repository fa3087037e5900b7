/*
 * Describes a piece of text with styling values (bold, size and color) plus an index, stored
 * through plain setters and read back unchanged.
 */
package com.renvivex.obvara.server.module.base.component.action;

import com.renvivex.obvara.protocol.Message;

/**
 * Action carrying descriptive text together with a few numeric and boolean attributes.
 */
public class InfoAction extends BaseAction {

    private String text;
    private boolean bold;
    private int size;
    private int index;
    /**
     * color is a plain int; no packing or channel order is applied here, so it is returned exactly
     * as stored.
     */
    private int color;

    public InfoAction(String action) {
        super(action);
    }

    public InfoAction(String action, String name) {
        super(action, name);
    }

    public InfoAction(String action, String name, Message msg) {
        super(action, name, msg);
    }

    /**
     * Null until setText runs, since no constructor takes the text.
     */
    public String getText() {
        return text;
    }

    public int getSize() {
        return size;
    }

    public int getIndex() {
        return index;
    }

    public int getColor() {
        return color;
    }

    public boolean getBold() {
        return bold;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
