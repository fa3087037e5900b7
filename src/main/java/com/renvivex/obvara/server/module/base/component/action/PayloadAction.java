/*
 * Wraps an untyped payload with a label, a compressed flag and index, length and kind ints. Values
 * are only stored: compressed triggers no decoding and length is not checked against the payload,
 * so the receiver must interpret them together.
 */
package com.renvivex.obvara.server.module.base.component.action;

import com.renvivex.obvara.protocol.Message;

/**
 * Action carrying an object payload together with a label, a flag and numeric values.
 */
public class PayloadAction extends BaseAction {

    /**
     * Kept by reference and separate from the base obj slot; getObj does not return it.
     */
    private Object payload;

    private String label;
    private boolean compressed;

    /**
     * index and length are independent ints; nothing keeps index plus length within any bound.
     */
    private int index;
    private int length;
    private int kind;

    public PayloadAction(String action, String name) {
        super(action, name);
    }

    public PayloadAction(String action, String name, Message msg) {
        super(action, name, msg);
    }

    public Object getPayload() {
        return payload;
    }

    public int getIndex() {
        return index;
    }

    public int getLength() {
        return length;
    }

    public int getKind() {
        return kind;
    }

    public String getLabel() {
        return label;
    }

    public boolean getCompressed() {
        return compressed;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
