/*
 * Runs the presentation mode of a screen-sharing display module. A status message with command id
 * 9 arrives over the event bus and sets the PPT mode flag. That flag, together with the
 * full-screen state, decides whether the left and right operation views replace the regular
 * controller buttons. Clicks on those views either post operate commands back through the event
 * bus or open the PptMarkBarWindow over the render view for drawing. When that window closes it
 * sends a local broadcast, and the receiver registered on entering PPT mode turns it into
 * onMarkStopped. initView must run before the surface, window-mode and notify methods, because
 * they dereference the views and the mark window it creates.
 */
package com.renvivex.obvara.server.module.display;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.screen.PptStatusMessage;
import com.renvivex.obvara.server.module.base.component.action.EncodeAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.display.mark.PptMarkBarWindow;
import com.renvivex.obvara.server.module.display.view.PptGuidePage;
import com.renvivex.obvara.server.module.display.view.PptOperationView;

import app.AppContext;
import action.ActionFilter;
import action.EventBus;
import log.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * PPT使用的模块实现
 */
public class PptDisplayModule extends ScreenModule implements PptOperationView.PptOperationListener {

    private PptGuidePage pptGuidePage;
    private PptOperationView leftOperationView;
    private PptOperationView rightOperationView;

    /**
     * Changed only through setPptMode and read by isControlsDisabled, so it decides whether the
     * operation views replace the normal controls.
     */
    private boolean pptMode;

    /**
     * Created on the first entry into PPT mode; the null check in registerMarkReceiver keeps it
     * from being registered twice.
     */
    private BroadcastReceiver markReceiver;
    private PptMarkBarWindow markBarWindow;

    public PptDisplayModule(Context context, String name, byte streamType) {
        super(context, name, ( byte ) 6, streamType);
    }

    @Override
    protected void onVideoTimeout() {
        Logger.e(TAG, "mVideoServer read timeout, disconnect");
        // A read timeout on the video server ends the module from the server side.
        finishFromServer(false, true, 2);
    }

    @Override
    public boolean isSupportMute() {
        return true;
    }

    @Override
    public void destroy() {
        // The receiver is removed before the base teardown, so a later close broadcast from the
        // mark window no longer reaches onMarkStopped.
        unregisterMarkReceiver();
        super.destroy();
    }

    @Override
    public void modifySurface() {
        super.modifySurface();
        syncMarkBarWindow();
    }

    @Override
    public void modifySurface(boolean orientationChanged) {
        super.modifySurface(orientationChanged);

        syncMarkBarWindow();
    }

