/*
 * Pools up to 20 VideoFrame objects across threads: obtain reuses a released frame via set or
 * allocates one, and recycle empties its data before returning it.
 */
package com.renvivex.libmediacodec.model

import androidx.core.util.Pools
import com.renvivex.libmediacodec.utils.LogUtils

object VideoFrameDataPool {

    private val mPools = Pools.SynchronizedPool<VideoFrame>(20)

    fun obtainVideoFrame(length: Int, timeStamp: Long, data: ByteArray): VideoFrame {
        mPools.acquire()?.run {
            set(length, timeStamp, data)
            return this
        }

        return VideoFrame(length, timeStamp, data)
    }

    fun recycle(frame: VideoFrame) {
        // Recycling the same frame twice throws inside release and is only logged; a full pool
        // silently drops the frame.
        try {
            frame.run {
                set(0, 0, byteArrayOf())
                mPools.release(this)
            }
        } catch (ignored: Exception) {
            LogUtils.d("catch exception when poll release frame===")
        }
    }
}
