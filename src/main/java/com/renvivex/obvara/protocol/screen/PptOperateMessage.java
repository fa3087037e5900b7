package com.renvivex.obvara.protocol.screen;

import com.renvivex.obvara.protocol.Message;

/**
 * A PPT page operation for the sender.
 */
public class PptOperateMessage extends Message {
    private int operate;

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    @Override
    public String toString() {
        return super.toString() + " PptOperateMessage{" + "operate=" + operate + "}";
    }
}
