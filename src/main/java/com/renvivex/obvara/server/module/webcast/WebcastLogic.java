package com.renvivex.obvara.server.module.webcast;

import android.graphics.Point;

import com.renvivex.obvara.protocol.CloseBaseResponse;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.remotedesktop.RemoteDesktopResponse;
import com.renvivex.obvara.server.module.base.component.action.ActionException;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.FlagAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.base.util.ScreenUtil;
import com.renvivex.obvara.server.module.webcast.utils.IceUtil;
import com.renvivex.obvara.server.module.webcast.worker.IceExpireWorkManager;

import app.AppContext;

import app.messaging.WebcastConnManager;

import im.ImServerHelper;
import im.ImSignalServer;
import im.RtmqImSignalServer;

import log.Logger;

import nd.b;

import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;

/**
 * Routes event-bus actions about webcasting to the signalling session. Every subscription goes
 * into disposables, so removeObserver cancels them all together.
 */
public class WebcastLogic implements ObserverOwner {

    /**
     * Null until first use. Read it through getScreenSession, which creates it on demand.
     */
    private ImSignalServer screenSession;
    /**
     * Last window count received. It is sent with every screen-share response and stays zero until
     * a number-of-window action arrives.
     */
    private int numberOfWindow;
    private final nd.a_2 disposables = new nd.a_2();
    /**
     * Peer accepted in handleRequest that is still waiting for its success answer. Only one is
     * held, so a second agreement overwrites the first.
     */
    private String pendingIdentifier;
    private boolean mWebcastEnable;
    /**
     * While false, a network-enabled event retries the IM login.
     */
    private boolean imLoginResult = false;
    private ImServerHelper imManager;

    /**
     * The enabled flag starts from the stored preference. Enable and disable actions later change
     * only this field.
     */
    public WebcastLogic() {
        mWebcastEnable = PreferenceStore.isWebcastEnabled();
        Logger.info("WebcastLogic", "init mWebcastEnable:" + mWebcastEnable);
        if (mWebcastEnable) {
            ImServerHelper.getInstance().tryReportTimeStatistics();
        }
    }

    private void enableWebcast(ActionException action) {
        Logger.info("WebcastLogic", "Enable webcast");
        mWebcastEnable = true;
    }

    /**
     * Disconnects the session, drops the ICE servers and cancels the expiry work, so no ICE state
     * or refresh outlives the disabled state.
     */
    private void disableWebcast(ActionException action) {
        Logger.info("WebcastLogic", "Disable webcast");
        mWebcastEnable = false;
        getScreenSession().disconnect();
        ImServerHelper.getInstance().clearIceServers();
        IceExpireWorkManager.INSTANCE.cancelRequest();
    }

    /**
     * The action object must be a Boolean, or the cast and unboxing fail. Agreement sends response
     * code 1 with the current window count and remembers the peer. Refusal only changes the device
     * type.
     */
    private void handleRequest(ActionException action) {
        boolean isAgree = (boolean) action.getObj();
        String identifier = action.getIdentifier();
        Logger.info("WebcastLogic", "accept ACTION_REQUEST:" + isAgree + " ip:" + identifier);
        if (isAgree) {
            getScreenSession().getMessageHandler().sendScreenShareResponse(identifier, 1, numberOfWindow);
            this.pendingIdentifier = identifier;
        } else {
            this.rejectRequest(identifier);
        }
    }

    private void handleScreenSuccessAnswer(ActionException action) {
        Logger.info("WebcastLogic", "ACTION_SCREEN_SUCCESS_ANSWER:" + action.getIdentifier());
        String identifier = action.getIdentifier();
        // Only the peer remembered by handleRequest goes on to acceptRequest. Answers from other
        // peers, or when nothing is pending, are only logged.
        if (pendingIdentifier != null && pendingIdentifier.equals(identifier)) {
            acceptRequest(action.getIdentifier());
            // Clearing after acceptance makes a repeated answer from the same peer fall into the
            // logging branch.
            pendingIdentifier = null;
        } else {
            Logger.info("WebcastLogic", "ACTION_SCREEN_SUCCESS_ANSWER error:" + pendingIdentifier + " identifier:" + identifier);
        }
    }

    private void handleScreenStartResponse(ActionException action) {
        int code = action.getArg1();
        getScreenSession().getMessageHandler().sendScreenShareResponse(action.getIdentifier(), code, numberOfWindow);
    }

    private void handleScreenStopResponse(ActionException action) {
        int arg = action.getArg1();
        getScreenSession().getMessageHandler().sendCloseResponse(action.getIdentifier(), arg);
    }

    private void handleMonopolyWindowResponse(ConfigAction action) {
        getScreenSession().getMessageHandler().sendFullScreenState(action.getIdentifier(), action.getAutoStart(), action.getHost());
    }