    /**
     * showOnRender sized the overlay and captured its background from the previous render view.
     * After a surface change, an open mark session is therefore exited, and an overlay still
     * attached to a parent has its drawing cleared.
     */
    private void syncMarkBarWindow() {
        if (markBarWindow.isMarkShowing()) {
            markBarWindow.exitMark2();
        }
        if (markBarWindow.getParent() != null) {
            markBarWindow.clearMark();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        updateControllerButton();
        pptGuidePage = (PptGuidePage) findViewInScreen(R.id.ppt_guide_page);
        leftOperationView = (PptOperationView) findViewInScreen(R.id.ppt_operation_view_left);
        leftOperationView.setPptOperationListener(this);
        rightOperationView = (PptOperationView) findViewInScreen(R.id.ppt_operation_view_right);
        rightOperationView.setPptOperationListener(this);
        // Dims both views and restores the left one, so the left view starts as the only one at
        // full alpha.
        resetOperationView(leftOperationView);

        // Created detached; showOnRender adds it to the render view the first time marking starts.
        markBarWindow = new PptMarkBarWindow(mContext);
    }

    @Override
    public void enterWindowMode(boolean enabled) {
        super.enterWindowMode(enabled);
        leftOperationView.enableButtons(enabled);
        rightOperationView.enableButtons(enabled);
        markBarWindow.applyWindowMode(enabled);
    }

    @Override
    public void exitWindowMode(boolean enabled) {
        super.exitWindowMode(enabled);
        leftOperationView.disableButtons(enabled);
        rightOperationView.disableButtons(enabled);
        markBarWindow.restoreWindowMode(enabled);
    }

    /**
     * With X0 supported the keyboard button is always hidden. Otherwise, unless the container
     * width calls for hiding controller buttons, it is visible only when isPc is true.
     */
    private void updateControllerButton() {
        if (AppConfig.isX0Supported()) {
            keyboardButton.setVisibility(View.GONE);
            return;
        }

        if (shouldHideControllerBtn(screenContainer.getWidth())) {
            return;
        }
        setKeyboardVisibility(isPc ? View.VISIBLE : View.GONE);
    }

    private void setMuteButtonVisibility(int visibility) {
        if (shouldHideControllerBtn(screenContainer.getWidth())) {
            return;
        }
        // The mute checkbox may be absent, so it is touched only when present.
        if (mMuteCb != null) {
            mMuteCb.setVisibility(visibility);
        }
    }

    /**
     * Both views are dimmed first and then the given one is restored. The order matters because
     * the given view is one of the two dimmed, so the last-touched view ends up as the only one at
     * full alpha.
     */
    private void resetOperationView(PptOperationView operationView) {
        leftOperationView.dim();
        rightOperationView.dim();
        operationView.restoreAlpha();
    }

    @Override
    protected boolean isControlsDisabled() {
        // True only when PPT mode is on, the module is full screen (locally or by config) and X0
        // is unsupported. For example, full screen with pptMode true gives true, and the same
        // state with pptMode false gives false.
        return (mIsFullScreen || AppConfig.isFullScreenMode()) && pptMode && !AppConfig.isX0Supported();
    }

    @Override
    protected void onModuleCountChange(int newModuleCount, int oldModuleCount) {
        super.onModuleCountChange(newModuleCount, oldModuleCount);
        Logger.i(TAG, "onModuleChanged:" + newModuleCount);
        onNotifyPptOperateBar();
    }

    /**
     * Wrapper used from the runnable posted by onPptStatusMessage.
     */
    private void notifyPptOperateBarUi() {
        onNotifyPptOperateBar();
    }

    @Override
    protected void onNotifyPptOperateBar() {
        // While marking is showing, the operation bar is left as it is and onMarkStopped sets it
        // once marking ends. In the other branch exitMark2 runs first and sets showing to false,
        // so the following check passes and the normal controls come back.
        if (isControlsDisabled()) {
            if (!markBarWindow.isMarkShowing()) {
                Logger.i(TAG, "onShowPptOperateBar");
                showPptOperateBarControls();
            }
        } else {
            markBarWindow.exitMark2();
            if (!markBarWindow.isMarkShowing()) {
                Logger.i(TAG, "onHidePptOperateBar");
                restorePptControls();
            }
        }
    }

    private void showPptOperateBarControls() {
        pptGuidePage.showOnce();
        leftOperationView.setVisibility(View.VISIBLE);
        rightOperationView.setVisibility(View.VISIBLE);
        // In PPT operation mode every regular control is hidden; the width-gated helpers skip this
        // when the container is too narrow.
        mCloseImageView.setVisibility(View.GONE);
        mFullScreenView.setVisibility(View.GONE);
        keyboardButton.setVisibility(View.GONE);
        setMuteButtonVisibility(View.GONE);
        updateWinModeIcon(View.GONE);
    }

    private void restorePptControls() {
        pptGuidePage.hide();
        leftOperationView.setVisibility(View.GONE);
        rightOperationView.setVisibility(View.GONE);
        // Close and full-screen buttons return only outside floating window mode; the rest go
        // through their own visibility rules.
        if (!isFloatingWindowMode()) {
            mCloseImageView.setVisibility(View.VISIBLE);
            mFullScreenView.setVisibility(View.VISIBLE);
        }
        setMuteButtonVisibility(View.VISIBLE);
        updateControllerButton();
        handleFullScreenView();
        updateWinModeIcon(View.VISIBLE);
    }

    private void updateWinModeIcon(int visibility) {
        if (shouldHideControllerBtn(screenContainer.getWidth())) {
            return;
        }
        setWinModeIconVisibility(visibility);
    }

    @Override
    public void onBackwardClick(PptOperationView pptOperationView) {
        resetOperationView(pptOperationView);
        // Sends level 1; forward sends 2 and exit sends 0.
        sendPptOperateCommand(1);
    }

    @Override
    public void onForwardClick(PptOperationView pptOperationView) {
        resetOperationView(pptOperationView);
        sendPptOperateCommand(2);
    }

    @Override
    public void onExitClick(PptOperationView pptOperationView) {
        resetOperationView(pptOperationView);
        // After sending level 0, PPT mode is cleared locally and the bar refreshed, without
        // waiting for a status message.
        sendPptOperateCommand(0);
        setPptMode(false);
        onNotifyPptOperateBar();
    }

    @Override
    public void onMarkClick(PptOperationView pptOperationView) {
        resetOperationView(pptOperationView);
        // The view's position becomes barType, which showOnRender uses to choose which bar shows
        // the operations.
        showMarkBar(pptOperationView.getPosition());
    }

    @Override
    public int getDecoderUser() {
        return 11;
    }

    @Override
    public void registerObserver() {
        super.registerObserver();
        // Only actions that match the handle-command filter for this module's identifier reach the
        // main-thread consumer. Null messages are dropped, and command id 9 is treated as a PPT
        // status.
        Disposable audioDisposable = EventBus.getInstance().observeRx(EncodeAction.class)
            .filter(new ActionFilter("ScreenLogic.action_handle_command", mIdentifier))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<EncodeAction>() {
                @Override
                public void accept(EncodeAction action) {
                    if (action.getMessage() == null) {
                        return;
                    }
                    int commandId = action.getMessage().getCommandId();
                    if (commandId == 9) {
                        onPptStatusMessage(action.getMessage());
                    }
                }
            });
        // Added to the module's disposable set, so the subscription's lifetime follows that set.
        disposables.add(audioDisposable);
    }


