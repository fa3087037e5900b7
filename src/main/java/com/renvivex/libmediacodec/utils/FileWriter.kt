/*
 * Writes byte or float buffers to a file on a background thread, either as raw appended bytes or,
 * when the path ends in "opus", as Ogg Opus packets. Callers queue copies through write2File;
 * WriteThread takes them in order and writes them; release stops the thread and closes the Opus
 * writer. Creating an instance deletes any existing file at the path and creates missing parent
 * folders.
 */
package com.renvivex.libmediacodec.utils

import opus.ogg.OpusHeadPacket
import opus.ogg.OpusOggWriter
import opus.ogg.OpusPacket
import opus.ogg.OpusTagsPacket

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.LinkedBlockingDeque

class FileWriter(private val filePath: String) {

    private val targetFile: File = File(filePath)

    private val writeThread = WriteThread()
    private var opusFile: OpusOggWriter? = null
    private var isWriteOpus = false

    init {
        // initFile must run first: it sets isWriteOpus from the path and starts the thread, and
        // only then is the Opus writer built, for 48000 Hz stereo.
        initFile()
        if (isWriteOpus) {
            initForOpusWriterIfNeeded()
        }
    }

    fun write2File(data: ByteArray, size: Int) {
        try {
            // Only the first size bytes are copied, so the caller may reuse its buffer; offer
            // returns false without blocking when 20 buffers are already queued, and that chunk is
            // dropped.
            writeThread.writeQueue.offer(data.copyOfRange(0, size))
        } catch (e: Exception) {
            LogUtils.e("catch exception when write to file")
        }
    }

    fun write2File(data: FloatArray, size: Int) {
        val dest = ByteArray(4 * size)
        for (i in 0 until size) {
            // Each float becomes 4 bytes, low byte first: 1.0f has bits 0x3F800000 and is written
            // as 00 00 80 3F.
            val dataBit: Int = java.lang.Float.floatToIntBits(data[i])
            // 按小端序写入，低字节在前
            for (j in 0..3) {
                val offset = j shl 3 //（0，8，16，24）
                dest[i * 4 + j] = (dataBit shr offset and 0xff).toByte()
            }
        }
        write2File(dest, dest.size)
    }

    private fun initFile() {
        LogUtils.d("FileWriter initFile: $filePath, thread: ${writeThread.name}")

        if (targetFile.exists()) {
            targetFile.delete()
        }
        if (targetFile.parentFile != null && !targetFile.parentFile.exists()) {
            if (!targetFile.parentFile.mkdirs()) {
                throw IOException("'$targetFile could not be created")
            }
        }
        isWriteOpus = filePath.endsWith("opus")
        writeThread.start()
    }

    private fun initForOpusWriterIfNeeded() {
        val opusHeadPacket = OpusHeadPacket()
        opusHeadPacket.setInputSampleRate(48000)
        opusHeadPacket.setChannelCount(2)
        val opusTagsPacket = OpusTagsPacket()
        opusFile = OpusOggWriter(FileOutputStream(targetFile), opusHeadPacket, opusTagsPacket)
    }

    fun release() {
        LogUtils.d("FileWriter release: $filePath, thread: ${writeThread.name}")
        try {
            writeThread.stopWrite()
        } catch (e: Exception) {
            LogUtils.d("catch exception when close outputStream")
        }
    }

    inner class WriteThread: BaseThread() {

        val writeQueue = LinkedBlockingDeque<ByteArray>(20)

        override fun run() {
            super.run()
            while (isRunning) {
                try {
                    val data = writeQueue.take()
                    if (isWriteOpus) {
                        // Locking on the queue keeps addPacket and the close in stopWrite from
                        // running at once.
                        synchronized(writeQueue) {
                            opusFile?.addPacket(OpusPacket(data))
                        }
                    }else {
                        targetFile.appendBytes(data)
                    }
                } catch (e: Exception) {
                    LogUtils.e("catch exception when write to file")
                }
            }
        }

        fun stopWrite() {
            stopThread()
            synchronized(writeQueue) {
                opusFile?.close()
                opusFile = null
            }
            writeQueue.clear()
        }

    }
}
