/*
 * Handles connect-type commands from one remote device: a connect request (command 1), a wrapped
 * flexible message (command 66) and a full-screen message (command 5); other command ids are
 * ignored. A connect request names the peer, sends the connect response and the active state, and
 * then registers the device. A flexible message is unwrapped and parsed a second time by its
 * message id. A full-screen message is posted on the event bus as a ConfigAction for the same
 * device.
 */
package com.renvivex.obvara.server.module.webcast.handler;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvivex.commons.utils.StringUtils;
import com.renvivex.obvara.protocol.GsonProvider;
import com.renvivex.obvara.protocol.connect.ConnectRequest;
import com.renvivex.obvara.protocol.connect.FlexibleMessage;
import com.renvivex.obvara.protocol.connect.FullScreenMessage;
import com.renvivex.obvara.protocol.flexible.BaseFlexibleMessage;
import com.renvivex.obvara.protocol.flexible.MirrorStatusMessage;
import com.renvivex.obvara.protocol.flexible.ResultMessage;
import com.renvivex.obvara.server.module.base.api.device.IDeviceManager;
import com.renvivex.obvara.server.module.base.component.action.BaseAction;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.EncodeAction;

import app.AppContext;
import app.messaging.MessageSender;
import app.messaging.RtcPeer;
import app.messaging.WebcastConnManager;

import log.Logger;

import action.EventBus;

class ConnectMessageHandler implements MessageProcessor {

    private final MessageSender listener;
    private final Gson gson = new Gson();
    private final String deviceId;

    public ConnectMessageHandler(String deviceId, MessageSender listener) {
        this.deviceId = deviceId;
        this.listener = listener;
    }

    /**
     * Registration is skipped when the device is already known, so repeated connect requests for
     * the same uid add it only once.
     */
    private void addDevice(String deviceName) {
        IDeviceManager deviceManager = AppContext.getDeviceManager();
        if (deviceManager.getDeviceInfo(deviceId) != null) {
            Logger.warn("ConnectMessageHandler", "Duplicate device with uid: " + deviceId + ", return");
            return;
        }
        deviceManager.addDevice(deviceId, deviceId, 15, deviceName, (byte) 71, "0", false);
    }

    /**
     * Parsed twice: first as the base type to read the message id, then as the full type from the
     * same string. Id 4 is a mirror status and 100 is a result; other ids are dropped. Gson yields
     * null for empty content, which is logged.
     */
    private void handleFlexibleMessage(String content) {
        Logger.info("ConnectMessageHandler", "handleFlexibleMessage===" + content);
        try {
            BaseFlexibleMessage message = gson.fromJson(content, BaseFlexibleMessage.class);
            if (message == null) {
                Logger.error("ConnectMessageHandler", "empty flexible message");
                return;
            }
            int messageId = message.getMessageId();
            switch (messageId) {
                case 4:
                    MirrorStatusMessage statusMessage = gson.fromJson(content, MirrorStatusMessage.class);
                    this.handleMirrorStatus(statusMessage);
                    break;
                case 100:
                    ResultMessage resultMessage = gson.fromJson(content, ResultMessage.class);
                    this.handleResultMessage(resultMessage);
                    break;
            }
        } catch (JsonSyntaxException e) {
            Logger.error("ConnectMessageHandler", "catch json syntax exception\n " + e);
        }
    }

    private void handleMirrorStatus(MirrorStatusMessage message) {
        Logger.info("MirrorState", "handleMirrorStatusMessage===" + message.toString());
        // The mirror message's identifier becomes the object and its mirror state becomes arg1.
        BaseAction action = new EncodeAction("ScreenLogic.action_change_mirror_status");
        action.setObj(message.getIdentifier());
        action.setArg1(message.getMirrorState());
        EventBus.getInstance().post(action);
    }

    private void handleResultMessage(ResultMessage message) {
        // Result messages are only logged.
        Logger.info("ConnectMessageHandler", "handle result message: " + message.toString());
    }

    /**
     * The name defaults to "Webcast" and changes to the request's name only if it is not blank and
     * a peer connection exists. Without a peer, the device is registered as "Webcast" whatever the
     * request says. Both replies are sent before the device is added.
     */
    private void handleConnectRequest(String content) {
        ConnectRequest request = gson.fromJson(content, ConnectRequest.class);
        RtcPeer peer = WebcastConnManager.getInstance().getConnection(deviceId);
        String name = "Webcast";
        if (peer != null) {
            name = StringUtils.isBlank(request.getDeviceName()) ? name : request.getDeviceName();
            peer.setDeviceName(name);
        }
        listener.sendConnectResponse(deviceId, request.getSequence());
        listener.sendActiveState(deviceId);
        addDevice(name);
    }

    private void handleFullScreenMessage(String content) {
        FullScreenMessage fullScreenMessage = gson.fromJson(content, FullScreenMessage.class);
        String action = "ConnectLogic.action_monopoly_window";
        ConfigAction configAction = new ConfigAction(action, deviceId, fullScreenMessage);
        // The message's sequence goes into the bitrate field and its full-screen flag into the
        // auto-start field.
        configAction.setBitrate(fullScreenMessage.getSequence());
        configAction.setAutoStart(fullScreenMessage.getFullScreen());
        EventBus.getInstance().post(configAction);
    }

    @Override
    public void handleMessage(int cmdId, String content) {
        switch (cmdId) {
            case 1:
                handleConnectRequest(content);
                break;
            case 66:
                // The outer wrapper is parsed with the shared GsonProvider instance; the payload
                // string inside it is parsed by handleFlexibleMessage.
                FlexibleMessage flexibleMessage = GsonProvider.INSTANCE.provide()
                        .fromJson(content, FlexibleMessage.class);
                handleFlexibleMessage(flexibleMessage.getPayload());
                break;
            case 5:
                handleFullScreenMessage(content);
                break;
        }
    }
}
