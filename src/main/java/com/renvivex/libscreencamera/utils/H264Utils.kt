/*
 * Splits an Annex B H.264 byte stream into NAL units at 00 00 01 or 00 00 00 01 start codes and
 * reads each unit's type from the low five bits of the byte after its start code. extractKeyFrame,
 * splitNalus and parseNalus share one scan: they fix the start code length from the buffer's first
 * bytes, walk it byte by byte, and cut at each matching start code. Each piece keeps its start
 * code, and parseNaluType strips it. containMoreThanOneNaluDivider accepts both start code forms
 * in a single pass.
 */
package com.renvivex.libscreencamera.utils

import log.Logger
import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmStatic

object H264Utils {

    /**
     * Used both as the four-byte start code length and as the minimum input size parseNaluType
     * accepts.
     */
    private const val NALU_HEAD_LEAST_LENGTH = 4

    @Retention(AnnotationRetention.SOURCE)
    annotation class NaluType {
        companion object {
            const val NALU_TYPE_UNKNOWN = 0
            const val NALU_TYPE_SLICE = 1
            const val NALU_TYPE_DPA = 2
            const val NALU_TYPE_DPB = 3
            const val NALU_TYPE_DPC = 4
            const val NALU_TYPE_IDR = 5
            const val NALU_TYPE_SEI = 6
            const val NALU_TYPE_SPS = 7
            const val NALU_TYPE_PPS = 8
            const val NALU_TYPE_AUD = 9
            const val NALU_TYPE_EOSEQ = 10
            const val NALU_TYPE_EOSTREAM = 11
            const val NALU_TYPE_FILL = 12
            const val NALU_TYPE_MIX = 101
        }
    }

    @JvmStatic
    fun extractKeyFrame(nalus: ByteArray): ByteArray {
        // Only the third byte decides: 00 00 01 gives 3, anything else is taken as four bytes, and
        // input shorter than three bytes throws.
        val startCodeLength = if (nalus[2] == 1.toByte()) 3 else NALU_HEAD_LEAST_LENGTH
        var start = 0
        var index = startCodeLength
        // Stopping startCodeLength bytes early keeps the reads in bounds, so a start code in that
        // tail is not a divider. In three-byte mode a 00 00 00 01 matches one byte late, leaving
        // its extra zero on the previous unit. In four-byte mode 00 00 01 never splits.
        while (index < nalus.size - startCodeLength) {
            val isDivider = if (startCodeLength == NALU_HEAD_LEAST_LENGTH) {
                (nalus[index] == 0.toByte() && nalus[index + 1] == 0.toByte() && nalus[index + 2] == 0.toByte() && nalus[index + 3] == 1.toByte())
            } else {
                (nalus[index] == 0.toByte() && nalus[index + 1] == 0.toByte() && nalus[index + 2] == 1.toByte())
            }
            if (isDivider) {
                // Example: 00 00 00 01 67 .. 00 00 00 01 65 .. gives 0x67 & 0x1F = 7 (SPS) first,
                // then 0x65 & 0x1F = 5 (IDR), which is returned with its start code.
                val data = nalus.copyOfRange(start, index)
                val type = parseNaluType(data)
                if (type == NaluType.NALU_TYPE_IDR) {
                    return data
                }
                start = index
                index += startCodeLength
            } else {
                index++
            }
        }
        // The last unit has no following divider, so it is checked here; an empty result means no
        // IDR unit was found.
        nalus.copyOfRange(start, nalus.size).apply {
            if (isNotEmpty() && parseNaluType(this) == NaluType.NALU_TYPE_IDR) {
                return this
            }
        }
        return byteArrayOf()
    }

