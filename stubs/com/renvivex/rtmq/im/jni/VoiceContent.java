/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): a voice message's content.
 */
package com.renvivex.rtmq.im.jni;

public class VoiceContent extends MediaContent {
    public int duration;
}
