/*
 * Presents the home screen: it turns app-wide EventBus actions, system broadcasts and network
 * changes into calls on the contract's view, and posts its own actions back onto the bus. start()
 * creates the PINCodeHelper, subscribes every bus observer and registers the receivers; stop()
 * reverses this by clearing subscriptions, unregistering receivers and releasing the helper. Task
 * visibility requests arrive through handleHomeAction and share the fromUser flag, so a temporary
 * move to the background can later be undone by a probe. Network state goes from
 * NetworkStateObserver into the PINCodeHelper, and onNetworkEnable/onNetworkDisable update the
 * network servers, discovery, the view and update checks.
 */
package com.renvivex.obvara.server.view.presenter

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.content.Context
import app.AppContext
import app.update.scheduler.UpdateScheduler
import app.util.DiscoverManager
import app.util.DisplayUtils
import app.util.NetworkUtils2
import app2.ActivityUtils
import com.renvivex.obvara.server.R
import com.renvivex.obvara.server.WirelessApplication
import com.renvivex.obvara.server.activity.ScreenActivity
import com.renvivex.obvara.server.handler.NetCommander
import com.renvivex.obvara.server.module.base.component.action.ActiveAction
import com.renvivex.obvara.server.module.base.component.action.CastAction
import com.renvivex.obvara.server.module.base.component.action.CollectionAction
import com.renvivex.obvara.server.module.base.component.action.ConfigAction
import com.renvivex.obvara.server.module.base.component.action.EmptyAction
import com.renvivex.obvara.server.module.base.component.action.EncodeAction
import com.renvivex.obvara.server.module.base.component.action.ExtraDataAction
import com.renvivex.obvara.server.module.base.component.action.FlagAction
import com.renvivex.obvara.server.module.base.component.action.GlobalAction
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils
import com.renvivex.obvara.server.module.base.util.DeviceResetHelper
import com.renvivex.obvara.server.module.base.util.DeviceRegistry
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.util.WifiUtil
import com.renvivex.obvara.server.module.base.view.contract.HomeViewContract
import com.renvivex.obvara.server.receiver.HomeKeyReceiver
import com.renvivex.obvara.server.receiver.MarkBroadcastReceiver
import com.renvivex.obvara.server.receiver.NetworkStateObserver
import com.renvivex.obvara.server.receiver.NoteBroadcastReceiver
import com.renvivex.obvara.server.receiver.SWSTBroadcastReceiver
import com.renvivex.libmyousdk.model.AppUpdateInfo
import action.ActionFilter
import action.EventBus
import action.ObserverOwner
import hotspot.ApManager
import log.Logger
import update.UpdateManager
import pincode.PINCodeHelper
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import pincode.NetworkCallback
import io.reactivex.rxjava3.core.Observable

/**
 * Hands itself as a listener to HomeKeyReceiver.register and to the PINCodeHelper constructor, so
 * those helpers can call back into this presenter.
 */
class HomeViewPresenter : HomeViewContract.Presenter(), ObserverOwner, HomeKeyReceiver.HomeKeyListener, NetworkCallback {

    /**
     * Companion state belongs to the class, not to one presenter, so the last-closed time survives
     * when restartHomeView destroys the view and a new home view starts.
     */
    companion object {
        private const val TAG = "HomeViewPresenter"

        /**
         * Milliseconds from SystemClock.elapsedRealtime(); 0 means the upgrade-complete prompt has
         * not been closed in this process.
         */
        private var LAST_CLOSED_UPGRADE_COMPLETED_TIME: Long = 0

        /**
         * Records when the upgrade-complete prompt was closed, so upgradeCompleteDisplayAble hides
         * it for the next TIME_SPAN_DISPLAYABLE milliseconds.
         */
        fun closedUpgradeCompleted() {
            LAST_CLOSED_UPGRADE_COMPLETED_TIME = SystemClock.elapsedRealtime()
        }

        /**
         * 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes.
         */
        private const val TIME_SPAN_DISPLAYABLE = 30 * 60 * 1000L
    }

