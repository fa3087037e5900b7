/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): the content of a message.
 * properties holds the sender's custom properties as a JSON object (util.ImMessageUtil).
 */
package com.renvivex.rtmq.im.jni;

public class BaseContent {
    public String properties;
}
