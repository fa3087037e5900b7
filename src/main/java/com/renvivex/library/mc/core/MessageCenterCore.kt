/*
 * Acts as a singleton front for `RtmqWrapper`. `connect` first records the application context and
 * debug flag once, then loads `MCConfiguration` and builds a JSON connect payload. It then starts
 * an async connection whose listener relays bind, connection, data, JNI log and unbind events.
 * Each event goes to the registered listeners and to an intent broadcast limited to the host
 * package. `applicationContext` doubles as the initialized flag, and broadcasts are silently
 * dropped until `init` has run, so `connect` or `getInitData` must come before any events matter.
 */
package com.renvivex.library.mc.core

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import callback.ConnectionChangedListener
import callback.DataCallback
import callback.ResultCallback
import com.renvivex.library.mc.data.MCConfiguration
import com.renvivex.rtmq.base.jni.LoginErrMsgResponse
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject
import app.util3.DeviceIdHelper
import app.util3.MessageLog

/**
 * 消息中心核心类
 */
object MessageCenterCore {

    /**
     * Copy-on-write lets the notify loop iterate while other threads add or remove listeners. The
     * same listener can be added more than once, and it is then notified once per entry.
     */
    private val onConnectionChangedListeners = CopyOnWriteArrayList<ConnectionChangedListener>()

    /**
     * Manifest meta-data key read by `init` to set `debugMode`.
     */
    private const val META_DATA_NAME_DEBUG_MODE = "RENVIVEX_MC_DEBUG_MODE"


    /**
     * Set only by `init`; a non-null value is what `isInit` reports, and `sendInboundBroadcast`
     * does nothing while it is null.
     */
    @JvmStatic
    var applicationContext: Context? = null
        private set


    /**
     * Used as the explicit target package of every inbound broadcast, so the intents are delivered
     * only to this app.
     */
    @JvmStatic
    var packageName: String? = null
        private set

    /**
     * Controls whether native log lines from the connection listener are rebroadcast.
     */
    @JvmStatic
    var debugMode = false
        private set

    private var onBindCallback: ResultCallback? = null

    private var onUnbindCallback: ResultCallback? = null

    private var onDataReceivedCallback: DataCallback? = null

    /**
     * bind other account to this.
     * @param uid Account id
     * @param pwd Account password
     * @param auth Bind type
     */
    @JvmStatic
    fun bind(uid: String?, pwd: String?, auth: String?) {
        // Returns immediately; the outcome arrives through the listener's `onBind`, registered in
        // `performConnect`, which triggers the bind broadcast.
        RtmqWrapper.getInstance().bind(uid, pwd, auth)
    }


    /**
     * unbind other account from this
     * @param uid Account id
     */
    @JvmStatic
    fun unbind(uid: String?) {
        RtmqWrapper.getInstance().unbind(uid)
    }

    @JvmStatic
    fun bind(uid: String?, pwd: String?, auth: String?, callback: ResultCallback?) {
        bind(uid, pwd, auth)
    }

    @JvmStatic
    fun unbind(uid: String?, callback: ResultCallback?) {
        unbind(uid)
    }

    /**
     * Add connection listener
     * @param listener The listener of connection changed
     */
    @JvmStatic
    fun addOnConnectionChangedListener(listener: ConnectionChangedListener?) {
        // A null listener is ignored rather than stored.
        listener?.let {
            onConnectionChangedListeners.add(it)
        }
    }

    /**
     * Create connection request data
     * @param context Only used application context
     */
    private fun buildData(context: Context): String {
        // A non-blank forced payload wins outright and is returned verbatim, skipping raw data,
        // device or guest info, extras and the debug log.
        val rawData = MCConfiguration.forceData
        if (!rawData.isNullOrBlank()) {
            return rawData
        }

        val dataJO = createDataObject()

        //配置没有配置did或guest，则从自身去获取did
        if (MCConfiguration.initDid.isNullOrBlank()) {
            // Device info is added only when neither did nor guest id is configured, and guest
            // info only when did is missing. When did is set, neither is added.
            if (MCConfiguration.initGuestId.isNullOrBlank()) {
                buildDeviceInfo(context, dataJO)
            } else {
                buildGuestInfo(dataJO)
            }
        }

        // Extras are applied last, so they replace any "extras" key already present in the
        // raw-data base object.
        buildExtras(dataJO)

        val dataStr = dataJO.toString()
        MessageLog.debugInfo("Connect data: $dataStr")
        return dataStr
    }

