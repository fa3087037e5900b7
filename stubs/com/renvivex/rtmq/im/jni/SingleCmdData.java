/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): a single command
 * that a peer sent to this user. Only the members the app reads.
 */
package com.renvivex.rtmq.im.jni;

public class SingleCmdData {
    /** The sender's uid. */
    public String fromUid;
    /** The sender's platform. */
    public int fromPlatform;
    /** The command's payload. */
    public byte[] msg;

    /** The id of the push in the server's logs. */
    public String traceId;

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
