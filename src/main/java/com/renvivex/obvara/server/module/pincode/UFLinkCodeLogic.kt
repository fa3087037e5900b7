/*
 * Keeps a binding to an external link-code service and passes the code it reports to the app's
 * connect handler on the main thread. bindService connects through LinkCodeServiceSDK. On connect,
 * handleConnect registers update, refresh and icon-click listeners. On disconnect,
 * handleDisconnect drops the SDK, posts a null code and starts a timed reconnect loop on a private
 * HandlerThread. addProperties remembers its map and sends it only once a link code is known;
 * failures are retried through the same handler, and the remembered map is sent again with the
 * local pin on each non-refresh update.
 */
package com.renvivex.obvara.server.module.pincode

import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import app.AppContext
import com.jalmezo.link_aidl.LinkCodeServiceSDK
import com.jalmezo.link_aidl.api.IClientCommonCallback
import com.jalmezo.link_aidl.api.ILinkCodeSDK
import com.jalmezo.link_aidl.api.ILinkCodeUpdateListener
import com.jalmezo.link_aidl.api.IconClickListener
import com.jalmezo.link_aidl.api.IServiceListener
import com.jalmezo.link_aidl.api.RefreshListener
import com.jalmezo.link_aidl.entity.LinkCodeResponse
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import action.EventBus
import log.Logger
import com.alibaba.android.arouter.launcher.ARouter

class UFLinkCodeLogic {
    companion object {
        const val TAG = "UFLinkCodeLogic"
        /**
         * Checked with ">", so counts 0 through 10 each run an attempt: at most eleven before
         * giving up.
         */
        const val MAX_RECONNECT_COUNT = 10
        const val MAX_RETRY_ADD_COUNT = 10
        const val MESSAGE_RECONNECT = 0x0000004D
        const val MESSAGE_RETRY_ADD = 0x00000042
        const val MINI_RECONNECT_WAIT = 1000L
        const val MINI_RETRY_ADD_WAIT = 1000L
    }

    /**
     * Null until onConnect and again after a disconnect or unbind; every SDK call goes through
     * "?.", so calls made while null do nothing.
     */
    private var iLinkCodeSDK: ILinkCodeSDK? = null

    /**
     * 添加属性失败后的重试次数
     */
    private var retryAddCount = 0

    /**
     * 服务断开后的重连次数
     */
    private var reConnectCount = 0

    /**
     * Started in init and never stopped here; reconnect and retry messages run on its looper, not
     * the main thread.
     */
    private val handlerThread = HandlerThread(TAG)
    private var handler: Handler? = null

    @Volatile
    var lastLinkCode: String? = null
        private set
    /**
     * Set by every addProperties call, including ones rejected for lack of a link code, so the
     * latest map can be replayed later.
     */
    private var lastMap: HashMap<String, String>? = null
    /**
     * Null means no update has arrived yet; it is treated like "visible" so the first hidden
     * update still posts null.
     */
    private var lastVisible: Boolean? = null