    /**
     * Builds the device infos
     * @param context Only used application context
     * @param dataJO
     */
    private fun buildDeviceInfo(context: Context, dataJO: JSONObject) {
        try {
            val deviceJO = JSONObject()
            deviceJO.put("CPU_ABI", Build.CPU_ABI)
            deviceJO.put("phone_brand", Build.BRAND)
            deviceJO.put("device_model", Build.MODEL)
            deviceJO.put("manufacturer", Build.MANUFACTURER)
            deviceJO.put("system_version", Build.VERSION.RELEASE)
            if (!TextUtils.isEmpty(MCConfiguration.vendorDeviceToken)) {
                deviceJO.put("device_token", MCConfiguration.vendorDeviceToken)
            }
            // A fresh id is generated on each build, and the stored one is reported only when it
            // is non-empty and differs. For example, stored "A" and generated "B" give device_id
            // "B" and old_device_id "A".
            val newDeviceId: String = MCConfiguration.generateDeviceId(context)
            val oldDeviceId: String? = MCConfiguration.deviceId
            deviceJO.put("device_id", newDeviceId)
            if (!TextUtils.isEmpty(oldDeviceId) && oldDeviceId != newDeviceId) {
                deviceJO.put("old_device_id", oldDeviceId)
            }
            // The device object is attached only after every field succeeded; any `JSONException`
            // leaves `dataJO` without a "device" key.
            dataJO.put("device", deviceJO)
        } catch (e: JSONException) {
            MessageLog.printException(e)
        }
    }

    private fun buildExtras(dataJO: JSONObject) {
        val extras = MCConfiguration.extra
        if (extras != null) {
            try {
                // First tries to parse extras as a JSON object. If that fails, it falls back to
                // storing the raw string, so `{"k":1}` nests as an object while `abc` becomes a
                // plain string value.
                dataJO.put("extras", JSONObject(extras))
            } catch (e: JSONException) {
                MessageLog.debugError(e.message)
                try {
                    dataJO.put("extras", extras)
                } catch (e2: JSONException) {
                    MessageLog.printException(e2)
                }
            }
        }
    }

    private fun buildGuestInfo(dataJO: JSONObject) {
        try {
            val userJO = JSONObject()
            userJO.put("guest", MCConfiguration.initGuestId)
            dataJO.put("user", userJO)
        } catch (e: JSONException) {
            MessageLog.printException(e)
        }
    }

    /**
     * 连接服务器
     * @param context Only used application context
     * @param args The data need call initiate
     */
    @JvmStatic
    fun connect(context: Context, args: Map<String, String?>?) {
        // `init` runs before the configuration is loaded so the context and debug flag are in
        // place. An empty `appId` after loading aborts before the exception handler is installed
        // or any connection is attempted.
        init(context)
        MCConfiguration.loadConfiguration(args)
        if (TextUtils.isEmpty(MCConfiguration.appId)) {
            MessageLog.error("RenvivexMessageCenter appId is empty!")
            return
        }
        setUncaughtExceptionHandler()
        // When already connected, no new connection is made; the current state is re-announced as
        // connected to listeners and by broadcast.
        if (RtmqWrapper.getInstance().isConnected) {
            onConnectionChanged(true)
        } else {
            performConnect(context)
        }
    }

    private fun createDataObject(): JSONObject {
        val rawData = MCConfiguration.rawData
        // Absent raw data gives an empty base object. Unparseable raw data is logged and also
        // replaced by an empty object, so payload building always continues.
        return if (rawData == null) {
            JSONObject()
        } else {
            try {
                JSONObject(rawData)
            } catch (e: JSONException) {
                MessageLog.debugException("Decode META_DATA_NAME_RAW_DATA to JSONObject Fail!", e)
                JSONObject()
            }
        }
    }

    /**
     * 关闭，断开与服务器的连接
     */
    @JvmStatic
    fun disconnect() {
        RtmqWrapper.getInstance().exit()
    }

