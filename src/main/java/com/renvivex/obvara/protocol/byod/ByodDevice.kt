package com.renvivex.obvara.protocol.byod

import android.util.Size
import java.util.Arrays

/**
 * Byod device data
 *
 * @property type Int 设备类型
 * @property name String 设备名称
 * @property direction Int 屏幕方向
 * @property supportResolution Array<Size> 支持的分辨率列表
 */
data class ByodDevice(
    val type: Int,
    val deviceId: String,
    val name: String,
    var direction: Int = -1,
    var supportResolution: Array<Size>? = null,
    var inUse: Boolean = false
) {

    /**
     * Compare two Byod devices.
     *
     * @param other Any?.
     * @return Boolean.
     */
    override fun equals(other: Any?): Boolean {
        // Content-based equality so that two devices with equal resolution arrays match; inUse is
        // ignored, matching hashCode.
        if (this === other) return true
        if (other?.javaClass != ByodDevice::class.java) return false
        other as ByodDevice
        if (this.type != other.type) return false
        if (this.deviceId != other.deviceId) return false
        if (this.name != other.name) return false
        if (this.direction != other.direction) return false
        if (this.supportResolution != null) {
            if (other.supportResolution == null) return false
            // Arrays are compared element by element, since a data class would compare the array
            // references.
            if (!this.supportResolution.contentEquals(other.supportResolution)) return false
        } else if (other.supportResolution != null) return false
        return true
    }

    // Falls back to the last character of the id when the whole id is not numeric
    val longId get() =
        try {
            deviceId.toLong()
        } catch (e: Exception) {
            // A non-numeric id falls back to its last character: "abc7" gives 7. If that character
            // is not a digit, or the id is empty, this throws too.
            deviceId[deviceId.lastIndex].toString().toLong()
        }

    /**
     * Get the hashCode.
     *
     * @return Int.
     */
    override fun hashCode(): Int {
        // Uses the same fields as equals, with inUse left out, so toggling inUse never changes the
        // hash of a device held in a set.
        var result = type
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + direction
        // contentHashCode agrees with contentEquals in equals; a null array hashes as 0.
        result = 31 * result + (supportResolution?.contentHashCode() ?: 0)
        return result
    }

    /**
     * Convert to the string
     * @return String, format: [deviceType: ..., deviceId: ..., ...]
     */
    override fun toString(): String {
        return "[deviceType: $type, deviceId: $deviceId, deviceName: $name, direction: $direction, supportResolution: ${supportResolution.contentToString()} ]"
    }
}
