/*
 * Codec name constants, exposed to Java as static fields of the class CameraAbilityKt.
 */
@file:JvmName("CameraAbilityKt")

package com.renvivex.obvara.server.module.byod.model

const val CODEC_MJPEG = "mjpeg"
const val CODEC_H264 = "h264"
