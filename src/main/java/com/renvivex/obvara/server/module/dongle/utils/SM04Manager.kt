/*
 * Tracks inserted dongles through DongleListener callbacks and exposes operations on whichever one
 * is current. setupDongle must run first: it stores the Context that UI posts need and then
 * registers the listener. After that, insert, prepared, removed and error callbacks set each
 * dongle's status (0, 1, 2), maintain the set and choose the current dongle, posting
 * SettingsAction events on EventBus only for the current one. Version checks compare the BuildInfo
 * bundled in assets, read once and cached, against the dongle's version or a given one. Config
 * reads and writes, LED changes and firmware updates all target the current dongle and do nothing
 * or fail when there is none.
 */
package com.renvivex.obvara.server.module.dongle.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import app.AppContext
import com.renvivex.dongle.api.jni.Dongle
import com.renvivex.dongle.api.jni.DongleManager
import com.renvivex.dongle.inter.DongleListener
import com.renvivex.dongle.inter.IUpdateListener
import com.renvivex.dongle.model.BuildInfo
import com.renvivex.obvara.server.module.base.component.action.SettingsAction
import hotspot.ApManager
import action.EventBus
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import log.Logger

@SuppressLint("StaticFieldLeak")
object SM04Manager {
    private const val TAG = "DongleUtil"

    /**
     * 客户端更新目录
     */
    private const val PATH_CLIENT_UPDATE = "clientsm04"

    /**
     * Client版本信息路径
     */
    private const val PATH_CLIENT_BUILD_INFO = PATH_CLIENT_UPDATE + "/fs/BuildInfo"

    /**
     * 网络配置文件
     */
    private const val PATH_CONF_NET = "/data/conf/net.conf"

    /**
     * 新版client的构建信息
     */
    private var mNewBuildInfo: BuildInfo? = null

    /**
     * Set by setupDongle before the listener is registered, so the showMe posts made from
     * callbacks find it initialized.
     */
    internal lateinit var mContext: Context

    /**
     * 猫棒列表
     */
    private val mDongles = HashSet<Dongle>(2)

    /**
     * 当前猫棒
     */
    private var mCurDongle: Dongle? = null

    /**
     * Bound to the main looper, so runOnUIThread runs blocks on the UI thread whichever thread the
     * callback arrived on.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * 是否已经执行过首次就绪等待
     */
    private var mFirstStart = false

    /**
     * 判断猫棒系统版本是否有最新版
     *
     * @param context 上下文
     */
    fun hasNewVersion(context: Context): Boolean {
        var hasVersion = false
        // The bundled build info is loaded and cached even when no dongle is current.
        val localBuildInfo = getNewBuildInfo(context)

        val curDongle = mCurDongle
        if (curDongle == null) {
            Logger.error(TAG, "hasNewVersion mCurDongle is null")
            return false
        }

        val oldBuildInfo = curDongle.readBuildInfo()
        if (localBuildInfo != null && !TextUtils.isEmpty(localBuildInfo.mVersion)) {
            // A non-empty bundled version counts as new unless the dongle reports an equal one.
            // For example, bundled 2.1 against dongle 2.0 gives true, against 2.1 gives false, and
            // against a dongle with no version gives true.
            hasVersion = true
            if (oldBuildInfo == null || TextUtils.isEmpty(oldBuildInfo.mVersion)) {
                Logger.info(
                    TAG, "oldBuildInfo is null or " +
                            "oldBuildInfo.mVersion isEmpty"
                )
            } else {
                hasVersion = localBuildInfo.mVersion != oldBuildInfo.mVersion
                Logger.info(
                    TAG,
                    "oldBuildInfo.version:${oldBuildInfo.mVersion}, newBuildInfo.version:${localBuildInfo.mVersion}"
                )
            }
        }
        return hasVersion
    }
    fun hasNewVersion(context: Context, version:String): Boolean {
        // Compares the bundled version to the caller's string instead of the current dongle, so it
        // works with no dongle attached; a missing or empty bundled version gives false and any
        // difference gives true.
        var hasVersion = true
        val localBuildInfo = getNewBuildInfo(context)

        Logger.info(
            TAG,
            "version: ${version} \n newBuildInfo: ${localBuildInfo}"
        )
        if (localBuildInfo == null) {
            return false
        }
        if (localBuildInfo.mVersion.isNullOrEmpty()) {
            return false
        }
        if (localBuildInfo.mVersion == version) {
            return  false
        }
        return hasVersion
    }

