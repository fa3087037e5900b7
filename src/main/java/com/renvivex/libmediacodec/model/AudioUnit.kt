/*
 * Audio payload whose clone copies the data array, so changes to the clone's bytes never reach the
 * source.
 */
package com.renvivex.libmediacodec.model

/**
 * 音频帧
 */
class AudioUnit(length: Int, timeStamp: Long, data: ByteArray) :
    AbsPayload(length, timeStamp, data) {
    override fun clone(): AudioUnit {
        val p = ByteArray(this.data.size)
        System.arraycopy(this.data, 0, p, 0, this.data.size)
        return AudioUnit(this.length, this.timeStamp, p)
    }
}
