/*
 * Reuses AudioUnit objects through a thread-safe pool holding up to 20: obtain refills a pooled
 * unit or allocates a new one.
 */
package com.renvivex.libmediacodec.model

import androidx.core.util.Pools

object AudioUnitDataPool {
    private const val TAG = "AudioUnitDataPool"

    private val mPools: Pools.SynchronizedPool<AudioUnit> = Pools.SynchronizedPool(20)

    fun obtainAudioUnit(length: Int, timeStamp: Long, data: ByteArray): AudioUnit {
        mPools.acquire()?.run {
            set(length, timeStamp, data)
            return this
        }

        return AudioUnit(length, timeStamp, data)
    }

    fun recycle(audioUnit: AudioUnit) {
        // Recycling a unit already in the pool throws, and the exception is swallowed here; when
        // the pool is full, the unit is simply not kept.
        try {
            audioUnit.run {
                set(0, 0, byteArrayOf())
                mPools.release(this)
            }
        } catch (ignored: Exception) {
        }
    }
}
