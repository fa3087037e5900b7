/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): the answer to joining a room,
 * with the room's mute status (imsdk MuteStatus ordinal).
 */
package com.renvivex.rtmq.im.jni;

import com.renvivex.rtmq.base.jni.BaseResponse;

public class JoinRoomResponse extends BaseResponse {
    public int muteStatus;
}
