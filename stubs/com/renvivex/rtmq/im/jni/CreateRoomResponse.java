/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): the id of a created room.
 */
package com.renvivex.rtmq.im.jni;

import com.renvivex.rtmq.base.jni.BaseResponse;

public class CreateRoomResponse extends BaseResponse {
    public long roomid;
}
