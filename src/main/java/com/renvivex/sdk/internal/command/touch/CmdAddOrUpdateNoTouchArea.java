package com.renvivex.sdk.internal.command.touch;

import android.graphics.Rect;
import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Adds, or updates for the same pid, a no-touch area; answered with a RespIntegerResult holding
 * the area's id, negative when the area was not taken.
 */
public class CmdAddOrUpdateNoTouchArea implements SDKParsable {
    private int pid;
    private Rect rect;
    private boolean hide;

    private CmdAddOrUpdateNoTouchArea() {
        super();
    }

    public CmdAddOrUpdateNoTouchArea(int pid, Rect rect, boolean hide) {
        this();
        this.pid = pid;
        this.rect = rect;
        this.hide = hide;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
}
