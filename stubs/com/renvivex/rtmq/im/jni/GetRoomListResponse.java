/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): the ids of the user's rooms.
 */
package com.renvivex.rtmq.im.jni;

import com.renvivex.rtmq.base.jni.BaseResponse;

import java.util.ArrayList;

public class GetRoomListResponse extends BaseResponse {
    public ArrayList<Long> roomids;
}