    private void handleNumberOfWindow(ConfigAction action) {
        setNumberOfWindow(action.getMode());
    }

    private void handleConnectDisconnect(ActionException action) {
        String identifier = action.getIdentifier();
        WebcastConnManager.getInstance().removeConnection(identifier);
    }

    /**
     * The helper is fetched once and kept. Both the result and the error callbacks update
     * imLoginResult.
     */
    private void loginImServer() {
        if (imManager == null) {
            imManager = ImServerHelper.getInstance();
        }
        imManager.loginImServer()
                .L(se.a_2.b())
                .B(md.a_2.a())
                .I(this::onLoginImResult, this::onLoginImError);
    }

    /**
     * Refusal only sets the device type to 16; nothing is sent to the peer here.
     */
    private void rejectRequest(String deviceId) {
        Logger.info("WebcastLogic", "rejectRequest:" + deviceId);
        AppContext.getDeviceManager().setDeviceType(deviceId, (byte) 16);
    }

    /**
     * Stores the count, then sends it with a null identifier.
     */
    private void setNumberOfWindow(int number) {
        Logger.info("WebcastLogic", "setNumberOfWindow:" + number);
        this.numberOfWindow = number;
        getScreenSession().getMessageHandler().sendWindowCount(null, numberOfWindow);
    }

    /**
     * Posts the start-screen action with a command message built for the device, with enabled set
     * to false.
     */
    private void acceptRequest(String deviceId) {
        Logger.info("WebcastLogic", "acceptRequest:" + deviceId);
        Message message = ScreenUtil.buildMessageWithCommand(1, (byte) 16, (byte) 0);
        String action = "MainPopupView.action_start_screen_activity";
        FlagAction actionException = new FlagAction(action, deviceId);
        actionException.setMessage(message);
        actionException.setEnabled(false);
        EventBus.getInstance().post(actionException);
    }

    private ImSignalServer getScreenSession() {
        if (screenSession == null) {
            screenSession = RtmqImSignalServer.getInstance();
        }
        return screenSession;
    }

    private void onLoginImResult(Boolean aBoolean) {
        Logger.info("WebcastLogic", "login im server result: " + aBoolean);
        imLoginResult = aBoolean;
    }

    private void onLoginImError(Throwable throwable) {
        Logger.info("WebcastLogic", "login im server error: " + throwable.getMessage());
        imLoginResult = false;
        throwable.printStackTrace();
    }

    private void handleMasteringModeChanged(ScreenSettingAction action) {
        Boolean enableMastering = (Boolean) action.getObj();
        getScreenSession().getMessageHandler().broadcastControlMode(enableMastering);
    }

    /**
     * The action object must be a Point carrying width in x and height in y.
     */
    private void handleSendResolution(ActionException action) {
        Point point = (Point) action.getObj();
        getScreenSession().getMessageHandler().sendWindowSize(action.getIdentifier(), point.x, point.y);
    }

    /**
     * Acts only while webcasting is enabled. ICE servers are refreshed when their expiry is
     * negative, and the login is retried unless the last attempt succeeded.
     */
    private void handleNetworkEnabled(ConfigAction action) {
        Logger.info("WebcastLogic", "ACTION_NETWORK_ENABLED:" + action.getIdentifier());
        if (mWebcastEnable) {
            long iceExpireTime = IceUtil.getExpireTime(ImServerHelper.getInstance().getIceServers());
            // Only a negative expiry counts as invalid; zero or positive keeps the current
            // servers.
            boolean isIceInvalid = iceExpireTime < 0;
            Logger.info("WebcastLogic", "is ice invalid:" + isIceInvalid + " iceExpireTime:" + iceExpireTime);
            if (isIceInvalid) {
                ImServerHelper.getInstance().refreshIceServers();
            }
            if (!imLoginResult) {
                this.loginImServer();
            }
        }
    }

    /**
     * Logs in whenever enabled, even if an earlier login succeeded, unlike handleNetworkEnabled.
     */
    private void handleCallLoginIm(ActionException action) {
        Logger.info("WebcastLogic", "receive action: " + action + " will login im server mWebcastEnable:" + mWebcastEnable);
        if (mWebcastEnable) {
            this.loginImServer();
        }
    }

    private void handleDesktopRequestResponse(ActionException action) {
        getScreenSession().getMessageHandler().sendMessage(action.getIdentifier(), (RemoteDesktopResponse) action.getObj());
    }

    private void handleCloseResponse(ActionException action) {
        getScreenSession().getMessageHandler().sendMessage(action.getIdentifier(), (CloseBaseResponse) action.getObj());
    }

