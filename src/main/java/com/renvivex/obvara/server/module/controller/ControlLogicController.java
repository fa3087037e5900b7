package com.renvivex.obvara.server.module.controller;

import com.google.gson.Gson;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.flexible.NotifyMessage;
import com.renvivex.obvara.protocol.remotecontrol.RemoteControlRequest;
import com.renvivex.obvara.protocol.remotecontrol.RemoteControlResponse;
import com.renvivex.obvara.protocol.remotecontrol.UdpPoint;
import com.renvivex.obvara.server.module.base.BaseMessageLogic;
import com.renvivex.obvara.server.module.base.component.action.RemoteControlAction;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.res.view.CustomToast;

import app.AppContext;
import app.screen.state.ScreenState;
import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;
import log.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import socket.ConnectableServer;
import socket.SessionInfo;

/**
 * Controller side of remote control. It turns event-bus actions into server commands and touch
 * points over UDP.
 */
public class ControlLogicController extends BaseMessageLogic implements ObserverOwner {
    private CompositeDisposable subscriptions = new CompositeDisposable();
    private ConnectableServer udpConnector;

    public ControlLogicController(String ip) {
        super(ip);
        Logger.info("ControlLogic", "ControlLogic:" + ip);
        this.udpConnector = AppContext.getServerManager().getUdpConnector();
        registerObserver();
    }

    private void sendControlRequest() {
        // Start uses command bytes (3, 1) with request type 0, and stop at sendStopControl uses
        // (3, 2).
        RemoteControlRequest request = (RemoteControlRequest) SystemUtil.buildMessageWithType(RemoteControlRequest.class, 0, (byte) 3, (byte) 1);
        request.setRequestType(0);
        sendToServer(request);
    }

    private void sendStopControl() {
        sendToServer(SystemUtil.buildMessageWithCommand(0, (byte) 3, (byte) 2));
    }

    /**
     * Status 2 is set for code 200. Status 1 and an error toast are set for 201. Any other code is
     * only logged. With no device info for deviceId nothing changes, not even the log.
     */
    private void handleUdpChannelResult(int resultCode) {
        Logger.info(tag, "onUdpChannelResult resultCode: " + resultCode);
        if (AppContext.getDeviceManager().getDeviceInfo(deviceId) == null) {
            return;
        }
        if (resultCode == 200) {
            AppContext.getDeviceManager().getDeviceInfo(deviceId).setUdpChannelStatus(2);
        } else if (resultCode == 201) {
            AppContext.getDeviceManager().getDeviceInfo(deviceId).setUdpChannelStatus(1);
            new CustomToast.Builder(AppContext.getApp().getContext())
                    .setDuration(1)
                    .setIconRes(R.drawable.icon_tips_error)
                    .setTextResource(R.string.string_touch_not_reachable_for_net_limit)
                    .build()
                    .show();
        } else {
            Logger.error(tag, "unknown result code: " + resultCode);
        }
    }

    /**
     * The port is the session port: the motion-event subscriber
     * passes getCode() here. The coordinates travel only as xScale and yScale, and time is the
     * point's timestamp.
     */
    private void sendTouchInfo(String targetIp, byte action, int port, float xScale, float yScale, int time) {
        SessionInfo sessionInfo = new SessionInfo();
        sessionInfo.setIp(targetIp);
        sessionInfo.setPort(port);
        sessionInfo.setToken(deviceId);
        UdpPoint message = (UdpPoint) SystemUtil.buildMessageOfClass(UdpPoint.class, (byte) 3, action);
        message.setEnable(1);
        message.setTimeStamp(time);
        message.setX(xScale);
        message.setY(yScale);
        sessionInfo.setMessage(message);
        Logger.info(tag, "proxy sendTouchInfo: ip=" + sessionInfo.getIp() + ",port=" + sessionInfo.getPort() + ",message=" + sessionInfo.getMessage().toString());
        this.udpConnector.send(sessionInfo);
    }

    private void handleUdpChannelAction(RemoteControlAction action) {
        handleUdpChannelResult(action.getArg1());
    }

