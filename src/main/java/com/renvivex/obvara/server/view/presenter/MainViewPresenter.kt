/*
 * Connects the main screen to the server's event bus and services. start() subscribes to bus
 * actions for device status, pin mode, the device list, pin refresh, command server start and
 * webcast toggles, and turns each into a view callback on the main thread. start() also binds
 * NetworkInfoService, and updatePinCode pushes network details through the interface that service
 * returns. The presenter posts its own actions to request a pin or to announce a dongle port.
 * stop() disposes the subscriptions and then unbinds the service. The command server is fetched
 * from the server manager once, at construction, while its port is read fresh on every access.
 */
package com.renvivex.obvara.server.view.presenter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import app.AppContext
import app.gate.FeatureGate
import app.util.DiscoverManager
import com.renvivex.obvara.server.module.base.component.action.ActionException
import com.renvivex.obvara.server.module.base.component.action.ConfigAction
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.component.action.SettingsAction
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.view.contract.MainViewContract
import com.renvivex.obvara.server.module.openapi.NetworkInfoInterface
import com.renvivex.obvara.server.module.openapi.NetworkInfoService
import action.ActionFilter
import action.EventBus
import action.ObserverOwner
import log.Logger
import pin.PinCodeUtils
import socket.CompletionListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class MainViewPresenter : MainViewContract.Presenter(), ObserverOwner {

    companion object {
        private const val TAG = "MainViewPresenter"
    }

    /**
     * Holds every subscription made in registerObserver. clear() disposes them but leaves the
     * container usable, so start() can subscribe again after stop().
     */
    private val mObserverCompositeDisposable = CompositeDisposable()
    private var mNetworkInfoInterface: NetworkInfoInterface? = null
    /**
     * True only after bindService returned true and before unRegisterOpenApiService runs, so
     * unbindService is never called for a connection that did not bind.
     */
    private var mIsServiceBound = false

    private val mCommandServer = AppContext.getServerManager().commandServer

    override val commandPort: Int
        get() = mCommandServer.port

    /**
     * Added to the command server in startCommandServer, and passes whatever value the server
     * reports straight to view.onCommandServerReady.
     */
    private val mSocketAddressListener = CompletionListener {
        view.onCommandServerReady(it)
    }

    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Arrives asynchronously some time after bindService. Until then, updatePinCode drops
            // its pushes without error.
            mNetworkInfoInterface = NetworkInfoInterface.NetworkInfoInterfaceStub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Cleared on disconnect so that updatePinCode skips pushes instead of calling a binder
            // that is no longer connected.
            mNetworkInfoInterface = null
        }
    }

    override fun start() {

        registerObserver()
        registerOpenApiService()
    }

    private fun registerOpenApiService() {
        // Binding is skipped while an interface from an earlier connection is still held.
        if (mNetworkInfoInterface == null) {
            try {
                val service =
                        Intent(
                                AppContext.getApp().getContext(),
                                NetworkInfoService::class.java
                        )
                // If bindService returns false, the flag stays false and stop() will not unbind.
                // An exception thrown here is only logged.
                mIsServiceBound = AppContext.getApp().getContext().bindService(service, mServiceConnection, Context.BIND_AUTO_CREATE)
            } catch (e: Exception) {
                Logger.error(TAG, e.message, e.cause)
            }
        }
    }

    private fun unRegisterOpenApiService() {
        // Unbinds whenever bindService succeeded; clearing the flag afterwards turns a second
        // stop() into a no-op.
        if (mIsServiceBound) {
            AppContext.getApp().getContext().unbindService(mServiceConnection)
            mIsServiceBound = false
        }
        // Cleared even when no bind existed, so updatePinCode does nothing until a new connection
        // arrives.
        mNetworkInfoInterface = null
    }

    override fun refreshPin(ip: Int, refreshType: Int) {
        // Two fields carry values unrelated to their names: height holds the command port index
        // read at post time, and priority holds the refresh type.
        ConfigAction(
                "ConnectLogic.action_get_pin_num").apply {
            this.ip = ip
            this.height = mCommandServer.portIndex
            this.priority = refreshType
            // Posted from inside apply, after all three fields are set, so observers filtering on
            // this action name see the complete values.
            EventBus.getDefault().post(this)
        }

    }

    override val pinCodeFreshTime: Int
        get() {
            // Reads through FeatureGate's context, not AppContext's. The refresh-pin observer
            // treats -1 as "no automatic refresh" unless the event is active.
            return PinCodeUtils.getPinRefreshTime(FeatureGate.getAppContext())
        }

    override fun isAdvancedPinCodeMode(): Boolean {
        return PinCodeUtils.isAdvancedPinMode(AppContext.getApp().getContext())
    }

    override fun updatePinCode(
            pinCode: String, ip: String, netStatus: Int, extraInfo: String?, netType: Int
    ) {
        Logger.info(
                TAG,
                "MainViewPresenter--updatePinCode--mNetworkInfoInterface != null :" + (mNetworkInfoInterface != null)
        )
        if (mNetworkInfoInterface != null) {
            try {
                // Only RemoteException is caught. The arguments go in the order extraInfo, ip,
                // pinCode, netStatus, netType, which differs from this method's parameter order.
                mNetworkInfoInterface!!.pushInfo(extraInfo, ip, pinCode, netStatus, netType)
            } catch (e: RemoteException) {
                Logger.error(TAG, e.message, e.cause)
            }
        }
    }

    override fun notifyDonglePort(port: Int) {
        SettingsAction(
                "DongleLogic.action_port").apply { this.timeout = port }
                .let { EventBus.getDefault().post(it) }
    }

    fun registerObserver() {
        EventBus.getDefault()
                .observeEvent(ConfigAction::class.java)
                .filter(ActionFilter("ConnectLogic.action_device_status"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // retries carries the connection status. A value of 3 reports a disconnect,
                    // passing title and muted; 0 reports a connect; any other value, such as 1, is
                    // ignored.
                    if (it.retries == 3) {
                        view.onDisconnect(it.title, it.muted)
                    } else if (it.retries == 0) {
                        view.onConnect(it.title)
                    }
                }.apply {
                    mObserverCompositeDisposable.add(this)
                }
        // Pin code mode changed
        EventBus.getDefault()
                .observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("ConfigLogic.action_pin_code_mode_changed"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The new pin mode is carried in the action's quality field.
                    view.changeMode(it.quality)
                }.apply {
                    mObserverCompositeDisposable.add(this)
                }
        // Connected device list changed
        EventBus.getDefault()
                .observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("ConfigLogic.action_notify_device_list_info"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The event's own fields are unused. The count is read from the device manager
                    // at the moment the event is delivered.
                    view.onHaveDevicesConnect(AppContext.getDeviceManager().getDeviceCount())
                }.apply {
                    mObserverCompositeDisposable.add(this)
                }
        // Need refresh pin;
        EventBus.getDefault()
                .observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("ConfigLogic.action_refresh_pin_code"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A refresh happens when a refresh time is set or the event is active. For
                    // example, a refresh time of -1 with active false posts nothing, while -1 with
                    // active true still refreshes, always with refresh type 0.
                    if (pinCodeFreshTime != -1 || it.active) {
                        val wifiName = AppContext.getApp().getPinNetInfo()
                        // Without pin network info there is no IP to send, so no refresh is
                        // posted.
                        wifiName?.let {
                            refreshPin(SystemUtil.ipStringToInt(wifiName.ip), 0)
                        }
                    }
                }.apply {
                    mObserverCompositeDisposable.add(this)
                }
        // Start server
        EventBus.getDefault()
                .observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("ConfigLogic.action_start_command_server"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val port = mCommandServer.port
                    Logger.info(TAG, "Try start command server current: $port")
                    // A port of 0 is taken to mean the server is not running, so a repeated start
                    // event does not start it again.
                    if (port == 0) {
                        startCommandServer()
                    }
                }.apply {
                    mObserverCompositeDisposable.add(this)
                }

        EventBus.getDefault()
                .observeEvent(ActionException::class.java)
                .filter(ActionFilter(arrayOf("WebcastLogic.action_enable_cast", "WebcastLogic.action_disable_cast")))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Both the enable and disable actions lead here. The view gets the stored
                    // setting rather than anything carried by the event.
                    view.onWebcastStateChange(PreferenceStore.isWebcastEnabled())
                }.apply {
                    mObserverCompositeDisposable.add(this)
                }


    }

    override fun stop() {
        // Subscriptions are disposed before unbinding, so no further bus events reach the view
        // while the service is being released.
        removeObserver()
        unRegisterOpenApiService()
    }

    override fun reset() {

    }

    override fun removeObserver() {
        mObserverCompositeDisposable.clear()
    }

    override fun startCommandServer() {
        Logger.info(TAG, "startCommandServer")
        // The listener is attached before startServer so that it is already in place when the
        // server reports readiness.
        mCommandServer.addSocketAddressListener(mSocketAddressListener)
        // CommandServer.startServer() starts the command server; the CTCP server is started beside it.
        mCommandServer.startServer()
        // The CTCP server is started each time this method runs, whatever the command server's
        // state.
        AppContext.getServerManager().ctcpServer.start()
    }

    override fun startDiscover(port: Int) {
        val isAllowDiscover = PreferenceStore.isAllowDiscover()
        Logger.info(TAG, "startDiscover isAllowDiscover: $isAllowDiscover")
        // When discovery is not allowed, nothing is registered here and no earlier registration is
        // undone.
        if (isAllowDiscover) {
            val serverName = PreferenceStore.getString("device_name", "")
            // The device name comes from the "device_name" preference, and the port is the
            // caller's argument.
            DiscoverManager.getInstance().register(serverName, "", port)
        }
    }
}
