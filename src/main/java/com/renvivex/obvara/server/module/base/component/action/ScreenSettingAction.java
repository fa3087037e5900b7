/*
 * Groups screen settings (zoom, a horizontal position and x/y offsets, quality, fps, a label and
 * hint, and enabled, active and locked flags) to pass with an action. Values given to setters are
 * stored as given, not clamped or combined, so offsets are not added to posX here.
 */
package com.renvivex.obvara.server.module.base.component.action;

import com.renvivex.obvara.protocol.Message;

/**
 * Action carrying screen related settings such as position, offsets, label and hint.
 */
public class ScreenSettingAction extends BaseAction {

    private boolean enabled = false;

    private String label;

    /**
     * zoom is a plain int with no scale applied; 0 is both the default and a storable value.
     */
    private int zoom;
    private int posX;
    /**
     * offsetX and offsetY are separate ints and may be negative; nothing bounds them.
     */
    private int offsetX;
    private int offsetY;
    private boolean locked;
    private int quality;
    private int fps;

    /**
     * Starts false explicitly, the same as the Java default, until setActive runs.
     */
    private boolean active = false;
    private boolean visible;
    private String hint;

    public ScreenSettingAction(String action) {
        super(action);
    }

    public ScreenSettingAction(String action, String name) {
        super(action, name);
    }

    public ScreenSettingAction(String action, String name, Message msg) {
        super(action, name, msg);
    }

    public int getQuality() {
        return quality;
    }

    public int getZoom() {
        return zoom;
    }

    public String getLabel() {
        return label;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getPosX() {
        return posX;
    }

    public int getFps() {
        return fps;
    }

    public String getHint() {
        return hint;
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean getActive() {
        return active;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getLocked() {
        return locked;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

}
