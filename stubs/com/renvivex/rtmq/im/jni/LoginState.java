/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): the login states the engine
 * reports.
 */
package com.renvivex.rtmq.im.jni;

public enum LoginState {
    LOGIN,
    LOGIN_FAIL,
    LOGOUT,
    LOGIN_ANOMALY
}
