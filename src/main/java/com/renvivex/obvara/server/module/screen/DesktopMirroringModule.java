/*
 * Runs one client's desktop mirroring session. EventBus subscriptions made in the constructor send
 * client commands (start, stop, key-frame request, mark mode), plus disconnect and stop-from-other
 * events, to handlers on the main thread. Starting posts a start event and attaches this module as
 * a callback of the shared screen encoder, whose frames go to an optional webcast module and an
 * optional .h264 dump file. The encoder's prepare result and the server port decide the response
 * posted back, which sets mOperationEnable and responded; a failed response stops the session.
 * Stopping removes this session from the shared session map, and destroy undoes the subscriptions
 * and callbacks.
 */
package com.renvivex.obvara.server.module.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.WindowSize;
import com.renvivex.obvara.protocol.remotedesktop.CastStartRequest;
import com.renvivex.obvara.protocol.remotedesktop.MarkModeMessage;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.api.IWebcastMirroringModule;
import com.renvivex.obvara.server.module.base.api.VideoEncoder2;
import com.renvivex.obvara.server.module.base.component.action.BaseAction;
import com.renvivex.obvara.server.module.base.component.action.CollectionAction;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.InfoAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.component.action.StateAction;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.screen.view.MarkBarViewManager;
import com.renvivex.libmediacodec.model.VideoFrameDataPool;
import com.renvivex.libmediacodec.utils.FileWriter;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

import java.io.File;

