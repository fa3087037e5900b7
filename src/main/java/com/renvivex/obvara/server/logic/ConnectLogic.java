/*
 * Handles the receiver side of the connect handshake and the session control traffic that follows
 * it. The EventBus subscriptions set up in the constructor route incoming commands, window-count
 * and lock updates, network queries, grants, terminations, view requests and screen-on requests to
 * private handlers, and removeObserver clears them. A connect request is checked by
 * buildConnectResponse, which fills the result code, receiver identity, feature list and network
 * flags. An accepted response registers the device, and the client then gets the current window
 * count, lock state and activation status. Window count and lock state are kept in fields so new
 * clients get the last value, while changes are broadcast to all clients.
 */
package com.renvivex.obvara.server.logic;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.common.primitives.Ints;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.connect.ActiveState;
import com.renvivex.obvara.protocol.connect.BaseGranted;
import com.renvivex.obvara.protocol.connect.ConnectRequest;
import com.renvivex.obvara.protocol.connect.ConnectResponse;
import com.renvivex.obvara.protocol.connect.FlexibleMessage;
import com.renvivex.obvara.protocol.connect.FullScreenMessage;
import com.renvivex.obvara.protocol.connect.GrantedRequest;
import com.renvivex.obvara.protocol.connect.LockState;
import com.renvivex.obvara.protocol.connect.WindowCount;
import com.renvivex.obvara.protocol.screen.ViewClientMessage;
import com.renvivex.obvara.server.R;
import com.renvivex.obvara.server.module.base.ap.ApInfoWrapper;
import com.renvivex.obvara.server.module.base.component.action.ChannelAction;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.FlavorUtils;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.util.UUIDUtil;
import com.renvivex.obvara.server.module.base.worker.TrailWorkerManager;

import com.renvivex.sdk.DeviceControl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import hotspot.ApManager;

import app.AppContext;
import app.gate.FeatureGate;
import app.util.DisplayUtils;
import app.util.NetworkUtils2;

import app.screen.state.ScreenState;

import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;

import log.Logger;

import power.PowerUtils;

import socket.ChannelServer;

public class ConnectLogic implements ObserverOwner {
    /**
     * Holds every subscription made by registerObserver so removeObserver can dispose of them
     * together.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Channel used for all replies, either to one client ip or broadcast to all.
     */
    private ChannelServer commandServer;
    /**
     * Last window count received from the bus; it is sent to each newly accepted client and
     * rebroadcast whenever it changes.
     */
    private int windowCount;
    /**
     * Last lock state received from the bus, replayed to new clients and broadcast on change in
     * the same way as windowCount.
     */
    private int windowsLocked;

    public ConnectLogic() {
        this.registerObserver();
        this.commandServer = AppContext.getServerManager().getCommandServer();
    }

    /**
     * Checks for board devices (type 13), run in order so the first failing rule sets the code:
     * the screen-sync service must be registered (-110), the device manager must not hold exactly
     * 6 addresses (-101), and the request version must be at least 65 (-110). For example, version
     * 64 with 3 addresses gets -110 "old version board receiver". Passing all three sets result 1.
     */
    private void validateMirrorRequest(ConnectRequest request, ConnectResponse response) {
        if (!AppContext.getApp().getScreenSyncServerLogic().isServiceRegistered()) {
            Logger.info("ConnectLogic", "screen copy service not enabled");
            setResponseResult(response, -110, "screen copy service not enabled");
            return;
        }
        if (AppContext.getDeviceManager().getDeviceAddresses().size() == 6) {
            setResponseResult(response, -101, "mirroring service more than 6");
            return;
        }
        if (request.getVersion() < 65) {
            setResponseResult(response, -110, "old version board receiver");
            return;
        }
        setResponseResult(response, 1, "");
    }