    /**
     * 获取新的buildInfo
     *
     * @param context
     * @return BuildInfo?
     */
    private fun getNewBuildInfo(context: Context): BuildInfo? {
        // 读取新版client信息
        if (mNewBuildInfo == null) {
            // Only a non-null result is cached, so a failed asset read is retried on the next
            // call.
            mNewBuildInfo = readNewBuildInfo(context)
        }
        return mNewBuildInfo
    }

    /**
     * 设置下一个dongle
     */
    private fun onNextDongle() {
        // HashSet iteration order is unspecified, so with several dongles left any one of them may
        // become current.
        val nextDongle = if (mDongles.iterator().hasNext()) {
            mDongles.iterator().next()
        } else {
            null
        }

        nextDongle ?: return

        mCurDongle = nextDongle
        val curDongle = mCurDongle
        curDongle ?: return

        val curStatus = curDongle.getStatus()

        Logger.info(
            TAG, "onNextDongle " +
                    "path:${curDongle.getDevPath()}, status:${curStatus}"
        )

        // Re-announces the new current dongle's stored status. Status 0 only shows the view, 1
        // also posts prepared, and 2 posts error with quality -1 because the original error code
        // is not kept; any other value does nothing.
        when (curStatus) {
            0 -> {
                showDongleStatusView()
            }
            1 -> {
                showDongleStatusView()
                val action = SettingsAction("DongleLogic.action_prepared")
                EventBus.getInstance().post(action)
            }
            2 -> {
                showDongleStatusView()
                val action = SettingsAction("DongleLogic.action_error")
                action.setQuality(-1)
                EventBus.getInstance().post(action)
            }
        }
    }

    /**
     * 猫棒信息监听
     */
    private var mDongleListener = object : DongleListener() {
        // Each callback forwards to its private handler; destroyDongle removes this same instance,
        // so it must stay the object that was registered.
        override fun onDongleInserted(dongle: Dongle?) {
            onSM04Insert(dongle)
        }

        override fun onDonglePrepared(dongle: Dongle?) {
            onSM04Prepared(dongle)
        }

        override fun onDongleRemoved(dongle: Dongle?) {
            onSM04Removed(dongle)
        }

        override fun onErrorOccurred(dongle: Dongle?, errorCode: Int, errorReason: String?) {
            onSM04ErrorOccurred(dongle, errorCode, errorReason)
        }
    }

    /**
     * Dongle（猫棒）出错回调
     *
     * @param dongle      dongle
     * @param errorCode   错误代码
     * @param errorReason 错误信息，可空
     */
    private fun onSM04ErrorOccurred(dongle: Dongle?, errorCode: Int, errorReason: String?) {
        // A null dongle throws NullPointerException at this !!, as in the other three callback
        // handlers.
        Logger.error(
            TAG,
            "onDongleError path:${dongle!!.getDevPath()}, " +
                    "errorCode:$errorCode, errorReason:$errorReason"
        )
        // Any dongle is marked 2, but only the current one's error is posted, with the raw
        // errorCode as quality.
        dongle.setStatus(2)

        if (dongle == mCurDongle) {
            val action = SettingsAction("DongleLogic.action_error")
            action.setQuality(errorCode)
            EventBus.getInstance().post(action)
        }
    }

