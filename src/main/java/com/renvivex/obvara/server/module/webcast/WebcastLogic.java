/*
 * Bridges named event-bus actions to a shared signalling session, turning local decisions (agree,
 * reject, window count, resolution, control mode, close) into outgoing messages for remote
 * devices. It also holds the webcast on/off flag, the one identifier waiting for a success answer,
 * the current window count and whether the last IM login succeeded. A cast request runs in two
 * steps: handleRequest sends response code 1 and remembers the identifier, then
 * handleScreenSuccessAnswer with the same identifier posts the start-screen action. Nothing is
 * received until registerObserver has run, and removeObserver drops every subscription.
 */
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
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.webcast.utils.IceUtil;
import com.renvivex.obvara.server.module.webcast.worker.IceExpireWorkManager;

import app.AppContext;

import app.messaging.WebcastConnManager;

import im.ImServerHelper;
import im.ImSignalServer;
import im.RtmqImSignalServer;

import log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;

public class WebcastLogic implements ObserverOwner {

    /**
     * Filled on first use by getScreenSession; the other methods read it only through that getter.
     */
    private ImSignalServer screenSession;
    /**
     * Window count from the last number-of-window action, sent with every screen share response;
     * it stays 0 until that action arrives.
     */
    private int numberOfWindow;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Identifier agreed in handleRequest and waiting for its success answer; only one is kept, so
     * a second agreement replaces the first, and a match clears it back to null.
     */
    private String pendingIdentifier;
    /**
     * Written by disableWebcast, which runs on an io thread, and read by handlers on other
     * threads, hence volatile.
     */
    private volatile boolean mWebcastEnable;
    /**
     * Set only by the login callbacks; handleNetworkEnabled skips a new login while it is true.
     */
    private boolean imLoginResult = false;
    /**
     * Cached on the first loginImServer call.
     */
    private ImServerHelper imManager;

    /**
     * The enabled flag starts from the stored preference, and time statistics are reported only
     * when that flag is true.
     */
    public WebcastLogic() {
        mWebcastEnable = PreferenceStore.isWebcastEnabled();
        Logger.info("WebcastLogic", "init mWebcastEnable:" + mWebcastEnable);
        if (mWebcastEnable) {
            ImServerHelper.getInstance().tryReportTimeStatistics();
        }
    }

    /**
     * Only sets the flag; IM login happens later through the call-login or network-enabled
     * actions.
     */
    private void enableWebcast(ActionException action) {
        Logger.info("WebcastLogic", "Enable webcast");
        mWebcastEnable = true;
    }

    /**
     * Clears the flag, then disconnects the session, clears the ICE servers and cancels the
     * scheduled ICE expiry request.
     */
    private void disableWebcast(ActionException action) {
        Logger.info("WebcastLogic", "Disable webcast");
        mWebcastEnable = false;
        getScreenSession().disconnect();
        ImServerHelper.getInstance().clearIceServers();
        IceExpireWorkManager.INSTANCE.cancelRequest();
    }

    /**
     * The action's object must be a Boolean, because the cast and unboxing throw on anything else
     * or on null. Agreeing sends code 1 with the current window count and records the identifier
     * for the success answer; refusing removes the device's command-16 message.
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

    /**
     * Accepts only an answer for the recorded identifier: with pending "A", an answer for "B" is
     * logged and dropped, and "A" stays pending.
     */
    private void handleScreenSuccessAnswer(ActionException action) {
        Logger.info("WebcastLogic", "ACTION_SCREEN_SUCCESS_ANSWER:" + action.getIdentifier());
        String identifier = action.getIdentifier();
        if (pendingIdentifier != null && pendingIdentifier.equals(identifier)) {
            acceptRequest(action.getIdentifier());
            pendingIdentifier = null;
        } else {
            Logger.info("WebcastLogic", "ACTION_SCREEN_SUCCESS_ANSWER error:" + pendingIdentifier + " identifier:" + identifier);
        }
    }

    /**
     * arg1 is forwarded unchanged as the response code, together with the current window count.
     */
    private void handleScreenStartResponse(ActionException action) {
        int code = action.getArg1();
        getScreenSession().getMessageHandler().sendScreenShareResponse(action.getIdentifier(), code, numberOfWindow);
    }

    /**
     * arg1 is forwarded unchanged as the close code.
     */
    private void handleScreenStopResponse(ActionException action) {
        int arg = action.getArg1();
        getScreenSession().getMessageHandler().sendCloseResponse(action.getIdentifier(), arg);
    }

    /**
     * The auto-start flag and bitrate come from the ConfigAction and are passed on as the
     * full-screen state.
     */
    private void handleMonopolyWindowResponse(ConfigAction action) {
        getScreenSession().getMessageHandler().sendFullScreenState(action.getIdentifier(), action.getAutoStart(), action.getBitrate());
    }