    private var mHomeKeyReceiver: HomeKeyReceiver? = null
    private var mSWSTReceiver: SWSTBroadcastReceiver? = null

    private var mPINCodeHelper: PINCodeHelper? = null

    /**
     * Holds every subscription made in registerObserver; clear() in removeObserver disposes them
     * but leaves the container usable, so a later start() can subscribe again.
     */
    private val mObserverCompositeDisposable = CompositeDisposable()
    /**
     * False only after moveToBackTemp really sent the task back; moveToFrontProbe acts only in
     * that state, so a temporary hide can be undone while a user-driven move back stays in place.
     */
    private var fromUser = true
    /**
     * True only for the four D-pad arrows and D-pad center; every other key code, such as BACK or
     * ENTER, gives false.
     */
    override fun isDirectionKey(keyCode: Int): Boolean {
        return keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_UP
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER
    }

    /**
     * Clears a pending temporary move back, so a later moveToFrontProbe does nothing.
     */
    override fun reset() {
        fromUser = true
        Logger.i(TAG, "reset")
    }

    private fun moveToBack() {
        fromUser = true
        view.moveTaskToBack()
    }

    /**
     * When the view does not allow a temporary move back, nothing happens and fromUser keeps its
     * value.
     */
    private fun moveToBackTemp() {
        if (view.isMoveToBackTempEnable()) {
            fromUser = false
            view.moveTaskToBack()
        }
    }

    private fun moveToFront(type: Int) {
        fromUser = true
        view.moveTaskToFront(type)
    }

    /**
     * Example: handleHomeAction(2) sets fromUser to false and hides the task; a following
     * handleHomeAction(3) brings it forward with type 1 and sets fromUser back to true; a second
     * handleHomeAction(3) then does nothing.
     */
    private fun moveToFrontProbe(type: Int) {
        if(!fromUser){
            view.moveTaskToFront(type)
            fromUser = true
        }
    }

    @SuppressLint("CheckResult")
    private fun onScreenActivityFinish() {
        // 定时清理系统页缓存以释放内存
        Logger.i(TAG, "onScreenActivityFinish try to release memory")
        // interval(5, 5, SECONDS) emits 0, 1, 2, 3, 4 at 5, 10, 15, 20 and 25 seconds, and take(5)
        // ends the stream after the fifth value; interval runs on RxJava's computation scheduler,
        // which the log line shows.
        Observable.interval(5,5,TimeUnit.SECONDS)
                .take(5)
                .subscribe { num ->
                    Logger.i(TAG, "current num: $num ${Thread.currentThread().name}")
                    // Only the even counts 0, 2 and 4 pass, so the command runs three times, at 5,
                    // 15 and 25 seconds.
                    if (num.toInt() % 2 == 0) {
                        // Writing 3 to drop_caches asks the Linux kernel to free the page cache
                        // together with dentries and inodes; the write goes through the daemon
                        // service's shell command call.
                        AppContext.getDaemonService().executeShellCommand("echo 3 > /proc/sys/vm/drop_caches")
                    }
                }
    }

