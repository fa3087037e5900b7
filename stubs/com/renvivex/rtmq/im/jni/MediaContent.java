/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): the content of a message that
 * carries a file: where it is (a local path before the upload, its URL after), its size, hash and
 * file suffix.
 */
package com.renvivex.rtmq.im.jni;

public class MediaContent extends BaseContent {
    public String media_id;
    public int fsize;
    public String hash;
    public String suffix;
}
