package dalletia;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import app.AppContext;
import app.screen.state.ScreenState;
import log.Logger;

import com.renvivex.obvara.protocol.BaseResponse;
import com.renvivex.obvara.protocol.CloseBaseResponse;
import com.renvivex.obvara.protocol.LcxServerResponse;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.media.MediaIdentify;
import com.renvivex.obvara.protocol.media.MediaPlayTime;
import com.renvivex.obvara.server.module.base.BaseMessageLogic;
import com.renvivex.obvara.server.module.base.component.action.RequestAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.network.proxy.LocalProxyServerJava;

import java.io.IOException;



import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;


import action.EventBus;
import action.ObserverOwner;

/**
 * Handles video messages for one device through event bus subscriptions made in the constructor.
 */
public class DalleTia extends BaseMessageLogic implements ObserverOwner {

    private LocalProxyServerJava proxyServer;

    private CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Guards replacing and stopping proxyServer.
     */
    private final Object lock = new Object();

    public DalleTia(String deviceId) {
        super(deviceId);
        registerObserver();
    }

    @Override
    public void removeObserver() {
        // All handles from registerObserver are held in this set and cleared together.
        subscriptions.clear();
    }

    @Override
    protected void onRemoteMessage(Message message) {
        // Remote messages are posted as a RequestAction on the Rx bus, where the video module
        // listens, rather than handled on the receiving thread.
        RequestAction requestAction =
                new RequestAction("DalleTia.action_handle_command", deviceId, message);
        EventBus.getInstance().rxPost(requestAction);
    }

    @Override
    protected void onStatusMessage(Message message) {
        Logger.debug(deviceId, "onModuleRequest");
        // Stale device info is cleared before the new request is stored or queued.
        ScreenState deviceInfo = AppContext.getDeviceManager().getDeviceInfo(deviceId);
        if (deviceInfo != null) {
            deviceInfo.clear();
        }
        // With tips on, only a mastering device opens the screen at once; others queue the
        // message. Without tips the screen always opens.
        if (tipEnabled) {
            if (isMastering()) {
                AppContext.getDeviceManager().addAuthorizedDeviceMessage(deviceId, message);
                startScreenActivity(message, false);
            } else {
                AppContext.getDeviceManager().addDeviceMessage(deviceId, message);
            }
        } else {
            AppContext.getDeviceManager().addAuthorizedDeviceMessage(deviceId, message);
            AppContext.getDeviceManager().getDeviceInfo(deviceId);
            startScreenActivity(message, false);
        }
    }

    public void registerObserver() {

        // Runs on the IO scheduler because handling may start the proxy server and throw
        // IOException.
        Disposable subscription = EventBus.getInstance()
                .observeEvent(RequestAction.class)
                .filter(newServiceRequest("DalleTia.action_command"))
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<RequestAction>() {

                    @Override
                    public void accept(RequestAction requestAction)
                            throws RemoteException, IOException {
                        handleCommand(requestAction.getMessage());
                    }
                });
        subscriptions.add(subscription);

        subscription = EventBus.getInstance()
                .observeEvent(RequestAction.class)
                .filter(newServiceRequest("DalleTia.action_authorized"))
                .subscribe(new Consumer<RequestAction>() {

                    @Override
                    public void accept(RequestAction requestAction) {
                        sendDeviceInfo();
                    }
                });
        subscriptions.add(subscription);

        subscription = EventBus.getInstance()
                .observeRx(RequestAction.class)
                .filter(newServiceRequest("DalleTia.action_video_command_response"))
                .subscribe(new Consumer<RequestAction>() {

                    @Override
                    public void accept(RequestAction requestAction) {
                        sendBaseResponse(requestAction.getErrorCode(), requestAction.getVersion(), requestAction.getSequence(), "");
                    }
                });
        subscriptions.add(subscription);