    /**
     * The mark receiver reports both start and exit, while one note listener handles all four
     * note-style start actions in the same way.
     */
    private fun registerMarkAndNoteStartBroadcast() {
        val whiteBoardFilter = IntentFilter()
        whiteBoardFilter.addAction("com.evrebex.broadcast.easimark.started")
        whiteBoardFilter.addAction("com.evrebex.broadcast.easimark.exited")
        mMarkBroadcastReceiver = MarkBroadcastReceiver()
        // The mark listener updates the view and then tells the settings logic that the mark app
        // has started; exit only updates the view.
        mMarkBroadcastReceiver!!.setMarkStateListener(object : MarkBroadcastReceiver.MarkStateListener {

            override fun onStarted() {
                view.onMarkStart()
                EventBus.getInstance().post(ScreenSettingAction("ConfigLogic.action_easimark_start"))
            }

            override fun onExited() {
                view.onMarkExit()
            }
        })

        val noteFilter = IntentFilter()
        noteFilter.addAction("com.renvivex.easinote.start")
        noteFilter.addAction("com.renvivex.intent.action.WIDGET_WHITEBOARD_START")
        noteFilter.addAction("com.renvivex.easipallet.start")
        noteFilter.addAction("com.obvenia.webclass.start")
        mNoteBroadcastReceiver = NoteBroadcastReceiver()
        mNoteBroadcastReceiver!!.setNoteStateListener {
            view.onNoteStart()
            EventBus.getInstance().post(ScreenSettingAction("ConfigLogic.action_easinote_start"))
        }

        // RECEIVER_EXPORTED lets broadcasts sent by other apps reach these receivers; the
        // instances stay in fields so unregisterBroadcast can remove the same objects.
        view.viewContext.registerReceiver(mMarkBroadcastReceiver, whiteBoardFilter, Context.RECEIVER_EXPORTED)
        view.viewContext.registerReceiver(mNoteBroadcastReceiver, noteFilter, Context.RECEIVER_EXPORTED)
    }

    private var mMarkBroadcastReceiver: MarkBroadcastReceiver? = null
    private var mNoteBroadcastReceiver: NoteBroadcastReceiver? = null

    /**
     * ip 0 gives an empty ipStr instead of converting it; the AP-started observer calls
     * restartDiscover(0).
     */
    private fun restartDiscover(ip: Int) {
        val ipStr = if (ip != 0) SystemUtil.intToIp(ip) else ""
        val discoverManager = DiscoverManager.getInstance()
        val isAllowDiscover = PreferenceStore.isAllowDiscover()
        // The log is written whether or not discovery is allowed, which shows the registration
        // state even when no restart follows.
        Logger.i("HomeViewPresenter", "restartDiscover:${discoverManager.isRegistered} ip: $ipStr isAllowDiscover: $isAllowDiscover")
        if (isAllowDiscover) {
            // Restarts discovery with the stored device_name preference, falling back to an empty
            // name.
            discoverManager.restart(PreferenceStore.getString("device_name", ""), "", ipStr)
        }
    }

    override fun checkActivivateStatus() {
        Logger.i("ActiveState", "checkActivivateStatus from HomeViewPresenter")
        // Any auth other than "01" (activated) posts an activation check.
        if ("01" != AppContext.getApp().activeHelper.registerStatus.auth) {
            EventBus.getInstance().post(ActiveAction("ActiveLogic.action_activate_check"))
        }
    }

    override fun checkNetworkStatus() {
        Logger.i("HomeViewPresenter", "checkNetworkStatus")
        // Each call creates a new observer in registerNetWorkReceiver.
        registerNetWorkReceiver()
    }

    override fun checkUpdate() {
        Logger.i("OTAUpdate", "checkUpdate from HomeViewPresenter")
        // 主线程空闲时再检查更新
        val looper = Looper.myLooper()
        // Runs the check once the current thread's message queue goes idle; without a Looper on
        // this thread, myLooper() is null and nothing is scheduled.
        looper?.queue?.addIdleHandler {
            UpdateManager.getInstance().checkUpdate()
            UpdateScheduler.getInstance().scheduleCheck()
            // Returning false removes the idle handler, so the check and scheduling run once per
            // checkUpdate call, not on every idle.
            false
        }
    }

    override val registerToggle: Int
        get() {
            Logger.i("HomeViewPresenter", "initDogetRegisterTogglengle")
            // Read from the integer resource on every access, so it follows the current resource
            // configuration.
            return view.viewContext.resources.getInteger(R.integer.register_toggle)
        }

    private fun restartHomeView() {
        // The current view is destroyed before a new home view starts with type 1, and the
        // restarted flag is stored after the start call.
        view.destroy(true)
        AppContext.getUiProvider().startHomeView(AppContext.getApp().context, 1)
        AppConfig.setHomeViewRestarted(true)
    }

