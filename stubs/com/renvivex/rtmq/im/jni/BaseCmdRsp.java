/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): the answer to a
 * command; code 0 (IMConstants.SUCCESS) is success.
 */
package com.renvivex.rtmq.im.jni;

public class BaseCmdRsp {
    public int code;
    public String traceId;

    public boolean isSuccessful() {
        return code == 0;
    }
}
