/*
 * Builds IVF container headers for a VP8 stream: a 32-byte file header and a 12-byte header for
 * each frame, both little-endian.
 */
package com.renvivex.libmediacodec.utils

import java.nio.ByteBuffer
import java.nio.ByteOrder

object IVFUtils {

    private const val DEFAULT_TIMEBASE = 90000

    fun getFrameHeader(frameData: ByteArray, timestamp: Long): ByteArray {
        // Holds the frame's byte length, then the timestamp as given, read in the file header's
        // 1/90000 timebase.
        return ByteBuffer.allocate(12)
            .order(ByteOrder.LITTLE_ENDIAN)
            .putInt(frameData.size)
            .putLong(timestamp)
            .array()
    }

    /**
     * 生成 VP8 码流的 32 字节 IVF 文件头
     */
    fun getIVFHeader(width: Int, height: Int): ByteArray {
        // Width and height keep only their low 16 bits; the frame count field holds Int.MAX_VALUE,
        // not a real count.
        return ByteBuffer.allocate(32)
            .order(ByteOrder.LITTLE_ENDIAN)
            .put("DKIF".toByteArray())//signature
            .putShort(0) //Version
            .putShort(32)//HeaderSize
            .put("VP80".toByteArray()) //FourCC
            .putShort(width.toShort())//Width
            .putShort(height.toShort())//Height
            .putInt(DEFAULT_TIMEBASE)   // 90000 timebase denominator
            .putInt(1)
            .putInt(Int.MAX_VALUE)
            .putInt(0)  //Unused
            .array()
    }
}