        subscription = EventBus.getInstance()
                .observeRx(RequestAction.class)
                .filter(newServiceRequest("DalleTia.action_video_close"))
                .subscribe(new Consumer<RequestAction>() {

                    @Override
                    public void accept(RequestAction requestAction) {
                        sendCloseResponse(requestAction.getRetry());
                    }
                });
        subscriptions.add(subscription);

        subscription = EventBus.getInstance()
                .observeRx(RequestAction.class)
                .filter(newServiceRequest("DalleTia.action_video_send_message"))
                .subscribe(new Consumer<RequestAction>() {

                    @Override
                    public void accept(RequestAction requestAction) {
                        sendMediaIdentify(requestAction.getVersion(), requestAction.getEndpoint());
                    }
                });
        subscriptions.add(subscription);

        subscription = EventBus.getInstance()
                .observeEvent(RequestAction.class)
                .filter(newServiceRequest("DalleTia.action_video_refuse"))
                .subscribe(new Consumer<RequestAction>() {

                    @Override
                    public void accept(RequestAction requestAction) {
                        sendRefuseResponse(requestAction.getErrorCode(), requestAction.getSequence(), requestAction.getUrl());
                    }
                });
        subscriptions.add(subscription);

        subscription = EventBus.getInstance()
                .observeRx(RequestAction.class)
                .filter(newServiceRequest("DalleTia.action_video_current_position"))
                .subscribe(new Consumer<RequestAction>() {

                    @Override
                    public void accept(RequestAction requestAction) {
                        sendPlayTimeResponse(requestAction.getPort(), requestAction.getTimeout(), requestAction.getEndpoint());
                    }
                });
        subscriptions.add(subscription);

        subscription = EventBus.getInstance()
                .observeEvent(RequestAction.class)
                .filter(newServiceRequest("DalleTia.action_request_venom_port"))
                .subscribe(new Consumer<RequestAction>() {

                    @Override
                    public void accept(
                            RequestAction requestAction) {
                        // With no proxy running, no port reply is posted.
                        if (proxyServer == null) {
                            return;
                        }
                        RequestAction request =
                                new RequestAction("DalleTia.action_response_venom_port",
                                        deviceId, requestAction.getMessage());
                        // The proxy port travels in the reply's attempts field.
                        request.setAttempts(proxyServer.getProxyPort());
                        EventBus.getInstance().post(request);
                    }
                });
        subscriptions.add(subscription);

        subscription = EventBus.getInstance()
                .observeEvent(RequestAction.class)
                .filter(newServiceRequest("DalleTia.action_video_stop_venom"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestAction -> onVideoStop(requestAction));
        subscriptions.add(subscription);

    }

    /**
     * The request's content is not used; any stop event stops the proxy.
     */
    private void onVideoStop(RequestAction requestAction) {
        stopVenom();
    }

    /**
     * Command 15 from a peer passing isAtLeastApi11 takes the proxy path. Command 8 stops any
     * proxy before normal dispatch.
     */
    private void handleCommand(Message message) throws RemoteException, IOException {
        if (AppConfig.isAtLeastApi11(message.getVersion())
                && message.getCommandId() == 15) {
            // handle lcx server request
            handleLcxServerRequest(message);
        } else {
            if (message.getCommandId() == 8) {
                stopVenom();
            }
            dispatchMessage(message, 1, 8);
        }
    }

    private void handleLcxServerRequest(Message message) throws RemoteException, IOException {
        // Stays 0 when startProxyServer reports failure; a reply is sent either way.
        int lcxServerPort = 0;
        if (startProxyServer()) {
            lcxServerPort = proxyServer.getLocalSocketPort();
        }

        sendLcxServerResponse(message.getSequence(), lcxServerPort);
    }

    private void sendLcxServerResponse(int sequence, int lcxServerPort)
            throws RemoteException, IOException {
        LcxServerResponse response = SystemUtil.buildMessageOfClass(
                LcxServerResponse.class, (byte) 8, (byte) 115);
        response.setSequence(sequence);
        response.setLcxServerIp(SystemUtil.getLocalIp());
        response.setLcxServerPort(lcxServerPort);
        sendToServer(response);
    }

