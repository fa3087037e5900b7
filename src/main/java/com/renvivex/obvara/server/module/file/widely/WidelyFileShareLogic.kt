package com.renvivex.obvara.server.module.file.widely

import android.os.Environment
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppContext
import action.ActionFilter
import action.EventBus
import action.ObserverOwner
import app.screen.state.ScreenState
import com.renvivex.obvara.protocol.Message
import com.renvivex.obvara.protocol.file.wildshare.FileInfo
import com.renvivex.obvara.server.module.base.api.IWidelyFileShareLogic
import com.renvivex.obvara.server.module.base.component.action.WidelyFileShareAction
import com.renvivex.obvara.server.module.base.component.action.ConfigAction
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.view.contract.FloatNoticeViewContract
import com.renvivex.obvara.server.module.network.http.FileDownloadHttpServer
import com.renvivex.obvara.server.module.network.http.FileUploadHttpServer
import java.io.File
import log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps one WidelyFileShareHandler per identifier and routes EventBus commands, device-status
 * changes and UI calls to it. It also registers a debug broadcast receiver for as long as the
 * ViewModel lives.
 */
class WidelyFileShareLogic : ViewModel(), IWidelyFileShareLogic, ObserverOwner {

    companion object {
        const val TAG = "WidelyFileShareLogic"
    }

    /**
     * Holds the EventBus subscriptions made in registerObserver. removeObserver clears it, and
     * because clear keeps the container usable, registerObserver can subscribe again afterwards.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Handlers keyed by identifier; in sendFilesToDevices the key is the device password. It is
     * read and written only inside the synchronized getHandler, because callers run both on
     * Dispatchers.Default and on the calling thread.
     */
    private val widelyFileShareHandlerMap: MutableMap<String, WidelyFileShareHandler> = mutableMapOf()

    private val debugReceiver: WidelyFileShareDebugReceiver by lazy { WidelyFileShareDebugReceiver() }

    /**
     * Built on first use, so the download root directory is resolved at that moment. This one
     * instance is passed to every handler.
     */
    private val httpDownloadServer: FileDownloadHttpServer by lazy {
        FileDownloadHttpServer(getDownloadRootDir())
    }

    private val httpUploadServer: FileUploadHttpServer by lazy {
        FileUploadHttpServer(getUploadRootDir())
    }

    /**
     * Resolved once from the app-wide view model store owner and shared by every handler this
     * class creates.
     */
    private val floatNoticeViewMode = AppContext.getUIPresenterProvider().getFloatNoticeViewModel(
        AppContext.getApp().viewModelStoreOwner
    )

    init {
        Logger.debug(TAG, "register debug receiver")
        // Registered as exported at construction and unregistered in onCleared, so the two calls
        // stay paired over the ViewModel's lifetime.
        AppContext.getApp().context.registerReceiver(
            debugReceiver,
            debugReceiver.getIntentFilter(),
            Context.RECEIVER_EXPORTED
        )
    }

    override fun onCleared() {
        AppContext.getApp().context.unregisterReceiver(debugReceiver)
        super.onCleared()
    }

