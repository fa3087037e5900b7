/*
 * Plays raw PCM through an AudioTrack built at construction, writing it on a dedicated
 * urgent-priority HandlerThread. Buffers passed to onPCMDataAvailable or onPCMFloatDataAvailable
 * are queued as messages and written in order on that thread, while play, pause, stop, flush and
 * setVolume act on the track from the caller's thread. A shared count of pending messages chooses
 * between blocking and non-blocking writes and decides when the backlog is dropped. Call play
 * before sending data, because buffers handled while the track is not playing are discarded.
 */
package com.renvivex.libmediacodec.player

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import log.Logger
import java.util.concurrent.atomic.AtomicInteger

class AudioTrackPlayer(
    private val sampleRate: Int = DEFAULT_SAMPLE_RATE,
    private val audioFormat: Int = DEFAULT_AUDIO_FORMAT,
    private val channelMask: Int = DEFAULT_CHANNEL_MASK,
    private val mode: Int = DEFAULT_MODE,
    private val bufferSize: Int = audioFormat.run {
        val minBufferSize = AudioTrack.getMinBufferSize(
            sampleRate,
            channelMask,
            this
        )
        2 * minBufferSize
    },
) {


    private val audioTrack: AudioTrack

    private lateinit var playThread: HandlerThread
    private lateinit var playHandler: PlayerHandler

    init {
        Logger.d(TAG, "init audioTrack sampleRate: $sampleRate, audioFormat: $audioFormat, channelMask: $channelMask, bufferSize: $bufferSize")
        val builder = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setEncoding(audioFormat)
                    .setSampleRate(sampleRate)
                    .setChannelMask(channelMask)
                    .build()
            )
            .setBufferSizeInBytes(bufferSize)
            .setTransferMode(mode)

        builder.setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
        audioTrack = builder.build()

        // The handler must exist before any data arrives, because both send paths post through
        // playHandler.
        initPlayThread()
    }

    private fun initPlayThread() {
        playThread = HandlerThread("AudioTrackPlayer-play", Process.THREAD_PRIORITY_URGENT_AUDIO)
        playThread.start()

        // Binding the handler to this looper makes every audioTrack.write run on the play thread,
        // one message at a time.
        playHandler = PlayerHandler(playThread.looper)
    }

    fun flush() {
        audioTrack.flush()
    }

    inner class PlayerHandler(looper: Looper) : Handler(looper) {
        /**
         * Counts messages that have been sent but not yet handled; the senders increment it and
         * handleMessage decrements it.
         */
        private var queueMessageCount = AtomicInteger(0)

        fun sendPcmData(pcm: ByteArray) {
            Message.obtain(playHandler, MSG_RAW_PCM_BYTE_AVAILABLE, pcm).run {
                sendToTarget()
                queueMessageCount.getAndIncrement()
            }
        }

        fun sendPcmData(pcm: FloatArray) {
            Message.obtain(playHandler, MSG_RAW_PCM_FLOAT_AVAILABLE, pcm).run {
                sendToTarget()
                queueMessageCount.getAndIncrement()
            }
        }

        private fun playPcmByte(msgObj: Any) {
            val pcmByte = msgObj as ByteArray
            // Backlog control: with more than 10 pending, every queued byte message is removed and
            // the count is reset; with more than 3, the write returns without waiting for room, so
            // part of this buffer may be lost. For example, 12 pending clears the queue, 5 writes
            // non-blocking, and 2 blocks until the whole buffer is accepted.
            if (queueMessageCount.get() > 10) {
                Logger.e(TAG, "byte message count: $queueMessageCount, too many, clear queue")
                removeMessages(MSG_RAW_PCM_BYTE_AVAILABLE)
                queueMessageCount.set(0)
            }

            if (queueMessageCount.get() > 3) {
                audioTrack.write(pcmByte, 0, pcmByte.size, AudioTrack.WRITE_NON_BLOCKING)
            } else {
                audioTrack.write(pcmByte, 0, pcmByte.size, AudioTrack.WRITE_BLOCKING)
            }
        }

        private fun playPcmFloat(msgObj: Any) {
            val pcmFloats = msgObj as FloatArray
            // Uses the same thresholds as playPcmByte, but removes only float messages.
            if (queueMessageCount.get() > 10) {
                Logger.e(TAG, "float message count: $queueMessageCount, too many, clear queue")
                removeMessages(MSG_RAW_PCM_FLOAT_AVAILABLE)
                queueMessageCount.set(0)
            }

            if (queueMessageCount.get() > 3) {
                audioTrack.write(
                    pcmFloats, 0, pcmFloats.size,
                    AudioTrack.WRITE_NON_BLOCKING
                )
            } else {
                audioTrack.write(
                    pcmFloats, 0, pcmFloats.size,
                    AudioTrack.WRITE_BLOCKING
                )
            }
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The count is decremented before the state check, so buffers that are dropped still
            // leave the count.
            queueMessageCount.getAndDecrement()

            // Buffers that arrive while the track is paused or stopped are consumed and lost, not
            // held for later.
            if (audioTrack.playState != AudioTrack.PLAYSTATE_PLAYING) {
                Logger.w(TAG, "player is stop, ignore message")
                return
            }

            when (msg.what) {
                MSG_RAW_PCM_BYTE_AVAILABLE -> {
                    playPcmByte(msg.obj)
                }

                MSG_RAW_PCM_FLOAT_AVAILABLE -> {
                    playPcmFloat(msg.obj)
                }
            }
        }
    }

    fun isAlive(): Boolean {
        return playThread.isAlive
    }

    fun onPCMDataAvailable(pcm: ByteArray) {
        if (audioFormat == AudioFormat.ENCODING_PCM_FLOAT) {
            // little-endian 4-byte groups to floats
            val floats = FloatArray(pcm.size / 4)
            for (i in floats.indices) {
                val offset = i * 4
                // For example, bytes 00 00 80 3F assemble to bits 0x3F800000, which Float.fromBits
                // reads as 1.0.
                val bits = (pcm[offset].toInt() and 0xff) or
                        ((pcm[offset + 1].toInt() and 0xff) shl 8) or
                        ((pcm[offset + 2].toInt() and 0xff) shl 16) or
                        ((pcm[offset + 3].toInt() and 0xff) shl 24)
                floats[i] = Float.fromBits(bits)
            }
            playHandler.sendPcmData(floats)
        } else {
            playHandler.sendPcmData(pcm)
        }
    }

    fun onPCMFloatDataAvailable(pcm: FloatArray) {
        // The array is queued by reference, so the caller must not refill it until it has been
        // written.
        playHandler.sendPcmData(pcm)
    }

    fun pause() {
        audioTrack.pause()
    }

    fun play() {
        audioTrack.play()
    }

    fun release() {
        Logger.d(TAG, "release thread: ${playThread.name}")
        // Pending PCM is discarded first, so the posted release runs next instead of waiting
        // behind a backlog.
        playHandler.removeCallbacksAndMessages(null)
        // The track is released on the play thread, after any write already in progress.
        playHandler.post { audioTrack.release() }

        // quitSafely still delivers messages that are already due, so the posted release runs
        // before the looper stops.
        playThread.quitSafely()
    }

    fun setVolume(volume: Float) {
        audioTrack.setVolume(volume)
    }

    fun stop() {
        audioTrack.run {
            playState
            // After stop, handleMessage drops incoming buffers until play is called again.
            stop()
        }
    }

    companion object {
        private const val TAG = "AudioTrackPlayer"
        private const val MSG_RAW_PCM_BYTE_AVAILABLE = 0x5
        private const val MSG_RAW_PCM_FLOAT_AVAILABLE = 0x6

        private const val DEFAULT_SAMPLE_RATE = 44100
        private const val DEFAULT_AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
        private const val DEFAULT_STREAM_TYPE = AudioManager.STREAM_MUSIC
        private const val DEFAULT_CHANNEL_MASK = AudioFormat.CHANNEL_OUT_STEREO
        private const val DEFAULT_MODE = AudioTrack.MODE_STREAM
    }
}
