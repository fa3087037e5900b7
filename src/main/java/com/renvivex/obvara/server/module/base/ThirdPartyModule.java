/*
 * Adds an unauthorized-install flow to a module. If the registered auth status is not "01", the
 * constructor queues work on the main handler. That work shows a dialog over the screen view,
 * unless the stored value is 15, and schedules an auto-disconnect for the device. After
 * registerObserver, StateAction events marked un-active for this device's password reach
 * onAutoDisconnect on the main thread. destroy cancels the schedule and dismisses the dialog, and
 * removeObserver drops the subscription.
 */
package com.renvivex.obvara.server.module.base;

import android.content.Context;
import android.view.ViewGroup;

import com.renvivex.obvara.server.module.base.api.DialogView;
import com.renvivex.obvara.server.module.base.component.action.StateAction;
import com.renvivex.obvara.server.module.base.worker.TrailWorkerManager;

import app.AppContext;
import app.screen.state.ScreenState;

import action.EventBus;
import action.ObserverOwner;

import log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class ThirdPartyModule extends BaseModule implements ObserverOwner {
    /**
     * clear in removeObserver disposes the subscriptions but leaves the container usable. Each
     * registerObserver call adds one more subscription, so two calls make onAutoDisconnect run
     * twice per event.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    private final boolean isUnAuthorized;
    private final int deviceType;
    private DialogView unActiveDialog;

    public ThirdPartyModule(Context context, String deviceId, byte deviceType) {
        super(context, deviceId, deviceType);

        ScreenState info = mDeviceInfo;
        // Holds mDeviceInfo.getRetryCount(), or 0 when mDeviceInfo is null; the constructor's
        // deviceType parameter goes only to super.
        this.deviceType = info != null ? info.getRetryCount() : 0;

        // Comparing from the literal means a null auth value also counts as unauthorized.
        isUnAuthorized = !"01".equals(AppContext.getApp().getActiveHelper().getRegisterStatus().getAuth());
        Logger.c(TAG, "ThirdPartyModule isStatusUnAuth:" + isUnAuthorized + " deviceType:" + this.deviceType);

        // Posted rather than called, so the dialog appears on the main thread after construction
        // returns.
        mMainHandler.post(this::showUnActiveDialog);
    }

    private void cleanupUnActive() {
        if (isUnAuthorized) {
            // Guarded by the same flag as showUnActiveDialog, so it cancels only what that method
            // scheduled.
            TrailWorkerManager.INSTANCE.cancelScheduleAutoDisconnectFor(mDeviceInfo);

            DialogView d = unActiveDialog;
            if (d != null) {
                d.dismiss();
            }

            unActiveDialog = null;
        }
    }

    private Disposable createEventObserver() {
        return EventBus.getInstance().observeEvent(StateAction.class)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(given0 -> isDeviceUnActiveEvent((StateAction) given0))
                .subscribe(given0 -> onAutoDisconnectEvent((StateAction) given0));
    }

    private boolean isDeviceUnActiveEvent(StateAction event) {
        // The event's object must equal this device's password for the event to count.
        return "action_device_un_active".equals(event.getAction()) && event.getObj().equals(mDeviceInfo.getPassword());
    }

    private void onAutoDisconnectEvent(StateAction event) {
        Logger.c(TAG, "Receive ACTION_AUTO_DISCONNECT_FOR_UN_ACTIVE:" + event.getObj());
        onAutoDisconnect(event.getVisible(), event.getPaused());
    }

    private void showUnActiveDialog() {
        if (isUnAuthorized) {
            // With value 15 the dialog is skipped, but the auto-disconnect below is still
            // scheduled.
            if (deviceType != 15) {
                DialogView dialog = AppContext.getCommonViewProvider().createUnActiveDialogView();
                if (getScreenView() != null) {
                    dialog.show((ViewGroup) getScreenView());
                }

                // Stored even when no screen view was present to show it in, so destroy still
                // calls dismiss on it.
                unActiveDialog = dialog;
            }

            TrailWorkerManager.INSTANCE.scheduleAutoDisconnectFor(mDeviceInfo);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        cleanupUnActive();
    }

    protected abstract void onAutoDisconnect(boolean visible, boolean paused);

    public void registerObserver() {
        disposables.add(createEventObserver());
    }

    @Override
    public void removeObserver() {
        disposables.clear();
    }
}
