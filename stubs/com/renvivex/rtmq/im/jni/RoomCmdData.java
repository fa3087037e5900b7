/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): a command sent to
 * a room. The app only passes it on to its callbacks, so it has no members here.
 */
package com.renvivex.rtmq.im.jni;

public class RoomCmdData {
}