    /**
     * 收到连接请求的操作
     * @param ip 客户端ip
     * @param message 请求消息
     */
    private void onConnectRequest(final String ip, Message message) {
        // Handles command 1 and always answers the client. A rejected response is sent on its own,
        // while an accepted one also posts a connect-request action, registers the device and then
        // sends window count, lock state and activation status after the response.
        ConnectRequest request = (ConnectRequest)message;

        // A cast of null stays null, so a missing message is only logged and nothing is sent.
        if (request == null) {
            Logger.error("ConnectLogic", "onConnectResponse ConnectRequest is null");
            return;
        }
        ConnectResponse response = this.buildConnectResponse(ip, request);
        // && binds tighter than ||, so this early reply happens when the result is not 1, or when
        // a board device (type 13) is not on the same network. For example, result 1 with type 13
        // and isInSameNetwork false still sends the response but skips registration.
        if (response.getResultType() != 1 || request.getDeviceType() == 13 && !response.isInSameNetwork()) {
            commandServer.sendToClient(ip, response);
            return;
        }

        ConfigAction tagConnect = new ConfigAction("ConnectLogic.action_connect_request", ip);
        tagConnect.setTitle(request.getDeviceName());
        EventBus.getInstance().post(tagConnect);

        // The last argument marks the device as remote whenever the response says it is not in the
        // same network.
        final ScreenState receiver = AppContext.getDeviceManager().addDevice(ip, request.getDeviceUuid(), request.getDeviceType(),
                request.getDeviceName(), message.getVersion(), request.getDeviceVersion(), !response.isInSameNetwork());

        // Only a non-empty system name is stored, under the bluetooth_name extra of the device
        // state.
        if (!TextUtils.isEmpty(request.getSystemName())) {
            receiver.putExtra("bluetooth_name", request.getSystemName());
        }

        // Touch is offered only when the touch driver need not be hidden and the receiver is not
        // yet ready; either condition turns it off.
        response.setTouchable(SystemUtil.needHideTouchDriver() || receiver.isReady() ? false : true);
        response.setSupportKeyboard(SystemUtil.isKeyboardSupported());
        commandServer.sendToClient(ip, response);

        // These three follow the response so the newly accepted client learns the current shared
        // state at once.
        sendWindowCount(ip);
        sendLockState(ip);
        sendActivatedStatus(ip);
    }

    /**
     * Asks the dongle module service whether firmware newer than the request's device version
     * exists; if so the connect fails with -103, otherwise it is accepted with 1.
     */
    private void checkDongleVersion(ConnectRequest request, ConnectResponse response) {
        boolean hasNewVersion = AppContext.getService("/dongle/module/service").checkSM04HasNewVersion(FeatureGate.getAppContext(),
                request.getDeviceVersion());

        if (hasNewVersion) {
            this.setResponseResult(response, -103, "Dongle version too old");
        } else {
            this.setResponseResult(response, 1, "");
        }
    }

    /**
     * @param ip 客户端ip
     * @param fullScreenSetting 全屏状态 true: 全屏状态
     */
    private void sendFullScreenMessage(String ip, boolean fullScreenSetting, int replyTo) {
        // Replies to a full-screen request; replyTo becomes the message sequence so the client can
        // match the reply to its request.
        FullScreenMessage message = SystemUtil.buildMessageWithType
                (FullScreenMessage.class, replyTo, (byte) 1, (byte) 105);
        message.setFullScreen(fullScreenSetting);
        commandServer.sendToClient(ip, message);
    }

    /**
     * 发送允许连接的消息
     */
    private void sendGrantedMessage(final String ip, final boolean granted) {
        // Answers with the granted flag; only a granted reply carries the per-receiver grant list
        // from collectGrantedDevices.
        GrantedRequest grantedRequest = SystemUtil.buildMessageOfClass
                (GrantedRequest.class, (byte) 1, (byte) 112);
        grantedRequest.setGranted(granted);
        if (granted) {
            grantedRequest.setDevices(this.collectGrantedDevices());
        }
        commandServer.sendToClient(ip, grantedRequest);
    }

