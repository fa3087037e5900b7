/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): messages read from the history
 * or the local store.
 */
package com.renvivex.rtmq.im.jni;

import com.renvivex.rtmq.base.jni.BaseResponse;

import java.util.ArrayList;

public class PullHisMessageResponse extends BaseResponse {
    public ArrayList<IMMessage> pullHisMessageList;
}
