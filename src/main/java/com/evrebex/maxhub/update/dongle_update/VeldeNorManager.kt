package com.evrebex.maxhub.update.dongle_update

import android.content.Context
import com.evrebex.maxhub.update.dongle_update.proxy.UsbClient
import com.evrebex.maxhub.update.dongle_update.utils.ESLog
import com.evrebex.maxhub.update.dongle_update.utils.InstallUtil
import com.screenshare.usb.UsbEventListener
import java.nio.ByteBuffer

/**
 * Wraps VeldeNorApi; when com.screenshare.usb is installed, its read and write calls go
 * through a UsbClient proxy.
 */
class VeldeNorManager(val context: Context) {
    companion object {
        private const val TAG = "VeldeNorManager"
        const val TYPE_SL01 = 0
        const val TYPE_SM01 = 1
        const val TYPE_WT01 = 2
        const val TYPE_WT02 = 3
        const val TYPE_WT04 = 4
        const val TYPE_WT06 = 5
        const val TYPE_WT12 = 6
        const val TYPE_WT13 = 7
        const val TYPE_WT15 = 8
        const val TYPE_WT16 = 9
        const val TYPE_Other = 10
        const val TYPE_UNKNOW = 11
    }

    /**
     * Created on first use: in init when the proxy package is present, otherwise on the first
     * delegated call.
     */
    private val mVeldeNorApi by lazy { VeldeNorApi() }
    private var mUsbClient: UsbClient? = null

    init {
        // Logging is initialised before the first ESLog call below.
        ESLog.init()
        val isInstalled = InstallUtil.isPackageInstalled(context, "com.screenshare.usb")
        if (isInstalled) {
            ESLog.i(TAG, "This system has the com.screenshare.usb, use proxy")
            // The proxy is installed before mUsbClient exists. Calls arriving before that, or with
            // no client, return -1 instead of throwing.
            mVeldeNorApi.setProxy(object : HidProxy {
                override fun read(id: String?, buffer: ByteBuffer): Int {
                    val ret = mUsbClient?.read(id, buffer)
                    return ret ?: -1
                }

                override fun write(id: String?, buffer: ByteBuffer?, packageSize: Int): Int {
                    val ret = mUsbClient?.write(id, buffer, packageSize)
                    return ret ?: -1
                }
            })
            // Forwards USB insert and remove events to the API and records the latest insert
            // message. Removal clears it to null.
            mUsbClient = UsbClient(context, object: UsbEventListener.Stub() {
                override fun onUsbInserted(msg: String) {
                    ESLog.i(TAG, "onUsbInserted: $msg")
                    // The API is notified before lastInsertMsg is updated, so a listener reacting
                    // to the event still sees the previous value.
                    mVeldeNorApi.emitUsbInsert(msg)
                    mUsbClient?.setLastInsertMsg(msg)
                }

                override fun onUsbRemove(msg: String) {
                    ESLog.i(TAG, "onUsbRemove: $msg")
                    mVeldeNorApi.emitUsbRemove(msg)
                    mUsbClient?.setLastInsertMsg(null)
                }
            })
        } else {
            // Without the package, no proxy is set and no UsbClient is created, so mUsbClient
            // stays null.
            ESLog.i(TAG, "There is no com.screenshare.usb in this system, use normal way to pair or update")
        }
    }

    /**
     * Frees the native object first, then the USB client. mUsbClient is not cleared, so the proxy
     * still refers to the released client.
     */
    fun release() {
        mVeldeNorApi.releaseNativeObject()
        mUsbClient?.release()
    }

    /**
     * 设置监听事件
     * @param listener Lister
     */
    fun setEventListener(listener: EventListener?) {
        mVeldeNorApi.setEventListener(listener)
    }

    /**
     * 设置客户
     * @param arrary []
     */
    fun setCustomers(arrary: Array<String?>?) {
        mVeldeNorApi.setCustomers(arrary)
    }

    /**
     * 设置是否启动域名解析和LWIP
     * @param rdns Boolean
     * @param lwip Boolean
     */
    fun setRdnsAndLwipEnable(rdns: Boolean, lwip: Boolean) {
        mVeldeNorApi.setRdnsAndLwipEnable(rdns, lwip)
    }

    /**
     * 注册远程设备
     * @param ip String
     * @param port int
     * @param dongleType int
     * @return String
     */
    fun createRemoteDongle(ip: String?, port: Int, dongleType: Int): String? {
        return mVeldeNorApi.createRemoteDongle(ip, port, dongleType)
    }

    /**
     * 注销远程设备
     * @param id String
     */
    fun destroyRemoteDongle(id: String?) {
        mVeldeNorApi.destroyRemoteDongle(id)
    }

    /**
     * 异步配对
     * @param id String
     * @param pairData String
     * @param cb Listener
     */
    fun asyncPair(id: String?, pairData: String?, cb: PairListener?) {
        mVeldeNorApi.asyncPair(id, pairData, cb)
    }

    /**
     *
     * @param id String
     * @param updateFile String
     * @param unzipDir String
     * @param cb Lister
     */
    fun asyncUpdate(id: String?, updateFile: String?, unzipDir: String?, cb: UpdateListener?) {
        mVeldeNorApi.asyncUpdate(id, updateFile, unzipDir, cb)
    }

    /**
     *
     * @param id String
     * @return boolean
     */
    fun isDongleConnected(id: String?): Boolean {
        return mVeldeNorApi.IsDongleConnected(id)
    }

    /**
     *
     * @param id String
     * @return String
     */
    fun getDongleMacAddr(id: String?): String? {
        return mVeldeNorApi.getDongleMacAddr(id)
    }

    /**
     *
     * @param id String
     * @return String
     */
    fun getDongleVersion(id: String?): String? {
        return mVeldeNorApi.getDongleVersion(id)
    }

    /**
     *
     * @param id String
     * @param cmd String
     * @return Error
     */
    fun runCmdInDongle(id: String?, cmd: String?): Error? {
        return mVeldeNorApi.runCmdInDongle(id, cmd)
    }

    /**
     *
     * @param id String
     * @param data String
     * @param remotePath String
     * @return Error
     */
    fun writeDataToFile(id: String?, data: String?, remotePath: String?): Error? {
        return mVeldeNorApi.writeDataToFile(id, remotePath, data)
    }

    /**
     *
     * @param updateFile String
     * @return String
     */
    fun getFirmwareVersion(updateFile: String?): String? {
        return mVeldeNorApi.getFirmwareVersion(updateFile)
    }

    /**
     *
     * @param id String
     * @return String
     */
    fun getTypeOriginString(id: String?): String? {
        return mVeldeNorApi.getTypeOriginString(id)
    }
}
