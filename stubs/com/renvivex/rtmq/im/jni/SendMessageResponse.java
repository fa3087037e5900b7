/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): the answer to a sent message,
 * with the id the server gave it.
 */
package com.renvivex.rtmq.im.jni;

import com.renvivex.rtmq.base.jni.BaseResponse;

public class SendMessageResponse extends BaseResponse {
    public long msgId;
}
