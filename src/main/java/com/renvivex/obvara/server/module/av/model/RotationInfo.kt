/*
 * Pairs a rotation angle with a mutable flag, false by default.
 */
package com.renvivex.obvara.server.module.av.model

data class RotationInfo(
    val rotationDegree: Int, //旋转角度
    var isTextureRotated: Boolean = false // playerTextureView是否已经旋转.
)
