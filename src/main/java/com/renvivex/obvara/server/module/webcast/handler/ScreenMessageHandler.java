/*
 * Handles screen-type commands from one remote device: 2 is a cast request and 3 is a stop. A
 * request first records a command-16 device message. Outside mastering mode, when both limits
 * allow it, it posts an agreed request to WebcastLogic. It then checks the limits again, either
 * setting a mastering tip or showing a reject dialog on the main thread. A stop ends the running
 * screen module, or cancels the request and its tip when no module exists.
 */
package com.renvivex.obvara.server.module.webcast.handler;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.api.device.IDeviceManager;
import com.renvivex.obvara.server.module.base.component.action.ActionException;
import com.renvivex.obvara.server.module.base.component.action.BaseAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.res.CommonDialog;
import com.renvivex.obvara.server.module.webcast.R;

import app.webcast.ActionSender;
import app.AppContext;
import app.screen.state.ScreenState;

import log.Logger;

import action.EventBus;

class ScreenMessageHandler implements MessageProcessor {

    private final String deviceId;
    /**
     * Bound to the main looper so that the reject dialog is built and shown on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;

    public ScreenMessageHandler(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * In mastering mode the message is added and its command-16 state is changed with 0 and true;
     * otherwise it is stored as an authorized message.
     */
    private Message addDeviceMessage(String deviceId) {
        Logger.info("ScreenMessageHandler", "addDeviceMessage:" + deviceId);
        IDeviceManager deviceManager = AppContext.getDeviceManager();
        Message message = SystemUtil.buildMessageWithCommand(1, (byte) 16, (byte) 0);
        if (AppContext.getApp().isMasteringMode()) {
            deviceManager.addDeviceMessage(deviceId, message);
            deviceManager.modifyDeviceMessageState(deviceId, (byte) 16, 0, true);
        } else {
            deviceManager.addAuthorizedDeviceMessage(deviceId, message);
        }
        return message;
    }

    /**
     * Pressing OK sends the reject again with code -101, whichever code was sent when the dialog
     * was shown.
     */
    private static void onRejectConfirmed(Message message, String deviceId, DialogInterface dialog, int which) {
        AppContext.getScreenHelper().sendMessage(message, deviceId, -101, "");
    }

    private void rejectOnMainThread(String deviceId, Message message) {
        showRejectDialog(deviceId, message);
    }

    /**
     * In mastering mode no request is posted here. notifyOverLimit runs in every case, including
     * just after a request has been posted.
     */
    private void handleRequest() {
        Message message = addDeviceMessage(deviceId);
        if (!AppContext.getApp().isMasteringMode()) {
            if (AppContext.getMasteringHelper().isScreenLimitReached() || AppContext.getMasteringHelper().isWebcastLimitReached()) {
                Logger.warn("ScreenMessageHandler", "Over window limit, not allow to cast.");
            } else {
                BaseAction action = new ActionException("WebcastLogic.action_request", deviceId);
                action.setObj(true);
                EventBus.getInstance().post(action);
            }
        }
        notifyOverLimit(deviceId, message);
    }

    /**
     * A running module for the device gets a remote stop; without one, the pending request is
     * cancelled and its mastering tip dismissed.
     */
    private void handleScreenStop() {
        BaseModule baseModule = AppContext.getScreenHelper().getModuleByName(deviceId);
        Logger.info("ScreenMessageHandler", "cmd onScreenStop:" + baseModule);
        if (baseModule != null) {
            ActionSender.sendRemoteStopScreen(deviceId);
        } else {
            ActionSender.sendCancelRequest(deviceId);
            ActionSender.sendDismissMasteringTip(deviceId);
        }
    }

    /**
     * Closes any dialog this instance is still showing. Code -123 with the webcast-limit text is
     * used only when the webcast limit is reached and the screen limit is not, for example screen
     * false and webcast true gives -123; every other case uses -101 with the max-screens text. The
     * reject is sent as soon as the dialog is shown.
     */
    private void showRejectDialog(String deviceId, Message message) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        int rejectCode;
        String content = AppContext.getApp().getContext().getString(R.string.chromecast_reject_content, String.valueOf(AppConfig.getMaxScreens()));
        if (!AppContext.getMasteringHelper().isScreenLimitReached() && AppContext.getMasteringHelper().isWebcastLimitReached()) {
            rejectCode = -123;
            content = AppContext.getApp().getContext().getString(R.string.webcast_reject_for_out_of_limit, AppConfig.maxWebcastLimit);
        } else {
            rejectCode = -101;
        }
        dialog = new CommonDialog.Builder(AppContext.getApp().getContext())
                .setTitle(R.string.chromecast_reject_title)
                .setContent(content)
                .setPositiveButton(R.string.common_string_ok, (dialog, which) -> onRejectConfirmed(message, deviceId, dialog, which))
                .create();
        dialog.show();
        AppContext.getScreenHelper().sendMessage(message, deviceId, rejectCode, "");
    }

    private void notifyOverLimit(String deviceId, Message message) {
        // Counts as over the limit when the screen limit is reached or the webcast module count
        // equals the maximum exactly.
        if (AppContext.getMasteringHelper().isScreenLimitReached() || (AppContext.getScreenHelper().getWebcastModuleCount() == AppConfig.maxWebcastLimit)) {
            ScreenState deviceInfo = AppContext.getDeviceManager().getDeviceInfo(deviceId);
            if (deviceInfo != null) {
                deviceInfo.setTipText(AppContext.getApp().getContext().getString(R.string.request_over_limit, AppConfig.getMaxScreens()));
            }
            // In mastering mode a tip at position 2 with offset 15 is posted; otherwise the reject
            // dialog is queued on the main thread.
            if (AppContext.getApp().isMasteringMode()) {
                ScreenSettingAction action = new ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", deviceId, message);
                action.setPosX(2);
                action.setOffsetX(15);
                EventBus.getInstance().post(action);
            } else {
                handler.post(() -> rejectOnMainThread(deviceId, message));
            }
        } else if (AppContext.getApp().isMasteringMode()) {
            ScreenSettingAction action = new ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", deviceId, message);
            action.setPosX(0);
            EventBus.getInstance().post(action);
        }
    }

    @Override
    public void handleMessage(int cmdId, String content) {
        // Command ids other than 2 and 3 are ignored.
        switch (cmdId) {
            case 2:
                handleRequest();
                break;
            case 3:
                handleScreenStop();
                break;
            default:
                break;
        }
    }
}