    /**
     * A notify is sent only when device info exists and getHeight() returns 3. Otherwise only the
     * log line runs, so the UDP point is still sent by the caller.
     */
    private void notifyTouchEvent(float xScale, float yScale, int time) {
        ScreenState screenState = AppContext.getDeviceManager().getDeviceInfo(deviceId);
        Logger.info(tag, "notify touch event send status: " + (screenState != null ? screenState.getUdpChannelStatus() : "device info null"));
        if (screenState != null && screenState.getUdpChannelStatus() == 3) {
            NotifyMessage notifyMessage = new NotifyMessage();
            // The fully qualified class name goes into the JSON body alongside message id 3.
            notifyMessage.setMessageClass(NotifyMessage.class.getName());
            notifyMessage.setMessageId(3);
            // time is widened from int to long, so values keep their sign and size.
            NotifyMessage.TouchInfo touchInfo = new NotifyMessage.TouchInfo(xScale, yScale, (long) time);
            notifyMessage.setTouchInfo(touchInfo);
            Message notifyMessageSend = SystemUtil.buildFlexibleMessage(new Gson().toJson(notifyMessage));
            Logger.info(tag, "notifyTouchEventSend===" + notifyMessageSend.toString());
            AppContext.getServerManager().getCommandServer().sendToClient(deviceId, notifyMessageSend);
        }
    }
    /**
     * 以下为消息转发作用域
     */

    @Override
    protected void onRemoteMessage(Message msg) {
    }

    private void forwardControlResponse(Message response) {
        // 101 and 102 match the command bytes that ControlledLogicController uses for
        // RemoteControlResponse and CloseBaseResponse.
        dispatchMessage(response, 101, 102);
    }

    @Override
    protected void onStatusMessage(Message msg) {
        RemoteControlAction action = new RemoteControlAction("ControlLogic.action_control_response", deviceId);
        // The cast assumes every status message here is a RemoteControlResponse. Any other type
        // throws ClassCastException before the post.
        action.setResponse((RemoteControlResponse) msg);
        EventBus.getInstance().post(action);
    }

    /**
     * Called once from the constructor. Calling it again would register every subscription a
     * second time, so each action would be handled twice.
     */
    public void registerObserver() {
        Disposable subscript = EventBus.getInstance().observeEvent(RemoteControlAction.class)
                .filter(newServiceRequest("ControlLogic.action_command"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RemoteControlAction>() {
                    @Override
                    public void accept(RemoteControlAction result) {
                        forwardControlResponse(result.getMessage());
                    }
                });
        subscriptions.add(subscript);

        subscript = EventBus.getInstance().observeEvent(RemoteControlAction.class)
                .filter(newServiceRequest("ControlLogic.action_control_request"))
                .subscribe(new Consumer<RemoteControlAction>() {
                    @Override
                    public void accept(RemoteControlAction result) {
                        sendControlRequest();
                    }
                });
        subscriptions.add(subscript);

        subscript = EventBus.getInstance().observeRx(RemoteControlAction.class)
                .filter(newServiceRequest("ControlLogic.action_send_motion_event"))
                .subscribe(new Consumer<RemoteControlAction>() {
                    @Override
                    public void accept(RemoteControlAction result) {
                        // The command-server notify goes out before the UDP point. Both use the
                        // same scale and count values.
                        notifyTouchEvent(result.getScaleX(), result.getScaleY(), result.getCount());
                        sendTouchInfo(result.getTarget(), result.getKind(), result.getCode(), result.getScaleX(), result.getScaleY(), result.getCount());
                    }
                });
        subscriptions.add(subscript);

        subscript = EventBus.getInstance().observeEvent(RemoteControlAction.class)
                .filter(newServiceRequest("ControlLogic.action_stop_control"))
                .subscribe(new Consumer<RemoteControlAction>() {
                    @Override
                    public void accept(RemoteControlAction result) {
                        sendStopControl();
                    }
                });
        subscriptions.add(subscript);

        subscript = EventBus.getInstance().observeEvent(RemoteControlAction.class)
                .filter(new ActionFilter("ControlLogic.action_udp_channel_result"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RemoteControlAction>() {
                    @Override
                    public void accept(RemoteControlAction result) {
                        handleUdpChannelAction(result);
                    }
                });
        subscriptions.add(subscript);
    }

    @Override
    public void removeObserver() {
        subscriptions.clear();
    }
}
