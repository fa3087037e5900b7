package com.renvivex.obvara.server.module.base.util.player

import android.content.Context

import app.decoder.FilteredMediaCodecSelector
import app.decoder.RenderFactory
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.ExoPlayer
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils

import log.Logger

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory

import java.util.LinkedHashMap

object PlayerManager {
    private const val TAG = "PlayerManager"

    /**
     * saves a player instance under a specific session identifier
     */
    private val playerMap: MutableMap<String, PlayerInfo> = LinkedHashMap()

    /**
     * determines whether the system should switch to Google's software decoder based on
     * the board type and existing player configurations
     */
    private fun shouldSwitchGoogleSoftDecoder(): Boolean {
        // Any existing player not on a software decoder makes the next session use the filtered
        // selector. The two listed boards always do.
        for (info in playerMap.values) {
            if (!info.renderFactory.usesSoftwareDecoder()) {
                return true
            }
        }
        return BoardTypeUtils.isMsd8386() || BoardTypeUtils.isMtk9950()
    }

    /**
     * creates a new [ExoPlayer] instance for a specific session identifier if it doesn't already exist
     *
     * @param context        the context used for initializing the player
     */
    fun createPlayerInstanceFor(context: Context, sessionIdentifier: String): ExoPlayer {
        Logger.i(TAG, "create player instance for $sessionIdentifier")
        // A repeat call returns the stored player, and the new context is ignored.
        playerMap[sessionIdentifier]?.let {
            return it.player
        }

        val loadProvider = DefaultMediaSourceFactory(context)
        // Buffers at least 150 s and at most 400 s. Playback starts after 2.5 s, or after 5 s
        // following a rebuffer.
        val loadController = DefaultLoadControl.Builder()
            .setBufferDurationsMs(150_000, 400_000, 2_500, 5_000)
            .build()

        val renderFactory = RenderFactory(context)
        // Evaluated before this session is stored, so only earlier players count.
        val inferredMediaSelector = if (shouldSwitchGoogleSoftDecoder()) {
            FilteredMediaCodecSelector()
        } else {
            MediaCodecSelector.DEFAULT
        }

        renderFactory.setMediaCodecSelector(inferredMediaSelector)
        // Lets ExoPlayer try the next matching decoder when one fails to initialize.
        renderFactory.setEnableDecoderFallback(true)

        val playerBuilder = ExoPlayer.Builder(context, renderFactory)
        playerBuilder.setLoadControl(loadController)
        playerBuilder.setMediaSourceFactory(loadProvider)
        val newPlayer = playerBuilder.build()

        playerMap[sessionIdentifier] = PlayerInfo(newPlayer, renderFactory, inferredMediaSelector)
        return newPlayer
    }

    /**
     * checks whether the Google software decoder is being used for the given session identifier
     */
    fun isGoogleSoftwareDecoder(sessionIdentifier: String): Boolean {
        return playerMap[sessionIdentifier]?.renderFactory?.usesSoftwareDecoder() ?: false
    }

    /**
     * releases the player instance for a specific session identifier and removes it from the map
     */
    fun releasePlayer(sessionIdentifier: String) {
        // Unknown sessions are a no-op. The entry is removed only after release returns.
        val playerInfo = playerMap[sessionIdentifier] ?: return
        playerInfo.player.release()
        playerMap.remove(sessionIdentifier)
    }
}
