package com.renvivex.obvara.protocol;

/**
 * Reply to a close request; type carries the closing detail (for a screen, the window count).
 */
public class CloseBaseResponse extends BaseResponse {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return super.toString() + " CloseBaseResponse{" + "type=" + type + "}";
    }
}
