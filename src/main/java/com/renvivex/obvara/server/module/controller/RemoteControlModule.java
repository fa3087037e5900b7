package com.renvivex.obvara.server.module.controller;

import android.content.Context;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.remotecontrol.RemoteControlRequest;
import com.renvivex.obvara.protocol.remotecontrol.RemoteControlResponse;
import com.renvivex.obvara.protocol.remotecontrol.UdpPoint;
import com.renvivex.obvara.server.module.base.component.action.CollectionAction;
import com.renvivex.obvara.server.module.base.component.action.StatusAction;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import app.AppContext;
import action.EventBus;
import device.MessageChannel;
import log.Logger;
import socket.ByteSender;
import socket.CompletionListener;

/**
 * The panel's side of remote control by one device (ControlledLogicController hands it the
 * device's requests). Request type 0 opens control: the touch UDP server is started, this module
 * registers with the screen helper (UdpHandler routes the device's UDP points to it by device id)
 * and the answer carries the UDP port. For a screen-group member (isGroup) the answer goes to the
 * group's MouseController, which greets the main panel from that port. Any other request type,
 * or the stop command (3, 2), ends control, as does the removal of the device (App.removeDevice).
 * Each point (x and y as fractions of the screen, the touch action as command id) is injected
 * through the daemon.
 */
public class RemoteControlModule implements MessageChannel {
    private static final String TAG = "RemoteControlModule";

    private final String deviceId;
    private final boolean isGroup;
    private final ByteSender udpServer;
    private boolean registered;
    private int pendingSequence = -1;

    private final CompletionListener portListener = new CompletionListener() {
        @Override
        public void onComplete(int port) {
            if (pendingSequence >= 0) {
                respond(pendingSequence, port);
                pendingSequence = -1;
            }
        }
    };

    public RemoteControlModule(Context context, String deviceId) {
        this(context, deviceId, false);
    }

    public RemoteControlModule(Context context, String deviceId, boolean isGroup) {
        this.deviceId = deviceId;
        this.isGroup = isGroup;
        this.udpServer = AppContext.getServerManager().getTouchActionUdpServer();
    }

    public void onFirstCommand(Message msg) {
        Logger.info(TAG, "onFirstCommand " + deviceId + " group: " + isGroup + " " + msg);
        if (!(msg instanceof RemoteControlRequest)) {
            // (3, 2): the device stops control.
            if (msg.getCommandId() == 2) {
                stopControl();
            }
            return;
        }
        RemoteControlRequest request = (RemoteControlRequest) msg;
        if (request.getRequestType() != 0) {
            stopControl();
            return;
        }
        if (!registered) {
            AppContext.getScreenHelper().addControlModule(this);
            registered = true;
        }
        if (udpServer.getPort() > 0) {
            respond(request.getSequence(), udpServer.getPort());
        } else {
            // The port is known once the server is bound.
            pendingSequence = request.getSequence();
            udpServer.addSocketAddressListener(portListener);
            udpServer.start();
        }
    }

    private void respond(int sequence, int port) {
        Logger.info(TAG, "control ready for " + deviceId + " on udp port " + port);
        if (isGroup) {
            RemoteControlResponse response = SystemUtil.buildMessageWithType(RemoteControlResponse.class,
                    sequence, (byte) 3, (byte) 101);
            response.setResultType(1);
            response.setPort(port);
            CollectionAction action = new CollectionAction("ScreenSyncLogic.action_forward_controlled_response",
                    deviceId, response);
            EventBus.getInstance().post(action);
        } else {
            // ControlledLogicController answers the device: progress = sequence, total = result,
            // label = reason, level = UDP port.
            StatusAction status = new StatusAction("ControlledLogic.action_response", deviceId);
            status.setProgress(sequence);
            status.setTotal(1);
            status.setLabel("");
            status.setLevel(port);
            EventBus.getInstance().post(status);
        }
    }

    private void stopControl() {
        pendingSequence = -1;
        udpServer.removeSocketAddressListener(portListener);
        if (registered) {
            AppContext.getScreenHelper().removeControlModule(this);
            registered = false;
        }
    }

    public void destroy() {
        stopControl();
    }

    /** A point from the device's UDP channel. */
    @Override
    public void send(Message m) {
        if (!(m instanceof UdpPoint)) {
            Logger.info(TAG, "ignored " + m);
            return;
        }
        UdpPoint point = (UdpPoint) m;
        int x = Math.round(point.getX() * SystemUtil.getScreenWidth());
        int y = Math.round(point.getY() * SystemUtil.getScreenHeight());
        AppContext.getDaemonService().injectInputEvent(point.getCommandId(), 0L, x, y);
    }

    @Override
    public String getIp() {
        return deviceId;
    }

    @Override
    public int getCode() {
        return udpServer.getPort();
    }
}
