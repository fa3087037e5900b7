/*
 * Stand-in for the RTMQ base SDK's JNI observer type (native library not served): connection and
 * log events of the RTMQ connection.
 */
package com.renvivex.rtmq.base.jni;

public interface IBaseObserver {
    void onConnectCallback(String cid, String token);

    void onDisconnectCallback(int errorCode, String message);

    void onLogCallback(String appId, int pid, String tag, int level, String message);
}
