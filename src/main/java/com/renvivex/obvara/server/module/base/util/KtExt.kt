/*
 * Small extension helpers for emptiness checks, MD5 hex strings, thread labels and float
 * serialization.
 */
package com.renvivex.obvara.server.module.base.util

import android.util.Size
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest

fun Size.isEmpty(): Boolean {
    // Only a 0x0 size counts as empty, so 0x5 does not.
    return width == 0 && height == 0
}

fun String.md5sum(): String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(toByteArray())
    // Signum 1 keeps the digest positive, and %032x left-pads to keep leading zeros.
    val bi = BigInteger(1, digest)
    return String.format("%032x", bi)
}

fun threadInfo(): String {
    return "@[name=${Thread.currentThread().name}, id=${Thread.currentThread().id}]"
}

fun FloatArray.toBytes(): ByteArray {
    val byteArray = ByteArray(size * 4)
    // Each float takes four little-endian bytes, so three floats give 12 bytes.
    ByteBuffer.wrap(byteArray).order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer().put(this@toBytes)
    return byteArray
}
