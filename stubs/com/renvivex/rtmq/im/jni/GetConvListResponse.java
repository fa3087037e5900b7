/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): the local conversations.
 */
package com.renvivex.rtmq.im.jni;

import com.renvivex.rtmq.base.jni.BaseResponse;

import java.util.ArrayList;

public class GetConvListResponse extends BaseResponse {
    public ArrayList<Conversation> conversations;
}