    private void onPptStatusMessage(Message message) {
        // The cast assumes every command id 9 message is a PptStatusMessage; any other type throws
        // ClassCastException.
        PptStatusMessage statusMessage = ( PptStatusMessage ) message;
        setPptMode(statusMessage.getPptMode());
        runOnUiThread(() -> {
            notifyPptOperateBarUi();
        });
    }

    @Override
    public void onMuteChange(boolean isMuted) {
        super.onMuteChange(isMuted);
        Logger.i(TAG, "onMuteChange:" + isMuted);
        // Muting pauses the audio and unmuting resumes it.
        if (isMuted) {
            onPauseAudio();
        } else {
            onResumeAudio();
        }
    }

    public void sendPptOperateCommand(int level) {
        // Tagged with this module's identifier and command type; the level tells which operation
        // was chosen.
        EncodeAction encodeAction = new EncodeAction("ScreenLogic.action_ppt_operate", mIdentifier);
        encodeAction.setFormat(getCommandType());
        encodeAction.setLevel(level);
        EventBus.getInstance().post(encodeAction);
    }

    private void setPptMode(boolean isPptMode) {
        Logger.i(TAG, "setPptMode:" + isPptMode);
        pptMode = isPptMode;
        // Besides the local flag, a ppt-mode action carries the flag in its hardware field to
        // other listeners.
        EncodeAction encodeAction = new EncodeAction("ScreenLogic.action_ppt_mode");
        encodeAction.setHardware(isPptMode);
        EventBus.getInstance().post(encodeAction);

        if (isPptMode) {
            // Registration happens only on entering PPT mode; repeated entries are harmless
            // because of the null check.
            registerMarkReceiver();
        }
    }

    /**
     * Must equal the action string that PptMarkBarWindow.exitMark2 broadcasts, which is written
     * out separately there.
     */
    private static final String ACTION_MARK_CLOSE = "com.renvivex.screensharepro.server.action.MARK_CLOSE";

    private void registerMarkReceiver() {
        if (markReceiver == null) {
            Logger.i(TAG, "registerMarkReceiver:" + mDeviceInfo.getDeviceName());
            markReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    Logger.i(TAG, "mark action:" + action);
                    if (ACTION_MARK_CLOSE.equals(action)) {
                        onMarkStopped();
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_MARK_CLOSE);
            // A LocalBroadcastManager registration only receives broadcasts sent within this app
            // process.
            LocalBroadcastManager.getInstance(mContext).registerReceiver(markReceiver, filter);
        }
    }

    private void unregisterMarkReceiver() {
        if (markReceiver != null) {
            Logger.i(TAG, "unregisterMarkReceiver:" + mDeviceInfo.getDeviceName());
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(markReceiver);
        }
    }

    /**
     * Operation views and the controller bar are hidden so that only the mark bars show.
     * renderView serves both as the parent to attach to and as the source of the frame capture.
     */
    private void showMarkBar(int barType) {
        leftOperationView.setVisibility(View.GONE);
        rightOperationView.setVisibility(View.GONE);
        setControllerBarVisibility(View.GONE);
        markBarWindow.showOnRender(renderView, renderView, getDecodeSurface(), barType);
    }

    /**
     * Re-evaluates isControlsDisabled, because PPT mode or full screen may have changed while
     * marking. The controller bar comes back unless the module is in thumbnail mode.
     */
    private synchronized void onMarkStopped() {
        if (isControlsDisabled()) {
            leftOperationView.setVisibility(View.VISIBLE);
            rightOperationView.setVisibility(View.VISIBLE);
        } else {
            leftOperationView.setVisibility(View.GONE);
            rightOperationView.setVisibility(View.GONE);
        }
        Logger.i(TAG, "receive onMarkStopped:" + mDeviceInfo.getDeviceName() + " isInThumbnailMode:" + isInThumbnailMode());
        if (!isInThumbnailMode()) {
            setControllerBarVisibility(View.VISIBLE);
        }
    }
}