    init {
        handlerThread.start()
        handler = object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    MESSAGE_RECONNECT -> {
                        // Past the limit, the counter is reset and the loop ends; nothing
                        // reschedules it until another disconnect.
                        if (reConnectCount > MAX_RECONNECT_COUNT) {
                            Logger.e(TAG, "max reconnect count")
                            reConnectCount = 0
                            handler?.removeMessages(MESSAGE_RECONNECT)
                        } else {
                            Logger.e(TAG, "reconnect count:$reConnectCount")
                            bindService(true)
                            reConnectCount++
                            handler?.removeMessages(MESSAGE_RECONNECT)
                            // The next attempt is always queued; handleConnect removes it once a
                            // connection succeeds, so the loop ends on the first successful bind.
                            sendEmptyMessageDelayed(MESSAGE_RECONNECT, MINI_RECONNECT_WAIT)
                        }
                    }
                    MESSAGE_RETRY_ADD -> {
                        if (retryAddCount > MAX_RETRY_ADD_COUNT) {
                            Logger.e(TAG, "max retry add count")
                            retryAddCount = 0
                            handler?.removeMessages(MESSAGE_RETRY_ADD)
                        } else {
                            Logger.e(TAG, "retry add count:$retryAddCount")
                            // The counter rises before the call; onFail queues another message,
                            // onSuccess resets it, and after eleven attempts the chain stops.
                            retryAddCount++
                            addProperties(msg.obj as HashMap<String, String>)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Lazy, so the check runs once; a service installed or removed later is not noticed by this
     * instance.
     */
    val isPinServiceExit: Boolean by lazy {
        LinkCodeServiceSDK.instance.isServiceExist(AppContext.getApp().context)
    }

    /**
     * Runs for each new connection because each onConnect supplies a fresh SDK object that needs
     * its own listeners.
     */
    private fun handleConnect() {
        reConnectCount = 0
        handler?.removeMessages(MESSAGE_RECONNECT)
        setLinkCodeListener()
        iLinkCodeSDK?.registerIconClickListener(object : IconClickListener {
            override fun onClick() {
                // 点击图标时打开主界面
                ARouter.getInstance()
                    .build("/main/MainActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                    .withInt("service_type", 0)
                    .navigation()
            }
        })
    }

    private fun postCodeOnMain(code: String?) {
        // A new main-looper Handler is built per call; it only moves the code onto the main
        // thread.
        Handler(Looper.getMainLooper()).post { AppContext.getApp().getConnectHandler().setLinkCode(code) }
    }

    private fun setLinkCodeListener() {
        iLinkCodeSDK?.registerLinkCodeListener(object : ILinkCodeUpdateListener {
            override fun onLinkCodeUpdate(
                linkCodeResponse: LinkCodeResponse?,
                visible: Boolean,
                refresh: Boolean
            ) {
                Logger.i(
                    TAG,
                    "onLinkCodeUpdate linkCode:${linkCodeResponse?.linkCode} priAirCode:${linkCodeResponse?.priAirCode} visible:$visible refresh$refresh"
                )
                // Overwritten even when the response is null, which makes addProperties refuse
                // until a non-empty code arrives.
                lastLinkCode = linkCodeResponse?.linkCode
                linkCodeResponse?.let {
                    // Null is posted only on the change from visible or unknown to hidden, so
                    // repeated hidden updates post nothing.
                    if (!visible) {
                        if (lastVisible == true || lastVisible == null) {
                            Logger.i(TAG, "use our pinCode because uf link code forbid")
                            postCodeOnMain(null)
                        }
                    } else {
                        // linkCode wins over priAirCode; if both are empty, nothing is posted and
                        // the shown code is left as it was.
                        if (!TextUtils.isEmpty(it.linkCode)) {
                            Logger.i(TAG, "get uf-link code :${it.linkCode}")
                            postCodeOnMain(it.linkCode)
                        } else if (!TextUtils.isEmpty(it.priAirCode)) {
                            Logger.i(TAG, "get uf-priAir code :${it.priAirCode}")
                            postCodeOnMain(it.priAirCode)
                        }
                    }
                    // On a non-refresh update, with a map stored earlier (for example, one
                    // rejected before any link code existed), the current pin is sent as the local
                    // code first, then the map is added.
                    if (!refresh) {
                        lastMap?.let { map ->
                            Logger.i(TAG, "set local code and add properties")
                            val nowPinCode = AppContext.getApp().getConnectHandler().getPinCode()
                            if (!nowPinCode.isNullOrEmpty()) {
                                setLocalCode(nowPinCode)
                            }
                            addProperties(map)
                        }
                    }
                }
                lastVisible = visible
            }
        })
        iLinkCodeSDK?.registerRefreshListener(object : RefreshListener {
            override fun onRefresh() {
                Logger.i(TAG, "refresh pin for uf link code")
                EventBus.getInstance()
                    .post(ScreenSettingAction("ConfigLogic.action_refresh_pin_code"))
            }
        })
    }

    /**
     * 连接
     */
    fun bindService(reconnect: Boolean) {
        val mainContext = AppContext.getApp().context
        // Without the service, binding is skipped entirely, and the reconnect loop calls this too,
        // so it also stops quietly.
        if (!isPinServiceExit) {
            return
        }
        LinkCodeServiceSDK.instance
            .bindService(mainContext, object : IServiceListener {
                override fun onConnect(linkCodeSDK: ILinkCodeSDK) {
                    Logger.i(TAG, "onConnect from reconnect:$reconnect")
                    this@UFLinkCodeLogic.iLinkCodeSDK = linkCodeSDK
                    handleConnect()
                }

                override fun onDisconnect() {
                    Logger.e(TAG, "onDisconnect")
                    handleDisconnect()
                }
            })
    }

    fun unBindService() {
        val mainContext = AppContext.getApp().context
        if (!isPinServiceExit) {
            return
        }
        // Null clears every pending message, both reconnect and retry, so no loop revives the
        // binding after unbinding.
        handler?.removeCallbacksAndMessages(null)
        LinkCodeServiceSDK.instance.unBindService(mainContext)
        iLinkCodeSDK = null
    }

    fun handleDisconnect() {
        iLinkCodeSDK = null
        postCodeOnMain(null)
        // The first reconnect waits one second; the loop then repeats every second until it
        // connects or passes the limit.
        handler?.sendEmptyMessageDelayed(MESSAGE_RECONNECT, MINI_RECONNECT_WAIT)
    }

    fun setLocalCode(localCode: String) {
        Logger.i(TAG, "setLocalCode:$localCode")
        // An empty pin is ignored here as well as by the caller in the update listener.
        if (TextUtils.isEmpty(localCode)) {
            Logger.i(TAG, "setLocalCode return empty")
            return
        }
        iLinkCodeSDK?.setLocalCode(localCode, object : IClientCommonCallback {
            override fun onFail(msg: String?, code: Int) {
                Logger.e(TAG, "setLocalCode:$localCode onFail code:$code message:$msg")
            }

            override fun onSuccess() {
                Logger.i(TAG, "setLocalCode:$localCode onSuccess")
            }
        })
    }

    fun addProperties(map: HashMap<String, String>) {
        lastMap = map
        // Checked before the SDK is touched; the map is already stored, so it is sent on the next
        // non-refresh update that brings a code.
        if (TextUtils.isEmpty(lastLinkCode)) {
            Logger.i(TAG, "link code null cannot addProperties")
            return
        }
        iLinkCodeSDK?.addProperties(
            map,
            object : IClientCommonCallback {
                override fun onFail(msg: String?, code: Int) {
                    Logger.e(TAG, "addProperties onFail code:$code message:$msg")
                    // Rechecked because the link code may have been cleared by an update while the
                    // call was pending; no retry is queued then.
                    if (TextUtils.isEmpty(lastLinkCode)) {
                        Logger.i(TAG, "link code null cannot addProperties")
                    } else {
                        val message = Message.obtain()
                        message.what = MESSAGE_RETRY_ADD
                        message.obj = map
                        handler?.sendMessageDelayed(message, MINI_RETRY_ADD_WAIT)
                    }
                }

                override fun onSuccess() {
                    // Success resets the counter and removes any queued retry, so the next failure
                    // starts a new series of attempts.
                    retryAddCount = 0
                    handler?.removeMessages(MESSAGE_RETRY_ADD)
                    Logger.i(TAG, "addProperties onSuccess")
                }
            })
    }
}
