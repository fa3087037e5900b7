/*
 * Binds to a USB proxy service in another package and keeps that binding alive with a handler loop
 * that rechecks it every 3000 ms. Once connected, the caller's listener is registered with the
 * server. On disconnect, the listener gets a removal event for the last inserted device and the
 * loop runs again at once. Data moves through file descriptors rather than byte arrays. Reads copy
 * a descriptor's stream into a ByteBuffer, and writes place the buffer in a MemoryFile whose
 * descriptor is handed over. Both return -1 when there is no id, no connection or an error.
 */
package com.evrebex.maxhub.update.dongle_update.proxy

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.MemoryFile
import android.os.ParcelFileDescriptor
import com.evrebex.maxhub.update.dongle_update.utils.ESLog
import com.evrebex.maxhub.update.dongle_update.utils.MemoryFileUtils
import com.screenshare.usb.UsbEventListener
import com.screenshare.usb.UsbServer
import java.io.FileInputStream
import java.nio.ByteBuffer

class UsbClient(val mContext: Context, val mListener: UsbEventListener) {

    companion object {
        const val USB_PROXY_SERVER_PACKAGE_NAME = "com.screenshare.usb"
        private const val ACTION = "$USB_PROXY_SERVER_PACKAGE_NAME.REMOTE_SERVICE_ACTION"
        private const val TAG = "UsbClient"
        private const val HANDLE_CHECK_BIND = 5
        private const val HANDLER_DELAY_CHECK_BIND_TIME = 3000L
    }

