/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): a text message's content.
 */
package com.renvivex.rtmq.im.jni;

public class TextContent extends BaseContent {
    public String text;
}
