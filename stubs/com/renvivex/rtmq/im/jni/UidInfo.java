/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): one receiver of a
 * single command (SingleCmdRsp.offlineUidInfos lists those that were offline).
 */
package com.renvivex.rtmq.im.jni;

public class UidInfo {
}
