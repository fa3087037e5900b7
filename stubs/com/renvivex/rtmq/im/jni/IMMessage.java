/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): a chat message.
 * The web cast uses commands only; no member of a message is read yet.
 */
package com.renvivex.rtmq.im.jni;

public class IMMessage {
}
