/*
 * Decides what happens to authorization and control messages: whether a request is exempt or over
 * a limit, how a grant from the admin is routed, and how pending requests are accepted or
 * rejected. It keeps no fields; device state, sessions and module counts come from AppContext's
 * device manager and screen helper, and limits from AppConfig. onMasteringMessage takes the first
 * granted function and routes it by state to view, agree, reject or terminate handlers, which end
 * in acceptRequest, rejectRequest or EventBus actions. Results leave as EventBus actions or as
 * messages sent through the command server, such as the report sent to the admin IP in
 * notifyAdmin.
 */
package com.renvivex.obvara.server.util;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.airplay.BonjourRequest;
import com.renvivex.obvara.protocol.connect.BaseGranted;
import com.renvivex.obvara.protocol.connect.Function;
import com.renvivex.obvara.protocol.connect.ReportRequest;
import com.renvivex.obvara.protocol.remotecontrol.RemoteControlResponse;
import com.renvivex.obvara.protocol.screen.ScreenShareRequest;
import com.renvivex.obvara.server.module.base.api.IMasteringHelper;
import com.renvivex.obvara.server.module.base.api.device.IDeviceManager;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.ObjectAction;
import com.renvivex.obvara.server.module.base.component.action.StateAction;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import app.AppContext;

import app.common.AppContextHolder;

import app.screen.state.ScreenInfo;

import app.screen.state.ScreenState;

import action.EventBus;

import log.Logger;

@Route(path = "/main/masteringHelper")
public class MasteringHelper implements IMasteringHelper {
    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isAuthorizeModeOn(Message message) {
        // Command types 6 and 10 are cast to ScreenShareRequest and 5 to BonjourRequest, so the
        // message object must be of that class or a ClassCastException follows; authorize mode 1
        // gives true, and every other command type gives false.
        if (message.getCommandType() == 6
                || message.getCommandType() == 10) {
            return ((ScreenShareRequest) message).getAuthorizeMode() == 1;
        } else if (message.getCommandType() == 5) {
            return ((BonjourRequest) message).getAuthorizeMode() == 1;
        }
        return false;
    }

    @Override
    public boolean isDeviceLimitReached() {
        // Equality check: true only when the WebRTC module count equals AppConfig.minDevicesNum
        // exactly, the same way the other limit checks below compare their counts.
        return AppContext.getScreenHelper().getWebRtcModuleCount() == AppConfig.minDevicesNum;
    }

    @Override
    public boolean isWebcastLimitReached() {
        return AppContext.getScreenHelper().getWebcastModuleCount() == AppConfig.maxWebcastLimit;
    }

    @Override
    public boolean isExemptFromLimit(Message message) {
        // Exempt when the command type is 4, 3 or 18 (isAuthorizationCommand) or 11.
        return isAuthorizationCommand(message) || message.getCommandType() == 11;
    }

