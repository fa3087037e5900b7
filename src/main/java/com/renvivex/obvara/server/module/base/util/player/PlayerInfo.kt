package com.renvivex.obvara.server.module.base.util.player

import app.decoder.RenderFactory
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.ExoPlayer

/**
 * describes information related to a player and its associated configurations
 */
data class PlayerInfo(
    val player: ExoPlayer,
    val renderFactory: RenderFactory,
    val mediaSelector: MediaCodecSelector
)
