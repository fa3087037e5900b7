/*
 * Exposes one process-wide entry point that wires a native IM layer to Kotlin-side APIs and
 * callback registries. On first access it registers IMObserver with the native layer and builds
 * the command, message and room APIs. init reads its settings from the caller's map or the app's
 * manifest metadata, then starts the native layer and MessageCenter. login records the uid and
 * hands credentials to the native layer, and the extra-info and platform queries throw IMException
 * until a uid has been recorded. Each callback change re-sets its registry on the shared observer.
 */
package com.renvivex.imsdk

import android.annotation.SuppressLint
import android.content.Context
import com.renvivex.imsdk.api.CommandApi
import com.renvivex.imsdk.api.MessageApi
import com.renvivex.imsdk.api.RoomApi
import com.renvivex.imsdk.callback.NotifyCallback
import com.renvivex.imsdk.callback.stub.LoginCallbacks
import com.renvivex.imsdk.callback.stub.LoginStateCallbacks
import com.renvivex.imsdk.callback.stub.NotifyCallbacks
import com.renvivex.imsdk.common.Platform
import com.renvivex.imsdk.common.auth.AuthBean
import com.renvivex.imsdk.common.bean.PlatformInfo
import com.renvivex.imsdk.common.exception.IMException
import com.renvivex.imsdk.common.extend.toJson
import com.renvivex.imsdk.service.IMObserver
import com.renvivex.rtmq.im.jni.PlatformInfos
import com.renvivex.rtmq.im.jni.RtmqIM as JniRtmqIM
import java.io.File
import callback.CommandCallback
import log.Logger
import messagecenter.MessageCenter
import app.util3.DeviceIdHelper
import com.welrinor.nfclib.utils.JsonUtils

/**
 * The object stores a Context, which is why the lint check is suppressed; init only ever stores
 * the application context.
 */
@SuppressLint("StaticFieldLeak")
object RtmqIM {

    private val mIMObserver = IMObserver
    private var mContext: Context? = null
    /**
     * Set by login before the native call, and never cleared in this object; every query method
     * throws IMException("Login first") while it is null.
     */
    private var mCurrentUid: String? = null

    private val mLoginCallback = LoginCallbacks()
    private val mLoginStateCallback = LoginStateCallbacks()
    private val mNotifyCallback = NotifyCallbacks()

    /**
     * Assigned in init, so reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var cacheDir: File
        private set

    val messageApi: MessageApi
    val roomApi: RoomApi
    val commandApi: CommandApi

    /**
     * Runs once, on first access to the object, so the observer is registered with the native
     * layer before any init or login call can reach it.
     */
    init {
        JniRtmqIM.setIMObserver(mIMObserver)
        commandApi = CommandApi()
        messageApi = MessageApi()
        roomApi = RoomApi()
    }

    @JvmStatic
    fun i(): RtmqIM {
        return this
    }

    fun init(context: Context) {
        init(context, null)
    }

    /**
     * Logger is configured before any configuration lookup so the debug lines from
     * loadStringConfiguration use it. messageApi is initialised only when commandOnly is false,
     * and mContext is assigned last.
     */
    fun init(context: Context, args: Map<String, String>?) {
        val ct = context.applicationContext
        Logger.builder()
            .setShowThread(false)
            .setShowStack(true)
            .build()

        // Only "true" in any letter case yields true; other text yields false. For chatType and
        // syncMode, non-numeric text throws NumberFormatException. With no argument and no
        // metadata the defaults are false, 3 and 1; an args entry chatType="5" gives 5.
        val commandOnly = loadStringConfiguration(context, args, "commandOnly")?.toBoolean() ?: false
        val chatType = loadStringConfiguration(context, args, "chatType")?.toInt() ?: 3
        val syncMode = loadStringConfiguration(context, args, "syncMode")?.toInt() ?: 1
        cacheDir = ct.cacheDir
        JniRtmqIM.initIM(ct, commandOnly, chatType, syncMode)

        MessageCenter.init(ct)
        MessageCenter.connect(ct, args)

        if (!commandOnly) {
            messageApi.init(ct)
        }
        mContext = ct
    }

    fun login(uid: String, token: String) {
        login(uid, token, null, null)
    }

    fun login(uid: String, token: String, appCode: String?, extra: Any?) {
        val authInfo = AuthBean(uid, token, appCode, extra)
        // Token credentials travel as AuthBean JSON in the data argument, with an empty password.
        login(uid, "", authInfo.toJson())
    }

    fun login(uid: String, password: String, data: String?) {
        // A null data string is sent to the native layer as "".
        val authStr = data ?: ""
        Logger.info("--- login --- uid: $uid")
        mCurrentUid = uid
        JniRtmqIM.Login(uid, password, authStr)
    }

    fun logout() {
        Logger.info("--- logout ---")
        JniRtmqIM.Logout()
    }

    fun isLogin(): Boolean {
        return JniRtmqIM.GetIsBind()
    }

    @Deprecated("登录状态监听请使用addLoginStateCallback, 互斥登录事件监听请使用addNotifyCallback")
    fun addLoginCallback(observer: Any, callback: CommandCallback) {
        mLoginCallback.addCallback(observer, callback)
        // The same registry instance is re-set on the observer after every add or remove, here and
        // in the other callback methods.
        mIMObserver.setLoginCallback(mLoginCallback)
    }

