/*
 * Holds a playback snapshot: current position, playing URL and volume.
 */
package com.renvivex.obvara.server.module.av.model

data class PlayingInfo(
    val currentPosition: Long,
    val playingUrl: String,
    val volume: Int
)
