/*
 * Backs the pin settings screen. It persists the chosen pin show status, records it through
 * FridayUtil, and broadcasts it on the event bus. It can also launch ScreenActivity through
 * FeatureGate's application context. While started, every CastAction is forwarded to the view;
 * stop and reset clear that subscription.
 */
package com.renvivex.obvara.server.view.presenter

import app.gate.FeatureGate
import app.util.DisplayUtils
import com.renvivex.obvara.server.activity.ScreenActivity
import com.renvivex.obvara.server.module.base.component.action.CastAction
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.util.FridayUtil
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.view.contract.PinSettingContract
import action.EventBus
import action.ObserverOwner
import log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class PinSettingPresenter : PinSettingContract.Presenter(), ObserverOwner {
    private val mObserverCompositeDisposable = CompositeDisposable()

    companion object {
        private const val TAG = "PinSettingPresenter"
    }

    /**
     * The tracked label comes from the status. For example, 0 gives "show", 1 gives "minimize",
     * and 2 or any other value gives "close". The raw integer itself is stored and posted in
     * offsetY.
     */
    override fun changePinShowStatus(showPinStatus: Int) {
        PreferenceStore.putValue("pin_show_status", showPinStatus)
        FridayUtil.trackEventWithValue(
            "server_settings_pin_status", "pin_show_status", when(showPinStatus) {
                0 -> "show"
                1 -> "minimize"
                else -> "close"
            }
        )
        val screenConfigAction = ScreenSettingAction("ConfigLogic.action_pin_show_status_changed")
        screenConfigAction.offsetY = showPinStatus
        EventBus.getInstance().post(screenConfigAction)
    }

    override fun isCollage(): Boolean {
        return DisplayUtils.isCollageChannel()
    }

    override fun reset() {
        Logger.info(TAG, "${TAG} reset")
        removeObserver()
    }

    override fun startScreenActivity(isLaunchFromCode: Boolean) {
        ScreenActivity.startFromCode(FeatureGate.getAppContext(), isLaunchFromCode)
    }

    override fun start() {
        Logger.info(TAG, "${TAG} start")
        registerObserver()
    }

    override fun stop() {
        Logger.info(TAG, "${TAG} stop")
        removeObserver()
    }

    /**
     * No action filter is applied, so every CastAction reaches the view. Its component1() value is
     * passed on as the new activity status.
     */
    fun registerObserver() {
        val castActivityObservable = EventBus.getInstance().observeEvent(CastAction::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {action ->
                view.onCastScreenActivityStatusChanged(action.component1())
            }
        mObserverCompositeDisposable.add(castActivityObservable)
    }

    override fun removeObserver() {
        mObserverCompositeDisposable.clear()
    }
}
