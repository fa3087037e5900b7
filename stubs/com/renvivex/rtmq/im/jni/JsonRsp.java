/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): an answer carried as JSON text.
 */
package com.renvivex.rtmq.im.jni;

import com.renvivex.rtmq.base.jni.BaseResponse;

public class JsonRsp extends BaseResponse {
    public String jsonData;
}
