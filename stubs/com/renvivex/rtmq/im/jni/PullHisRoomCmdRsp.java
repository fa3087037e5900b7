/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): a room's past commands.
 */
package com.renvivex.rtmq.im.jni;

import com.renvivex.rtmq.base.jni.BaseResponse;

public class PullHisRoomCmdRsp extends BaseResponse {
}
