/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): how many members a room has.
 */
package com.renvivex.rtmq.im.jni;

import com.renvivex.rtmq.base.jni.BaseResponse;

public class GetRoomMemberSizeResponse extends BaseResponse {
    public int memberSize;
}