    /**
     * The action's mode value is used as the window count.
     */
    private void handleNumberOfWindow(ConfigAction action) {
        setNumberOfWindow(action.getMode());
    }

    /**
     * Removes the peer connection stored under the action's identifier.
     */
    private void handleConnectDisconnect(ActionException action) {
        String identifier = action.getIdentifier();
        WebcastConnManager.getInstance().removeConnection(identifier);
    }

    /**
     * The login runs on an io thread, and its result is delivered on the Android main thread to
     * onLoginImResult or onLoginImError.
     */
    private void loginImServer() {
        if (imManager == null) {
            imManager = ImServerHelper.getInstance();
        }
        imManager.loginImServer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginImResult, this::onLoginImError);
    }

    private void rejectRequest(String deviceId) {
        Logger.info("WebcastLogic", "rejectRequest:" + deviceId);
        // Drops the device's pending message for command 16.
        AppContext.getDeviceManager().removeDeviceMessage(deviceId, (byte) 16);
    }

    /**
     * Stores the count and then sends it with a null identifier instead of a particular device's.
     */
    private void setNumberOfWindow(int number) {
        Logger.info("WebcastLogic", "setNumberOfWindow:" + number);
        this.numberOfWindow = number;
        getScreenSession().getMessageHandler().sendWindowCount(null, numberOfWindow);
    }

    /**
     * Builds a command-16 message and posts the start-screen action with that message for the
     * device; the action is marked not enabled before posting.
     */
    private void acceptRequest(String deviceId) {
        Logger.info("WebcastLogic", "acceptRequest:" + deviceId);
        Message message = SystemUtil.buildMessageWithCommand(1, (byte) 16, (byte) 0);
        String action = "MainPopupView.action_start_screen_activity";
        FlagAction startAction = new FlagAction(action, deviceId);
        startAction.setMessage(message);
        startAction.setEnabled(false);
        EventBus.getInstance().post(startAction);
    }

    /**
     * Synchronized so callers on the io thread and on other threads all get the same single
     * instance.
     */
    private synchronized ImSignalServer getScreenSession() {
        if (screenSession == null) {
            screenSession = RtmqImSignalServer.getInstance();
        }
        return screenSession;
    }

    /**
     * Unboxing the Boolean throws if the observable emits null.
     */
    private void onLoginImResult(Boolean success) {
        Logger.info("WebcastLogic", "login im server result: " + success);
        imLoginResult = success;
    }

    private void onLoginImError(Throwable throwable) {
        Logger.info("WebcastLogic", "login im server error: " + throwable.getMessage());
        // Any login error counts as not logged in, so the next network-enabled action tries again.
        imLoginResult = false;
        throwable.printStackTrace();
    }

    private void handleMasteringModeChanged(ScreenSettingAction action) {
        // The action's object must be a Boolean; it is broadcast as the control mode.
        Boolean enableMastering = (Boolean) action.getObj();
        getScreenSession().getMessageHandler().broadcastControlMode(enableMastering);
    }

    private void handleSendResolution(ActionException action) {
        // The action's object must be a Point; its x and y are sent as the window size.
        Point point = (Point) action.getObj();
        getScreenSession().getMessageHandler().sendWindowSize(action.getIdentifier(), point.x, point.y);
    }

    /**
     * Does nothing while webcast is disabled. A negative expiry from the current ICE servers
     * counts as invalid and triggers a refresh, for example -1 refreshes and 3600 keeps them;
     * after that, a login runs only if the last one did not succeed.
     */
    private void handleNetworkEnabled(ConfigAction action) {
        Logger.info("WebcastLogic", "ACTION_NETWORK_ENABLED:" + action.getIdentifier());
        if (mWebcastEnable) {
            long iceExpireTime = IceUtil.getExpireTime(ImServerHelper.getInstance().getIceServers());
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
     * Unlike the network-enabled path, this logs in again even if a login has already succeeded.
     */
    private void handleCallLoginIm(ActionException action) {
        Logger.info("WebcastLogic", "receive action: " + action + " will login im server mWebcastEnable:" + mWebcastEnable);
        if (mWebcastEnable) {
            this.loginImServer();
        }
    }

    private void handleDesktopRequestResponse(ActionException action) {
        // The action's object must be a RemoteDesktopResponse.
        getScreenSession().getMessageHandler().sendMessage(action.getIdentifier(), (RemoteDesktopResponse) action.getObj());
    }

    private void handleCloseResponse(ActionException action) {
        // The action's object must be a CloseBaseResponse.
        getScreenSession().getMessageHandler().sendMessage(action.getIdentifier(), (CloseBaseResponse) action.getObj());
    }

    /**
     * Each subscription filters one event class by action name and is added to the composite.
     * Calling this twice without removeObserver registers every handler twice.
     */
    public void registerObserver() {
        final ActionFilter accept = new ActionFilter("WebcastLogic.action_enable_cast");

        final Disposable firstE = EventBus.getInstance().observeEvent(ActionException.class)
                .filter(accept)
                .subscribe(this::enableWebcast);

        disposables.add(firstE);

        final ActionFilter disableCast = new ActionFilter("WebcastLogic.action_disable_cast");

        // Only this subscription applies .observeOn(Schedulers.io()) before its handler, which disconnects the
        // session and cancels work.
        final Disposable secondE = EventBus.getInstance().observeEvent(ActionException.class)
                .filter(disableCast)
                .observeOn(Schedulers.io())
                .subscribe(this::disableWebcast);

        disposables.add(secondE);

        final ActionFilter request = new ActionFilter("WebcastLogic.action_request");

        final Disposable thirdE = EventBus.getInstance().observeEvent(ActionException.class)
                .filter(request)
                .subscribe(this::handleRequest);

        disposables.add(thirdE);

        final ActionFilter success = new ActionFilter("WebcastLogic.action_screen_success_answer");

        final Disposable fourthE = EventBus.getInstance().observeEvent(ActionException.class)
                .filter(success)
                .subscribe(this::handleScreenSuccessAnswer);

        disposables.add(fourthE);

        final ActionFilter screenStart = new ActionFilter("WebcastLogic.action_screen_start_response");

        final Disposable fifthE = EventBus.getInstance().observeEvent(ActionException.class)
                .filter(screenStart)
                .subscribe(this::handleScreenStartResponse);

        disposables.add(fifthE);

        final ActionFilter screenStop = new ActionFilter("WebcastLogic.action_screen_stop_response");

        final Disposable sixthE = EventBus.getInstance().observeEvent(ActionException.class)
                .filter(screenStop)
                .subscribe(this::handleScreenStopResponse);

        disposables.add(sixthE);

        // The three ConfigAction filters and the ScreenSettingAction filter match action names
        // that use other logic prefixes; the remaining filters take ActionException events.
        final ActionFilter monopoly = new ActionFilter("ConnectLogic.action_monopoly_window_response");

        final Disposable seventhE = EventBus.getInstance().observeEvent(ConfigAction.class)
                .filter(monopoly)
                .subscribe(this::handleMonopolyWindowResponse);

        disposables.add(seventhE);

        final ActionFilter window = new ActionFilter("ConnectLogic.action_number_of_window");

        final Disposable eighthE = EventBus.getInstance().observeEvent(ConfigAction.class)
                .filter(window)
                .subscribe(this::handleNumberOfWindow);

        disposables.add(eighthE);

        final ActionFilter mastering = new ActionFilter("ConfigLogic.action_mastering_mode_changed");

        final Disposable ninthE = EventBus.getInstance().observeEvent(ScreenSettingAction.class)
                .filter(mastering)
                .subscribe(this::handleMasteringModeChanged);

        disposables.add(ninthE);

        final ActionFilter sendResolution = new ActionFilter("WebcastLogic.action_send_resolution");

        final Disposable tenthE = EventBus.getInstance().observeEvent(ActionException.class)
                .filter(sendResolution)
                .subscribe(this::handleSendResolution);

        disposables.add(tenthE);

        final ActionFilter networkEnabled = new ActionFilter("ConnectLogic.action_network_enabled");

        final Disposable eleventhE = EventBus.getInstance().observeEvent(ConfigAction.class)
                .filter(networkEnabled)
                .subscribe(this::handleNetworkEnabled);

        disposables.add(eleventhE);

        final ActionFilter loginIm = new ActionFilter("WebcastLogic.action_call_login_im");

        final Disposable twelfthE = EventBus.getInstance().observeEvent(ActionException.class)
                .filter(loginIm)
                .subscribe(this::handleCallLoginIm);

        disposables.add(twelfthE);

        final ActionFilter desktopRequestResponse = new ActionFilter("WebcastLogic.action_desktop_request_response");

        final Disposable thirteenth = EventBus.getInstance().observeEvent(ActionException.class)
                .filter(desktopRequestResponse)
                .subscribe(this::handleDesktopRequestResponse);

        disposables.add(thirteenth);

        final ActionFilter desktopStop = new ActionFilter("WebcastLogic.action_desktop_stop");

        final Disposable fourteenth = EventBus.getInstance().observeEvent(ActionException.class)
                .filter(desktopStop)
                .subscribe(this::handleCloseResponse);

        disposables.add(fourteenth);

        final ActionFilter connectDisconnect = new ActionFilter("WebcastLogic.action_connect_disconnect");

        final Disposable fifteenth = EventBus.getInstance().observeEvent(ActionException.class)
                .filter(connectDisconnect)
                .subscribe(this::handleConnectDisconnect);

        disposables.add(fifteenth);
    }

    @Override
    public void removeObserver() {
        // clear disposes every subscription but leaves the container usable, so registerObserver
        // can be called again afterwards.
        disposables.clear();
    }

}
