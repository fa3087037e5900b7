/*
 * Handles desktop-mirroring traffic for one device key (deviceId) and decides when screen capture
 * starts for it. Status messages go through onMirroringRequest, which either stores the request or
 * calls handleScreenCapture. handleScreenCapture then requests capture permission, joins an
 * existing capture, or reports failure through sendMirroringResponse. Results and close messages
 * go to the server connection, to the webcast logic as event-bus actions, or to ScreenSyncLogic
 * when the instance belongs to a screen group. The constructor subscribes to event-bus actions and
 * keeps them in one CompositeDisposable until removeObserver disposes them.
 */
package app.mirroring;

import com.renvivex.obvara.protocol.CloseBaseResponse;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.remotecontrol.RemoteControlResponse;
import com.renvivex.obvara.protocol.remotedesktop.RemoteDesktopResponse;
import app.AppContext;
import app.screen.state.ScreenState;
import app.screen.state.ScreenInfo;
import com.renvivex.obvara.server.module.base.BaseMessageLogic;
import com.renvivex.obvara.server.module.base.component.action.ActionException;
import com.renvivex.obvara.server.module.base.component.action.BaseAction;
import com.renvivex.obvara.server.module.base.component.action.CollectionAction;
import com.renvivex.obvara.server.module.base.component.action.InfoAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.component.action.StateAction;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import log.Logger;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import action.ObserverOwner;
import action.EventBus;

public class DesktopMirroringPath extends BaseMessageLogic implements ObserverOwner {

    /**
     * Holds every subscription made by registerObserver. Once removeObserver disposes it, any
     * subscription added later is disposed immediately, so registerObserver cannot restart this
     * instance.
     */
    private CompositeDisposable observers = new CompositeDisposable();

    /**
     * When true, onMirroringRequest skips the tip/mastering check, responses are forwarded to
     * ScreenSyncLogic instead of being sent out, and shouldNotify returns false.
     */
    private boolean screenGroup;

    public DesktopMirroringPath(String instanceKey) {
        this(instanceKey, false);
    }

    public DesktopMirroringPath(String instanceKey, boolean logicForScreenGroup) {
        super(instanceKey);
        Logger.debug("BaseMirroringPath", "DesktopMirroringLogic constructor---instanceKey: " + instanceKey + " logicForScreenGroup: " + logicForScreenGroup);
        this.screenGroup = logicForScreenGroup;
        // Subscriptions go live in the constructor, so the instance starts reacting to event-bus
        // actions as soon as it exists.
        registerObserver();
    }

    @Override
    protected void onRemoteMessage(Message message) {
        // Remote messages are not processed here; they are reposted on the bus together with this
        // instance's deviceId.
        EventBus.getInstance().post(new InfoAction("DesktopMirroringLogic.action_handle_command", deviceId, message));
    }

    @Override
    protected void onStatusMessage(Message message) {
        // Every status message is treated as a new mirroring request.
        onMirroringRequest(message);
    }

    /**
     * 连接已经得到授权
     */
    private void onAuthorized() {
        // getDeviceInfo must return a state for deviceId here, because its result is dereferenced
        // directly. The lookup asks for the authorized message stored under command type 4.
        Message message = AppContext.getDeviceManager().getDeviceInfo(deviceId).getAuthorizedMessage((byte) 4);
        Logger.debug("BaseMirroringPath", "onAuthorized-- message: " + (message == null ? "null " : message.toString()));
        // 如果请求状态还是存在的，说明之前已经收到请求了。
        if (message != null) {
            handleScreenCapture(message);
        } else {
            // Reached only when no authorized message exists, so notifyTipUpdated is always passed
            // null from here.
            notifyTipUpdated(message);
        }
    }