    private void sendDeviceInfo() {
        // A null message updates the tip instead of opening the screen.
        Message message = AppContext.getDeviceManager().getDeviceInfo(deviceId).getAuthorizedMessage(
                (byte) 8);
        if (message != null) {
            startScreenActivity(message, false);
        } else {
            notifyTipUpdated(message);
        }
    }

    private void sendCloseResponse(boolean retry) {
        CloseBaseResponse closeBaseResponse = SystemUtil.buildMessageOfClass(
                CloseBaseResponse.class,
                (byte) 8,
                (byte) 113);
        // retry maps to type 2, otherwise 1.
        closeBaseResponse.setType(retry ? 2 : 1);
        sendToServer(closeBaseResponse);
    }

    private void sendBaseResponse(int sequence, byte command, int resultType, String reason) {
        BaseResponse response = SystemUtil.buildMessageWithType(BaseResponse.class,
                sequence, (byte) 8, command);
        response.setResultType(resultType);
        // A null or empty reason is sent as "".
        response.setFailReason(TextUtils.isEmpty(reason) ? "" : reason);
        sendToServer(response);
    }

    /**
     * 回复失败 需要停止媒体
     *
     * @param sequence   底层回复序列
     * @param resultType 回复类型
     * @param reason     失败原因
     */
    private void sendRefuseResponse(int sequence, int resultType, String reason) {
        sendBaseResponse(sequence, (byte) 101, resultType, reason);
        // Stopped after the reply, so the refusal goes out even when no proxy runs.
        stopVenom();
    }

    private void sendPlayTimeResponse(int playTime, int isFinished, String videoId) {
        MediaPlayTime mediaPlayTime = SystemUtil.buildMessageOfClass(
                MediaPlayTime.class,
                (byte) 8,
                (byte) 102);
        mediaPlayTime.setPlayTime(playTime);
        mediaPlayTime.setIsInitiative(isFinished);
        mediaPlayTime.setVideoId(videoId);
        sendToServer(mediaPlayTime);
    }

    private void sendMediaIdentify(byte command, String videoId) {
        MediaIdentify mediaIdentify = SystemUtil.buildMessageOfClass(
                MediaIdentify.class, (byte) 8, command);
        mediaIdentify.setVideoId(videoId);
        sendToServer(mediaIdentify);
    }

    /**
     * Any running server is stopped before a new one replaces it, all under the lock.
     */
    private boolean startProxyServer() {
        synchronized (lock) {
            if (proxyServer != null) {
                Logger.debug(deviceId, "stopServer");
                proxyServer.stop();
            }
            proxyServer = new LocalProxyServerJava();
            proxyServer.start();
            return true;
        }
    }

    private void stopVenom() {
        Logger.debug(deviceId, "stopVenom");
        // This unlocked read only skips the work when nothing runs; stopProxyServer re-reads under
        // the lock.
        LocalProxyServerJava server = proxyServer;
        if (server == null) {
            return;
        }
        // Completion is delivered on the main scheduler; failures are logged, not thrown.
        Observable.just(server)
                .doOnNext(proxyServer -> stopProxyServer(proxyServer))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(proxyServer -> onProxyStopped(proxyServer), throwable -> logReleaseError(throwable));
    }

    // Stops whichever server is current at this point, not necessarily the one passed in.
    private void stopProxyServer(LocalProxyServerJava server) {
        synchronized (lock) {
            LocalProxyServerJava current = proxyServer;
            if (current != null) {
                current.stop();
                // Clearing the field makes later stop calls return early and leaves port requests
                // unanswered.
                proxyServer = null;
            }
        }
    }

    private static void onProxyStopped(LocalProxyServerJava server) {
    }

    private void logReleaseError(Throwable throwable) {
        // Logs the full stack trace as text.
        Logger.error(deviceId, "catch ex when release venom: " + Log.getStackTraceString(throwable));
    }
}
