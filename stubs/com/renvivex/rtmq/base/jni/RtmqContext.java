/*
 * Stand-in for the RTMQ base SDK's JNI bean (native library not served): where a pushed message
 * came from.
 */
package com.renvivex.rtmq.base.jni;

public class RtmqContext {
    public String traceId;
    public String topic;
}