    private void closeScreenMirroring(boolean isPreempted, boolean isStopDevice) {
        Logger.debug("BaseMirroringPath", "onCloseScreenMirroring--isPreempted: " + isPreempted);
        // Close type is 1 for a normal close and 2 when preempted, and isStopDevice overrides both
        // with 3. For example, (true, true) sends type 3.
        CloseBaseResponse closeResponse = SystemUtil.buildMessageOfClass(CloseBaseResponse.class, (byte) 4, (byte) 103);
        closeResponse.setType(isPreempted ? 2 : 1);
        if (isStopDevice)
            closeResponse.setType(3);
        //发送结束指令,开始处理，关闭连接
        Logger.debug("BaseMirroringPath", "sendMessage: response: " + closeResponse + "key: " + deviceId);
        ScreenState state = AppContext.getDeviceManager().getDeviceInfo(deviceId);
        // devices of type 15 get their response through the webcast logic
        if (state == null || state.getRetryCount() != 15) {
            sendToServer(closeResponse);
        } else {
            ActionException action = new ActionException("WebcastLogic.action_desktop_stop", deviceId);
            action.setObj(closeResponse);
            EventBus.getInstance().post(action);
        }
    }

    private void handleCommand(Message message) {
        Logger.debug("BaseMirroringPath", "onHandleCommand--message: " + message.toString());
        dispatchMessage(message, 1, 3);
    }

    /**
     * 收到投屏请求
     */
    private void onMirroringRequest(Message message) {
        Logger.debug(tag, "Mirroring onMirroringRequest ip:" + deviceId);
        Logger.debug("BaseMirroringPath", "on MirroringRequest--message: " + message + " isMasteringMode: " + tipEnabled);

        ScreenInfo activeInfo = AppContext.getDeviceManager().getDeviceSession(deviceId, (byte) 4);
        // An existing command-type-4 session does not stop processing: it is removed and the new
        // request continues, so the new request replaces the old one.
        if (activeInfo != null) {
            Logger.warn("BaseMirroringPath", "Already in mirroring state, just return:" + activeInfo);
            AppContext.getDeviceManager().removeDeviceMessage(deviceId, (byte) 4);
        }

        // With tips enabled outside a screen group, only a mastering device starts capture at
        // once. Other devices have the request stored through addDeviceMessage, not as authorized,
        // and nothing starts here.
        if (tipEnabled && !screenGroup) {
            Logger.debug("BaseMirroringPath", "onMirroringRequest: isAdminDevice: " + isMastering());
            if (isMastering()) {
                AppContext.getDeviceManager().addAuthorizedDeviceMessage(deviceId, message);
                handleScreenCapture(message);
            } else {
                Logger.debug("BaseMirroringPath", ": not admin device mInstanceKey: " + deviceId);
                AppContext.getDeviceManager().addDeviceMessage(deviceId, message); //就存储下来
            }
        } else {
            AppContext.getDeviceManager().addAuthorizedDeviceMessage(deviceId, message);
            handleScreenCapture(message);
        }
    }

    /**
     * Sends the mirroring result to the device, or forwards it inside the screen group.
     */
    private void sendMirroringResponse(int seq, int resultType, String failReason, int screenPort) {
        Logger.debug("ScreenGroup", "onScreenMirroringResponse: " + AppContext.getApp().getScreenSyncRole());
        RemoteDesktopResponse response = SystemUtil.buildMessageWithType(RemoteDesktopResponse.class, seq, (byte) 4, (byte) 101);
        response.setResultType(resultType);
        response.setFailReason(failReason);
        // Screen size, video port and IP are filled only for result 1. Failure codes such as -100
        // or -101 carry just the reason text.
        if (resultType == 1) {
            response.setScreenWidth(SystemUtil.getScreenWidth());
            response.setScreenHeight(SystemUtil.getScreenHeight());
            response.setVideoPort(screenPort);
            response.setVideoIp(AppContext.getApp().getPinNetInfo().getIp());
        }
        Logger.debug("ScreenGroup", "logicForScreenGroup: " + screenGroup);
        // The non-group path uses the same retry-count-15 routing as closeScreenMirroring, but
        // with the request-response webcast action.
        if (!screenGroup) {
            ScreenState state = AppContext.getDeviceManager().getDeviceInfo(deviceId);
            if (state == null || state.getRetryCount() != 15) {
                sendToServer(response);
            } else {
                ActionException action = new ActionException("WebcastLogic.action_desktop_request_response", deviceId);
                action.setObj(response);
                EventBus.getInstance().post(action);
            }
        } else {
            // Role 2 forwards the response with arg1 set to 1 on success, and role 1 forwards it
            // locally. Any other role only logs an error, and the response is not sent anywhere.
            if (AppContext.getApp().getScreenSyncRole() == 2) {
                BaseAction collectionAction = new CollectionAction("ScreenSyncLogic.action_forward_mirror_server_msg", "", response);
                if (resultType == 1) {
                    collectionAction.setArg1(1);
                }
                EventBus.getInstance().post(collectionAction);
            } else if (AppContext.getApp().getScreenSyncRole() == 1) {
                EventBus.getInstance().post(new CollectionAction("ScreenSyncLogic.action_forward_mirror_server_msg_local", "", response));
            } else {
                Logger.error("ScreenGroup", "screen group role not decided, need to be repair");
            }
        }
    }

