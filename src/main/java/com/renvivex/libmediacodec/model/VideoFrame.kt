/*
 * Video payload that adds a frame type and a pre-decode index; clone deep-copies the data array
 * and carries both extra fields across.
 */
package com.renvivex.libmediacodec.model

/**
 * 存放的视频解码的未解码数据
 */
class VideoFrame : AbsPayload {
    constructor(
        length: Int,
        timeStamp: Long,
        data: ByteArray
    ) : super(length, timeStamp, data)

    // 帧数据类型
    var dataType = 0

    // 解码前的下标
    var index = 0

    override fun clone(): VideoFrame {
        val p = ByteArray(data.size)
        System.arraycopy(data, 0, p, 0, data.size)
        val clone = VideoFrame(length, timeStamp, p)
        clone.dataType = dataType
        clone.index = index
        return clone
    }
}