    /**
     * Dongle插入
     *
     * @param dongle dongle
     */
    private fun onSM04Insert(dongle: Dongle?) {
        Logger.info(TAG, "onDongleInserted path:${dongle!!.getDevPath()}")
        dongle.setStatus(0)
        // Only a dongle inserted while none is current becomes current and opens the dongle UI;
        // later ones wait in the set until onNextDongle picks them.
        mDongles.add(dongle)

        if (mCurDongle == null) {
            mCurDongle = dongle
            runOnUIThread { com.renvivex.obvara.server.module.dongle.DongleManager.showMe(mContext) }
        }
    }

    /**
     * Dongle准备就绪
     *
     * @param dongle dongle
     */
    private fun onSM04Prepared(dongle: Dongle?) {
        Logger.info(TAG, "onDonglePrepared path:${dongle!!.getDevPath()}")
        // Sleeps on the callback thread before the dongle is marked prepared.
        waitCommandSeverPrepared()

        dongle.setStatus(1)
        if (dongle == mCurDongle) {
            val action = SettingsAction("DongleLogic.action_prepared")
            EventBus.getInstance().post(action)
        }
    }

    /**
     * Dongle移除
     *
     * @param dongle dongle
     */
    private fun onSM04Removed(dongle: Dongle?) {
        Logger.info(TAG, "onDongleRemoved path:${dongle!!.getDevPath()}")
        // Removing a non-current dongle only shrinks the set; removing the current one posts
        // removed first, then promotes a remaining dongle if any.
        mDongles.remove(dongle)
        if (dongle == mCurDongle) {
            mCurDongle = null
            val action = SettingsAction("DongleLogic.action_removed")
            EventBus.getInstance().post(action)
            onNextDongle()
        }
    }

    /**
     * 读取IO
     *
     * @param inputStream InputStream
     */
    private fun readFileFromInputStream(inputStream: InputStream?): String? {
        // Reads one byte at a time until -1; both streams are closed in finally whether or not
        // reading succeeds, and an IOException yields null.
        val builder = inputStream?.run {
            val outputStream = ByteArrayOutputStream()
            try {
                var read: Int
                while (this.read().also {
                        read = it
                    } != -1) {
                    outputStream.write(read)
                }
                outputStream
            } catch (e: IOException) {
                Logger.error(TAG, "readFileFromInputStream error" + e)
                null
            } finally {
                try {
                    outputStream.close()
                    close()
                } catch (e: IOException) {
                    Logger.error(TAG, "readFileFromInputStream close io" + e)
                }
            }
        }

        // ByteArrayOutputStream.toString decodes with the platform default charset.
        return builder?.toString()
    }

    /**
     * 读取新版client的构建信息
     *
     * @param context 上下文
     * @return BuildInfo
     */
    private fun readNewBuildInfo(context: Context): BuildInfo? {
        try {
            val input: InputStream = context.assets.open(PATH_CLIENT_BUILD_INFO)
            val info: String? = readFileFromInputStream(input)
            if (info != null) {
                // Strips carriage returns so CRLF text reaches BuildInfo as plain LF lines.
                val newBuildInfo: String = info.replace("\r".toRegex(), "")
                return BuildInfo(newBuildInfo)
            }
        } catch (e: java.lang.Exception) {
            Logger.error(TAG, "readNewBuildInfo error" + e)
        }
        return null
    }

    /**
     * UI线程执行代码
     *
     * @param block 代码
     */
    private fun runOnUIThread(block: () -> Unit) {
        mHandler.post { block() }
    }

    /**
     * 显示Dongle给用户的界面
     */
    private fun showDongleStatusView() {
       runOnUIThread { com.renvivex.obvara.server.module.dongle.DongleManager.showMe(mContext) }
    }

