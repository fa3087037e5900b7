/*
 * Carries one pointer action with float x and y coordinates. The action is meant to hold one of
 * the ACTION_ constants.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 鼠标运动事件
 */

public class SDKMotionEvent implements SDKParsable {
    public static final int ACTION_MOVE = 3;  //移动

    public static final int ACTION_DOWN = 1;  //按下
    public static final int ACTION_UP = 2;  //抬起

    private int action;
    private float x;
    private float y;

    /**
     * Leaves action at 0, which matches none of ACTION_DOWN, ACTION_UP or ACTION_MOVE until
     * setAction is called.
     */
    public SDKMotionEvent() {
    }

    /**
     * Stores the action as given without checking it against the constants above.
     */
    public SDKMotionEvent(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public int getAction() {
        return action;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