    @JvmStatic
    fun enableHttpProtocol(enable: Boolean) {
        RtmqWrapper.getInstance().enableHttpProtocol(enable)
    }

    /**
     * 获取心跳包间隔
     * @return 心跳包间隔(s)
     */
    @JvmStatic
    var heartbeat: Int
        get() = RtmqWrapper.getInstance().heartbeat
        /**
         * 设置心跳包时间
         * @param second 心跳包时间（单位：s）
         */
        set(second) {
            RtmqWrapper.getInstance().setHeartbeat(second)
        }

    /**
     * 加载配置并构建连接请求数据
     * @param context Only used application context
     * @param args Initialize data of connect request
     */
    @JvmStatic
    fun getInitData(context: Context, args: Map<String, String?>?): String {
        // Runs the same init and configuration steps as `connect` but only returns the payload,
        // without checking `appId` or connecting.
        init(context)
        MCConfiguration.loadConfiguration(args)
        return buildData(context)
    }

    @JvmStatic
    fun getRecentlyLoginErrMsg(): LoginErrMsgResponse? = RtmqWrapper.getInstance().getRecentlyLoginErrMsg()

    /**
     * 初始加载配置
     * @param context Only used application context
     */
    @JvmStatic
    fun init(context: Context) {
        // Idempotent: once a context is stored, later calls change nothing, even with a different
        // context.
        if (isInit) return
        packageName = context.packageName
        applicationContext = context.applicationContext

        // Missing meta-data gives false. Otherwise only a value whose text equals "true", ignoring
        // case, enables debug mode.
        debugMode = DeviceIdHelper.getMetaData(applicationContext, META_DATA_NAME_DEBUG_MODE)?.toString()?.toBoolean() ?: false
        MessageLog.info("Use debug mode: $debugMode")
    }

    @JvmStatic
    val isConnected: Boolean
        /**
         * 检测是否连服务器
         * @return 连接状态
         */
        get() = RtmqWrapper.getInstance().isConnected

    /**
     * 检测是否加载配置
     * @return 是否初始化
     */
    @JvmStatic
    val isInit: Boolean
        get() = applicationContext != null

    private fun notifyOnBindCallback(result: Int) {
    }

    private fun notifyOnConnectionChangedListener(isConnected: Boolean) {
        // Iterates the list's snapshot, so a listener that removes itself during the callback does
        // not disturb the loop.
        for (listener in onConnectionChangedListeners)
            listener.onConnectionChanged(isConnected)
    }

    private fun notifyOnDataReceivedCallback(data: ByteArray?, traceId: String?, topic: String?) {

    }

    private fun notifyOnUnbindCallback(result: Int) {
    }

    internal fun onBind(result: Int) {
        // Listener notification runs before the broadcast; the broadcast carries the integer
        // result under "extra_bind_result".
        notifyOnBindCallback(result)
        // 绑定广播
        val bundle = Bundle(1)
        bundle.putInt("extra_bind_result", result)
        sendInboundBroadcast("com.renvivex.library.mc.intent.BIND", bundle)
    }

    internal fun onConnectionChanged(isConnected: Boolean) {
        // Reached both from the listener's connect and disconnect events and from `connect` when
        // already connected.
        notifyOnConnectionChangedListener(isConnected)
        // 链接状态广播
        val bundle = Bundle(1)
        bundle.putBoolean("extra_is_connected", isConnected)
        sendInboundBroadcast("com.renvivex.library.mc.intent.CONNECTION_CHANGED", bundle)
    }

    internal fun onDataReceived(data: ByteArray?, traceId: String?, topic: String?) {
        notifyOnDataReceivedCallback(data, traceId, topic)
        // Data, trace id and topic travel in one bundle; null values are stored as nulls under
        // their keys.
        val bundle = Bundle(3)
        bundle.putString("extra_trace_id_received", traceId)
        bundle.putString("extra_topic_received", topic)
        bundle.putByteArray("extra_data_received", data)
        sendInboundBroadcast("com.renvivex.library.mc.intent.DATA_RECEIVED", bundle)
    }

