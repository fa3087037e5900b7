/*
 * Stand-in for the RTMQ base SDK's JNI bean (native library not served): the answer of a native call;
 * code 0 is success, traceId names the call in the server's logs.
 */
package com.renvivex.rtmq.base.jni;

public class BaseResponse {
    public int code;
    public String traceId;

    public boolean isSuccessful() {
        return code == 0;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", traceId=" + traceId + "}";
    }
}
