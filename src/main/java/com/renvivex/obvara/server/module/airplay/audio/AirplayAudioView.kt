/*
 * Decodes incoming AirTunes audio payloads and drives a now-playing screen with cover art, title,
 * artist and a progress bar. setupAudioDecoder must run before inputAudioData, setVolume, start,
 * pause or destroy, because it is the only place audioDecoder is assigned. The view is inflated
 * lazily by whichever of setCoverArt, setupMetaData or setProgress runs first. A run of short
 * payloads is treated as silence and posts a pause to the main-thread handler, which freezes the
 * progress text and art animation; the next setProgress posts a resume.
 */
package com.renvivex.obvara.server.module.airplay.audio

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.evrebex.tv.airplay.AirtunesDataFormat
import com.renvivex.obvara.server.module.airplay.R
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.res.view.BlurTransformation
import com.renvivex.obvara.server.module.res.view.TimeProgressTextView
import com.renvivex.libmediacodec.AbsAudioDecoder
import com.renvivex.libmediacodec.audio.AudioDecoderFactory
import com.renvivex.libmediacodec.model.AbsPayload
import com.renvivex.libmediacodec.model.AudioUnit

import animation.ArtAnimator

import log.Logger

import java.util.Arrays


class AirplayAudioView(
    private val context: Context,
    private val identifier: String
) {

    private lateinit var audioDecoder: AbsAudioDecoder

    /**
     * Counts consecutive payloads of 32 bytes or fewer; it is reset by a longer payload, by
     * setProgress, and right after it triggers a pause.
     */
    private var silenceCount = 0
    private lateinit var artAnimator: ArtAnimator

    private var rootView: View? = null
    private lateinit var backgroundView: AppCompatImageView
    private lateinit var playProgress: TimeProgressTextView
    private lateinit var albumArtView: ImageView
    private lateinit var titleView: AppCompatTextView
    private lateinit var artistView: AppCompatTextView

    /**
     * Bound to the main looper, so the pause and resume view calls run on the UI thread whatever
     * thread posts them. The rootView check drops messages that arrive before initView has set the
     * lateinit views, and exceptions are only logged.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what){
                MSG_PAUSE -> {
                    if (rootView != null) {
                        try {
                            playProgress.pause()
                            artAnimator.pause()
                        } catch (e: Exception) {
                            Logger.info(TAG, "catch exception: ${e.message}")
                        }
                    }
                }
                MSG_RESUME -> {
                    if (rootView != null) {
                        try {
                            playProgress.resume()
                            artAnimator.resume()
                        } catch (e: Exception) {
                            Logger.info(TAG, "catch exception: ${e.message}")
                        }
                    }
                }
            }
        }
    }

    /**
     * Last cover art loaded, compared by content in setCoverArt so identical art is not reloaded.
     */
    private var currentByteArray : ByteArray? = null

    companion object {
        const val TAG = "AirplayAudioView"
        const val MSG_PAUSE = 1
        const val MSG_RESUME = 2
    }

    /**
     * Used only to build log text.
     */
    fun AirtunesDataFormat.contentString(): String {
        return "AirtunesDataFormat(sampleRate=$sampleRate, channel=$channel, frameSize=$frameSize, bitsPerSample=$bitsPerSample, type=$type)"
    }

    fun setupAudioDecoder(airtunesDataFormat: AirtunesDataFormat) {
        var mineType: String
        // Passed to aacProfile; stays 2 unless the format type is 0, which sets it to 39.
        var aacAac = 2
        Logger.info(TAG, "setupAudioDecoder() airtunesDataFormat: ${airtunesDataFormat.contentString()}")

        // Types 0 and 1 share the same MIME type and differ only in the profile value. Any type
        // outside 0 to 3 throws before audioDecoder is assigned, so later decoder calls throw too;
        // setVolume, start, pause and destroy catch and log that.
        when(airtunesDataFormat.type) {
            0 -> {
                mineType = "audio/mp4a-latm"
                aacAac = 39
            }
            1 -> {
                mineType = "audio/mp4a-latm"
            }
            2 -> {
                mineType = "audio/alac"
            }
            3 -> {
                mineType = "audio/raw"
            }
            else -> {
                throw IllegalArgumentException("not support airtunesDataFormat: ${airtunesDataFormat.contentString()}")
            }
        }

        Logger.info(TAG, "setupAudioDecoder() mineType: $mineType")

        // Bit depth is fixed at 2 whatever bitsPerSample the format reports; the format's
        // frameSize sets frames per packet.
        audioDecoder = AudioDecoderFactory.createDecoderBuilder(identifier, mineType)
            .bitDepth(2)
            .fileDir(SystemUtil.getFileDir())
            .channelCount(airtunesDataFormat.channel)
            .sampleRate(airtunesDataFormat.sampleRate)
            .aacProfile(aacAac)
            .adtsEnable(false)
            .dumpPcmFile(false)
            .printDebugInfo(false)
            .framePerPacket(airtunesDataFormat.frameSize)
            .useCacheQueue(false)
            .build()
    }

    fun inputAudioData(payloadData: AbsPayload) {
        // Example: after 15 short payloads in a row, all decoded, the 16th makes the count 16,
        // which is over 15, so it posts MSG_PAUSE, resets the count and returns without decoding
        // that payload.
        if (payloadData.data.size <= 32) {
            silenceCount++
            if (silenceCount > 15) {
                Message.obtain(handler, MSG_PAUSE).sendToTarget()
                silenceCount = 0
                return
            }
        } else {
            silenceCount = 0
        }

        // Requires the payload to be an AudioUnit; any other AbsPayload subtype throws
        // ClassCastException here.
        audioDecoder.addAudioFrame(payloadData as AudioUnit)
    }

    fun setCoverArt(artCover: ByteArray) {
        if (rootView == null) {
            initView()
        }

        // On the first call this is null, so the art is always loaded then.
        currentByteArray?.let {
            if (Arrays.equals(it, artCover)) {
                Logger.info(TAG, "setCoverArt() same artCover, return")
                return
            }
        }
        Logger.info(TAG, "artwork is not the same with last one, update it")

        // Two separate loads of the same bytes: a circle-cropped image with a placeholder for the
        // album view, and a blurred, cross-faded copy for the background.
        Glide.with(context)
            .load(artCover)
            .apply(RequestOptions().placeholder(R.drawable.airplay_default_art_cover))
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(albumArtView)
        Glide.with(context)
            .load(artCover)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(context, 25, 24)))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(backgroundView)

        this.currentByteArray = artCover
    }

    fun setProgress(position: Int, duration: Int) {
        Logger.info(TAG, "setProgress() position: $position, duration: $duration")
        if (rootView == null) {
            initView()
        }
        // A position past the duration leaves the current time unchanged; for position 200 and
        // duration 180 only the total is set, to 180.
        if (position <= duration) {
            playProgress.setCurrentTime(position.toLong())
        }
        playProgress.setTotalTime(duration.toLong())

        // A progress update means playback is active, so the silence run restarts and a resume is
        // posted.
        silenceCount = 0

        Message.obtain(handler, MSG_RESUME).sendToTarget()
    }

    fun setVolume(volume: Float) {
        try {
            audioDecoder.setVolume(volume)
        } catch (e: Exception) {
            Logger.error(TAG, "catch exception when setVolume", e)
        }
    }

    fun setupMetaData(album: String, title: String, artist: String) {
        if (rootView == null) {
            initView()
        }

        titleView.text = title
        artistView.text = artist
    }

    fun start() {
        Logger.info(TAG, "start audioView")
        try {
            audioDecoder.start()
        } catch (e: Exception) {
            Logger.warn(TAG, "catch exception when start audioDecoder", e)
        }
    }

    fun pause() {
        Logger.info(TAG, "pause audioView")
        try {
            audioDecoder.pause()
        } catch (e: Exception) {
            Logger.error(TAG, "catch exception when pause audioDecoder", e)
        }
    }

    /**
     * Only stops the decoder; the inflated view and any queued handler messages are left as they
     * are.
     */
    fun destroy() {
        Logger.info(TAG, "release audioView")
        try {
            audioDecoder.stop()
        } catch (e: Exception) {
            Logger.error(TAG, "catch exception when stop audioDecoder", e)
        }
    }

    private fun initView() {
        // Inflated with no parent, so the layout root's own layout parameters are not applied
        // here.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_airplay_audio, null)
        // The non-null assertions throw if the layout lacks any of these ids.
        backgroundView = rootView?.findViewById(R.id.id_background)!!
        titleView = rootView?.findViewById(R.id.id_title)!!
        artistView = rootView?.findViewById(R.id.id_artist)!!
        albumArtView = rootView?.findViewById(R.id.id_album_art)!!
        playProgress = rootView?.findViewById(R.id.id_play_progress)!!
        // Created once per inflation and bound to the album art view it animates.
        artAnimator = ArtAnimator(albumArtView)
    }

    /**
     * Stays null until setCoverArt, setupMetaData or setProgress first runs.
     */
    fun getView(): View? {
        return rootView
    }
}
