/*
 * Shows the dongle setup dialogs and drives the SM04 LED in response to SettingsAction events from
 * the EventBus. showMe builds a manager whose init subscribes to six action names, creates a
 * DongleView and sets the LED. Each handler runs on the main thread and goes through the shared
 * mDongleView. Once that view is cleared, by a removed event or by the tip dialog closing, every
 * later handler does nothing.
 */
package com.renvivex.obvara.server.module.dongle

import android.content.Context
import com.renvivex.obvara.server.module.base.component.action.SettingsAction
import com.renvivex.obvara.server.module.dongle.utils.SM04Manager
import action.ActionFilter
import action.EventBus
import action.ObserverOwner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class DongleManager private constructor(private val mContext: Context) : ObserverOwner {

    private var mDongleView: DongleView? = null
    private val mCompositeDisposable = CompositeDisposable()

    companion object {
        @JvmStatic
        fun showMe(context: Context) {
            // The instance is not stored here. Afterwards it is reached only through its EventBus
            // subscriptions and the view's dismiss callback, both set up in init.
            DongleManager(context)
        }
    }

    init {
        init()
    }

    private fun init() {
        registerObserver()

        // Creating the view immediately shows its connecting loading dialog. The callback tears
        // this manager down when the user closes a result dialog.
        mDongleView = DongleView(mContext, object : DongleView.DongleTipDismiss {
            override fun onDismiss() {
                this@DongleManager.onDestroy()
            }
        })
        // Starts at LED status 6. The outcome handlers later set 1 on success or 4 on any failure.
        SM04Manager.setLedStatus(6)
    }

    /**
     * Unsubscribing first stops further events, and nulling mDongleView makes any handler already
     * queued return early. A second call finds nothing left to undo.
     */
    private fun onDestroy() {
        removeObserver()
        mDongleView?.destroy()
        mDongleView = null
    }

    private fun onDongleConfigDone(
        result: Boolean,
        isApOpened: Boolean,
        port: Int,
        isOpLed: Boolean = true
    ) {
        // Branches are checked in order, so a closed AP takes precedence. For example,
        // result=true, isApOpened=false, port=8080 still shows MSG_AP_NOT_OPEN with LED 4. A port
        // of -1 fails even when result is true.
        when {
            !isApOpened -> {
                /**
                 * 配置后，Dongle处于AP网络不通，没法通讯。
                 */
                updateStatus(
                    DongleView.MSG_AP_NOT_OPEN,
                    4,
                    isOpLed
                )
            }
            port == -1 -> {
                updateStatus(
                    DongleView.MSG_CONFIG_FAIL,
                    4,
                    isOpLed
                )
            }
            result -> {
                updateStatus(
                    DongleView.MSG_CONFIG_OK,
                    1,
                    isOpLed
                )
            }
            else -> {
                updateStatus(
                    DongleView.MSG_CONFIG_FAIL,
                    4,
                    isOpLed
                )
            }
        }
    }

    /**
     * With isFromUpdate true it shows MSG_UPDATE_OK, which DongleView renders as a loading dialog
     * rather than a closing tip, so the flow stays open. The LED is not touched.
     */
    private fun onDongleConfigWaiting(isFromUpdate: Boolean) {
        if (mDongleView == null) {
            return
        }

        if (isFromUpdate) {
            mDongleView?.updateInfoMsg(mContext, DongleView.MSG_UPDATE_OK)
        } else {
            mDongleView?.updateInfoMsg(mContext, DongleView.MSG_CONFIG_WRITING)
        }
    }

    private fun onDongleError() {
        updateStatus(
            DongleView.MSG_CONFIG_FAIL,
            4
        )
    }

    private fun onVeldeNorFail(isOpLed: Boolean = true) {
        updateStatus(
            DongleView.MSG_UPDATE_FAIL,
            4,
            isOpLed
        )
    }

    /**
     * Converting to a String selects the progress overload of updateInfoMsg, so 42 is shown as
     * "42" inside the progress text.
     */
    private fun onVeldeNorProgress(progress: Int) {
        if (mDongleView == null) {
            return
        }

        mDongleView?.updateInfoMsg(mContext, progress.toString())
    }

    /**
     * All subscriptions go into one CompositeDisposable so removeObserver drops them together. The
     * config_done event passes its fields as they stand: repeat as result, silent as isApOpened,
     * timeout as port, enabled as isOpLed.
     */
    fun registerObserver() {
        mCompositeDisposable.add(EventBus.getInstance().observeEvent(SettingsAction::class.java)
            .filter(ActionFilter("DongleLogic.action_removed"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onDestroy()
            })

        mCompositeDisposable.add(EventBus.getInstance().observeEvent(SettingsAction::class.java)
            .filter(ActionFilter("DongleLogic.action_error"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onDongleError()
            })

        mCompositeDisposable.add(EventBus.getInstance().observeRx(SettingsAction::class.java)
            .filter(ActionFilter("DongleLogic.action_update_progress"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onVeldeNorProgress(it.offset)
            })

        mCompositeDisposable.add(EventBus.getInstance().observeEvent(SettingsAction::class.java)
            .filter(ActionFilter("DongleLogic.action_update_fail"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onVeldeNorFail(it.enabled)
            })

        mCompositeDisposable.add(EventBus.getInstance().observeEvent(SettingsAction::class.java)
            .filter(ActionFilter("DongleLogic.action_config_waiting"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onDongleConfigWaiting(it.loop)
            })

        mCompositeDisposable.add(EventBus.getInstance().observeEvent(SettingsAction::class.java)
            .filter(ActionFilter("DongleLogic.action_config_done"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onDongleConfigDone(it.repeat, it.silent, it.timeout, it.enabled)
            })
    }

    override fun removeObserver() {
        mCompositeDisposable.clear()
    }

    /**
     * Returning early on a null view means a torn-down manager changes neither the dialog nor the
     * LED. Passing isOpLed false updates only the dialog.
     */
    private fun updateStatus(msgType: Int, ledStatus: Int, isOpLed: Boolean = true) {
        if (mDongleView == null) {
            return
        }

        mDongleView?.updateInfoMsg(mContext, msgType)
        if (isOpLed) {
            SM04Manager.setLedStatus(ledStatus)
        }
    }
}
