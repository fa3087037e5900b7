/*
 * Adds a mode byte and running, paused and visible flags to the base action, each stored
 * independently.
 */
package com.renvivex.obvara.server.module.base.component.action;

/**
 * Action carrying a mode byte and running/paused/visible flags.
 */
public class StateAction extends BaseAction {

    /**
     * Signed byte, so modes lie in -128..127.
     */
    private byte mode;

    /**
     * running and paused are not kept consistent: both can be true at once, since each setter
     * writes only its own field.
     */
    private boolean running;
    private boolean paused;
    private boolean visible;

    public StateAction(String action) {
        super(action);
    }

    public StateAction(String action, String name) {
        super(action, name);
    }

    public byte getMode() {
        return mode;
    }

    public boolean getPaused() {
        return paused;
    }

    public boolean getRunning() {
        return running;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
