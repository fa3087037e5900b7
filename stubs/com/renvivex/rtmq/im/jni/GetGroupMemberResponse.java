/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): a group's members.
 */
package com.renvivex.rtmq.im.jni;

import com.renvivex.rtmq.base.jni.BaseResponse;

public class GetGroupMemberResponse extends BaseResponse {
}
