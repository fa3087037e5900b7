/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): the answer to a created group.
 */
package com.renvivex.rtmq.im.jni;

import com.renvivex.rtmq.base.jni.BaseResponse;

public class CreateGroupResponse extends BaseResponse {
}
