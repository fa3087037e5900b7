/*
 * Stand-in for the RTMQ base SDK's JNI bean (native library not served): the reason of the last
 * failed login. The app only passes it on.
 */
package com.renvivex.rtmq.base.jni;

public class LoginErrMsgResponse {
    public int code;
    public String message;

    @Override
    public String toString() {
        return "LoginErrMsgResponse{code=" + code + ", message=" + message + "}";
    }
}