    /**
     * 消息分发逻辑
     */
    private void dispatchMessage(String ip, Message message) {
        // Routes an incoming command by its id, and ids not listed here are dropped. Cases 5 and
        // 66 cast the message to FullScreenMessage and FlexibleMessage, so they rely on the sender
        // posting those types for those ids.
        switch(message.getCommandId()) {
            case 13:
                this.stopMirroring(ip);
                break;
            case 1:
                this.onConnectRequest(ip, message);
                break;
            case 5:
                Logger.info("SwitchScreen",
                        "receive message switch screen state: ip: " + ip + " message: " + message.toString());
                this.notifyMonopolyWindow(ip, (FullScreenMessage)message);
                break;
                // airplay心跳
            case 7:
                this.startAirplayAlive(ip);
                break;
            case 8:
                this.stopAirplayAlive(ip);
                break;
            case 66:
                // The flexible message carries a JSON payload that FlexibleMessageDispatcher
                // parses and routes by its own message id.
                String json = ((FlexibleMessage)message).getPayload();
                Logger.info("ConnectLogic", "receive message: " + json);
                FlexibleMessageDispatcher.getInstance().dispatch(json, ip);
                break;
            case 15:
                AppContext.getMasteringHelper().onMasteringMessage(message);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the full-screen request onward. The request sequence travels in the action's bitrate
     * field and the full-screen flag in autoStart, and the reply subscription in registerObserver
     * reads the same two fields back.
     */
    private void notifyMonopolyWindow(String ip, FullScreenMessage fullScreenMessage) {
        ConfigAction tagFullScreen = new ConfigAction("ConnectLogic.action_monopoly_window", ip, fullScreenMessage);
        tagFullScreen.setBitrate(fullScreenMessage.getSequence());//设置序列号
        tagFullScreen.setAutoStart(fullScreenMessage.getFullScreen());//是否为全屏模式
        EventBus.getInstance().post(tagFullScreen);
    }

    /**
     * Sets result -104 and posts a tip action that carries the request. It is reached only for
     * special devices whose request version is below 2.
     */
    private void rejectProtocolTooOld(String ip, ConnectRequest request, ConnectResponse response) {
        // 屏幕协议版本过低，请升级屏端
        response.setResultType(-104);
        response.setFailReason("protocol version too old");
        ScreenSettingAction screenSetting = new ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", ip, request);
        screenSetting.setPosX(4);
        EventBus.getInstance().post(screenSetting);
    }

    private void startAirplayAlive(String ip) {
        ChannelAction baseAction = new ChannelAction("HeartbeatLogic.action_start_airplay_alive", ip);
        EventBus.getInstance().post(baseAction);
    }

    private void stopAirplayAlive(String ip) {
        ChannelAction baseAction = new ChannelAction("HeartbeatLogic.action_stop_airplay_alive", ip);
        EventBus.getInstance().post(baseAction);
    }

    /**
     * Command types 3, 4 and 11 stop the remote screen of that type, and type 4 also stops type 3.
     * Type 1 disconnects the device, type 20 aborts its file upload with code 3, and any other
     * type is ignored.
     */
    private void onTerminationFromAdmin(String ip, final byte commandType) {
        Logger.info("BaseMirroringPath", "onTerminationFromAdmin--ip: " + ip + " commandType: " + commandType);
        if (commandType != 4 && commandType != 11 && commandType != 3) {
            if (commandType == 1) {
                AppContext.getDeviceManager().disconnectDevice(ip);
            } else if (commandType == 20) {
                AppContext.getApp().getServerFileShareLogic().abortUpload(ip, 3);
            }
        } else {
            AppContext.getMasteringHelper().stopRemoteScreen(ip, commandType);
            if (commandType == 4) {
                AppContext.getMasteringHelper().stopRemoteScreen(ip, (byte) 3);
            }
        }
    }

    /**
     * Sends a view-client message only when the ip has no session of this command type. Types 5
     * and 10 get prebuilt command messages, any other type gets a ViewClientMessage with bitrate
     * 512 and command type 6, and the session is then marked active.
     */
    private void onViewClient(String ip, byte commandType) {
        if (AppContext.getDeviceManager().getDeviceSession(ip, commandType) != null) {
            return;
        }
        Message respMsg;
        if (commandType == 5) {
            respMsg = SystemUtil.buildMessageWithCommand(1, (byte) 5, (byte) 105);

        } else if (commandType == 10) {
            respMsg = SystemUtil.buildMessageWithCommand(1, (byte) 10, (byte) 106);
        } else {
            ViewClientMessage request = new ViewClientMessage();
            request.setBitrate(512);
            request.setCommandType((byte) 6);
            request.setCommandId((byte) 101);
            respMsg = request;
        }
        commandServer.sendToClient(ip, respMsg);
        AppContext.getDeviceManager().updateSessionState(ip, true);
    }

    private void sendActivatedStatus(final String ip) {
        // Activation is reported as 1 only when the register status auth equals "01", and as 0
        // otherwise.
        boolean isRegister = "01".equals(AppContext.getApp().getActiveHelper().getRegisterStatus().getAuth());
        int registerStatusResult = isRegister ? 1 : 0;
        Logger.info("ConnectLogic", "sendActivatedStatus: " + registerStatusResult + " ip: "+ ip);
        ActiveState activatedMessage = (ActiveState) SystemUtil.buildMessageOfClass
                (ActiveState.class, (byte) 1, (byte) 109);
        activatedMessage.setActivated(registerStatusResult);
        commandServer.sendToClient(ip, activatedMessage);
    }

    private void sendWindowCount(final String ip) {
        WindowCount windowCount = SystemUtil.buildMessageOfClass
                (WindowCount.class, (byte) 1, (byte) 106);
        windowCount.setNumOfWindows(this.windowCount);

        // A null ip comes from setWindowCount and reaches every client; a concrete ip is a newly
        // accepted client.
        if (ip == null) {
            commandServer.broadcast(windowCount);
        } else {
            commandServer.sendToClient(ip, windowCount);
        }
    }

    private void sendLockState(String ip) {
        LockState lockState = SystemUtil.buildMessageOfClass
                (LockState.class, (byte) 1, (byte) 110);
        lockState.setWindowsLocked(windowsLocked);

        // Follows the same rule as sendWindowCount: a null ip broadcasts, otherwise only that
        // client is told.
        if (ip == null) {
            commandServer.broadcast(lockState);
        } else {
            commandServer.sendToClient(ip, lockState);
        }
    }

    /**
     * The value is stored before broadcasting so that later connects replay the same count.
     */
    private void setWindowCount(int count) {
        windowCount = count;
        sendWindowCount(null);
    }

    private void setWindowsLocked(int windowsLocked) {
        this.windowsLocked = windowsLocked;
        sendLockState(null);
    }

    private boolean isCountdownSupported(ConnectRequest request) {
        return TrailWorkerManager.isSupportCountdownFor(request.getDeviceType());
    }

    /**
     * 根据连接发送的不同错误类型
     */
    private void setResponseResult(ConnectResponse response, int resultType, String failReason) {
        // Result and reason are always set together, so a success carries an empty reason.
        response.setResultType(resultType);
        response.setFailReason(failReason);
    }

    private ActionFilter createActionFilter(String action) {
        return new ActionFilter(action);
    }

    /**
     * 收集每个接收器支持授权的功能
     */
    private BaseGranted[] collectGrantedDevices() {
        // Builds one grant per device, with the array sized from the device list's count. Each
        // grant object is stored first and then filled in place by
        // SystemUtil.fillGrantedFunctions, which works because the array holds that same
        // reference.
        List devices = AppContext.getDeviceManager().getDeviceSnapshot();
        int count = devices.size();
        BaseGranted[] grants = new BaseGranted[count];

        for (int i = 0; i < count; i++) {
            ScreenState screenState = (ScreenState)devices.get(i);
            BaseGranted grant = screenState.getGrant();
            grants[i] = grant;
            SystemUtil.fillGrantedFunctions(grant, screenState);
        }
        return grants;
    }

    /**
     * Probes Wi-Fi, then Ethernet, then the hotspot, and stops at the first that reports a
     * connection. Each probe posts its own network-success action, so one such action is posted
     * per call unless the hotspot probe throws. When nothing is found the action carries type 14,
     * ip 0 and an empty host.
     */
    private void getNetworkInfo() throws RemoteException, IOException {
        Logger.info("ConnectLogic", "getNetworkInfo");

        if (this.isWifiEnabled()) {
            Logger.info("ConnectLogic", "isWifiEnable");
        } else if (this.isEthernetEnabled()) {
            Logger.info("ConnectLogic", "isEthernetEnable");
        } else if (this.isHotspotRunning()) {
            Logger.info("ConnectLogic", "isAPEnable");
        } else {
            Logger.info("ConnectLogic", "network is null");
            ConfigAction tag = new ConfigAction("ConnectLogic.action_get_network_success");
            tag.setIp(0);
            tag.setHost("");
            tag.setNetworkType(14);
            EventBus.getInstance().post(tag);
        }
    }

    /**
     * 收到投屏请求之后所做的各种回复及校验，构建ConnectResponse
     */
    private ConnectResponse buildConnectResponse(String ip, ConnectRequest request) {
        // Assembles the reply to a connect request, with the result code set by the first matching
        // rule: old protocol (-104), 100 or more devices (-101), device type 5 or 6 (dongle
        // check), type 13 (board checks), connect type 1 or 2 or interceptor approval (1), else
        // -100 pin code error. For example, a connect type 3 request the interceptor rejects gets
        // -100. Identity, feature list and network fields are filled whatever the result.
        ConnectResponse response = SystemUtil.buildMessageWithType(ConnectResponse.class, request.getSequence(),
                (byte) 1, (byte) 101);

        if (isOldProtocol(request)) {
            rejectProtocolTooOld(ip, request, response);
        // 正确性校验：是否超出连接上限
        } else if(isMirroringLimitReached()) {
            setResponseResult(response, -101, "out of limit");
        } else if (isLegacyDevice(request)) {
            checkDongleVersion(request, response);
        } else if (isBoardDevice(request)){
            validateMirrorRequest(request, response);
        } else if((request.getConnectType() == 1 ||
                request.getConnectType() == 2 ||
                AppContext.getApp().getConnectInterceptor().shouldAccept(request))) {
            setResponseResult(response, 1, "");
        } else {
            setResponseResult(response, -100, "pin code error");
        }
        response.setControlMode(DisplayUtils.isSpecialDevice() ? 1 : 0);
        response.setReceiverType(2);
        response.setReceiverName(PreferenceStore.getString("device_name", ""));
        response.setReceiverVersion(SystemUtil.getAppVersionName());
        response.setDeviceUuid(UUIDUtil.getId(AppContext.getApp().getContext()).replaceAll("-", ""));
        response.setMaxWindowCount(AppConfig.getMaxScreens());
        response.setFlavor(FlavorUtils.getFlavorName());

        // The feature list starts as a copy of the preset list, so the additions and removals
        // below leave AppConfig.presetSizes unchanged.
        List<Integer> modules = new ArrayList<>(AppConfig.presetSizes);
        if (AppConfig.isNotDefaultDevice()) {
            Logger.info("ConnectLogic", "add byod support");
            modules.add(18);
        }

        if (AppConfig.isLimitedMode) {
            modules.add(AppConfig.placeholderValue);
            Logger.info("ConnectLogic", "Add webrtc support");
        }
        if (!AppContext.getDaemonService().isSupportRemoteControl()) {
            // Integer.valueOf makes remove drop the value 3 rather than the element at index 3;
            // the removal of 18 below works the same way.
            modules.remove(Integer.valueOf(3));
            Logger.info("ConnectLogic", "Remove remote control support");
        }
        if (FlavorUtils.isSaharaImpact() && BoardTypeUtils.isV982()) {
            Logger.info("ConnectLogic", "Remove byod support");
            modules.remove(Integer.valueOf(18));
        }
        // The last element is always the general-board flag, 1 or 0, appended after all other
        // changes.
        modules.add(SystemUtil.isGeneralBoard() ? 1 : 0);
        response.setFunctions(Ints.toArray(modules));
        Logger.info("ConnectLogic", "ConnectResponse functions:" + Arrays.toString(modules.toArray()));
        // Same-network is a substring test of the connecting ip against the origin ip the client
        // reports. Without an origin ip the device is treated as not in the same network.
        if (request.getOriginIp() != null) {
            Logger.info("ConnectLogic",
                    "getResponseBody ip: "+ ip + " originIp: " + request.getOriginIp() + " isInSameNetwork: " + ip.contains(request.getOriginIp()));
            response.setInSameNetwork(ip.contains(request.getOriginIp()));
            //eth 优先型投屏
            if (NetworkUtils2.isBothEthWifiEnabled() && NetworkUtils2.isWifiConnected() && isEthPriorityType(request.getDeviceType())) {
                Logger.info("ConnectLogic", "wifi and eth both support and eth high priority, and current eth active");
                //eth和wifi均支持，且eth优先的机型，并且当前为eth可用
                response.setInSameNetwork(false);
            }
        } else {
            response.setInSameNetwork(false);
        }
        // Whether there is a countdown depends on the device type through TrailWorkerManager,
        // while its length comes from the trail_time_for_unactive_app integer resource.
        response.setServerCountdown(isCountdownSupported(request));
        response.setServerCountdownTime(AppContext.getApp().getContext().getResources().getInteger(R.integer.trail_time_for_unactive_app));
        response.setMaxWebcastWindow(AppConfig.maxWebcastLimit);
        Logger.info("ConnectLogic", "final response: " + response);
        return response;
    }

    /**
     * Returns true and posts network type 13 with the hotspot host ip and SSID only when the
     * hotspot is open and its info is valid. A null or invalid info returns false without posting.
     */
    private boolean isHotspotRunning() throws RemoteException, IOException {
        if (!ApManager.isApOpened()) {
            Logger.info("ConnectLogic", "hotspot is not running");
            return false;
        }

        ApInfoWrapper apInfoWrapper = ApManager.getApInfo();
        if (apInfoWrapper != null && apInfoWrapper.isValidInfo()) {
            Logger.info("ConnectLogic", "hotspot is running");
            int ip = SystemUtil.ipStringToInt(apInfoWrapper.getApInfo().getHostIp());
            String localName = apInfoWrapper.getApInfo().getSsid();
            ConfigAction tag = new ConfigAction("ConnectLogic.action_get_network_success");
            tag.setIp(ip);
            tag.setHost(localName);
            tag.setNetworkType(13);
            EventBus.getInstance().post(tag);
            return true;
        }
        return false;
    }

    private boolean isBoardDevice(ConnectRequest request){
        return request.getDeviceType() == 13;
    }

    /**
     * Applies only on special devices, where a request version below 2 is rejected before any
     * other check.
     */
    private boolean isOldProtocol(ConnectRequest request) {
        return DisplayUtils.isSpecialDevice() &&
                request.getVersion() < 2;
    }

    private boolean isLegacyDevice(ConnectRequest request) {
        return request.getDeviceType() == 5 || request.getDeviceType() == 6;
    }

    /**
     *  利用ip字段来判断，如果ip不为空那么证明当前网络为有线网络
     */
    private boolean isEthernetEnabled() {
        // A non-zero converted device ip counts as a wired connection and is posted as network
        // type 3 with the localized Ethernet label.
        int ip = SystemUtil.ipStringToInt(SystemUtil.getDeviceIp());
        String localName = FeatureGate.getAppContext().getString(R.string.connect_ethernet);

        if (ip != 0) {
            ConfigAction tag = new ConfigAction("ConnectLogic.action_get_network_success");
            tag.setIp(ip);
            tag.setHost(localName);
            tag.setNetworkType(3);
            EventBus.getInstance().post(tag);
            return true;
        }
        return false;
    }

    /*
    * 该手机是否支持有线优先投屏模式
    * */
    private boolean isEthPriorityType(int deviceType) {
        // Device types 1, 2, 7 and 14 are the ones treated as preferring Ethernet.
        return (1 == deviceType || 7 == deviceType
                || 2 == deviceType || 14 == deviceType);
    }

    /**
     * The general cap checked for every device type; board devices also face the count of 6 in
     * validateMirrorRequest.
     */
    private boolean isMirroringLimitReached() {
        return AppContext.getDeviceManager().getDeviceCount() >= 100;
    }

    /**
     * A non-zero Wi-Fi ip counts as connected and is posted as network type 1 with the Wi-Fi name.
     */
    private boolean isWifiEnabled() {
        int ip = SystemUtil.getWifiIpAddress();
        String wifiName = SystemUtil.getWifiName();

        if (ip != 0) {
            ConfigAction tag = new ConfigAction("ConnectLogic.action_get_network_success");
            tag.setIp(ip);
            tag.setHost(wifiName);
            tag.setNetworkType(1);
            EventBus.getInstance().post(tag);
            return true;
        }
        return false;
    }

    private void stopMirroring(String ip) {
        AppContext.getDeviceManager().setMirroring(ip, false);
    }

    /**
     * Subscribes one handler per action name on the EventBus and adds each Disposable to
     * subscriptions, so a second call would add a second set of handlers. Several handlers read
     * their payload from ConfigAction fields named for other data: window count from mode, lock
     * state from frame rate, the granted flag from debug and the command type from codec.
     */
    public void registerObserver() {
        // 设备断开连接
        Disposable clientDisconnect = EventBus.getInstance().observeEvent(ConfigAction.class).filter(this.createActionFilter("ConnectLogic.action_client_disconnect")).subscribe(new Consumer<ConfigAction>() {
            public void accept(ConfigAction tag) {
                ConnectLogic.this.onClientDisconnect(tag.getIdentifier(), tag.getMuted(), tag.getSecure());
            }
        });
        this.subscriptions.add(clientDisconnect);

        // 接收已连接窗口数量
        Disposable windowCountChanged = EventBus.getInstance().observeEvent(ConfigAction.class).filter(this.createActionFilter("ConnectLogic.action_number_of_window")).subscribe(new Consumer<ConfigAction>() {
            public void accept(ConfigAction tag){
                ConnectLogic.this.setWindowCount(tag.getMode());
            }
        });
        this.subscriptions.add(windowCountChanged);

        // 接收处理消息
        Disposable command = EventBus.getInstance().observeEvent(ConfigAction.class).filter(this.createActionFilter("ConnectLogic.action_command")).subscribe(new Consumer<ConfigAction>() {
            public void accept(ConfigAction tag) {
                ConnectLogic.this.dispatchMessage(tag.getIdentifier(), tag.getMessage());
            }
        });
        this.subscriptions.add(command);

        // 设置windows锁定状态
        Disposable setWindows = EventBus.getInstance().observeEvent(ConfigAction.class).filter(this.createActionFilter("ConnectLogic.action_windows_status")).subscribe(new Consumer<ConfigAction>() {
            public void accept(ConfigAction tag) {
                ConnectLogic.this.setWindowsLocked(tag.getFrameRate());
            }
        });
        this.subscriptions.add(setWindows);

        // 获取当前连接的网络信息
        Disposable getNetwork = EventBus.getInstance().observeEvent(ConfigAction.class).filter(this.createActionFilter("ConnectLogic.action_get_network")).subscribe(new Consumer<ConfigAction>() {
            public void accept(ConfigAction tag) throws RemoteException, IOException {
                ConnectLogic.this.getNetworkInfo();
            }
        });
        this.subscriptions.add(getNetwork);

        // 设置已授权设备
        Disposable grantedClient = EventBus.getInstance().observeEvent(ConfigAction.class).filter(this.createActionFilter("ConnectLogic.action_granted_client")).subscribe(new Consumer<ConfigAction>() {
            public void accept(ConfigAction tag) {
                ConnectLogic.this.sendGrantedMessage(tag.getIdentifier(), tag.getDebug());
            }
        });
        this.subscriptions.add(grantedClient);

        Disposable terminationFromAdmin = EventBus.getInstance().observeEvent(ConfigAction.class).filter(this.createActionFilter("ConnectLogic.action_termination_from_admin")).subscribe(new Consumer<ConfigAction>() {
            public void accept(ConfigAction tag){
                ConnectLogic.this.onTerminationFromAdmin(tag.getIdentifier(), tag.getCodec());
            }
        });
        this.subscriptions.add(terminationFromAdmin);

        Disposable viewClient = EventBus.getInstance().observeEvent(ConfigAction.class).filter(this.createActionFilter("ConnectLogic.action_view_client")).subscribe(new Consumer<ConfigAction>() {
            public void accept(ConfigAction tag){
                ConnectLogic.this.onViewClient(tag.getIdentifier(), tag.getCodec());
            }
        });
        this.subscriptions.add(viewClient);

        // The reply reads the full-screen flag from autoStart and the sequence from bitrate,
        // matching how notifyMonopolyWindow packed the request.
        Disposable fullScreenResponse = EventBus.getInstance().observeEvent(ConfigAction.class).filter(this.createActionFilter("ConnectLogic.action_monopoly_window_response")).subscribe(new Consumer<ConfigAction>() {
            public void accept(ConfigAction tag) {
                ConnectLogic.this.sendFullScreenMessage(tag.getIdentifier(), tag.getAutoStart(), tag.getBitrate());
            }
        });
        this.subscriptions.add(fullScreenResponse);

        Disposable keepScreenOn = EventBus.getInstance().observeEvent(ConfigAction.class).filter(this.createActionFilter("ConnectLogic.action_keep_screen_on")).subscribe(action -> keepScreenOn(action));
        this.subscriptions.add(keepScreenOn);
    }

    /**
     * 保持屏幕常亮的action
     */
    private static void keepScreenOn(ConfigAction action) {
        // Only ever turns the screen on. It acts when the screen is off and the power state is not
        // fake, and leaves the screen alone otherwise.
        final DeviceControl dc = DeviceControl.instance;
        boolean isScreenOn = dc.isScreenOn();
        boolean isFakePower = PowerUtils.isFakePower(AppContext.getApp().getContext());
        Logger.info("ConnectLogic", "try2KeepScreenOn isScreenOn:" + isScreenOn + " isFakePower:" + isFakePower);
        if (!isScreenOn && !isFakePower) {
            dc.setScreenOn(true);
        }
    }

    /**
     * The active flag is logged as whether the close was correct. Removal is left to the device
     * manager's scheduleRemoveDeviceInfo, whose result is logged.
     */
    private void onClientDisconnect(String ip, boolean active, boolean normal) {
        Logger.info("ConnectLogic", "onClientDisconnect ip:" + ip + " isCorrectClose: " + active);

        Logger.info("Fun-Reconnect", "schedule remove: " + AppContext.getDeviceManager().scheduleRemoveDeviceInfo(ip, active, normal));
    }

    /**
     * Clearing the composite disposes of every subscription made by registerObserver; the
     * container stays usable, so registerObserver can subscribe again.
     */
    @Override
    public void removeObserver() {
        this.subscriptions.clear();
    }
}