    /**
     * Each subscription matches one action name on one action class. The handler is chosen by that
     * pair.
     */
    public void registerObserver() {
        final ActionFilter accept = new ActionFilter("WebcastLogic.action_enable_cast");

        final b firstE = EventBus.getInstance().observeEvent(ActionException.class)
                .n(accept)
                .H(this::enableWebcast);

        disposables.a(firstE);

        final ActionFilter disableCast = new ActionFilter("WebcastLogic.action_disable_cast");

        // Only this subscription applies .B(se.a_2.b()) before its handler, which disconnects the
        // session and cancels work.
        final b secondE = EventBus.getInstance().observeEvent(ActionException.class)
                .n(disableCast)
                .B(se.a_2.b())
                .H(this::disableWebcast);

        disposables.a(secondE);

        final ActionFilter request = new ActionFilter("WebcastLogic.action_request");

        final b thirdE = EventBus.getInstance().observeEvent(ActionException.class)
                .n(request)
                .H(this::handleRequest);

        disposables.a(thirdE);

        final ActionFilter success = new ActionFilter("WebcastLogic.action_screen_success_answer");

        final b fourthE = EventBus.getInstance().observeEvent(ActionException.class)
                .n(success)
                .H(this::handleScreenSuccessAnswer);

        disposables.a(fourthE);

        final ActionFilter screenStart = new ActionFilter("WebcastLogic.action_screen_start_response");

        final b fifthE = EventBus.getInstance().observeEvent(ActionException.class)
                .n(screenStart)
                .H(this::handleScreenStartResponse);

        disposables.a(fifthE);

        final ActionFilter screenStop = new ActionFilter("WebcastLogic.action_screen_stop_response");

        final b sixthE = EventBus.getInstance().observeEvent(ActionException.class)
                .n(screenStop)
                .H(this::handleScreenStopResponse);

        disposables.a(sixthE);

        // These filters use ConnectLogic and ConfigLogic action names, not WebcastLogic ones.
        final ActionFilter monopoly = new ActionFilter("ConnectLogic.action_monopoly_window_response");

        final b seventhE = EventBus.getInstance().observeEvent(ConfigAction.class)
                .n(monopoly)
                .H(this::handleMonopolyWindowResponse);

        disposables.a(seventhE);

        final ActionFilter window = new ActionFilter("ConnectLogic.action_number_of_window");

        final b eighthE = EventBus.getInstance().observeEvent(ConfigAction.class)
                .n(window)
                .H(this::handleNumberOfWindow);

        disposables.a(eighthE);

        final ActionFilter mastering = new ActionFilter("ConfigLogic.action_mastering_mode_changed");

        final b ninthE = EventBus.getInstance().observeEvent(ScreenSettingAction.class)
                .n(mastering)
                .H(this::handleMasteringModeChanged);

        disposables.a(ninthE);

        final ActionFilter sendResolution = new ActionFilter("WebcastLogic.action_send_resolution");

        final b tenthE = EventBus.getInstance().observeEvent(ActionException.class)
                .n(sendResolution)
                .H(this::handleSendResolution);

        disposables.a(tenthE);

        final ActionFilter networkEnabled = new ActionFilter("ConnectLogic.action_network_enabled");

        final b eleventhE = EventBus.getInstance().observeEvent(ConfigAction.class)
                .n(networkEnabled)
                .H(this::handleNetworkEnabled);

        disposables.a(eleventhE);

        final ActionFilter loginIm = new ActionFilter("WebcastLogic.action_call_login_im");

        final b twelfthE = EventBus.getInstance().observeEvent(ActionException.class)
                .n(loginIm)
                .H(this::handleCallLoginIm);

        disposables.a(twelfthE);

        final ActionFilter desktopRequestResponse = new ActionFilter("WebcastLogic.action_desktop_request_response");

        final b thirteenth = EventBus.getInstance().observeEvent(ActionException.class)
                .n(desktopRequestResponse)
                .H(this::handleDesktopRequestResponse);

        disposables.a(thirteenth);

        final ActionFilter desktopStop = new ActionFilter("WebcastLogic.action_desktop_stop");

        final b fourteenth = EventBus.getInstance().observeEvent(ActionException.class)
                .n(desktopStop)
                .H(this::handleCloseResponse);

        disposables.a(fourteenth);

        final ActionFilter connectDisconnect = new ActionFilter("WebcastLogic.action_connect_disconnect");

        final b fifteenth = EventBus.getInstance().observeEvent(ActionException.class)
                .n(connectDisconnect)
                .H(this::handleConnectDisconnect);

        disposables.a(fifteenth);
    }

    @Override
    public void removeObserver() {
        // Cancels every subscription added in registerObserver.
        disposables.e();
    }

}
