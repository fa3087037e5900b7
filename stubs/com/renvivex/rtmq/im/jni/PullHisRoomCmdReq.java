/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): a request for a room's past
 * commands. The app only passes it on.
 */
package com.renvivex.rtmq.im.jni;

public class PullHisRoomCmdReq {
}