    private fun unregisterBroadcast() {
        try {
            // Stops the network observer before removing the receivers.
            mNetworkStateChangeReceiver?.stopObserving()
            view.viewContext.unregisterReceiver(mMarkBroadcastReceiver)
            view.viewContext.unregisterReceiver(mNoteBroadcastReceiver)
            mSWSTReceiver?.unregister(view.viewContext)
            mHomeKeyReceiver?.unregister(view.viewContext)
        } catch (e: Exception) {
            Logger.e(TAG, "unregisterReceiver error ", e)
        }
    }

    /**
     * Maps action codes to view moves: 0 to front type 6, 1 back, 2 temporary back, 3 probe front
     * type 1, 5 restart, 6 to front type 3, 7 to front type 4, 9 to front type 7; any other code,
     * such as 4 or 8, brings the task to front with type 1.
     */
    override fun handleHomeAction(type: Int) {
        when (type) {
            0 -> moveToFront(6)
            1 -> moveToBack()
            2 -> moveToBackTemp()
            3 -> moveToFrontProbe(1)
            5 -> restartHomeView()
            6 -> moveToFront(3)
            7 -> moveToFront(4)
            9 -> moveToFront(7)
            else -> moveToFront(1)
        }
    }

    override fun isCollage(): Boolean {
        return DisplayUtils.isCollageChannel()
    }

    /**
     * Opens the settings screen that fits the current link and returns whether one was opened; the
     * branches are checked in order, so ethernet wins over Wi-Fi, Wi-Fi over the hotspot, and the
     * wireless settings screen is the fallback.
     */
    override fun jumpNetSetting(networkType: Int, isAPEnable: Boolean): Boolean {
        // Wi-Fi counts only when it is switched on and has a nonzero IP, so networkType 1 with IP
        // 0 and the hotspot off falls through to the wireless settings.
        val isWifiEnable = WifiUtil.isWifiEnabled(view.viewContext) && SystemUtil.getWifiIpAddress() != 0
        Logger.i("HomeViewPresenter", "isAPEnable = $isAPEnable  mNetworkType = $networkType   isWifiEnable: $isWifiEnable")
        var isHandleSuccess = false
        if (networkType == 3 && SystemUtil.isEthernetConnected()) {
            // Tries the registry's ethernet intent first and falls back to the generic
            // ETHERNET_SETTINGS action only if that start fails.
            isHandleSuccess = ActivityUtils.startActivitySafely(AppContext.getApp().context, DeviceRegistry.createEthernetSettingsIntent(view.viewContext))
            if (!isHandleSuccess) {
                isHandleSuccess = ActivityUtils.startActionSafely(AppContext.getApp().context, "android.settings.ETHERNET_SETTINGS")
            }
        } else if (networkType == 1 && isWifiEnable) {
            isHandleSuccess = WifiUtil.jumpWifiSettings(AppContext.getApp().context)
        } else if (isAPEnable) {
            isHandleSuccess = ApManager.jumpApSetting(AppContext.getApp().context)
        } else {
            isHandleSuccess = NetworkUtils2.openWirelessSettings(AppContext.getApp().context)
        }
        // Applies whichever branch ran: with the hotspot on, even a failed ethernet or Wi-Fi jump
        // leads to a device reset.
        if (isAPEnable && !isHandleSuccess) {
            DeviceResetHelper.reset()
        }
        return isHandleSuccess
    }

    // 实体Home键专用
    override fun onClickHomeKey() {
        // Unlike moveToBack, this path leaves fromUser unchanged, so a pending temporary move back
        // can still be undone by a probe.
        EventBus.getInstance().post(ScreenSettingAction("action_home_key_event"))
        view.moveTaskToBack()
    }

    override fun onNetworkDisable(type: Int) {
        // The lambda that stops the command and ctcp servers is passed to NetCommander together
        // with the disconnect notice.
        NetCommander.onReceiveNetworkDisconnect {
            AppContext.getServerManager().commandServer.stop()
            AppContext.getServerManager().ctcpServer.stop()
        }
        // The view update is posted to the UI thread, so the method can be called from any thread.
        view.runOnUIThread { view.onNetworkDisable(type) }
    }