import action.ActionFilter;
import action.ActionMatcher;
import action.EventBus;
import action.ObserverOwner;
import app.AppContext;
import device.DeviceConnection;
import log.Logger;
import socket.CompletionListener;
import socket.FlushableServer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DesktopMirroringModule extends BaseModule
        implements ChannelFutureListener, VideoEncoder2.Callback2, DeviceConnection, ObserverOwner {

    /**
     * Set to true only when startEncoder actually attaches to the encoder, and back to false in
     * stopMirroring.
     */
    boolean mirroring = false;

    private CompositeDisposable disposables = new CompositeDisposable();

    private IWebcastMirroringModule webcastModule;
    private VideoEncoder2 mScreenRecorder;
    private FileWriter streamRecorder;
    private FlushableServer mirroringServer;
    private String mIp;
    private MarkBarViewManager markView;
    private ForceFlusher flusher;
    private VideoFrameDataPool frameDataPool;
    /**
     * Becomes true only after a successful response (error code 1). It is cleared by onWindowSize
     * and by failed responses, and it gates both startEncoder and key-frame requests, so the
     * encoder is not attached until a success response has been posted.
     */
    private boolean mOperationEnable;
    /**
     * Set once any response is posted, whether it succeeded or failed; isConnected returns it, and
     * onWindowSize resets it for a new request.
     */
    private boolean responded;
    /**
     * Used when the server port is still 0 at prepare time: once the server reports its port, the
     * success response goes out with that port. destroy removes it from the server.
     */
    private CompletionListener socketAddressListener = new CompletionListener() {
        @Override
        public void onComplete(int port) {
            Logger.i("BaseMirroringPath", "onComplete: port: " + port);
            onMirroringResponse(1, "", port);
        }
    };

    public DesktopMirroringModule(Context context, String id) {
        // The same byte 4 is passed later when stopMirroring removes this device's message.
        super(context, id, (byte) 4);

        Logger.i("BaseMirroringPath", "DesktopMirroringModule constructor---ip: " + id);
        // Without device info the module finishes and returns early, so the recorder, server,
        // flusher and subscriptions stay unset; destroy null-checks each of them.
        if (mDeviceInfo == null) {
            finish();
            return;
        }

        willAdd2Screen = false;

        String ip = mDeviceInfo.getIp();
        // initFile reads mDeviceInfo, so it must run after the null check above.
        initFile(id);
        mIp = ip.split(":")[0];

        mScreenRecorder = AppContext.getMirroringHelper().getScreenSource();
        mirroringServer = AppContext.getServerManager().getMirroringServer();
        // The flusher receives the host-only mIp string at this point, so the port appended later
        // in onMirroringStart does not reach it.
        flusher = new ForceFlusher(mirroringServer, mIdentifier, mIp);
        frameDataPool = VideoFrameDataPool.INSTANCE;
        registerObserver();
        markView = MarkBarViewManager.getInstance();

        // A webcast module is created only when the retry count equals 15. The same value lets a
        // start command with port 0 still go through onMirroringStart.
        if (mDeviceInfo.getRetryCount() == 15) {
            webcastModule = AppContext.getWebcastManager().addWebcastMirroringModule(id);
            webcastModule.onCreate();
        }
    }

    /**
     * Left empty, so the base-class version runs only through the explicit super call in
     * onMirroringResponse on success.
     */
    @Override
    protected void modifyDeviceMessageToAuthorized(String ip, byte msgType) {

    }

    private void sendTouchAuth() {
        if (mDeviceInfo == null) {
            return;
        }
        Logger.i(TAG, "auth touch");
        // Marks the device ready now, and posts the touch-auth state action keyed by the device IP
        // after 1000 ms.
        mDeviceInfo.setReady(true);

        StateAction setTouchAuth = new StateAction("action_device_auth_touch",
                mDeviceInfo.getIp());
        EventBus.getInstance().postDelayed(setTouchAuth, 1000L);
    }

    private void initFile(String sessionId) {
        // Dumping happens only when AppConfig.dumpMirrorVideo is set; writeToFile checks the same
        // flag before every write.
        if (!AppConfig.dumpMirrorVideo) {
            return;
        }

        if (mDeviceInfo == null || mDeviceInfo.getDeviceVersion() == null) {
            Logger.i(TAG, "Error when initFile");
            return;
        }
        // Dots in the version become dashes. For example, device "Pad" with retry count 3 and
        // version "2.1.0" gives DesktopMirroringStreamRecorder_Pad_3_2-1-0.h264 in SystemUtil's
        // file directory.
        streamRecorder = new FileWriter(SystemUtil.getFileDir() + File.separator
                + "DesktopMirroringStreamRecorder_" + mDeviceInfo.getDeviceName() + "_"
                + mDeviceInfo.getRetryCount() + "_" + mDeviceInfo.getDeviceVersion().replace(".",
                "-") + ".h264");
    }

    /**
     * Posts the mirroring flag as the action object, keyed by this module's identifier;
     * stopMirroring passes false.
     */
    private void notifyClientState(boolean mirroring) {
        BaseAction stateAction = new CollectionAction("ScreenSyncLogic.action_client_state", mIdentifier);
        stateAction.setObj(mirroring);
        EventBus.getInstance().post(stateAction);
    }

    /**
     * Three subscriptions, each observed on the same AndroidSchedulers scheduler. Only the command stream is
     * filtered by this module's identifier.
     */
    public void registerObserver() {
        // Disconnect events arrive for every client; onClientDisconnect decides whether the event
        // concerns this module.
        Disposable disposable = EventBus.getInstance().observeEvent(ConfigAction.class)
                .filter(new ActionFilter("ConnectLogic.action_client_disconnect"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ConfigAction>() {

                    @Override
                    public void accept(ConfigAction info) {
                        onClientDisconnect(info.getIdentifier());
                    }
                });

        disposables.add(disposable);

        Disposable d = EventBus.getInstance().observeEvent(InfoAction.class)
                .filter(new ActionMatcher("DesktopMirroringLogic.action_start_mark",
                        "DesktopMirroringLogic.action_desktop_mirroring_stop_from_other"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InfoAction>() {
                    @Override
                    public void accept(InfoAction action) {
                        // Mark start is acted on by every module subscribed here, with no
                        // identifier check. Stop-from-other stops only the module whose identifier
                        // matches.
                        if ("DesktopMirroringLogic.action_start_mark".equals(action.getAction())) {
                            int x = action.getArg1();
                            int y = action.getArg2();
                            // Shows the mark bar at (arg1, arg2) and tells the encoder that
                            // marking began.
                            markView.showAt(mContext, x, y);
                            mScreenRecorder.onMarkStart();
                            FridayUtil.trackEvent("server_desktop_mark");
                        } else if ("DesktopMirroringLogic.action_desktop_mirroring_stop_from_other".equals(action.getAction())) {
                            if (action.getIdentifier().equals(mIdentifier)) {
                                stopMirroring(true);
                            }
                        }
                    }
                });
        disposables.add(d);

        Disposable p = EventBus.getInstance().observeEvent(InfoAction.class)
                .filter(new ActionFilter("DesktopMirroringLogic.action_handle_command", mIdentifier))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<InfoAction>() {
                            @Override
                            public void accept(InfoAction action) {
                                Message msg = action.getMessage();
                                byte cmdId = msg.getCommandId();
                                // Command ids: 2 means start, 3 stop, 4 key frame and 6 mark mode;
                                // any other id is ignored.
                                switch (cmdId) {
                                    case 2:
                                        if (action.getMessage() instanceof CastStartRequest) {
                                            CastStartRequest msgToServer = (CastStartRequest) action.getMessage();
                                            int videoPort = msgToServer.getPort();
                                            Logger.i(TAG, "mirror start port: " + videoPort);
                                            // Port 0 with a retry count other than 15 goes to
                                            // startMirroring(false), which can refuse in
                                            // multi-session pin-code mode. Otherwise
                                            // onMirroringStart appends the port and starts as
                                            // byUser, skipping that check. For example, port 0
                                            // with retry 3 gives startMirroring(false), while port
                                            // 5000 gives mIp "host:5000" and startMirroring(true).
                                            if (videoPort == 0 && mDeviceInfo.getRetryCount() != 15) {
                                                startMirroring(false);
                                            } else {
                                                onMirroringStart(videoPort);
                                            }

                                            // Keep-screen-on is posted after either start path,
                                            // even when the pin-code check has just stopped the
                                            // session.
                                            BaseAction keepScreenOn = new ConfigAction("ConnectLogic.action_keep_screen_on");
                                            EventBus.getInstance().post(keepScreenOn);
                                        }

                                        break;
                                    case 3:
                                        // As a mirror removed by address: this module goes, and the
                                        // last one releases the recorder and the server.
                                        AppContext.getMirroringHelper().stopMirror(mIdentifier);
                                        onMirroringStop(false);
                                        break;
                                    case 4:
                                        onRequestKeyFrame();
                                        break;
                                    case 6:
                                        MarkModeMessage mode = (MarkModeMessage) msg;
                                        onMarkModeChange(mode.getMode(), mode.getPenColor());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Logger.e(TAG, "Error info:" + throwable.toString());
                            }
                        }
                );
        disposables.add(p);
        // The base module's master disposable joins the composite, so removeObserver clears it
        // along with the three subscriptions.
        disposables.add(getMasterDisposable());
    }


    @Override
    public void removeObserver() {
        // clear, unlike dispose, disposes the current subscriptions but leaves the composite
        // usable if registerObserver runs again.
        disposables.clear();
    }

    private void onClientDisconnect(String ip) {
        Logger.i(TAG, "onClientDisconnect ip:" + ip + " mIdentifier:" + mIdentifier
                + " mDeviceInfo.ip: " + mDeviceInfo.getIp());
        if (mIdentifier.endsWith(ip) || (mDeviceInfo != null && ip.equals(mDeviceInfo.getIp()))) {
            stopMirroring(false);
        }
    }

    private void onMarkModeChange(byte mode, int penColor) {
        // More than one session in the map means several clients mirror at once; in that case mode
        // and color are also pushed to the mark view as a pair. Mode 0 sets the pen color, 1
        // selects the eraser with color 0, 2 clears the marks, and other values do nothing.
        boolean multiModule = AppContext.getMirroringHelper().getSessionMap().size() > 1;
        Log.d(TAG, "onMarkModeChange:" + mode + " color:" + penColor + " isMultiModules:" + multiModule);
        if (mode == 0) {
            markView.setPenColor(penColor);
            if (multiModule) {
                markView.setModeAndColor((byte) 0, penColor);
            }
        } else if (mode == 1) {
            markView.selectEraser();
            if (multiModule) {
                markView.setModeAndColor((byte) 1, 0);
            }
        } else if (mode == 2) {
            markView.clearMarks();
        }
    }

    private void onWindowSize(WindowSize msg) {
        // A window-size command starts a new request: both flags reset and its sequence is kept so
        // the later response echoes it.
        mOperationEnable = false;
        responded = false;
        if (msg != null) {
            mRequestSequence = msg.getSequence();
        }
    }

    @Override
    public void onFirstCommand(Message msg) {
        // The first command is cast to WindowSize; a null message passes the cast and leaves the
        // previous sequence in place.
        onWindowSize((WindowSize) msg);
    }

    private void onMirroringResponse(int errorCode, String failedReason, int port) {
        Logger.i(TAG, "Mirroring onMirroringResponse resultType:"
                + errorCode + ", failReason:" + failedReason + ", videoPort:"
                + port + ", ip:" + mIdentifier);
        Logger.i("BaseMirroringPath", "Mirroring onMirroringResponse resultType:"
                + errorCode + ", failReason:" + failedReason + ", videoPort:" + port
                + ", ip:" + mIdentifier);
        // Response fields go into generic InfoAction slots: index holds the request sequence, size
        // the error code, text the reason, and color the port.
        InfoAction action = new InfoAction("DesktopMirroringLogic.action_desktop_mirroring_response", mIdentifier);
        action.setIndex(mRequestSequence);
        action.setSize(errorCode);
        action.setText(failedReason);
        action.setColor(port);
        EventBus.getInstance().post(action);

        responded = true;
        // Only error code 1 counts as success: the device message is marked authorized through the
        // base class and operations are enabled. Any other code, such as -102 from a rejected
        // prepare, disables operations and stops the session.
        if (errorCode != 1) {
            mOperationEnable = false;
            stopMirroring(false);
        } else {
            super.modifyDeviceMessageToAuthorized(mIdentifier, mCommandType);
            mOperationEnable = true;
        }
    }

    private void onMirroringStart(int port) {
        Logger.i(TAG, "Mirroring onMirroringStart ip:" + mIdentifier);
        mIp = mIp + ":" + port;
        startMirroring(true);
    }

    private void startMirroring(boolean byUser) {
        // Posted before any check, so it is also sent when the pin-code branch stops the session
        // right afterwards.
        EventBus.getInstance().post(new InfoAction("DesktopMirroringLogic.action_desktop_mirroring_start"));
        if (byUser) {
            startEncoder();
        } else {
            // Pin-code mode decides only when the start was not by port and another session
            // exists. With it on, a mastering tip is posted with posX 11 and the device name, then
            // the session stops; with it off, the encoder starts. byUser is false in this branch,
            // so the label is always the device name.
            if (AppContext.getMirroringHelper().getSessionMap().size() > 1) {
                boolean isPinCodeOpen = PreferenceStore.getBoolean2("advanced_pin_code_mode", false);
                if (isPinCodeOpen) {
                    ScreenSettingAction action = new ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", mIdentifier);
                    action.setPosX(11);
                    action.setLabel(byUser ? "" : AppContext.getDeviceManager().getDeviceInfo(mIdentifier).getDeviceName());
                    EventBus.getInstance().post(action);
                    stopMirroring(false);
                } else {
                    startEncoder();
                }
            } else {
                startEncoder();
            }
        }
        if (mDeviceInfo != null) {
            // Touch authorization is sent only for protocol versions below 69 and only when the
            // device is already ready.
            if (mDeviceInfo.getProtocolVersion() < 69 && mDeviceInfo.isReady()) {
                sendTouchAuth();
            }
        }
    }

    private void onMirroringStop(boolean isByUser) {
        Logger.i(TAG, "Mirroring onMirroringStop by:" + (isByUser ? "server" : "client") + ", ip:" + mIdentifier);
        stopMirroring(isByUser);
    }

    private void onRequestKeyFrame() {
        Logger.i(TAG, "Mirroring onRequestKeyFrame ip:" + mIdentifier);
        // Key frames are refused until a success response has enabled operations.
        if (mOperationEnable && mScreenRecorder != null) {
            mScreenRecorder.requestKeyFrame();
        } else {
            Logger.i(TAG, "Mirroring onRequestKeyFrame ip:" + mIdentifier
                    + ", It's failed because mScreenRecorder is null or mOperationEnable is false");
        }
    }

    private void startEncoder() {
        // Does nothing unless a success response came first and an encoder exists. If the encoder
        // is already running for another client, a key frame is requested so this client gets a
        // decodable start; otherwise the encoder is started.
        if (mOperationEnable && mScreenRecorder != null) {
            Logger.i("BaseMirroringPath", "add encoder observer");
            mScreenRecorder.addCallback(this);
            if (mScreenRecorder.isRunning()) {
                onRequestKeyFrame();
            } else {
                mScreenRecorder.start();
            }
            mirroring = true;
        }
    }

    /**
     * This device is always detached and set to mode 4. The service
     * and the dump file are released only once no module remains.
     */
    private void stopMirroring(boolean isByUser) {
        Logger.i(TAG, "ip: " + mIdentifier + " stop mirroring, isByServer: " + isByUser);
        AppContext.getDeviceManager().removeDeviceMessage(mIdentifier, (byte) 4);
        // Dropping the session-map entry also lowers the count that onMarkModeChange and
        // startMirroring use to detect multiple sessions.
        AppContext.getMirroringHelper().getSessionMap().remove(mIdentifier);

        mirroring = false;

        notifyClientState(false);
        // The encoder callback stays attached here; only destroy removes it.
        if (AppContext.getMirroringHelper().isModulesEmpty()) {
            Logger.i(TAG, "stopMirroring: " + "isModulesEmpty");
            InfoAction action = new InfoAction("DesktopMirroringLogic.action_desktop_mirroring_stop", mIdentifier);
            EventBus.getInstance().post(action);
            stopScreenRecordService();

            if (streamRecorder != null) {
                streamRecorder.release();
            }
        }

    }

    private void stopScreenRecordService() {
        // The screen record service is stopped this way only on Android 10 (Q) and later.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Intent stopIntent = new Intent(AppContext.getApp().getContext(), ScreenRecordService.class);
            AppContext.getApp().getContext().stopService(stopIntent);
        }
    }

    private void writeToFile(byte[] data, int size) {
        if (!AppConfig.dumpMirrorVideo) {
            return;
        }

        if (streamRecorder != null) {
            streamRecorder.write2File(data, size);
        }
    }

    @Override
    public void onFrame(byte[] frame, int size, long pts) {
        // Frames go to the webcast module only when one was created (retry count 15). writeToFile
        // is called for every frame.
        if (webcastModule != null) {
            webcastModule.onEncodeData(frame, size, pts);
        }

        writeToFile(frame, size);
    }

    @Override
    public void onPrepareResponse(int responseCode, VideoEncoder2 encoder) {
        // Keeps any encoder the constructor already got from the helper; the one passed in is used
        // only when none was set.
        if (mScreenRecorder == null) {
            mScreenRecorder = encoder;
        }

        int errorCode;
        String desc;
        // Codes -1 and 100 both count as acceptance and any other code as rejection (-102).
        // Acceptance still needs an encoder and a server: a nonzero port answers at once, while
        // port 0 waits for the socket address listener.
        switch (responseCode) {
            case -1:
            case 100:
                if (mScreenRecorder == null) {
                    errorCode = -100;
                    desc = "The initialization mirror failed";
                    Logger.e("BaseMirroringPath", "onPrepareResponse: failure");
                    onMirroringResponse(errorCode, desc, 0);
                } else {
                    FlushableServer mirroringServer = this.mirroringServer;
                    if (mirroringServer == null) {
                        errorCode = -100;
                        desc = "The mirror server was null";
                        Logger.e("BaseMirroringPath", "onPrepareResponse: mirror server null");
                        onMirroringResponse(errorCode, desc, 0);
                    } else {
                        int port = mirroringServer.getPort();
                        Logger.i("BaseMirroringPath", "onPrepareResponse: port: " + port);
                        if (port != 0) {
                            onMirroringResponse(1, "", port);
                        } else {
                            mirroringServer.addSocketAddressListener(socketAddressListener);
                        }
                    }
                }
                break;
            default:
                errorCode = -102;
                desc = "The user rejected your request";
                Logger.i("BaseMirroringPath", "onPrepareResponse: reject");
                onMirroringResponse(errorCode, desc, 0);
                break;
        }
    }

    @Override
    public void operationComplete(ChannelFuture future) {
        // Releases the encoder whenever the channel future completes, without checking whether it
        // succeeded.
        if (mScreenRecorder == null) {
            return;
        }
        mScreenRecorder.release();
    }

    @Override
    public void destroy() {

        // The destroy event carries the device info object itself.
        BaseAction action = new InfoAction("DesktopMirroringLogic.action_desktop_mirroring_destroy");
        action.setObj(mDeviceInfo);
        EventBus.getInstance().post(action);

        // Before super.destroy, the code removes the port listener, the encoder callback, any
        // pending forced flush and all subscriptions.
        if (mirroringServer != null) {
            mirroringServer.removeSocketAddressListener(socketAddressListener);
        }
        if (mScreenRecorder != null) {
            mScreenRecorder.removeCallback(this);
        }
        if (flusher != null) {
            flusher.cancelFlush();
        }
        removeObserver();
        // The ready flag is cleared only when AppConfig.isAlwaysTrue() returns false.
        if (!AppConfig.isAlwaysTrue()) {
            if (mDeviceInfo != null) {
                mDeviceInfo.setReady(false);
            }
        }

        // The webcast module is destroyed and then unregistered by this identifier.
        if (webcastModule != null) {
            webcastModule.onDestroy();
            AppContext.getWebcastManager().removeWebcastMirroringModule(mIdentifier);
        }

        super.destroy();
    }

    @Override
    protected void finishFromServer(boolean isPreempted, boolean isPrepare) {
        Logger.i("BaseMirroringPath", "finishFromServer isPreempted: " + isPreempted);
        InfoAction action = new InfoAction("DesktopMirroringLogic.action_close_desktop_mirroring", mIdentifier);
        // The bold slot carries isPreempted, and tracking records close_type 2 when preempted and
        // 1 otherwise.
        action.setBold(isPreempted);
        EventBus.getInstance().post(action);
        FridayUtil.trackEventWithValue("server_desktop_mirroring_close", "close_type",
                isPreempted ? 2 : 1);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        Logger.e(TAG, "onError errorCode:" + errorCode + ", errorMsg:" + errorMessage);
        // Encoder errors are reported as -100 with the same text as a failed initialization, which
        // also stops mirroring through onMirroringResponse.
        onMirroringResponse(-100,
                "The initialization mirror failed", 0);
    }

    @Override
    public boolean isCastingToScreen() {
        // Returns false, consistent with willAdd2Screen being set to false in the constructor.
        return false;
    }

    @Override
    public boolean isConnected() {
        // Returns true once any response has been posted, even a failed one.
        return responded;
    }
}