    private fun getDownloadRootDir(): String {
        // Uses the app-specific external "share" directory when external storage is mounted,
        // otherwise cacheDir/share. Either path ends with a separator, so callers can append file
        // names directly.
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            AppContext.getApp().context.getExternalFilesDir("share")!!.path + File.separator
        } else {
            AppContext.getApp().context.cacheDir.path + File.separator + "share" + File.separator
        }
    }

    /**
     * Returns the cached handler or creates and stores a new one. Synchronization makes the
     * lookup-then-insert atomic, so two concurrent calls for the same identifier receive the same
     * instance rather than two competing handlers.
     */
    @Synchronized
    internal fun getHandler(identifier: String): WidelyFileShareHandler {
        var handler = widelyFileShareHandlerMap[identifier]
        if (handler == null) {
            handler = WidelyFileShareHandler(identifier, floatNoticeViewMode, httpDownloadServer, httpUploadServer)
            widelyFileShareHandlerMap[identifier] = handler
        }
        return handler
    }

    private fun getUploadRootDir(): String {
        return SystemUtil.talretecShareDir
    }

    private fun handleCommand(identifier: String, message: Message, channelIp: String?) {
        val currentThread = Thread.currentThread()
        Logger.debug(
            TAG,
            "receive message from $channelIp identifier: $identifier message $message at thread: ${currentThread.name}"
        )
        // The handler lookup and the command processing run on Dispatchers.Default inside
        // viewModelScope, so pending work is cancelled when the ViewModel is cleared. A null
        // channelIp reaches the handler as an empty string.
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val widelyFileShareHandler = getHandler(identifier)
                widelyFileShareHandler.handleCommand(message, channelIp ?: "")
            }
        }
    }

    private fun onDeviceStatusChanged(identifier: String, deviceStatus: Int) {
        // Same off-main-thread pattern as handleCommand. The status value comes from the event's
        // retries field.
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val widelyFileShareHandler = getHandler(identifier)
                widelyFileShareHandler.onDeviceStatusChanged(deviceStatus)
            }
        }
    }

    override fun abortShare(identifier: String) {
        getHandler(identifier).abortShare()
    }

    override fun abortUpload(identifier: String, from: Int) {
        // Resets the device's file state before the handler aborts. If the device manager has no
        // info for this identifier, only the handler abort runs.
        AppContext.getDeviceManager().getDeviceInfo(identifier)?.apply {
            fileState?.reset()
        }
        Logger.debug(
            TAG,
            "abort upload $identifier deviceInfo ${AppContext.getDeviceManager().getDeviceInfo(identifier)}"
        )
        getHandler(identifier).abortUpload(from)
    }

    override fun answerUploadRequest(identifier: String, accept: Boolean, from: Int) {
        getHandler(identifier).answerUploadRequest(accept, from)
    }

    override fun getDownloadBaseDir(): String {
        return httpDownloadServer.downloadBaseDir
    }

    override fun getShareState(identifier: String): StateFlow<IWidelyFileShareLogic.ShareViewState> {
        return getHandler(identifier).shareState
    }

    override fun getUploadState(identifier: String): StateFlow<FloatNoticeViewContract.FloatNoticeViewState> {
        return getHandler(identifier).uploadState
    }

    fun registerObserver() {
        // The subscription is keyed by the action name, and the lambda checks the name again.
        // message!! throws if a matching action arrives without a message.
        EventBus.subscribeAction(WidelyFileShareAction::class.java, "WidelyFileShareLogic.action_command").subscribe {
            if (it.action == "WidelyFileShareLogic.action_command") {
                handleCommand(it.identifier, it.message!!, it.channelIp)
            }
        }.let {

            compositeDisposable.add(it)
        }

        // Only ConfigAction events named "ConnectLogic.action_device_status" pass the filter. They
        // are delivered on the main thread, and onDeviceStatusChanged then moves the work to
        // Dispatchers.Default.
        EventBus.getInstance().observeEvent(ConfigAction::class.java)
            .filter(ActionFilter("ConnectLogic.action_device_status"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onDeviceStatusChanged(it.identifier, it.retries)
            }
            .let {
                compositeDisposable.add(it)
            }
    }

    override fun removeObserver() {
        compositeDisposable.clear()
    }

    override fun sendFilesToDevices(
        devices: List<ScreenState>,
        files: List<FileInfo>,
        fileCount: Int,
        filesOriginSize: Long
    ) {
        // One aggregate handler covers the whole batch across all devices. onStartSend runs in
        // viewModelScope's context before the per-device loop switches to Dispatchers.Default.
        val widelyFileShareFridayHandler = WidelyFileShareFridayHandler(devices, filesOriginSize)
        viewModelScope.launch {
            widelyFileShareFridayHandler.onStartSend(fileCount)
            withContext(Dispatchers.Default) {
                for (device in devices) {
                    device.setSelected(false)
                    // Each device is deselected, and its handler is registered with the aggregate
                    // before that handler's sendFiles call, so every device's handler is known to
                    // the batch by the time its send begins.
                    val handler = getHandler(device.password)
                    widelyFileShareFridayHandler.registerFileShareHandler(device.password, handler)
                    handler.sendFiles(files, fileCount)
                }
            }
        }
    }
}