    /**
     * Order: notify NetCommander, restart discovery with the new address, update the view on the
     * UI thread, then resume the update manager.
     */
    override fun onNetworkEnable(ip: Int, extraInfo: String?, type: Int) {
        Logger.i("HomeViewPresenter", "onNetworkEnable ip: ${SystemUtil.intToIp(ip)} extraInfo: $extraInfo type: $type")
        NetCommander.onReceiveNetworkConnected()
        restartDiscover(ip)
        view.runOnUIThread { view.onNetworkEnable(ip, extraInfo, type) }
        UpdateManager.getInstance().resume()
    }

    private var mNetworkStateChangeReceiver: NetworkStateObserver? = null

    /**
     * The field keeps the newest observer, which is the one unregisterBroadcast stops.
     */
    override fun registerNetWorkReceiver() {
        mNetworkStateChangeReceiver = NetworkStateObserver(view.viewContext)
        mNetworkStateChangeReceiver!!.setOnNetworkStateChangeListener(object : NetworkStateObserver.NetworkStateListener {

            override fun onReceiveNetworkEnable(networkType: Int, ip: Int, essid: String?) {
                // Events go to the PIN helper only while it exists; before start() or after stop()
                // the helper is null and they are dropped.
                mPINCodeHelper?.notifyAndroidNetworkEnable(networkType, essid, ip)
            }

            override fun onReceiveNetworkDisable() {
                Logger.i(TAG, "NetworkStateObserver onReceiveNetworkDisable")
                mPINCodeHelper?.notifyAndroidNetworkDisable()
            }
        })
        mNetworkStateChangeReceiver!!.startObserving()
    }

