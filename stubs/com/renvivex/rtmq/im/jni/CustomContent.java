/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): a custom message's content.
 */
package com.renvivex.rtmq.im.jni;

public class CustomContent extends BaseContent {
    public String custom;
}
