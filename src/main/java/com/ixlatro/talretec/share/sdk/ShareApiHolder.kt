/*
 * Singleton that finds the installed package offering a service for a fixed intent action, binds
 * to it through AndLinker and exposes a MessageService proxy once bound. initialize must run
 * first, because connect, supportShareApi and enableLog read the lateinit context. connect and
 * disconnect share the linker, messageService and isConnected state, which the bind callbacks also
 * update. registerMessageCallback reaches the service only through the current linker.
 */
package com.ixlatro.talretec.share.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.valdefen.andlinker.AndLinker
import com.ixlatro.talretec.share.sdk.service.MessageService
import com.ixlatro.talretec.share.sdk.service.callback.MessageServiceCallback

@SuppressLint("StaticFieldLeak")
object ShareApiHolder {

    private const val ACTION = "com.renvivex.obvara.server.action.API_SERVICE"

    /**
     * Set by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    internal var messageService: MessageService? = null
        private set

    private var linker: AndLinker? = null

    internal var isConnected: Boolean = false

    internal val context: Context
        get() = mContext

    @JvmStatic
    fun connect(callback: ConnectCallback? = null) {
        // Already bound, so success is reported at once without rebinding.
        if (isConnected) {
            callback?.onConnected()
            return
        }
        val packageName = Utils.getPackageByAction(mContext, ACTION)
        ShareLogger.info("will bind packageName: $packageName")
        if (packageName.isEmpty()) {
            ShareLogger.error("can not find service")
            callback?.onError("can not find service")
            return
        }
        // The previous linker is detached and unbound so that its stale callback cannot reset
        // state for the new binding.
        linker?.setBindCallback(null)
        linker?.unbind()
        linker = AndLinker.Builder(mContext).packageName(packageName)
            .action(ACTION)
            .build()
        linker?.setBindCallback(object : AndLinker.BindCallback {
            override fun onBind() {
                messageService =
                    linker?.create(MessageService::class.java)
                isConnected = true
                callback?.onConnected()
            }

            // Runs on unbind: the proxy is dropped and isConnected turns false, so the next
            // connect binds again.
            override fun onUnBind() {
                messageService = null
                isConnected = false
            }

        })
        linker?.bind()
    }

    @JvmStatic
    fun supportShareApi(): Boolean {
        return !TextUtils.isEmpty(Utils.getPackageByAction(mContext, ACTION))
    }

    fun disconnect() {
        // The callback is cleared before unbinding, so the reset below does not depend on
        // onUnBind.
        linker?.setBindCallback(null)
        linker?.unbind()
        messageService = null
        linker = null
        isConnected = false
    }

    fun enableLog(enable: Boolean) {
        ShareLogger.init(mContext, enable)
    }


    internal fun initialize(context: Context) {
        mContext = context
        AndLinker.enableLogger(true)
    }

    fun injectLogCallback(callback: LoggerCallback) {
        ShareLogger.setCallback(callback)
    }

    /**
     * Does nothing when connect has not yet built a linker.
     */
    internal fun registerMessageCallback(callback: MessageServiceCallback) {
        linker?.registerObject(callback)
    }
}
