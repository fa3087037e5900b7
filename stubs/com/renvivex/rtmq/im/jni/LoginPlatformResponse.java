/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): the platforms the user is
 * logged in on.
 */
package com.renvivex.rtmq.im.jni;

import com.renvivex.rtmq.base.jni.BaseResponse;

import java.util.ArrayList;

public class LoginPlatformResponse extends BaseResponse {
    public ArrayList<Integer> platforms;
}
