/*
 * Keeps the device's license registration status and drives checks and activations requested over
 * the event bus. The init block subscribes three main-thread observers: check requests go to
 * checkActiveResult, activation requests go to onActivate, and writer reconnection goes to
 * onOpenSDKConnected. The first two run RegisterManager work on a new thread, store the
 * LicenseInfo in mRegisterStatus, post it back as a status action and record a tracking event.
 * Requests that arrive before RegisterManager has a writer are put in mCachedSet and posted again
 * once the writer connects.
 */
package com.renvivex.obvara.server.logic

import app.license.LicenseInfo
import app.register.RegisterManager
import app.util.DisplayUtils
import com.renvivex.obvara.server.module.base.api.IActiveHelper
import com.renvivex.obvara.server.module.base.component.action.ActiveAction
import com.renvivex.obvara.server.module.base.component.action.BaseAction
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.util.FlavorUtils
import com.renvivex.obvara.server.module.base.util.FridayUtil
import com.renvivex.obvara.server.writer.WriterProxy
import action.ActionFilter
import action.EventBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import log.Logger

class ActiveLogic : IActiveHelper {
    private var alwaysUnActive = false

    @Volatile
    private var mIsCheckingStatus = false

    private val mCompositeDisposable = CompositeDisposable()

    // Writer 未连接时 Register 无法发送 Event，需要 cache 起来等待 Writer 连接后发送
    val mCachedSet = HashSet<BaseAction>(3)

    // 最近一次的注册结果，用于做缓存
    @Volatile
    private var mRegisterStatus = LicenseInfo("00")

    init {
        registerObserver()
    }

    /**
     * An action dropped at the filter stays in mCachedSet and is posted again on reconnection. The
     * stream then completes without an onNext, so no status action is posted, but doFinally still
     * resets the flag and records the tracking event.
     */
    private fun checkActiveResult(action: ActiveAction) {
        if (mIsCheckingStatus) {
            Logger.c("ActiveState", "is checking, drop this check request")
            return
        }
        Logger.c("ActiveState", "checkActiveResult=====")
        mIsCheckingStatus = true

        // Clever and Collage channels check under DEFAULT_FLAVOR ("general") rather than the build
        // flavor.
        val flavor = if (DisplayUtils.isCleverChannel() || DisplayUtils.isCollageChannel()) {
            DEFAULT_FLAVOR
        } else {
            FlavorUtils.getFlavorName()
        }

        Observable.just(flavor)
            .filter {
                val isRegisterManagerReady = RegisterManager.getInstance().hasWriter()
                Logger.c(
                    "ActiveState",
                    "checkActiveResult flavor: $flavor isRegisterManager ready: $isRegisterManagerReady"
                )
                if (!isRegisterManagerReady) {
                    mCachedSet.add(action)
                }
                return@filter isRegisterManagerReady
            }
            .map {
                Logger.c(
                        "ActiveState",
                        "check register status flavor: $it thread: ${Thread.currentThread()
                                .name}"
                )
                // Once a success ("01") is cached, or when alwaysUnActive is set, RegisterManager
                // is not queried again and the cached status is returned as is.
                return@map if ("01" == mRegisterStatus.auth || alwaysUnActive) {
                    // 如果缓存的激活状态是成功的话，就不用在检测了，直接用缓存结果
                    mRegisterStatus
                } else {
                    RegisterManager.getInstance()
                        .checkRegisterStatus(false, it)
                }
            }
            .doOnNext {
                Logger.c("ActiveState", "getRegister status finish: $it")
                mRegisterStatus = it
                val newAction = ActiveAction("ActiveLogic.action_register_status")
                newAction.obj = it
                // arg1 marks where the status came from: 2 for a check and 1 for an activation
                // (see onActivate).
                newAction.arg1 = 2
                EventBus.getInstance().post(newAction)
            }.doFinally {
                mIsCheckingStatus = false
                onActiveEvent()
            }.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    private fun onActivate(activeAction: ActiveAction) {
        // Same writer gate as checkActiveResult, but there is no in-progress flag, so each
        // activation request calls doRegister.
        Observable.just(activeAction)
            .filter {
                val isRegisterManagerReady = RegisterManager.getInstance().hasWriter()
                if (!isRegisterManagerReady) {
                    mCachedSet.add(it)
                }
                return@filter isRegisterManagerReady
            }
            .map {
                Logger.c("ActiveLogic", "doRegister at thread: ${Thread.currentThread().name}")
                RegisterManager.getInstance()
                    .doRegister(it.obj as String)
            }
            .doOnNext {
                Logger.c("ActiveLogic", "active result: $it")
                mRegisterStatus = it
                val newAction = ActiveAction("ActiveLogic.action_register_status")
                newAction.obj = it
                newAction.arg1 = 1
                EventBus.getInstance().post(newAction)
                onActiveEvent()
            }.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    // 埋点
    private fun onActiveEvent() {
        // The event value depends only on mRegisterStatus.auth: "01" gives "Success", and any
        // other code, including the initial "00", gives "Failure".
        FridayUtil.trackEventWithValue("server_activation_ok", "activate_state",
                if (mRegisterStatus.auth == "01") "Success" else "Failure")
    }

    private fun onOpenSDKConnected() {
        RegisterManager.getInstance().setWriter(WriterProxy)
        // 重新发送缓存的 Action
        mCachedSet.forEach {
            EventBus.getInstance().post(it)
        }
    }

    override val registerStatus: LicenseInfo
        get() = mRegisterStatus

    /**
     * Called once from init. Each call adds three more subscriptions to mCompositeDisposable.
     */
    override fun registerObserver() {
        Logger.c("ActiveState", "ActiveLogic registerObserver===")

        EventBus.getInstance()
            .observeEvent(ActiveAction::class.java)
            .filter(ActionFilter("ActiveLogic.action_activate_check"))
            .observeOn(AndroidSchedulers.mainThread())
            .also {
                val disposable = it.subscribe { action ->
                    checkActiveResult(action)
                }
                mCompositeDisposable.add(disposable)
            }

        EventBus.getInstance()
            .observeEvent(ActiveAction::class.java)
            .filter(ActionFilter("ActiveLogic.active"))
            .observeOn(AndroidSchedulers.mainThread())
            .also {
                val disposable = it.subscribe {
                    onActivate(it)
                }
                mCompositeDisposable.add(disposable)
            }

        EventBus.getInstance()
            .observeEvent(ScreenSettingAction::class.java)
            .filter(ActionFilter("ConfigLogic.action_daemon_service_connected")) // Writer 回连
            .observeOn(AndroidSchedulers.mainThread())
            .also {
                val disposable = it.subscribe {
                    onOpenSDKConnected()
                }
                mCompositeDisposable.add(disposable)
            }
    }

    override fun removeObserver() {
        // clear disposes every subscription made in registerObserver but leaves the composite
        // usable, so registerObserver can subscribe again afterwards.
        mCompositeDisposable.clear()
    }

    companion object {
        const val TAG = "ActiveLogic"
        const val DEFAULT_FLAVOR = "general"
    }
}
