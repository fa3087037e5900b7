package com.renvivex.obvara.server.module.base.util.player

import app.decoder.RenderFactory
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.r_2

/**
 * describes information related to a player and its associated configurations
 */
data class PlayerInfo(
    val player: r_2,
    val renderFactory: RenderFactory,
    val mediaSelector: MediaCodecSelector
)
