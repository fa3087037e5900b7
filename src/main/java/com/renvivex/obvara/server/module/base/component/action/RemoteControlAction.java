/*
 * Carries remote control values (a kind byte, a code, a target string, a count and two float
 * scales) together with a RemoteControlResponse on top of the base action.
 */
package com.renvivex.obvara.server.module.base.component.action;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.remotecontrol.RemoteControlResponse;

/**
 * Action carrying remote control data and its {@link RemoteControlResponse}.
 */
public class RemoteControlAction extends BaseAction {

    /**
     * A signed byte, so it holds -128..127.
     */
    private byte kind;
    private int code;
    private String target;
    private int count;
    private float scaleX;
    private float scaleY;

    private RemoteControlResponse response;

    /**
     * The three constructors mirror the base ones: name only, with identifier, or with identifier
     * and Message.
     */
    public RemoteControlAction(String action) {
        super(action);
    }

    public RemoteControlAction(String action, String name) {
        super(action, name);
    }

    public RemoteControlAction(String action, String name, Message msg) {
        super(action, name, msg);
    }

    public byte getKind() {
        return kind;
    }

    public int getCode() {
        return code;
    }

    public String getTarget() {
        return target;
    }

    public int getCount() {
        return count;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setResponse(RemoteControlResponse response) {
        this.response = response;
    }
}
