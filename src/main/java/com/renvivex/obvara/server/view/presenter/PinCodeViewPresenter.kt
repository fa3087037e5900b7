/*
 * Handles the pin-code view: it stores and broadcasts a change to the pin show status, and reports
 * whether the collage channel applies. start opens one subscription for three desktop-mirroring
 * action names and sends each to the matching view callback on the main thread. stop and reset
 * both clear that subscription.
 */
package com.renvivex.obvara.server.view.presenter

import app.util.DisplayUtils
import com.renvivex.obvara.server.module.base.component.action.InfoAction
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.view.contract.PinCodeViewContract
import action.ActionMatcher
import action.EventBus
import action.ObserverOwner
import log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class PinCodeViewPresenter : PinCodeViewContract.Presenter(), ObserverOwner {
    private val mCompositeDisposable = CompositeDisposable()

    companion object {
        private const val TAG = "PinCodeViewPresenter"
    }

    override fun isCollage(): Boolean {
        return DisplayUtils.isCollageChannel()
    }

    /**
     * Persists the status under "pin_show_status" first, then posts it in the action's offsetY
     * field. Listeners that read the preference after the event therefore see the new value.
     */
    override fun notifyPinShowStatusChanged(lastPinShowStatus: Int) {
        PreferenceStore.putValue("pin_show_status", lastPinShowStatus)
        val screenConfigAction = ScreenSettingAction("ConfigLogic.action_pin_show_status_changed")
        screenConfigAction.offsetY = lastPinShowStatus
        EventBus.getInstance().post(screenConfigAction)
    }

    /**
     * ActionMatcher receives all three names, so a single subscription covers them. The when then
     * dispatches by name, and a name outside the three would reach no branch.
     */
    fun registerObserver() {
        val actionFilter = arrayOf("DesktopMirroringLogic.action_desktop_mirroring_release",
            "DesktopMirroringLogic.action_desktop_mirroring_start",
            "DesktopMirroringLogic.action_screenshot_finish")
        val desktopMirroringObservable =
            EventBus.getInstance()
                .observeEvent(InfoAction::class.java)
                .filter(ActionMatcher(*actionFilter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { desktopMirroringAction ->
                    when (desktopMirroringAction.action) {
                        "DesktopMirroringLogic.action_desktop_mirroring_start" -> {
                            view.onDesktopMirroringStart()
                        }
                        "DesktopMirroringLogic.action_desktop_mirroring_release" -> {
                            view.onDesktopMirroringRelease()
                        }
                        "DesktopMirroringLogic.action_screenshot_finish" -> {
                            view.onMarkScreenshotFinish()
                        }
                    }
                }
        mCompositeDisposable.add(desktopMirroringObservable)
    }

    override fun removeObserver() {
        mCompositeDisposable.clear()
    }

    /**
     * Clears the subscriptions as well as logging, so a later start is needed to receive mirroring
     * events again.
     */
    override fun reset() {
        Logger.info(TAG, "PinCodeViewPresenter reset")
        removeObserver()
    }

    override fun start() {
        Logger.info(TAG, "PinCodeViewPresenter start")
        registerObserver()
    }

    override fun stop() {
        Logger.info(TAG, "PinCodeViewPresenter stop")
        removeObserver()
    }
}