    @Override
    public void onMasteringMessage(Message message) {
        IDeviceManager deviceManager = AppContext.getDeviceManager();
        // The message must be a BaseGranted; only the first function of the array is acted on and
        // the rest are ignored.
        BaseGranted grant = (BaseGranted) message;
        if (grant.getFunctions() == null || grant.getFunctions().length == 0) {
            Logger.error("MasteringHelper", "onClientControl function is null");
            return;
        }
        Function function = grant.getFunctions()[0];
        ScreenState screenState = deviceManager.getDeviceInfo(grant.getIdentity());
        // A device marked with status 2 aborts before the cancel check, so even a cancel is
        // dropped for it.
        if (screenState != null && screenState.getDeviceStatus() == 2) {
            Logger.info("MasteringHelper", "receive control command but device is marked offline, just abort the command");
            return;
        }
        // State 20 disconnects every device and ends here, even when the grant's identity matches
        // no known device.
        if (handleCancelFunction(function)) {
            return;
        }
        if (screenState == null) {
            return;
        }
        // A session of type 4 plus function type 3 takes a separate path: state 17 sets the device
        // ready, opens touch control (result 1) and reports state 3 to admin; any other state sets
        // it not ready, sends result -100 and reports 0.
        ScreenInfo deviceMessageInfo = deviceManager.getDeviceSession(screenState.getPassword(), (byte) 4);
        if (deviceMessageInfo != null && function.getType() == 3) {
            boolean enable = function.getState() == 17;
            Logger.info("MasteringHelper", "Special handle desktop mirroring and remote control, enable:" + enable);
            screenState.setReady(enable);
            ScreenSettingAction action = new ScreenSettingAction("ConfigLogic.action_notify_device_list_info", screenState.getPassword());
            EventBus.getInstance().post(action);
            sendTouchControlResponse(screenState.getPassword(), function.getState() == 17);
            notifyAdmin(screenState.getPassword(), function.getType(), function.getState() == 17 ? 3 : 0);
            return;
        }

        // Otherwise the session is looked up under the function's own type, replacing the type-4
        // result.
        deviceMessageInfo = deviceManager.getDeviceSession(screenState.getPassword(), (byte) function.getType());
        // An agree with no pending session is answered to the admin with state 7 and goes no
        // further, so onAgreeFromAdmin always gets a non-null session.
        if (deviceMessageInfo == null && function.getState() == 17) {
            notifyAdmin(screenState.getPassword(), function.getType(), 7);
            return;
        }

        // A missing session is let through only for state 16 or function type 1; onRejectFromAdmin
        // then returns on null and onTerminationFromAdmin never reads the session.
        if (deviceMessageInfo == null && function.getState() != 16
                && function.getType() != 1) {
            Logger.error("MasteringHelper", "onControlFromAdmin deviceMessageInfo is null");
            return;
        }
        // Handlers key the device by IP when SystemUtil.isAllowedState accepts the grant type,
        // else by its password.
        String requestIdentity = SystemUtil.isAllowedState(grant.getType()) ? screenState.getIp() : screenState.getPassword();
        switch (function.getState()) {
            case 16:
                onViewClient(requestIdentity, function.getType());
                break;
            case 17:
                // For grant type 9 while devices exist, agree becomes a Chromecast accept for the
                // device IP and skips the tip and acceptRequest.
                if (grant.getType() == 9 && deviceManager.hasDevices()) {
                    EventBus.getInstance().post(new ObjectAction("ChromecastLogic.action_accept_request", screenState.getIp()));
                    return;
                }
                onAgreeFromAdmin(requestIdentity, deviceMessageInfo);
                break;
            case 18:
                onRejectFromAdmin(requestIdentity, deviceMessageInfo);
                break;
            case 19:
                onTerminationFromAdmin(requestIdentity, (byte) function.getType());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isScreenLimitReached() {
        return AppContext.getScreenHelper().getOnlineCount() == AppConfig.getMaxScreens();
    }

    @Override
    public boolean isSameTypeAsModule(BaseModule module, Message message) {
        return module != null && message != null && module.getCommandType() == message.getCommandType();
    }

    @Override
    public void stopRemoteScreen(String ip, byte commandType) {
        IDeviceManager deviceManager = AppContext.getDeviceManager();
        // The IP is mapped to a device name, and the stop action is posted hidden, paused and with
        // the command type as mode.
        String identify = deviceManager.getDeviceName(ip);
        Logger.info("MasteringHelper", "onTermination ip:" + ip + "  identify:" + identify);
        StateAction action = new StateAction("action_device_remote_stop_screen", deviceManager.getDeviceName(identify));
        action.setVisible(false);
        action.setPaused(true);
        action.setMode(commandType);
        EventBus.getInstance().post(action);
    }

    @Override
    public void rejectRequest(String ip, Message message, String source) {
        IDeviceManager deviceManager = AppContext.getDeviceManager();
        // The device manager rejection always runs; for command types 9 or 8 an existing module
        // under this IP also has its remote screen stopped.
        deviceManager.onRejectAuthorized(ip, message, source);
        if ((message.getCommandType() == 9
                || message.getCommandType() == 8)
                && AppContext.getScreenHelper().getModuleByName(ip) != null) {
            Logger.info("MasteringHelper", "onReject COMMAND_TYPE_PHOTO, need to close exist module");
            stopRemoteScreen(ip, message.getCommandType());
        }
    }

    @Override
    public void acceptRequest(Context context, String ip, ScreenInfo deviceMessageInfo, String source) {
        IDeviceManager deviceManager = AppContext.getDeviceManager();
        Message message = deviceMessageInfo.getMessage();
        boolean exempt = false;
        boolean sameTypeAsModule = false;
        byte mode = 0;
        if (message != null) {
            // These checks go through AppContext.getMasteringHelper() rather than this instance.
            exempt = AppContext.getMasteringHelper().isExemptFromLimit(deviceMessageInfo.getMessage());
            sameTypeAsModule = AppContext.getMasteringHelper().isSameTypeAsModule(AppContext.getScreenHelper().getModuleByName(ip), deviceMessageInfo.getMessage());
            mode = deviceMessageInfo.getMessage().getCommandType();
        }
        // The limit is bypassed when the pending message is exempt from the limit, or when
        // the module already on this IP has the same command type. With no message, mode stays 0
        // and only isScreenLimitReached applies.
        if (isOverWindowLimit(mode) && !exempt && !sameTypeAsModule) {
            Logger.info("MasteringHelper", "isOverWindowLimit: " + ip);
            // Over the limit, the request is neither agreed nor rejected: a tip with posX 2 and
            // the device's retry count as offset goes out, followed by a locked function-state
            // notice for the admin with the mode as zoom and fps 4.
            int position = 0;
            // Position stays 0 when the IP has no device info.
            if (AppContext.getDeviceManager().getDeviceInfo(ip) != null) {
                position = AppContext.getDeviceManager().getDeviceInfo(ip).getRetryCount();
            }
            ScreenSettingAction action = new ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", ip);
            action.setMessage(deviceMessageInfo.getMessage());
            action.setPosX(2);
            action.setOffsetX(position);
            EventBus.getInstance().post(action);
            action = new ScreenSettingAction("ConfigLogic.action_notify_function_state_to_admin");
            action.setHint(ip);
            action.setLocked(true);
            action.setZoom(mode);
            action.setFps(4);
            EventBus.getInstance().post(action);
            return;
        }
        Logger.info("MasteringHelper", "onAccept: " + ip);
        // Reached only within the limits or when the limit is bypassed.
        deviceManager.onAgreeAuthorized(ip, deviceMessageInfo, source);
    }

    @Override
    public boolean isSelvirelLimitReached() {
        return AppContext.getScreenHelper().getSelvirelModuleCount() == AppConfig.maxSelvirelLimit;
    }

    @Override
    public void notifyAdmin(String identity, int functionType, int state) {
        IDeviceManager deviceManager = AppContext.getDeviceManager();
        ScreenState screenState = deviceManager.getDeviceInfo(identity);
        // A device whose retry count is 13 gets no report at all.
        if (screenState != null && screenState.getRetryCount() == 13) {
            Logger.warn("MasteringHelper", "onNotifyAdminClient: board receiver not notify admin");
            return;
        }

        ReportRequest reportMessage = SystemUtil.buildMessageOfClass(ReportRequest.class, (byte) 1, (byte) 114);
        // For an unknown device the identity argument is used as is and sent with connected false
        // and no other device fields; a known device's report uses its password instead.
        reportMessage.setIdentity(identity);
        Logger.info("MasteringHelper", "onIncrementDeviceToAdmin: " + functionType + " ,state: " + state + " updateIp: " + identity);
        if (screenState == null) {
            reportMessage.setConnected(false);
        } else {
            reportMessage.setIdentity(screenState.getPassword());
            reportMessage.setConnected(true);
            reportMessage.setName(screenState.getDeviceName());
            // The report's type field carries the device's retry count.
            reportMessage.setType(screenState.getRetryCount());
            reportMessage.setProtoVersion(screenState.getProtocolVersion());
            reportMessage.setDeviceVersion(screenState.getDeviceVersion());
            reportMessage.setSupportKeyboard(screenState.isSupportKeyboard());
            // A functionType of -1 sends the report with no function list.
            if (functionType != -1) {
                reportMessage.setFunctions(buildFunctions(functionType, state));
            }
        }
        // Granted functions are filled in on both branches, with screenState possibly null, and
        // the report always goes to the admin IP.
        SystemUtil.fillGrantedFunctions(reportMessage, screenState);
        AppContext.getServerManager().getCommandServer().sendToClient(deviceManager.getAdminIp(), reportMessage);
    }

    private void onAgreeFromAdmin(String ip, ScreenInfo deviceMessageInfo) {
        Logger.info("MasteringHelper", "onAgreeAuthorizedFromAdmin ip: " + ip + " DeviceMessageInfo: " + deviceMessageInfo);
        // This tip with posX 1 is posted before acceptRequest, so it is sent even when
        // acceptRequest then hits the window limit and posts its own posX 2 tip.
        ScreenSettingAction action = new ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", ip);
        action.setMessage(deviceMessageInfo.getMessage());
        action.setPosX(1);
        EventBus.getInstance().post(action);

        acceptRequest(AppContextHolder.getContext(), ip, deviceMessageInfo, "admin");
    }

    private void onRejectFromAdmin(String ip, ScreenInfo deviceMessageInfo) {
        Logger.info("MasteringHelper", "onRejectAuthorizedFromAdmin ip: " + ip + " DeviceMessageInfo: " + deviceMessageInfo);
        if (deviceMessageInfo == null) {
            return;
        }
        // rejectRequest runs whatever the session state; the tip follows only for state 0 or 1.
        int code = deviceMessageInfo.getState();
        Message message = deviceMessageInfo.getMessage();
        rejectRequest(ip, message, "admin");
        if (code == 1 || code == 0) {
            ScreenSettingAction action = new ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", ip);
            action.setMessage(message);
            action.setPosX(1);
            EventBus.getInstance().post(action);
        }
    }

    private void onTerminationFromAdmin(String ip, byte command) {
        Logger.info("MasteringHelper", "onTerminationFromAdmin ip: " + ip + " commandType: " + command);
        ConfigAction action = new ConfigAction("ConnectLogic.action_termination_from_admin", ip);
        // The command type travels in the action's codec field, as in onViewClient.
        action.setCodec(command);
        EventBus.getInstance().post(action);
    }

    private void onViewClient(String ip, int command) {
        ConfigAction action = new ConfigAction("ConnectLogic.action_view_client", ip);
        action.setCodec((byte) command);
        EventBus.getInstance().post(action);
    }

    private boolean isAuthorizationCommand(Message message) {
        return message.getCommandType() == 4
                || message.getCommandType() == 3
                || message.getCommandType() == 18;
    }

    private Function[] buildFunctions(int command, int state) {
        // Always a one-element array holding the given type and state.
        Function[] functions = new Function[1];
        functions[0] = new Function();
        functions[0].setType(command);
        functions[0].setState(state);
        return functions;
    }

    /**
     * Type 16 is checked against the webcast limit and type 15 against the Selvirel limit. Every
     * type, including those two, also falls back to the screen limit.
     */
    private boolean isOverWindowLimit(int command) {
        // For example, command 16 with the webcast count at its limit returns true at once; below
        // it, the result falls through to the screen limit.
        if (command == 16 && isWebcastLimitReached()) {
            return true;
        } else if (command == 15 && isSelvirelLimitReached()) {
            return true;
        }
        return isScreenLimitReached();
    }

    private boolean handleCancelFunction(Function function) {
        // Returns true only for state 20, telling the caller to stop.
        if (function.getState() == 20) {
            AppContext.getDeviceManager().disconnectAllDevices();
            return true;
        }
        return false;
    }

    private void sendTouchControlResponse(String ip, boolean isOpen) {
        // The response is sent only when isSupportTouchControl(ip) is true. Otherwise this just logs and
        // returns.
        if (!AppContext.getDeviceManager().isSupportTouchControl(ip)) {
            Logger.warn("MasteringHelper", "Didn't support touch control with ip:" + ip);
            return;
        }
        RemoteControlResponse response = SystemUtil.buildMessageWithType(RemoteControlResponse.class, 0,
                (byte) 3, (byte) 101);
        // The client is told the port of the touch-action UDP server.
        response.setPort(AppContext.getServerManager().getTouchActionUdpServer().getPort());
        response.setResultType(isOpen ? 1 : -100);
        // When the touch driver must be hidden, touch state 3 is sent whatever isOpen is;
        // otherwise 1 for open and 2 for closed.
        if (SystemUtil.needHideTouchDriver()) {
            response.setTouchState(3);
        } else {
            response.setTouchState(isOpen ? 1 : 2);
        }
        response.setFailReason("");
        AppContext.getServerManager().getCommandServer().sendToClient(ip, response);
    }
}
