/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): the answer to a command sent
 * to a room.
 */
package com.renvivex.rtmq.im.jni;

public class RoomCmdRsp extends BaseCmdRsp {
}