    /**
     * 等待dongle 就绪状态
     */
    private fun waitCommandSeverPrepared() {
        // The flag is set before the sleep and never cleared, so only the first caller waits one
        // second; later prepared callbacks pass straight through.
        if (mFirstStart) {
            return
        } else {
            mFirstStart = true
        }

        try {
            Thread.sleep(1000)
        } catch (e: InterruptedException) {
            Logger.debug(TAG, "onDonglePrepared InterruptedException", e)
        }
    }

    /**
     * 写配置到Dongle
     *
     * @param path    Dongle上存储路径
     * @param content 写入内容
     */
    @Throws(IOException::class)
    private fun writeConfig(path: String, content: String?): Boolean {
        // Returns true only when the dongle's writeFile reports 0; null content or no current
        // dongle gives false without touching any device.
        content ?: return false

        val curDongle = mCurDongle
        curDongle ?: return false

        val statusCode: Int = curDongle.writeFile(content, path)
        Logger.info(TAG, "writeConfig statusCode:$statusCode")
        return statusCode == 0
    }

    /**
     * 销毁 Dongle
     */
    fun destroyDongle() {
        Logger.info(TAG, "destroyDongle")
        // Unregisters the listener and forgets all dongles; mContext, the cached build info and
        // mFirstStart keep their values, so a later setupDongle reuses them.
        DongleManager.getInstance().removeDongleListener(mDongleListener)
        mDongles.clear()
        mCurDongle = null
    }

    /**
     * 读取网络配置
     *
     * @return ByteArray
     */
    fun readNetConfig(): ByteArray? {
        // Null when no dongle is current or the read yields nothing; the bytes are decoded as
        // UTF-8 only for the log.
        val contentBytes = mCurDongle?.readFile(PATH_CONF_NET)
        if (contentBytes == null) {
            Logger.info(TAG, "readNetConfig : is null")
        } else {
            Logger.info(TAG, "readNetConfig :\r\n" + contentBytes.toString(Charsets.UTF_8))
        }
        return contentBytes
    }

    /**
     * 设置Dongle LED状态
     *
     * @param ledStatus LED状态
     */
    fun setLedStatus(ledStatus: Int) {
        // With no current dongle the call is silently skipped.
        mCurDongle?.setLedStatus(ledStatus)
    }

    /**
     * 初始化并注册猫棒监听
     */
    fun setupDongle(context: Context) {
        Logger.info(TAG, "setupDongle")
        mContext = context
        DongleManager.getInstance().addDongleListener(mDongleListener)
    }

    /**
     * 猫棒更新
     *
     * @param listener 更新监听
     */
    fun updateClient(listener: IUpdateListener) {
        // Firmware comes from the PATH_CLIENT_UPDATE asset folder of the application context, not
        // mContext; with no current dongle the listener is never called.
        if (mCurDongle != null) {
            Logger.info(TAG, "updateClient")
            mCurDongle!!.updateFirmware(
                AppContext.getApp().context.assets,
                PATH_CLIENT_UPDATE, listener
            )
        } else {
            Logger.error(TAG, "updateClient error for mCurDongle is null")
        }
    }

    /**
     * 写入网络配置
     *
     * @param context 上下文
     * @param port    端口
     */
    @Throws(RemoteException::class)
    fun writeNetConfig(context: Context, port: Int): Boolean {
        var result = false
        // The bundled version is embedded in the net config, so without readable bundled build
        // info nothing is written.
        val localBuildInfo = getNewBuildInfo(context)
        if (localBuildInfo == null) {
            Logger.error(TAG, "writeNetConfig failed: localBuildInfo is null")
            return result
        }

        try {
            val netInfo = ApManager.buildNetConfig(port, localBuildInfo.mVersion)
            result = writeConfig(PATH_CONF_NET, netInfo)
        } catch(e:java.io.IOException) {
            Logger.error(TAG, "writeNetConfig error"+e)
            result = false
        }

        Logger.info(TAG, "writeNetConfig result:$result")
        return result
    }
}
