/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): one local conversation.
 */
package com.renvivex.rtmq.im.jni;

import com.renvivex.rtmq.base.jni.BaseResponse;

public class GetConvResponse extends BaseResponse {
}
