/*
 * Decoder output size and frame rate; isMoreThan1080p compares pixel counts, not each side.
 */
package com.renvivex.obvara.server.module.airplay

data class DecoderInfo(
    val width: Int,
    val height: Int,
    // 最大帧率
    val maxFrameRate: Double
) {

    fun isMoreThan1080p(): Boolean {
        return width * height > 1920 * 1080
    }

}
