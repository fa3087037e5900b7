/*
 * Classifies H.264 byte streams by NAL unit type and splits a frame holding several NAL units into
 * separate frames. parseNaluType reads the type of the first unit after its start code.
 * markVideoFrame stores it on the frame and marks SPS, SEI or AUD packets that carry further units
 * as mixed. splitNalus cuts a frame at start codes and marks each piece.
 */
package com.renvivex.libmediacodec.utils

import com.renvivex.libmediacodec.model.VideoFrame
import com.renvivex.libmediacodec.model.VideoFrameDataPool

object H264Utils {

    private const val NALU_HEAD_LEAST_LENGTH = 4

    @Retention(AnnotationRetention.SOURCE)
    annotation class NaluType {
        companion object {
            const val NALU_TYPE_UNKNOWN = 0

            /** 非IDR图像中不采用数据划分的片段 */
            const val NALU_TYPE_SLICE = 1

            /** 非IDR图像中A类数据划分片段 */
            const val NALU_TYPE_DPA = 2

            /** 非IDR图像中B类数据划分片段 */
            const val NALU_TYPE_DPB = 3

            /** 非IDR图像中C类数据划分片段  */
            const val NALU_TYPE_DPC = 4

            /** IDR图像的片段  */
            const val NALU_TYPE_IDR = 5

            /** 补充增强信息（SEI）  */
            const val NALU_TYPE_SEI = 6

            /** 序列参数集（SPS）  */
            const val NALU_TYPE_SPS = 7

            /** 图像参数集（PPS）  */
            const val NALU_TYPE_PPS = 8

            /** NALU 定界符（AUD）  */
            const val NALU_TYPE_AUD = 9

            /** 序列的结束  */
            const val NALU_TYPE_EOSEQ = 10

            /** 码流的结束  */
            const val NALU_TYPE_EOSTREAM = 11

            /** 填充数据  */
            const val NALU_TYPE_FILL = 12

            /** 数据包中混有多类 nalu, 比如 sps pps等 */
            const val NALU_TYPE_MIX = 101
        }
    }

    private fun containMoreThanOneNaluDivider(input: ByteArray): Boolean {
        var startCodeLen = 0
        var dividerCount = 0
        var i = 0
        // Stopping at size-3 keeps the four-byte check at i+3 inside the array.
        val limit = input.size - 3
        while (i < limit) {
            if ((input[i].toInt() == 0x00 &&    //4 byte startCode
                        input[i + 1].toInt() == 0x00 &&
                        input[i + 2].toInt() == 0x00 &&
                        input[i + 3].toInt() == 0x01) or
                (input[i].toInt() == 0x00 &&    //3 byte startCode
                        input[i + 1].toInt() == 0x00 &&
                        input[i + 2].toInt() == 0x01)
            ) {
                dividerCount++
                startCodeLen = 3
                // A 4-byte start code has 0x00 at i+2, which picks its length, and the scan skips
                // past it. E.g. 00 00 00 01 67 … 00 00 01 68 counts two start codes and returns
                // true.
                if (input[i + 2].toInt() != 0x01) startCodeLen = 4
                if (dividerCount > 1) {
                    return true
                }
                i += startCodeLen
                continue
            }
            i++
        }
        return false
    }

    /**
     * 标记videoFrame的类型
     */
    fun markVideoFrame(payLoadData: VideoFrame) {
        val naluType = parseNaluType(payLoadData.data)
        // Only these three types can become NALU_TYPE_MIX; other frames keep the type of their
        // first unit even when more units follow.
        payLoadData.dataType = if ((naluType == NaluType.NALU_TYPE_SPS || naluType == NaluType.NALU_TYPE_AUD || naluType == NaluType.NALU_TYPE_SEI) && containMoreThanOneNaluDivider(
                payLoadData.data)
        ) {
            NaluType.NALU_TYPE_MIX
        } else naluType
    }

    @NaluType
    fun parseNaluType(data: ByteArray): Int {
        if (data.size < NALU_HEAD_LEAST_LENGTH) return NaluType.NALU_TYPE_UNKNOWN
        // Data without a start code still reads byte 4 as the header.
        val naluHeadIndex = if (data[0] == 0x00.toByte() && data[1] == 0x00.toByte()
            && data[2] == 0x00.toByte() && data[3] == 0x01.toByte()) 4
        else if (data[0] == 0x00.toByte() && data[1] == 0x00.toByte()
            && data[2] == 0x01.toByte()) 3 else 4
        if (naluHeadIndex >= data.size) return NaluType.NALU_TYPE_UNKNOWN
        // The type is the low 5 bits of the header byte: 0x67 gives 7 (SPS) and 0x65 gives 5
        // (IDR).
        return data[naluHeadIndex].toInt() and 0x1f
    }

    fun splitNalus(payLoadData: VideoFrame): List<VideoFrame> {
        val data = payLoadData.data
        val result = mutableListOf<VideoFrame>()
        // data[2] decides the start code length, so data needs at least 3 bytes, and only start
        // codes of that same length split the frame.
        val naluHeadLen = if (data[2] == 0x01.toByte()) 3 else 4
        var cursor = 0
        var nextIndex = naluHeadLen
        val limit = data.size - naluHeadLen
        while (nextIndex < limit) {
            if ((naluHeadLen == 4 && data[nextIndex] == 0x00.toByte() && data[nextIndex + 1] == 0x00.toByte() && data[nextIndex + 2] == 0x00.toByte() && data[nextIndex + 3] == 0x01.toByte())
                || (naluHeadLen == 3 && data[nextIndex] == 0x00.toByte() && data[nextIndex + 1] == 0x00.toByte() && data[nextIndex + 2] == 0x01.toByte())
            ) {
                val frameData = data.copyOfRange(cursor, nextIndex)
                val videoFrame = VideoFrameDataPool.obtainVideoFrame(frameData.size, payLoadData.timeStamp, frameData)
                markVideoFrame(videoFrame)
                // Once an IDR unit is found, splitting stops and the IDR and everything after it
                // stay in the last frame. E.g. SPS, PPS, IDR, SLICE gives three frames, the third
                // holding IDR and SLICE.
                if (videoFrame.dataType == NaluType.NALU_TYPE_IDR) {    //reset bitstream from idr frame
                    break
                } else {
                    result.add(videoFrame)
                }
                cursor = nextIndex
                nextIndex += naluHeadLen
                continue
            }
            nextIndex++
        }
        // The tail from the last cut, or the whole data when no cut was made, is always added, so
        // the list is never empty; each piece keeps its start code and the source timestamp.
        val frameData = data.copyOfRange(cursor, data.size)
        val videoFrame = VideoFrameDataPool.obtainVideoFrame(frameData.size, payLoadData.timeStamp, frameData)
        markVideoFrame(videoFrame)
        result.add(videoFrame)
        return result
    }
}
