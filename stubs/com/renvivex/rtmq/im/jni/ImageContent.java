/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): an image message's content.
 */
package com.renvivex.rtmq.im.jni;

public class ImageContent extends MediaContent {
    public String thumbnail;
}