    /**
     * 请求权限
     */
    private void handleScreenCapture(Message message) {
        if (!AppContext.getMirroringHelper().isScreenCaptureAllowed()) {

            //检查是否已经拥有屏幕截屏权限了，如果已申请，但是未获得，则拒绝连接
            if (AppContext.getMirroringHelper().isRequestingPermission()) {
                Logger.warn("BaseMirroringPath", "screen capture permission not finish, reject request:" + deviceId);
                InfoAction action = new InfoAction("DesktopMirroringLogic.action_desktop_mirroring_response", deviceId);
                action.setSize(-102);
                action.setText("Permission grant not finish");
                EventBus.getInstance().post(action);
                // The stored request for this command type is dropped so a later authorization
                // cannot pick it up.
                AppContext.getDeviceManager().removeDeviceMessage(deviceId, message.getCommandType());
                return;
            }

            Logger.debug("BaseMirroringPath", "screen capture not allowed, start request capture permission");
            AppContext.getMirroringHelper().requestCapturePermission(AppContext.getApp().getContext(), message, deviceId);
        } else {
            Logger.debug("BaseMirroringPath", "screen capture allowed, is recording, join it");
            ScreenState deviceState = AppContext.getDeviceManager().getDeviceInfo(deviceId);

            if (null == deviceState) {
                Logger.error("BaseMirroringPath", "can't get device with key:" + deviceId);
                sendMirroringResponse(message.getSequence(), -100, "device info null", 0);
            } else if (deviceState.getRetryCount() == 1 || deviceState.getProtocolVersion() > 11) {
                AppContext.getMirroringHelper().joinCapture(AppContext.getApp().getContext(), message, deviceId);
            } else {
                Logger.debug("BaseMirroringPath", "reject ios join");
                sendMirroringResponse(message.getSequence(), -101, "out of limit", 0);
            }
        }
    }

    @Override
    protected boolean shouldNotify(Message message) {
        // Screen-group instances never notify, whatever the base class decides.
        return super.shouldNotify(message) && !screenGroup;
    }

    @Override
    public void removeObserver() {
        observers.dispose();
    }

