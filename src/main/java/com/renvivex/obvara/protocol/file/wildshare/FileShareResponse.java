package com.renvivex.obvara.protocol.file.wildshare;

import com.renvivex.obvara.protocol.Message;

/**
 * Answer of the receiver of a share: 100 agree, 101 reject, 102 timeout, 103 no space.
 */
public class FileShareResponse extends Message {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return super.toString() + " FileShareResponse{" + "result=" + result + "}";
    }
}
