/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): a command sent to
 * a room. The app passes it on to its callbacks with the push's trace id.
 */
package com.renvivex.rtmq.im.jni;

public class RoomCmdData {
    /** The id of the push in the server's logs. */
    public String traceId;

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
