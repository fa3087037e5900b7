/*
 * Carries integer x, y, width and height values with an action name and identifier; both
 * constructors take the identifier argument, which may be null.
 */
package com.renvivex.obvara.server.module.base.component.action;

import com.renvivex.obvara.protocol.Message;

/**
 * Action carrying position and size values.
 */
public class PositionAction extends BaseAction {

    private int x;
    private int y;
    private int width;
    private int height;

    public PositionAction(String action, String name) {
        super(action, name);
    }

    public PositionAction(String action, String name, Message msg) {
        super(action, name, msg);
    }

    /**
     * Returns 0 until setHeight runs, since the field has no initializer.
     */
    public int getHeight() {
        return height;
    }

    public int getX() {
        return x;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setX(int x) {
        this.x = x;
    }
}