    /**
     * Each subscription filters InfoAction events by action name through newServiceRequest, except
     * the StateAction one, which receives every StateAction and filters inside onAuthTouch.
     */
    public void registerObserver() {
        // Only this subscription switches to AndroidSchedulers.mainThread(); the other
        // subscriptions here have no observeOn.
        Disposable commandObserver = EventBus.getInstance().observeEvent(InfoAction.class)
                .filter(newServiceRequest("DesktopMirroringLogic.action_command"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> handleCommand(info.getMessage()));
        // Only this subscription switches threads, so handleCommand runs on the Android main
        // thread.
        observers.add(commandObserver);

        Disposable authObserver = EventBus.getInstance().observeEvent(InfoAction.class)
                .filter(newServiceRequest("DesktopMirroringLogic.action_authorized"))
                .subscribe(info -> {
                    Logger.debug("BaseMirroringPath", "receive action of authorized ");
                    onAuthorized();
                });
        observers.add(authObserver);

        Disposable responseObserver = EventBus.getInstance().observeEvent(InfoAction.class)
                .filter(newServiceRequest("DesktopMirroringLogic.action_desktop_mirroring_response"))
                .subscribe(msg -> sendMirroringResponse(msg.getIndex(), msg.getSize(), msg.getText(), msg.getColor()));
        observers.add(responseObserver);

        Disposable stopObserver = EventBus.getInstance().observeEvent(InfoAction.class)
                .filter(newServiceRequest("DesktopMirroringLogic.action_close_desktop_mirroring"))
                .subscribe(info -> {
                    Logger.debug("BaseMirroringPath", "receive action of close desktop:" + info.getIdentifier());
                    // Only the instance whose deviceId matches sends a close, but every subscribed
                    // instance posts the stop_from_other action, even for another device's
                    // identifier.
                    if (deviceId.equals(info.getIdentifier())) {
                        closeScreenMirroring(info.getBold(), false);
                    }
                    EventBus.getInstance().post(new InfoAction("DesktopMirroringLogic.action_desktop_mirroring_stop_from_other", info.getIdentifier()));
                });
        observers.add(stopObserver);

        Disposable timeoutObserver = EventBus.getInstance().observeEvent(InfoAction.class)
                .filter(newServiceRequest("DesktopMirroringLogic.action_desktop_mirroring_timeout"))
                .subscribe(info -> onTimeout(info));
        observers.add(timeoutObserver);

        Disposable authTouchObserver = EventBus.getInstance().observeEvent(StateAction.class)
                .subscribe(action -> onAuthTouch(action));
        observers.add(authTouchObserver);
    }

    private void onAuthTouch(StateAction action) {
        // Auth-touch actions without an identifier are ignored completely, including the admin
        // notification below.
        if ("action_device_auth_touch".equals(action.getAction())
                && action.getIdentifier() != null) {
            Logger.debug(tag, "receive auth touch");
            String deviceUniqueId = action.getIdentifier();

            //检查设备信息是否已经
            if (AppContext.getDeviceManager().getDeviceInfo(deviceUniqueId) != null) {
                // The touch response uses sequence 0 and reports the port of the touch UDP server
                // with a success result.
                RemoteControlResponse touchResponse = SystemUtil.buildMessageWithType(RemoteControlResponse.class, 0, (byte) 3, (byte) 101);
                touchResponse.setPort(AppContext.getServerManager().getTouchActionUdpServer().getPort());
                touchResponse.setResultType(1);
                touchResponse.setFailReason("");

                // Touch state is 3 when the touch driver should be hidden, otherwise 1.
                if (SystemUtil.needHideTouchDriver()) {
                    touchResponse.setTouchState(3);
                } else {
                    touchResponse.setTouchState(1);
                }
                AppContext.getServerManager().getCommandServer().sendToClient(deviceUniqueId, touchResponse);
            }

            // The admin notification is posted whenever an admin exists, even if no device info
            // was found for the identifier above.
            if (AppContext.getDeviceManager().hasAdmin()) {
                ScreenSettingAction settingAction = new ScreenSettingAction("ConfigLogic.action_notify_function_state_to_admin");
                settingAction.setHint(deviceUniqueId);
                settingAction.setLocked(true);
                settingAction.setZoom(3);
                settingAction.setFps(3);
                EventBus.getInstance().post(settingAction);
            }
        }
    }

    private void onTimeout(InfoAction action) {
        Logger.debug("BaseMirroringPath", "receive action of timeout:" + action.getIdentifier());
        // No identifier check is made here, unlike the close action: this instance closes its own
        // deviceId with type 3 and then reposts the action's identifier.
        closeScreenMirroring(false, true);
        EventBus.getInstance().post(new InfoAction("DesktopMirroringLogic.action_desktop_mirroring_stop_from_other", action.getIdentifier()));
    }
}
