/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): a list of uids (the blacklist
 * after an operation).
 */
package com.renvivex.rtmq.im.jni;

import com.renvivex.rtmq.base.jni.BaseResponse;

import java.util.ArrayList;

public class UidListResponse extends BaseResponse {
    public ArrayList<String> uidList;
}
