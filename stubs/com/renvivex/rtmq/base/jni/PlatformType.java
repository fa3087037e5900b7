/*
 * Stand-in for the RTMQ base SDK's platform enum (native library not served). Only the member the
 * app names.
 */
package com.renvivex.rtmq.base.jni;

public enum PlatformType {
    ANDROID
}
