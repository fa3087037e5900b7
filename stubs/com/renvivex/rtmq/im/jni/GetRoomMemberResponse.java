/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): a room's members.
 */
package com.renvivex.rtmq.im.jni;

import com.renvivex.rtmq.base.jni.BaseResponse;

import java.util.ArrayList;

public class GetRoomMemberResponse extends BaseResponse {
    public ArrayList<Member> members;
}