    private var mUsbServer: UsbServer? = null
    /**
     * Stored by setLastInsertMsg and replayed to onUsbRemove on every disconnect; it is never
     * cleared here, so each later disconnect reports the same message again.
     */
    private var mLastInsertMsg: String? = null
    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            ESLog.i(TAG, "onBind, ComponentName: $name, service: $service")
            try {
                // If registration throws, unbindService drops the binding and nulls mUsbServer, so
                // the next check, at most 3000 ms later, binds again.
                mUsbServer = UsbServer.Stub.asInterface(service)
                mUsbServer?.registerListener(mListener)
            } catch (e: Exception) {
                ESLog.i(TAG, "error : ${e.message}")
                unbindService()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            mUsbServer = null
            ESLog.i(TAG, "onUnBind, ComponentName: $name")
            mLastInsertMsg?.let { mListener.onUsbRemove(it) }
            // Removing before sending leaves one pending check and runs it now, not after the
            // remaining delay.
            mHandler.removeMessages(HANDLE_CHECK_BIND)
            mHandler.sendEmptyMessage(HANDLE_CHECK_BIND)
        }
    }

    /**
     * Lazy, but touched in init through mHandler, so the thread starts when the client is
     * constructed.
     */
    private val mHandlerThread by lazy {
        HandlerThread("DongleProxy").apply {
            start()
        }
    }

    // Periodically tries to bind the USB proxy service while no connection exists
    private val mHandler: Handler by lazy {
        Handler(mHandlerThread.looper, Handler.Callback {
            val isBindService = mUsbServer != null
            return@Callback when(it.what) {
                HANDLE_CHECK_BIND -> {
                    if (!isBindService) {
                        ESLog.e(TAG, "Current is no bind, try to bind")
                        bindService()
                    }
                    // Each check schedules the next, so the loop never stops on its own, even
                    // while bound; only release removes the pending message.
                    mHandler.removeMessages(HANDLE_CHECK_BIND)
                    mHandler.sendEmptyMessageDelayed(HANDLE_CHECK_BIND, HANDLER_DELAY_CHECK_BIND_TIME)
                    true
                }
                else -> false
            }
        })
    }

    private fun bindService() {
        try {
            val intent = Intent().apply {
                setPackage(USB_PROXY_SERVER_PACKAGE_NAME)
                action = ACTION
            }
            mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            ESLog.e(TAG, "Bind error: " + e.message)
        }
    }

    /**
     * This block has to stay below mServiceConnection, mHandlerThread and mHandler, because
     * property initialisers run in order and the lazy delegates must exist before they are used.
     */
    init {
        ESLog.i(TAG, "init UsbClient")
        mHandler.removeMessages(HANDLE_CHECK_BIND)
        mHandler.sendEmptyMessage(HANDLE_CHECK_BIND)
    }

    /**
     * Writes "0x" and then the first num bytes as two uppercase hex digits, each followed by a
     * space. For example, bytes 10 and -1 with num 2 log "0x0A FF ". num must not exceed
     * value.size.
     */
    private fun print(title: String, num: Int, value: ByteArray) {
        val sb = StringBuffer("0x")
        if (num > 0) {
            for (k in 0 until num) {
                val hex = (value[k].toInt() and 0xFF).toString(16)
                val item = hex.padStart(2, '0').uppercase()
                if (item.length < 2) {
                    sb.append(0)
                }
                sb.append("$item ")
            }
        }
        ESLog.d(TAG, "$title: $sb")
    }

    private fun unbindService() {
        try {
            mContext.unbindService(mServiceConnection)
        } catch (e: Exception) {
            ESLog.e(TAG, "UnBind error: " + e.message)
        }
        // Cleared even if unbinding throws, so read and write refuse work and the check loop will
        // try to bind again.
        mUsbServer = null
    }

    fun read(id: String?, buffer: ByteBuffer): Int {
        // -1 stands for every failure: empty id, no server, a thrown exception, or a bad count
        // from put.
        var readCount = -1
        if (id.isNullOrEmpty()) {
            ESLog.e(TAG, "id is null")
            return readCount
        }
        if (mUsbServer == null) {
            ESLog.e(TAG, "There is no connect in current!!!")
            return readCount
        }
        try {
            // The requested size is the buffer's limit. The returned count may be smaller, and the
            // bytes are written at the buffer's current position; more than fit there gives -1.
            val descriptor = mUsbServer!!.openFile(id, buffer.limit())
            if (descriptor != null) {
                val inputStream = FileInputStream(descriptor.fileDescriptor)
                try {
                    // Reads until end of stream, so the count is whatever the server wrote, not
                    // necessarily the limit that was asked for.
                    val bytes = inputStream.readBytes()
                    readCount = bytes.size
                    if (readCount != buffer.limit()) {
                        ESLog.d(TAG, "Read data from usb server, error occur, expected size: ${buffer.limit()}, read size: $readCount")
                    }
                    buffer.put(bytes, 0, bytes.size)
                } finally {
                    inputStream.close()
                    descriptor.close()
                }
                System.gc()
            }
        } catch (e: Exception) {
            ESLog.e(TAG, "error: ${e.message}")
            readCount = -1
        }
        return readCount
    }

    fun release() {
        ESLog.i(TAG, "release")
        // The looper is quit, so this client cannot reconnect after release; build a new UsbClient
        // instead.
        mHandlerThread.quitSafely()
        mHandler.removeCallbacksAndMessages(null)
        unbindService()
    }

    fun setLastInsertMsg(msg: String?) {
        ESLog.i(TAG, "setLastInsertMsg msg: $msg")
        mLastInsertMsg = msg
    }

    fun write(id: String?, buffer: ByteBuffer?, packageSize: Int): Int {
        var writeCount = -1
        // A zero limit counts as empty input and is rejected, like a null id or buffer.
        if (id.isNullOrEmpty() || buffer == null || buffer.limit() <= 0) {
            ESLog.e(TAG, "id or buffer is null")
            return writeCount
        }
        if (mUsbServer == null) {
            ESLog.e(TAG, "There is no connect in current!!!")
            return writeCount
        }
        try {
            // The shared region is exactly buffer.limit() bytes. A 512-byte limit gives a 512-byte
            // MemoryFile written from offset 0.
            val memoryFile = MemoryFile("screenShareUsbTranslateFile", buffer.limit())
            var descriptor: ParcelFileDescriptor? = null
            val count: Int
            try {
                // Sends all bytes from 0 to limit whatever the caller's position was; afterwards
                // the buffer's position equals its limit.
                buffer.rewind()
                val bytes = ByteArray(buffer.limit())
                buffer.get(bytes, 0, buffer.limit())
                memoryFile.writeBytes(bytes, 0, 0, bytes.size)
                // The duplicate is passed through binder, which gives the server its own
                // descriptor, so closing both here after the call returns is fine.
                descriptor = ParcelFileDescriptor.dup(MemoryFileUtils.getFileDescriptor(memoryFile))
                count = mUsbServer!!.writeDescriptor(id, descriptor, packageSize)
                if (buffer.limit() != count) {
                    ESLog.i(TAG, "Write byte data to usb server, error occur, write count: ${buffer.limit()},  write success count: $count")
                }
            } finally {
                memoryFile.close()
                descriptor?.close()
            }
            System.gc()
            // Only reached without an exception. The server's count may be lower than the limit;
            // that is just logged and returned.
            writeCount = count
        } catch (e: Exception) {
            ESLog.e(TAG, "error: ${e.message}")
        }
        return writeCount
    }
}
