/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): a room's details: id, name,
 * largest member count and mute status (imsdk MuteStatus ordinal).
 */
package com.renvivex.rtmq.im.jni;

import com.renvivex.rtmq.base.jni.BaseResponse;

public class GetRoomInfoResponse extends BaseResponse {
    public long roomid;
    public String name;
    public int maxSize;
    public int muteStatus;
}