    /**
     * Each subscription matches one action class and, where an ActionFilter is given, one action
     * string; most handlers move to the main thread, while those without observeOn run on the
     * thread that posted the event. Call it once per start, because each call adds another full
     * set of subscriptions.
     */
    fun registerObserver() {
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(FlagAction::class.java)
                .filter(ActionFilter("MainPopupView.action_start_screen_activity"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { flagAction: FlagAction ->
                    ScreenActivity.start(view.viewContext, flagAction.message, flagAction.identifier, flagAction.enabled)
                })
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(EncodeAction::class.java)
                .filter(ActionFilter("ScreenLogic.action_client_reject_view"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { encodeAction: EncodeAction ->
                    view.showClientViewTips(encodeAction.identifier, encodeAction.format.toInt(), encodeAction.fps)
                })
        // A preview denial is shown with the same client tip as a client rejection.
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(EncodeAction::class.java)
                .filter(ActionFilter("ScreenLogic.action_preview_deny"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { encodeAction: EncodeAction ->
                    view.showClientViewTips(encodeAction.identifier, encodeAction.format.toInt(), encodeAction.fps)
                })
        // No observeOn here: the tip is built on the posting thread, with flag used as the command
        // type and count as the result type.
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ExtraDataAction::class.java)
                .filter(ActionFilter("AirPlayLogic.action_client_reject_view"))
                .subscribe { dataAction: ExtraDataAction ->
                    view.showClientViewTips(dataAction.identifier, dataAction.flag.toInt(), dataAction.count)
                })

        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ConfigAction::class.java)
                .filter(ActionFilter("ConnectLogic.action_get_pin_str"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { configAction: ConfigAction ->
                    view.onHandlePinCodeRefresh(configAction.path)
                })
        // Creates the PIN helper lazily when the event arrives while none exists; this handler
        // also runs on the posting thread.
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ConfigAction::class.java)
                .filter(ActionFilter("ConnectLogic.action_get_network_success"))
                .subscribe { configAction: ConfigAction ->
                    if (mPINCodeHelper == null) {
                        mPINCodeHelper = PINCodeHelper(view.viewContext, this)
                    }
                    if (mPINCodeHelper == null) return@subscribe
                    mPINCodeHelper!!.notifyNetworkInit(configAction.ip, configAction.host, configAction.networkType)
                    view.onNetworkInit(configAction.ip, configAction.host, configAction.networkType)
                })
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ConfigAction::class.java)
                .filter(ActionFilter("ConnectLogic.action_network_refresh"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { view.refreshNetwork() })
        // Restarts discovery with ip 0, so the address string passed on is empty.
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ConfigAction::class.java)
                .filter(ActionFilter("ConnectLogic.action_ap_stared"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.onAPEnable()
                    mPINCodeHelper?.notifyApEnable()
                    restartDiscover(0)
                })
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ConfigAction::class.java)
                .filter(ActionFilter("ConnectLogic.action_ap_stop"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.onAPDisable()
                    mPINCodeHelper?.notifyApDisable()
                })
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("ConfigLogic.action_pin_code_rate_changed"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.onPinCodeRefreshRateChanged()
                })
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("ConfigLogic.action_remove_fragment"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.onRemoveFragment()
                })
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("ConfigLogic.action_show_downloaded_dialog"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.onShowUpdateDialog()
                })
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("ConfigLogic.action_popup_main_activity"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.moveTaskToFront(1)
                })
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("ConfigLogic.action_locale_changed"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.onLocaleChanged()
                })
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("ConfigLogic.action_configuration_change"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.onConfigurationChange()
                })
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("ConfigLogic.action_pin_code_mode_changed"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action ->
                    view.onPinCodeModeChanged(action.visible)
                })
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("ConfigLogic.action_exit_app"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action ->
                    view.onExitApp()
                    // The view handles the exit first; the application destroy call is skipped
                    // when getInstance() returns null.
                    WirelessApplication.getInstance()?.destroy()
                })

        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("ConfigLogic.action_pin_show_status_changed_setting"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action ->
                    view.onPinCodeShowStatusChanged(action.offsetY)
                })

        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(EncodeAction::class.java)
                .filter(ActionFilter("ScreenLogic.action_ppt_mode"))
                .subscribe { encodeAction ->
                    view.onPPTModeChanged(encodeAction.hardware)
                })
        // arg1 == 1 shows the new-version hint, with obj cast to AppUpdateInfo and arg2 > 0 as the
        // flag (arg2 = 0 gives false); any other arg1 cancels the hint. An obj of another type
        // makes the cast throw.
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(EmptyAction::class.java)
                .filter(ActionFilter("UpgradeAction.action_notify_new_version"))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action ->
                    if (action.arg1 == 1) {
                        view.onNewVersionChecked(action.obj as AppUpdateInfo, action.arg2 > 0)
                    } else {
                        view.onCancelNewVersionHint()
                    }
                })
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("action_change_home_view_state"))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action ->
                    Logger.i(TAG, "change home visible current thread===${Thread.currentThread().name}")
                    // obj must hold a Boolean; any other type makes the cast throw inside the
                    // subscriber.
                    val isShRoom = action.obj as Boolean
                    view.changeHomeVisible(isShRoom)
                })
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(CollectionAction::class.java)
                .filter(ActionFilter("ScreenSyncLogic.action_change_screen_sync_entrance_state"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action -> view.changeScreenCopyEntranceState(action.enabled, action.title) })
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ActiveAction::class.java)
                .filter(ActionFilter("ActiveLogic.action_register_status"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { view.onActiveStatusChanged() })
        // No ActionFilter: every CastAction arrives here and is checked by hand, so the memory
        // release runs only for the finish-screen action on the matching board type.
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(CastAction::class.java)
                .subscribe {
                    if (it.action == "CastAction.finish_screen_activity" && BoardTypeUtils.isMtk9950()) {
                        onScreenActivityFinish()
                    }
                })
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(CollectionAction::class.java)
                .filter(ActionFilter("ScreenSyncLogic.action_show_screen_group_page"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { view.moveTaskToFront(5) })
        // Every GlobalAction, with no filter, is sent to handleHomeAction with its arg1 as the
        // code.
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(GlobalAction::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleHomeAction(it.arg1) })
        // The net type and hotspot state are read when the event arrives; the result of
        // jumpNetSetting is not used.
        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ConfigAction::class.java)
                .filter(ActionFilter("ConnectLogic.action_net_settings"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { jumpNetSetting(AppContext.getApp().pinNetInfo.netType, ApManager.isApOpened()) })

        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("ConfigLogic.action_window_accessibility"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { view.onWindowAccessibilityServiceConnected() })

        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("ConfigLogic.action_recreate_pin_code_view"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { view.onPinCodeViewRecreated() })

        mObserverCompositeDisposable.add(EventBus.getInstance().observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("ConfigLogic.action_show_notice_view"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action ->
                    view.showFloatNoticeView(action.identifier)
                })
    }

    /**
     * The PIN helper is created before the observers subscribe, so the network-success handler
     * finds it, and the receivers are registered last.
     */
    override fun start() {
        mPINCodeHelper = PINCodeHelper(view.viewContext, this)
        registerObserver()
        registerReceiver()
    }

    override fun startScreenActivity() {
        // Starts the screen activity only when X0 is supported and WebRTC modules are counted but
        // none is running; for example a count of 2 with hasWebRtcModule() false starts it.
        if (AppConfig.isX0Supported()) {
            val pendingStartScreen = AppContext.getScreenHelper().webRtcModuleCount > 0
            val isScreenRunning = AppContext.getScreenHelper().hasWebRtcModule()
            if (pendingStartScreen && !isScreenRunning) {
                AppContext.getApp().startScreenActivity()
            }
        }
    }

    /**
     * Shown only when the download state is 4 and the prompt was never closed or was closed more
     * than 30 minutes ago. Example: closed at 1,000,000 ms, then at 2,500,000 the gap is
     * 1,500,000, below 1,800,000, so false; at 2,900,000 the gap is 1,900,000, so true.
     */
    override fun upgradeCompleteDisplayAble(): Boolean {
        if (UpdateManager.getInstance().downloadState != 4) {
            return false
        }

        val currentTime = SystemClock.elapsedRealtime()
        return LAST_CLOSED_UPGRADE_COMPLETED_TIME == 0L || currentTime - LAST_CLOSED_UPGRADE_COMPLETED_TIME > TIME_SPAN_DISPLAYABLE
    }

    /**
     * Order: SWST receiver, home-key receiver with this presenter as listener, then the mark and
     * note receivers.
     */
    override fun registerReceiver() {
        Logger.i("HomeViewPresenter", "registerReceiver")
        mSWSTReceiver = SWSTBroadcastReceiver()
        mSWSTReceiver!!.register(view.viewContext)
        mHomeKeyReceiver = HomeKeyReceiver()
        mHomeKeyReceiver!!.register(view.viewContext, this)
        // 注册白板启动的广播
        registerMarkAndNoteStartBroadcast()
    }

    /**
     * posX depends on the codes: command 6 gives 8, command 5 with result -102 gives 8, command 5
     * with result -106 gives 7; any other pair leaves posX at the action's default. Example: (5,
     * -106) gives 7.
     */
    override fun showClientViewTips(ip: String?, commandType: Int, resultType: Int) {
        val action = ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", ip)
        action.message = SystemUtil.buildMessage(1)
        if (commandType == 6) {
            action.posX = 8
        } else if (commandType == 5 && resultType == -102) {
            action.posX = 8
        } else if (commandType == 5 && resultType == -106) {
            action.posX = 7
        }
        EventBus.getInstance().post(action)
    }

    override fun removeObserver() {
        // clear() rather than dispose(), so the same composite can hold the subscriptions of a
        // later registerObserver call.
        mObserverCompositeDisposable.clear()
    }

    /**
     * Observers are removed before the helper is released and nulled, so a network-success event
     * during teardown cannot create a new PIN helper.
     */
    override fun stop() {
        removeObserver()
        unregisterBroadcast()
        mPINCodeHelper?.release()
        mPINCodeHelper = null
    }

}
