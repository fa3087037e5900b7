/*
 * Base for a timestamped media payload: a byte array plus a length field, all mutable so pooled
 * instances can be refilled through set. clone is shallow and shares the data array, while
 * equality compares the array contents.
 */
package com.renvivex.libmediacodec.model

abstract class AbsPayload(
    var length: Int, var timeStamp: Long,
    var data: ByteArray
) : Cloneable {
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any = super.clone()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AbsPayload

        if (length != other.length) return false
        if (timeStamp != other.timeStamp) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, including the array contents, so payloads
     * that are equal by content hash alike.
     */
    override fun hashCode(): Int {
        var result = length
        result = 31 * result + timeStamp.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }

    /**
     * Keeps data by reference without copying it.
     */
    fun set(length: Int, timeStamp: Long, data: ByteArray) {
        this.length = length
        this.timeStamp = timeStamp
        this.data = data
    }
}
