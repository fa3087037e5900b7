/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): a chat message:
 * the id the server gave it, its type (1 text, 2 image, 5 voice), its content and whether the
 * sender asks for a read receipt.
 */
package com.renvivex.rtmq.im.jni;

public class IMMessage {
    public long msgId;
    public int msgType;
    public BaseContent content;
    public boolean needReceipt;

    public void setNeedReceipt(boolean needReceipt) {
        this.needReceipt = needReceipt;
    }
}
