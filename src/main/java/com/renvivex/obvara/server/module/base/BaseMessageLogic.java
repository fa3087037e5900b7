/*
 * Routes one device's protocol messages. dispatchMessage sends the status command to
 * onStatusMessage and then, if tips are on, may post a tip action. Every other command goes
 * through handleMessage, which may remove the device's stored message of that type and post a tip
 * action, then calls onDispatched and onRemoteMessage. Tip actions go to the event bus with posX
 * 0, 1 or 3. tipEnabled is read from the app when the object is built and again whenever
 * loadTipEnabled runs.
 */
package com.renvivex.obvara.server.module.base;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.remotecontrol.RemoteControlRequest;
import com.renvivex.obvara.server.module.base.component.action.FlagAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;

import app.AppContext;

import action.ActionFilter;
import action.EventBus;

import log.Logger;

public abstract class BaseMessageLogic {
    /**
     * Uses the runtime class, so log lines carry the concrete subclass's name.
     */
    protected final String tag = getClass().getSimpleName();
    protected String deviceId;
    protected boolean tipEnabled;

    public BaseMessageLogic(String deviceId) {
        this.deviceId = deviceId;
        // Read once here; a later change to the app setting reaches this object only after
        // loadTipEnabled is called again.
        loadTipEnabled();
    }

    private void handleMessage(Message message, int nextCommandId) {
        // isNotifiable gets nextCommandId, which equals the message's id in this branch. Example:
        // type 3 with id 102 posts nothing; type 3 with id 101 matching nextCommandId posts.
        if (nextCommandId == message.getCommandId() && isNotifiable(message.getCommandType(), nextCommandId)) {
            // The device's message of this type is removed before the tip action is posted.
            AppContext.getDeviceManager().removeDeviceMessage(deviceId, message.getCommandType());
            ScreenSettingAction action = new ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", deviceId);
            action.setMessage(message);
            action.setPosX(1);
            EventBus.getInstance().post(action);
        }
        // onDispatched always runs before onRemoteMessage for a non-status message, whether or not
        // a tip was posted.
        onDispatched(message);
        onRemoteMessage(message);
    }

    protected ActionFilter newServiceRequest(String action) {
        return new ActionFilter(action, deviceId);
    }

    /**
     * 处理 Message
     *
     * @param message 待处理的 Message
     */
    protected void dispatchMessage(Message message, int statusCommandId, int nextCommandId) {
        // The status id is checked first, so a message whose id equals both statusCommandId and
        // nextCommandId takes only the status branch.
        if (message.getCommandId() == statusCommandId) {
            onStatusMessage(message);
            // The subclass handles the message first. When tipEnabled is false, shouldNotify is
            // not evaluated, so no device manager or helper lookup happens.
            if (tipEnabled && shouldNotify(message)) {
                notifyTipCleared(message);
            }
        } else {
            handleMessage(message, nextCommandId);
        }
    }

    protected void onDispatched(Message message) {
    }

    abstract protected void onStatusMessage(Message message);
    abstract protected void onRemoteMessage(Message message);

    protected boolean isMastering() {
        return AppContext.getDeviceManager().isDeviceMastering(deviceId);
    }

    protected boolean isHandledByHelper(Message message) {
        return AppContext.getMasteringHelper().isExemptFromLimit(message);
    }

    // 类型 3 且命令 102 的消息不提示
    private boolean isNotifiable(byte commandType, int commandId) {
        // Returns false only when both hold; either one alone still gives true.
        return commandType != 3 || commandId != 102;
    }

    private boolean needsAuthorization(Message message) {
        if (message instanceof RemoteControlRequest) {
            // Only request type 1 counts; other request types, and messages that are not
            // RemoteControlRequest, give false.
            boolean isOpenAuthority = ((RemoteControlRequest) message).getRequestType() == 1;
            Logger.c(tag, "isNeedAuthorizedRemoteControl:" + isOpenAuthority);
            return isOpenAuthority;
        }
        return false;
    }

    /**
     * The checks run in order: a mastering device gets no tip, type 3 depends on the authorization
     * request, and any other type gets a tip unless the mastering helper exempts it.
     */
    protected boolean shouldNotify(Message message) {
        if (isMastering()) {
            return false;
        }
        if (message.getCommandType() == 3) {
            return needsAuthorization(message);
        }
        return !isHandledByHelper(message);
    }

    private void notifyTipCleared(Message message) {
        ScreenSettingAction action = new ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", deviceId);
        action.setMessage(message);
        action.setPosX(0);
        EventBus.getInstance().post(action);
    }

    protected void notifyTipUpdated(Message message) {
        ScreenSettingAction action = new ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", deviceId);
        action.setMessage(message);
        action.setPosX(3);
        EventBus.getInstance().post(action);
    }

    protected void sendToServer(Message message) {
        AppContext.getServerManager().getCommandServer().sendToClient(deviceId, message);
    }

    /**
     * isAnotherDeviceMastering becomes the action's enabled flag.
     */
    protected void startScreenActivity(Message message, boolean isAnotherDeviceMastering) {
        FlagAction action = new FlagAction("MainPopupView.action_start_screen_activity", deviceId);
        action.setMessage(message);
        action.setEnabled(isAnotherDeviceMastering);
        EventBus.getInstance().post(action);
    }

    public void loadTipEnabled() {
        tipEnabled = AppContext.getApp().isMasteringTipEnabled();
    }
}
