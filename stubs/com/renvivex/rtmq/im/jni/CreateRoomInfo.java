/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): a room to create.
 */
package com.renvivex.rtmq.im.jni;

public class CreateRoomInfo {
    public String name;

    public CreateRoomInfo(String name) {
        this.name = name;
    }
}