    @Deprecated("登录状态监听请使用addLoginStateCallback, 互斥登录事件监听请使用addNotifyCallback")
    fun removeLoginCallback(observer: Any) {
        mLoginCallback.removeCallback(observer)
        mIMObserver.setLoginCallback(mLoginCallback)
    }

    fun addLoginStateCallback(observer: Any, callback: CommandCallback) {
        mLoginStateCallback.addCallback(observer, callback)
        mIMObserver.setLoginStateCallback(mLoginStateCallback)
    }

    fun removeLoginStateCallback(observer: Any) {
        mLoginStateCallback.removeCallback(observer)
        mIMObserver.setLoginStateCallback(mLoginStateCallback)
    }

    fun addNotifyCallback(observer: Any, callback: NotifyCallback) {
        mNotifyCallback.addCallback(observer, callback)
        mIMObserver.setNotifyCallback(mNotifyCallback)
    }

    fun removeNotifyCallback(observer: Any) {
        mNotifyCallback.removeCallback(observer)
        mIMObserver.setNotifyCallback(mNotifyCallback)
    }

    fun setDebug(debug: Boolean) {
        Logger.setDebug(debug)
    }


    @Throws(IMException::class)
    fun getUserExtraInfo(): Map<Platform, List<PlatformInfo>>? {
        val uid = mCurrentUid
            ?: throw IMException("Login first")
        // Any Throwable from the native call is logged and turned into a null result, while a
        // response that is not successful throws IMException.
        val jsonRsp = try {
            JniRtmqIM.GetUserExtraInfo(uid, Platform.UNKNOWN.value())
        } catch (t: Throwable) {
            Logger.error(t)
            null
        } ?: return null
        if (!jsonRsp.isSuccessful) {
            throw IMException(jsonRsp)
        }
        // Blank or null jsonData gives a null result instead of parsing.
        val platformInfos = jsonRsp.jsonData.let {
            if (it.isNullOrBlank()) null
            else JsonUtils.fromJson(it, PlatformInfos::class.java)
        }

        return platformInfos?.infos
            ?.mapKeys {
                // Keys are decimal strings, so a non-numeric key throws NumberFormatException.
                // Entries for which PlatformInfo.parse returns null are dropped.
                Platform.valueOf(it.key.toInt())
            }
            ?.mapValues {
                it.value.mapNotNull { info -> PlatformInfo.parse(info) }
            }
    }

    @Throws(IMException::class)
    fun getUserExtraInfo(platform: Int): List<PlatformInfo>? {
        val uid = mCurrentUid
            ?: throw IMException("Login first")
        val jsonRsp = try {
            JniRtmqIM.GetUserExtraInfo(uid, platform)
        } catch (t: Throwable) {
            Logger.error(t)
            null
        } ?: return null
        if (!jsonRsp.isSuccessful) {
            throw IMException(jsonRsp)
        }
        val platformInfos = jsonRsp.jsonData.let {
            if (it.isNullOrBlank()) null
            else JsonUtils.fromJson(it, PlatformInfos::class.java)
        }

        // Looks up the entry keyed by the decimal text of the platform, for example 2 becomes "2".
        // It returns null when that key is absent.
        return platformInfos?.infos
            ?.get(platform.toString())
            ?.mapNotNull { PlatformInfo.parse(it) }
    }

    @Throws(IMException::class)
    fun getUserExtraInfo(platform: Platform): List<PlatformInfo>? {
        return getUserExtraInfo(platform.value())
    }

    @Throws(IMException::class)
    fun getAllUserExtraInfo(): Map<Int, List<PlatformInfo>>? {
        val uid = mCurrentUid
            ?: throw IMException("Login first")
        val jsonRsp = try {
            // Same request as the Map<Platform, …> variant, but the keys are kept as plain ints.
            JniRtmqIM.GetUserExtraInfo(uid, Platform.UNKNOWN.value())
        } catch (t: Throwable) {
            Logger.error(t)
            null
        } ?: return null
        if (!jsonRsp.isSuccessful) {
            throw IMException(jsonRsp)
        }
        val platformInfos = jsonRsp.jsonData.let {
            if (it.isNullOrBlank()) null
            else JsonUtils.fromJson(it, PlatformInfos::class.java)
        }

        return platformInfos?.infos
            ?.mapKeys {
                it.key.toInt()
            }
            ?.mapValues {
                it.value.mapNotNull { info -> PlatformInfo.parse(info) }
            }
    }

    // 获取已登录的平台
    @Throws(IMException::class)
    fun getLoginPlatforms(): List<Int> {
        val uid = mCurrentUid
            ?: throw IMException("Login first")
        val resp = try {
            JniRtmqIM.GetLoginPlatform(uid)
        } catch (t: Throwable) {
            Logger.error(t)
            // Unlike the extra-info queries, a native failure or a null response becomes
            // IMException instead of a null result.
            null
        } ?: throw IMException("Service not bind!")
        if (!resp.isSuccessful) {
            throw IMException(resp)
        }
        return resp.platforms
    }

    private fun loadStringConfiguration(context: Context, args: Map<String, String>?, key: String): String? {
        // A value in args wins over manifest metadata. Metadata is turned to text with toString,
        // and the resolved value, null included, is logged at debug level.
        return (args?.get(key)
            ?: DeviceIdHelper.getMetaData(context, key)?.toString())
            .also {
                Logger.debug("Set $key: $it")
            }
    }
}
