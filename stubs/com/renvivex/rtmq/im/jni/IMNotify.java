/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): a notification of
 * the IM server (2 login anomaly, 6 platform login, 7 platform logout; notifyData is its JSON).
 */
package com.renvivex.rtmq.im.jni;

public class IMNotify {
    public int notifyId;
    public String notifyData;
    public String traceId;

    public IMNotify() {
    }

    public IMNotify(int notifyId, String notifyData) {
        this.notifyId = notifyId;
        this.notifyData = notifyData;
    }
}
