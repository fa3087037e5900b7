/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): the answer to a single command
 * handed to the engine for sending; its result comes later to IIMObserver under this sequence number.
 */
package com.renvivex.rtmq.im.jni;

public class SendIMSingleCommandAsyncRsp extends BaseCmdRsp {
    public long sequenceNumber;
}
