/*
 * Shows or handles a mastering tip: accept and reject choices are routed by the message's command
 * type, and bus events are relayed to the view. For command types 12, 13, 14 and 18 the presenter
 * posts an action to the event bus, carrying true on accept and false on reject. Any other type
 * goes to the mastering helper with the "popup" source. start subscribes to five kinds of bus
 * events and stop clears them. Each event is moved to the main thread before it reaches the view.
 */
package com.renvivex.obvara.server.view.presenter

import android.content.Context
import app.AppContext
import app.screen.state.ScreenInfo
import com.renvivex.obvara.protocol.Message
import com.renvivex.obvara.server.module.base.component.action.ByodAction
import com.renvivex.obvara.server.module.base.component.action.CastAction
import com.renvivex.obvara.server.module.base.component.action.ExtraDataAction
import com.renvivex.obvara.server.module.base.component.action.ObjectAction
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.component.action.SettingsAction
import com.renvivex.obvara.server.module.base.component.action.StateAction
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.view.contract.MasteringTipViewContract
import action.ActionFilter
import action.EventBus
import action.ObserverOwner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import log.Logger

class MasteringTipViewPresenter : MasteringTipViewContract.Presenter(), ObserverOwner {
    /**
     * Holds every subscription made by registerObserver. clear() disposes them but leaves the
     * container usable, so a later start can subscribe again.
     */
    private val mCompositeDisposable = CompositeDisposable()

    companion object {
        private const val TAG = "MasteringTipViewPresenter"
    }

    /**
     * Reads the stored flag on each call, so a change in PreferenceStore shows up on the next
     * query.
     */
    override fun isMasteringMode(): Boolean {
        return PreferenceStore.isMasteringEnabled()
    }

    // Command types 12, 13, 14 and 18 are answered through their own logic; any other goes to the popup flow
    override fun onAccept(context: Context?, ip: String?, deviceMessageInfo: ScreenInfo?, window: String?) {
        // Both deviceMessageInfo and its message are dereferenced with !!, so they must be
        // non-null for every command type. The window argument is read by no branch.
        if (deviceMessageInfo!!.message!!.commandType.toInt() == 12) {
            EventBus.getInstance().post(
                ObjectAction(
                    "ChromecastLogic.action_request",
                deviceMessageInfo.message, ip, true, 3))
        } else if (deviceMessageInfo.message!!.commandType.toInt() == 13) {
            val airPlayAction = ExtraDataAction("AirPlayLogic.action_global_request", ip)
            airPlayAction.setObj(true)
            EventBus.getInstance().post(airPlayAction)
        } else if (deviceMessageInfo.message!!.commandType.toInt() == 14) {
            // The accept path for type 14 sets retries to 3 and attaches the message. The matching
            // reject branch sends only the ip and false.
            val selvirelAction = SettingsAction("DongleLogic.action_request", ip)
            selvirelAction.setObj(true)
            selvirelAction.setRetries(3)
            selvirelAction.setMessage(deviceMessageInfo.message)
            EventBus.getInstance().post(selvirelAction)
        } else if (deviceMessageInfo.message!!.commandType.toInt() == 18) {
            // The ip falls back to an empty string when null, because ByodAction receives it
            // through the elvis operator.
            val action: ByodAction =
                ByodAction("ByodLogic.action_prepare_request_result", ip ?: "")
            action.setObj(true)
            action.caller = "caller_talretec_share"
            action.setMessage(deviceMessageInfo.message)
            EventBus.getInstance().post(action)
        } else {
            // Any other command type is accepted through IMasteringHelper.acceptRequest with the "popup"
            // source.
            Observable.just(1).doOnNext { AppContext.getMasteringHelper().acceptRequest(context, ip, deviceMessageInfo, "popup") }.subscribeOn(
                AndroidSchedulers.mainThread()).subscribe()
        }
    }

    /**
     * Mirrors onAccept with false in place of true, and message must be non-null. In the default
     * branch rejectRequest runs at once on the caller's thread. The accept path instead runs
     * acceptRequest in a one-item Observable subscribed on the main thread.
     */
    override fun onReject(ip: String?, message: Message?, window: String?) {
        if (message!!.commandType.toInt() == 12) {
            EventBus.getInstance().post(
                ObjectAction(
                    "ChromecastLogic.action_request",
                    message, ip, false, 3))
        } else if (message.commandType.toInt() == 13) {
            val airPlayAction = ExtraDataAction("AirPlayLogic.action_global_request", ip)
            airPlayAction.setObj(false)
            EventBus.getInstance().post(airPlayAction)
        } else if (message.commandType.toInt() == 14) {
            val selvirelAction = SettingsAction("DongleLogic.action_request", ip)
            selvirelAction.setObj(false)
            EventBus.getInstance().post(selvirelAction)
        } else if (message.commandType.toInt() == 18) {
            val action: ByodAction =
                ByodAction("ByodLogic.action_prepare_request_result", ip ?: "")
            action.setObj(false)
            action.caller = "caller_talretec_share"
            action.setMessage(message)
            EventBus.getInstance().post(action)
        } else {
            AppContext.getMasteringHelper().rejectRequest(ip, message, "popup")
        }
    }

    /**
     * Each handler switches to the main thread before touching view. Calling this twice without
     * removeObserver in between would deliver every matching event twice, so start and stop must
     * alternate.
     */
    fun registerObserver() {
        val masteringModeObservable =
            EventBus.getInstance()
                .observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("ConfigLogic.action_notify_mastering_tip"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { configAction ->
                    view.notifyMasteringTip(configAction)
                }
        mCompositeDisposable.add(masteringModeObservable!!)

        val stopChooseObservable =
            EventBus.getInstance()
                .observeEvent(StateAction::class.java)
                .filter(ActionFilter("action_device_remote_stop_option"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action ->
                    view.onReceiveChooseShut()
                }
        mCompositeDisposable.add(stopChooseObservable)

        val stopDeclineObservable =
            EventBus.getInstance()
                .observeEvent(StateAction::class.java)
                .filter(ActionFilter("action_device_remote_stop_decline"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action ->
                    view.onReject()
                }
        mCompositeDisposable.add(stopDeclineObservable)

        // Of the five subscriptions, this is the one given an error consumer; it logs the
        // throwable under TAG.
        val deviceSizeChangeObservable =
            EventBus.getInstance()
                .observeEvent(StateAction::class.java)
                .filter(ActionFilter("action_device_size_changed"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        view.onDeviceSizeChanged(it)
                    },
                    Consumer { throwable ->
                        Logger.error(
                            TAG,
                            throwable.toString())
                    })
        mCompositeDisposable.add(deviceSizeChangeObservable)

        val castScreenActivityObservable =
            EventBus.getInstance()
                .observeEvent(CastAction::class.java)
                .filter {
                    // Matches the action name by direct string comparison instead of through
                    // ActionFilter.
                    it.action == "CastAction.enter_screen_activity"
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.onCastStart()
                }
        mCompositeDisposable.add(castScreenActivityObservable)
    }

    override fun removeObserver() {
        mCompositeDisposable.clear()
    }

    /**
     * Only logs. Subscriptions stay active until stop or removeObserver clears them.
     */
    override fun reset() {
        Logger.info(TAG, "mastering tip view presenter reset")
    }

    override fun start() {
        Logger.info(TAG, "mastering tip view presenter start")
        registerObserver()
    }

    override fun stop() {
        Logger.info(TAG, "mastering tip view presenter stop")
        removeObserver()
    }
}