    /**
     * Only called when `debugMode` is on, as checked in the connection listener in
     * `performConnect`.
     */
    internal fun onJNILogReceived(level: Int, content: String?) {
        val bundle = Bundle(1)
        bundle.putInt("extra_jni_log_level", level)
        bundle.putString("extra_jni_log_content", content)
        sendInboundBroadcast("com.renvivex.library.mc.intent.JNI_LOG_RECEIVED", bundle)
    }

    internal fun onUnbind(result: Int) {
        notifyOnUnbindCallback(result)
        //解绑广播
        val bundle = Bundle(1)
        bundle.putInt("extra_unbind_result", result)
        sendInboundBroadcast("com.renvivex.library.mc.intent.UNBIND", bundle)
    }

    @JvmStatic
    fun onUncaughtException(throwable: Throwable?) {
        val bundle = Bundle(1)
        // The throwable is put into the bundle as a `Serializable` extra.
        bundle.putSerializable("extra_uncaught_exception", throwable)
        sendInboundBroadcast("com.renvivex.library.mc.intent.UNCAUGHT_EXCEPTION", bundle)
    }

    /**
     * 连接服务器
     * @param context Only used application context
     */
    private fun performConnect(context: Context) {
        // Null did, uid and token are passed as empty strings. The payload is built at this
        // moment, so it reflects the configuration loaded just before.
        RtmqWrapper.getInstance().initAsync(
                MCConfiguration.domain,
                MCConfiguration.appId,
                MCConfiguration.initDid ?: "",
                MCConfiguration.initUid ?: "",
                MCConfiguration.initToken ?: "",
                buildData(context),
                object : RtmqWrapper.ConnectionListener {
                    override fun onBind(result: Int) {
                        this@MessageCenterCore.onBind(result)
                    }

                    override fun onConnected(cid: String?, token: String?) {
                        // The connection id is saved, with null stored as an empty string, before
                        // the connected state is announced.
                        MCConfiguration.setCid(cid ?: "")
                        this@MessageCenterCore.onConnectionChanged(true)
                    }

                    override fun onDataReceived(data: ByteArray?, traceId: String?, topic: String?) {
                        this@MessageCenterCore.onDataReceived(data, traceId, topic)
                    }

                    override fun onDisconnected() {
                        this@MessageCenterCore.onConnectionChanged(false)
                    }

                    override fun onJNILogReceived(level: Int, content: String?) {
                        if (debugMode) {
                            this@MessageCenterCore.onJNILogReceived(level, content)
                        }
                    }

                    override fun onUnbind(result: Int) {
                        this@MessageCenterCore.onUnbind(result)
                    }
                })
    }

    /**
     * 重连
     */
    @JvmStatic
    fun reconnect() {
        RtmqWrapper.getInstance().reconnect()
    }

    /**
     * Remove on connection changed listener
     * @param listener The listener of connection changed
     */
    @JvmStatic
    fun removeOnConnectionChangedListener(listener: ConnectionChangedListener?) {
        // A null listener is ignored; otherwise only the first matching entry is removed.
        listener?.apply { onConnectionChangedListeners.remove(this) }
    }

    /**
     * 发送广播
     * @param action 广播标志
     * @param bundle 携带的数据
     */
    private fun sendInboundBroadcast(action: String, bundle: Bundle?) {
        // Does nothing until `init` has stored a context.
        applicationContext?.run {
            val inbound = Intent(action)
            // A null bundle sends the intent without extras.
            bundle?.run { inbound.putExtras(this) }
            inbound.setPackage(MessageCenterCore.packageName)
            sendBroadcast(inbound)
            MessageLog.debugInfo("send inbound broadcast, action: $action bundle: $bundle")

        }
    }

    @JvmStatic
    fun setOnDataReceivedCallback(callback: DataCallback?) {
    }

    /**
     * 配置日志级别
     * @param level 日志级别
     */
    @JvmStatic
    fun setLogLevel(level: Int) {
        RtmqWrapper.getInstance().setLogLevel(level)
    }

    /*未知异常全局接管*/
    private fun setUncaughtExceptionHandler() {
        // The handler is installed only when the configuration asks for it, and it replaces the
        // process-wide default for all threads.
        if (MCConfiguration.silenceUncaughtException) {
            Thread.setDefaultUncaughtExceptionHandler(DefaultExceptionHandler())
        }
    }
}