    /**
     * The final segment is always added, so any buffer of three or more bytes yields at least one
     * element.
     */
    fun splitNalus(nalus: ByteArray): List<ByteArray> {
        val naluList = mutableListOf<ByteArray>()
        val startCodeLength = if (nalus[2] == 1.toByte()) 3 else NALU_HEAD_LEAST_LENGTH
        var start = 0
        var index = startCodeLength
        while (index < nalus.size - startCodeLength) {
            val isDivider = if (startCodeLength == NALU_HEAD_LEAST_LENGTH) {
                (nalus[index] == 0.toByte() && nalus[index + 1] == 0.toByte() && nalus[index + 2] == 0.toByte() && nalus[index + 3] == 1.toByte())
            } else {
                (nalus[index] == 0.toByte() && nalus[index + 1] == 0.toByte() && nalus[index + 2] == 1.toByte())
            }
            if (isDivider) {
                val data = nalus.copyOfRange(start, index)
                naluList.add(data)
                start = index
                index += startCodeLength
            } else {
                index++
            }
        }
        naluList.add(nalus.copyOfRange(start, nalus.size))
        return naluList
    }

    @JvmStatic
    fun parseNalus(nalus: ByteArray) {
        val startCodeLength = if (nalus[2] == 1.toByte()) 3 else NALU_HEAD_LEAST_LENGTH
        var start = 0
        // Starting at 0 makes the leading start code a divider with an empty first piece, which
        // the isNotEmpty check skips.
        var index = 0
        while (index < nalus.size - startCodeLength) {
            val isDivider = if (startCodeLength == NALU_HEAD_LEAST_LENGTH) {
                (nalus[index] == 0.toByte() && nalus[index + 1] == 0.toByte() && nalus[index + 2] == 0.toByte() && nalus[index + 3] == 1.toByte())
            } else {
                (nalus[index] == 0.toByte() && nalus[index + 1] == 0.toByte() && nalus[index + 2] == 1.toByte())
            }
            if (isDivider) {
                val data = nalus.copyOfRange(start, index)
                if (data.isNotEmpty()) {
                    val type = parseNaluType(data)
                    Logger.log("JDOE", "type: $type")
                }
                start = index
                index += startCodeLength
            } else {
                index++
            }
        }
        nalus.copyOfRange(start, nalus.size).apply {
            if (isNotEmpty()) {
                val type = parseNaluType(this)
                Logger.log("JDOE", "type: $type")
            }
        }
    }

    fun containMoreThanOneNaluDivider(input: ByteArray): Boolean {
        var count = 0
        var index = 0
        // The loop reads up to index + 3 and ends four bytes before the end. After a match it
        // jumps 3 bytes when the third byte is 1, else 4, and it returns at the second match
        // without scanning the rest.
        while (index < input.size - 3) {
            if ((input[index] == 0.toByte() && input[index + 1] == 0.toByte() && input[index + 2] == 0.toByte() && input[index + 3] == 1.toByte()) ||
                (input[index] == 0.toByte() && input[index + 1] == 0.toByte() && input[index + 2] == 1.toByte())
            ) {
                count++
                if (count > 1) {
                    return true
                }
                index += if (input[index + 2] == 1.toByte()) {
                    3
                } else {
                    4
                }
            } else {
                index++
            }
        }
        return false
    }

    fun parseNaluType(data: ByteArray): Int {
        // 先检查是否为三字节/四字节起始码
        if (data.size < NALU_HEAD_LEAST_LENGTH) {
            return NaluType.NALU_TYPE_UNKNOWN
        }
        val data1 = data[0]
        val data2 = data[1]
        val data3 = data[2]
        val data4 = data[3]
        // Four bytes are skipped even without a start code. Example: 00 00 01 65 gives position 3
        // and type 5, while an array of exactly 00 00 00 01 has no header byte and returns UNKNOWN
        // below.
        val startPosition = if (data1 == 0.toByte() && data2 == 0.toByte() && data3 == 0.toByte() && data4 == 1.toByte()) {
            NALU_HEAD_LEAST_LENGTH
        } else if (data1 == 0.toByte() && data2 == 0.toByte() && data3 == 1.toByte()) {
            3
        } else {
            NALU_HEAD_LEAST_LENGTH
        }
        if (startPosition >= data.size) {
            return NaluType.NALU_TYPE_UNKNOWN
        }
        return data[startPosition].toInt() and 0x1F
    }
}
