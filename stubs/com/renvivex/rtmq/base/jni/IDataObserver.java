/*
 * Stand-in for the RTMQ base SDK's JNI observer type (native library not served): data pushed by
 * the RTMQ server.
 */
package com.renvivex.rtmq.base.jni;

public interface IDataObserver {
    void recvCallback(byte[] data, RtmqContext rtmqContext);
}
