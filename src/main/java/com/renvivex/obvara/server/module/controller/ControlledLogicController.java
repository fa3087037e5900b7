package com.renvivex.obvara.server.module.controller;

import com.renvivex.obvara.protocol.CloseBaseResponse;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.remotecontrol.RemoteControlRequest;
import com.renvivex.obvara.protocol.remotecontrol.RemoteControlResponse;
import com.renvivex.obvara.server.module.base.BaseMessageLogic;
import com.renvivex.obvara.server.module.base.component.action.StatusAction;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import app.AppContext;
import action.EventBus;
import action.ObserverOwner;
import log.Logger;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Controlled side of remote control. Incoming requests are either passed to the first-command
 * handler or held for authorization.
 */
public class ControlledLogicController extends BaseMessageLogic implements ObserverOwner {
    private CompositeDisposable subscriptions = new CompositeDisposable();
    private RemoteControlModule firstCommandHandler;

    public ControlledLogicController(String ip) {
        this(ip, false);
    }

    /**
     * isGroup reaches only this first handler. A handler rebuilt later in dispatchFirstCommand
     * uses the two-argument constructor without it.
     */
    public ControlledLogicController(String ip, boolean isGroup) {
        super(ip);
        firstCommandHandler = new RemoteControlModule(AppContext.getApp().getContext(), deviceId, isGroup);
        registerObserver();
    }

    private void handleAuthorizedRequest(RemoteControlRequest request) {
        // The request is saved before dispatch, so the device manager holds it when the handler
        // runs.
        AppContext.getDeviceManager().addAuthorizedDeviceMessage(deviceId, request);
        dispatchFirstCommand(request);
    }

    private void handleMasteringRequest(RemoteControlRequest request) {
        Logger.info(tag, "onMasteringRequest:" + request);
        switch (request.getRequestType()) {
            // Type 2 skips authorization and is never saved. onStatusMessage skips saving it too.
            case 2: {
                dispatchFirstCommand(request);
                break;
            }
            default: {
                routeRequest(request);
                break;
            }
        }
    }

    private void routeRequest(RemoteControlRequest request) {
        if (isMastering()) {
            handleAuthorizedRequest(request);
        } else {
            // Nothing is dispatched here. The command is sent later, when action_authorized
            // triggers forwardCachedCommand.
            AppContext.getDeviceManager().addDeviceMessage(deviceId, request);
        }
    }

    private void dispatchFirstCommand(Message msg) {
        if (firstCommandHandler == null) {
            firstCommandHandler = new RemoteControlModule(AppContext.getApp().getContext(), deviceId);
        }
        firstCommandHandler.onFirstCommand(msg);
    }

    private void forwardCachedCommand() {
        // The command is rebuilt from the device info with byte 3, not taken from the request
        // argument.
        Message command = AppContext.getDeviceManager().getDeviceInfo(deviceId).getAuthorizedMessage((byte) 3);
        if (command != null) {
            dispatchFirstCommand(command);
        } else {
            notifyTipUpdated(command);
        }
    }

    private void sendCloseResponse(boolean ready) {
        CloseBaseResponse response = (CloseBaseResponse) SystemUtil.buildMessageOfClass(CloseBaseResponse.class, (byte) 3, (byte) 102);
        // ready maps to type 2, otherwise to type 1.
        response.setType(ready ? 2 : 1);
        sendToServer(response);
    }

    private void sendControlResponse(int requestType, int result, String reason, int udpPort) {
        // requestType is echoed back with command byte 101.
        RemoteControlResponse response = (RemoteControlResponse) SystemUtil.buildMessageWithType(RemoteControlResponse.class, requestType, (byte) 3, (byte) 101);
        response.setPort(udpPort);
        response.setResultType(result);
        response.setFailReason(reason);
        sendToServer(response);
    }

    /**
     * 以下为消息转发作用域
     */
    @Override
    protected void onRemoteMessage(Message msg) {
        EventBus.getInstance().rxPost(new StatusAction("ControlledLogic.action_handle_command", deviceId, msg));
    }

    @Override
    protected void onStatusMessage(Message msg) {
        Logger.info(tag, "Controlled onModuleRequest ip:" + deviceId);
        // With tipEnabled the message is cast without a check, so a message that is not a
        // RemoteControlRequest throws. The other branch checks with instanceof first.
        if (tipEnabled) {
            handleMasteringRequest((RemoteControlRequest) msg);
        } else {
            if (msg instanceof RemoteControlRequest && ((RemoteControlRequest) msg).getRequestType() != 2) {
                AppContext.getDeviceManager().addAuthorizedDeviceMessage(deviceId, msg);
            }
            dispatchFirstCommand(msg);
        }
    }

    public void registerObserver() {
        Disposable subscript = EventBus.getInstance()
                .observeRx(StatusAction.class)
                .filter(newServiceRequest("ControlledLogic.action_command"))
                .subscribe(new Consumer<StatusAction>() {
                    @Override
                    public void accept(StatusAction result) {
                        dispatchMessage(result.getMessage(), 1, 2);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        Logger.info(tag, e.toString());
                    }
                });
        subscriptions.add(subscript);

        // The device's other commands, such as the stop (3, 2), go to its control module.
        subscript = EventBus.getInstance()
                .observeRx(StatusAction.class)
                .filter(newServiceRequest("ControlledLogic.action_handle_command"))
                .subscribe(result -> dispatchFirstCommand(result.getMessage()));
        subscriptions.add(subscript);

        subscript = EventBus.getInstance().observeEvent(StatusAction.class)
                .filter(newServiceRequest("ControlledLogic.action_authorized"))
                .subscribe(new Consumer<StatusAction>() {
                    @Override
                    public void accept(StatusAction result) {
                        forwardCachedCommand();
                    }
                });
        subscriptions.add(subscript);

        subscript = EventBus.getInstance().observeEvent(StatusAction.class)
                .filter(newServiceRequest("ControlledLogic.action_close"))
                .subscribe(new Consumer<StatusAction>() {
                    @Override
                    public void accept(StatusAction result) {
                        sendCloseResponse(result.getReady());
                    }
                });
        subscriptions.add(subscript);

        subscript = EventBus.getInstance().observeEvent(StatusAction.class)
                .filter(newServiceRequest("ControlledLogic.action_response"))
                .subscribe(new Consumer<StatusAction>() {
                    @Override
                    public void accept(StatusAction result) {
                        // Fields map in order: progress to request type, total to result, label to
                        // fail reason, level to UDP port.
                        sendControlResponse(result.getProgress(), result.getTotal(), result.getLabel(), result.getLevel());
                    }
                });
        subscriptions.add(subscript);
    }

    @Override
    public void removeObserver() {
        subscriptions.clear();
        // After this, a later dispatchFirstCommand would build a new handler, and that handler is
        // built without isGroup.
        if (firstCommandHandler != null) {
            firstCommandHandler.destroy();
            firstCommandHandler = null;
        }
    }
}
