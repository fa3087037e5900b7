/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): a group to create. The app
 * only passes it on.
 */
package com.renvivex.rtmq.im.jni;

public class CreateGroupInfo {
}
