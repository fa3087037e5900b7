/*
 * Displays one remote device's mirrored screen or camera stream and drives the session with that
 * device. The constructor wires the video and audio servers, inflates the screen layout, and
 * subscribes to EventBus actions filtered by this module's identifier. Those commands, handled on
 * the main thread, start the session, which starts the servers if needed and posts a start
 * response once both ports are known. Video payloads feed the base renderer and, when CTCP is
 * enabled, the CTCP sender; audio payloads feed an AAC decoder. Orientation and layout changes
 * pass through applyOrientationSize and changeSurfaceView, which share the stored orientation and
 * source size, resize the render and touch views, and may post new desired encode parameters.
 */
package com.renvivex.obvara.server.module.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixlatro.libandroidrender.RenderView;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.SinglePort;
import com.renvivex.obvara.protocol.ctcp.CtcpPackage;
import com.renvivex.obvara.protocol.screen.AudioParams;
import com.renvivex.obvara.protocol.screen.DesireEncodeParams;
import com.renvivex.obvara.protocol.screen.FullScreenRequest;
import com.renvivex.obvara.protocol.screen.ScreenShareRequest;
import com.renvivex.obvara.protocol.screen.ScreenShareWindowDirection;
import com.renvivex.obvara.protocol.screen.TouchPassBack;
import com.renvivex.obvara.server.module.base.api.network.INetService;
import com.renvivex.obvara.server.module.base.component.action.EncodeAction;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.util.VersionUtil;
import com.renvivex.obvara.server.module.display.video.EncodeStrategy;
import com.renvivex.obvara.server.module.display.video.IEncoderAdjustProxy;
import com.renvivex.obvara.server.module.res.view.LoadingView;
import com.renvivex.obvara.server.module.res.view.RealTimeDecoderInfoPanel;
import com.renvivex.obvara.server.module.res.view.SizeChangedRelativeLayout;
import com.renvivex.obvara.server.module.res.view.TouchView;
import com.renvivex.obvara.server.module.res.view.render.RenderModule;
import com.renvivex.libmediacodec.AbsAudioDecoder;
import com.renvivex.libmediacodec.analyze.IAnalyticsListener;
import com.renvivex.libmediacodec.audio.AudioDecoderFactory;
import com.renvivex.libmediacodec.model.AbsPayload;
import com.renvivex.libmediacodec.model.AudioUnit;
import com.renvivex.libmediacodec.model.AudioUnitDataPool;
import com.renvivex.libmediacodec.model.VideoFrame;

import java.util.Map;

import app.AppContext;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;
import obvara.screen.control.ScreenHost;
import log.Logger;
import socket.AudioServer;
import socket.CompletionListener;
import socket.ConnectableServer;
import socket.ConnectionManager;
import socket.MessageSession;
import socket.PackageSender;
import socket.PayloadListener;
import socket.TextSender;
import socket.VideoServer;

/**
 * 设备屏幕模块,需要子类具体实现.
 * 形态一：Mirror镜像
 * 形态二：Camera摄像头
 */
public abstract class ScreenModule extends RenderModule implements View.OnClickListener, ObserverOwner, TouchView.EventCallback, IEncoderAdjustProxy {

    /**
     * Disabled in initView and enabled or disabled again only by handleTouchPass, so it follows
     * whether touch pass-through is switched on.
     */
    protected View keyboardButton;
    /**
     * Holds every subscription made in registerObserver, plus the master disposable;
     * removeObserver clears them all at once.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    protected SizeChangedRelativeLayout screenContainer;
    protected RenderView renderView;
    protected boolean isPc;
    private LoadingView loadingView;
    private TouchView touchView;
    /**
     * Set to true or false only by full-screen requests with fill 1 or 0. setSurfaceSize honours
     * it only for orientations 1 and 2, and only in freeform or full screen.
     */
    private boolean fillWindow;
    private INetService netService;
    private AbsAudioDecoder audioDecoder;
    private ConnectableServer udpConnector;
    private ConnectionManager ctcpServer;
    /**
     * Host part of the device address, taken as the text before the first colon, or empty without
     * device info. It is used to build the CTCP client address.
     */
    private final String deviceIp;

    /**
     * Both ports are 0 until the matching server reports its bound port, and the start response is
     * posted only when both are nonzero.
     */
    private int videoPort;
    private int audioPort;

    /**
     * Orientation code from 1 to 4, which orientationToAngle maps to 0, 180, 270 and 90 degrees.
     * It starts at 3 for PC senders and 1 otherwise.
     */
    private int orientation;
    /**
     * 是否连接设备端
     */
    private boolean clientConnected;
    /**
     * Sender address reported by the UDP connector callback. It is handed to the touch view so
     * that touch data can be sent back to it.
     */
    private String remoteIp;
    private int remotePort;
    /**
     * Sequence number of the last TouchPassBack message, echoed as the quality field of every TUIO
     * response.
     */
    private int touchSequence;
    /**
     * The first full-screen request only records the fill flag. Later requests also resize through
     * modifySurface.
     */
    private boolean firstFillPending = true;
    /**
     * Last content size passed to changeSurfaceView. modifySurfaceInner and orientation messages
     * reuse it when the container changes without new content.
     */
    private int sourceWidth;
    private int sourceHeight;
    /**
     * Holds "deviceIp:port" once a CTCP port message arrives. stopServers tears down the CTCP
     * client only when this is non-empty.
     */
    private String ctcpClientAddress;
    /**
     * Fixed at construction. When false, ctcpServer and ctcpSession are never created, so every
     * use of them is guarded by this flag.
     */
    private final boolean ctcpEnabled;

    private RealTimeDecoderInfoPanel decoderInfoPanel;
    /**
     * True only when the start request announces audio and the base class reports mute support. It
     * decides whether the mute checkbox may be shown.
     */
    private boolean audioSupported;
    /**
     * 当前是否已经发送过Server的Response
     */
    private boolean startResponseSent;
    /**
     * Overlay shown while the sender reports that it has paused pushing the stream.
     */
    private View pauseMaskView;
    /**
     * Last desired encode parameters that were posted; sendEncodeParameters skips sending an equal
     * value again.
     */
    private DesireEncodeParams lastEncodeParams;
    /**
     * 等待接收第一个视频数据
     */
    private boolean awaitingFirstVideo = true;
    /**
     * 设备端是否暂停推流
     */
    private boolean clientPaused;
    /**
     * 解码出错
     */
    private boolean hasError;
    /**
     * 是否处于缩略图模式
     */
    private boolean thumbnailEncodeActive;
    /**
     * 视频内容宽度大于高度
     */
    private boolean portrait;
    /**
     * Starts with the defaults from initAudioParams and is replaced when a start request carries
     * audio parameters. It is read when the audio decoder is built.
     */
    private AudioParams audioParams;
    /**
     * Computes the desired encode parameters and decoder statistics. It is created either in the
     * constructor or in getAnalyticsListener, whichever runs first.
     */
    private EncodeStrategy encodeStrategy;

    @Override
    public void finishFromServer(final boolean serverErr, final boolean stopCallbackCmd, final int sessionStatus) {
        // Removes the pending device message, posts the stop response, then does UI work and event
        // tracking on the main handler. Callers such as the audio server close callback may not be
        // on the main thread.
        Logger.debug(TAG, "finishFromServer");
        // 服务结束,发送停止命令
        sendStopCommand();
        sendScreenStopResponse(serverErr);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                ScreenHost screenHost = getScreenActivity();
                if (screenHost != null) {
                    screenHost.showSession(ScreenModule.this, stopCallbackCmd, sessionStatus);
                }
                // The close type is 2 for a server error and 1 otherwise. Command type 6 picks the
                // mirroring event name, and any other type picks the camera event name.
                int type = (serverErr ? 2 : 1);
                if (isMirrorType()) {
                    FridayUtil.trackEventWithValue("server_screen_mirroring_close", "close_type", type);
                } else {
                    FridayUtil.trackEventWithValue("server_camera_close", "close_type", type);
                }
            }
        });
    }

    @Override
    public void modifySurface() {
        // Recomputes the surface from the container's current layout-param size and always
        // notifies the sender of the resulting encode parameters.
        modifySurfaceInner(screenContainer.getLayoutParams().width,
                screenContainer.getLayoutParams().height, true);
    }

    /**
     * 更新surface的尺寸
     */
    @Override
    public void modifySurface(boolean isNotifyClientResolution) {
        modifySurfaceInner(screenContainer.getLayoutParams().width,
                screenContainer.getLayoutParams().height, isNotifyClientResolution);
    }

    @Override
    protected void finishFromServer(final boolean serverErr, boolean stopByEasiCast) {
        // Maps the error flag to session status 3 or 1. Besides the mirror or camera event tracked
        // by the three-argument overload, it also tracks a generic close event.
        finishFromServer(serverErr, stopByEasiCast, serverErr ? 3 : 1);
        FridayUtil.trackEventWithValue("server_mirroring_close", "close_type", serverErr ? 2 : 1);
    }

    public ScreenModule(Context context, String ip, byte deviceType, byte supportCtcpVer) {
        // deviceIp, ctcpEnabled and isPc are set before initServers and initView, because
        // initServers reads ctcpEnabled and initTouchView reads isPc.
        super(context, ip, deviceType, "", 0);
        if (mDeviceInfo == null) {
            finish();
        }

        // For "host:port" this keeps only "host". An address without a colon is kept whole.
        deviceIp = mDeviceInfo != null ? mDeviceInfo.getIp().split(":")[0] : "";
        ctcpEnabled = AppConfig.isAtLeastApi63(supportCtcpVer);
        // isPcDeviceType treats the getRetryCount value as a device-type code.
        isPc = mDeviceInfo != null && isPcDeviceType(mDeviceInfo.getRetryCount());
        initServers();
        initView();
        registerObserver();
        // A PC sender starts at orientation 3 (270 degrees); any other sender starts at
        // orientation 1 (0 degrees).
        orientation = isPc ? 3 : 1;
        if (mDeviceInfo != null) {
            // Key-frame requests are enabled only for protocol version 60 or higher.
            setSupportKeyFrameRequest(mDeviceInfo.getProtocolVersion() >= 60);
            Logger.debug(TAG, "init(), mIsSupportCodecStop:" + isSupportKeyFrameRequest() + " mIsSupportCtcp:" + ctcpEnabled);
        }
        initAudioParams();
        // encodeStrategy may already exist if getAnalyticsListener ran earlier; in that case only
        // the debug panel is attached.
        if (encodeStrategy == null) {
            encodeStrategy = new EncodeStrategy(this, decoderInfoPanel);
        } else {
            encodeStrategy.setViewPanel(decoderInfoPanel);
        }
        encodeStrategy.setDeviceInfo(mDeviceInfo);
    }

    /**
     * 处理横竖屏切换、方向角度变换
     */
    private void handleOrientation(Message cmd) {
        // The caller must pass a ScreenShareWindowDirection, because the cast fails for any other
        // message type.
        ScreenShareWindowDirection message = (ScreenShareWindowDirection) cmd;
        onCameraOrientationChanged(message);
    }

    private void dispatchTouchPass(TouchPassBack message) {
        handleTouchPass(message);
    }

    /**
     * 获取设备端镜像状态
     */
    private boolean matchesMirrorState(EncodeAction action) {
        // Used as a stream filter. A mirror-status broadcast passes only when its string object
        // equals this device's getPassword value, so other devices' status changes are ignored.
        String deviceUUID = (String) action.getObj();
        Logger.debug("MirrorState", "receive sender mirror state message== identifier: "
                + deviceUUID + " device uuid: " + mDeviceInfo.getPassword());
        return mDeviceInfo.getPassword().equals(deviceUUID);
    }

    private void onMirrorStatusMessage(EncodeAction action) {
        // arg1 carries the status, where 0 pauses and 1 resumes; other values are ignored by
        // onSenderMirrorStatusChanged.
        int status = action.getArg1();
        onSenderMirrorStatusChanged(status);
    }

    private void onScreenRotation(EncodeAction action) {
        // The angle travels in the scale field and the two sizes in bufferSize and sliceCount. For
        // example, with angle 90, sizes 1080 and 1920, and portrait true, this becomes orientation
        // 4 with width 1920 and height 1080; with portrait false it becomes 1080 by 1920.
        int currentOrientation = action.getScale();
        int targetOrientation = angleToOrientation(currentOrientation);
        int min = Math.min(action.getBufferSize(), action.getSliceCount());
        int max = Math.max(action.getBufferSize(), action.getSliceCount());
        changeSurfaceView(targetOrientation, portrait ? max : min, portrait ? min : max,
                screenContainer.getLayoutParams().width, screenContainer.getLayoutParams().height);
    }

    /**
     * @param parentWidth  容器的宽度
     * @param parentHeight 容器的高度
     */
    private void modifySurfaceInner(int parentWidth, int parentHeight, boolean isNotifyClientResolution) {
        // Reapplies the stored orientation and source size to the given container size. New encode
        // parameters are sent only outside thumbnail mode and only when the caller asks for it.
        Logger.debug(TAG, mDeviceInfo.getDeviceName() + " modifySurfaceInner==parentWidth: " + parentWidth
                + " parentHeight: " + parentHeight + " mIsInThumbnailMode: " + mIsInThumbnailMode
                + " sendResolution:" + isNotifyClientResolution);
        changeSurfaceView(orientation, sourceWidth, sourceHeight, parentWidth, parentHeight);
        if (!mIsInThumbnailMode && isNotifyClientResolution) {
            sendEncodeParameters(screenContainer.getLayoutParams().width,
                    screenContainer.getLayoutParams().height);
        }
    }

    /**
     * 处理翻转视频画面
     */
    private void onCameraOrientationChanged(ScreenShareWindowDirection message) {
        // A changed direction goes through applyOrientationSize, which may also resize the
        // floating or freeform window. An unchanged direction only refits the surface to the
        // container's measured size.
        Logger.debug(TAG, "onCameraOrientationChanged: " + message.getOrientation());
        int direction = message.getOrientation();
        boolean signChanged = orientation != direction;
        if (signChanged) {
            // 方向发生改变时，需要修改Surface的尺寸
            applyOrientationSize(direction, sourceWidth, sourceHeight);
        } else {
            changeSurfaceView(direction, sourceWidth, sourceHeight,
                    screenContainer.getMeasuredWidth(), screenContainer.getMeasuredHeight());
        }
    }

    private void onCloseTUIO() {
        // Stops the touch view from sending TUIO data and answers with result 1.
        Logger.debug(TAG, "onCloseTUIO");
        if (touchView != null) {
            touchView.setSendTUIOData(false);
        }
        sendTUIOResponse(1);
    }

    private void onFillWindow(int fill) {
        // Values other than 0 and 1 leave fillWindow as it was, but they still count as the first
        // request.
        Logger.debug(TAG, "onFillWindow: " + fill);
        if (fill == 0) {
            fillWindow = false;
        } else if (fill == 1) {
            fillWindow = true;
        }
        if (!firstFillPending) {
            modifySurface();
        }
        firstFillPending = false;
    }

    private void onFullScreenRequest(Message message) {
        // The cast runs on the calling thread; resizing is deferred to the UI thread.
        final FullScreenRequest cmd = (FullScreenRequest) message;
        runOnUiThread(() -> handleFullScreen(cmd));
    }


    /**
     * 启动UDP连接.
     */
    private void startUdpConnector() {
        // On first use, the listener and address callback are registered before start. The TUIO
        // response then arrives later through udpCompleteListener, onUdpComplete and
        // onRemoteControlResponse. An already open connector is answered at once.
        if (!udpConnector.isOpened()) {
            Logger.debug(TAG, "mUdpConnector is not opened, start connector");
            // 建立连接回调
            udpConnector.addSocketAddressListener(udpCompleteListener);
            udpConnector.setCallback(new ConnectableServer.ItemCallback() {
                @Override
                public void onRemoteAddress(String ip, int port) {
                    remoteIp = ip;
                    remotePort = port;
                    Logger.debug(TAG, "mUdpConnector connected: ip: " + ip + " port: " + port);
                    if (touchView != null) {
                        touchView.setIpAndPort(remoteIp, remotePort);
                    }
                }
            });
            udpConnector.start();
        } else {
            // 发送TOUCH PASS RESPONSE
            onRemoteControlResponse();
        }
    }

    /**
     * 隐藏加载页面
     */
    private void onHideLoadingView() {
        Logger.debug(TAG, "onHideLoadingView");
        loadingView.setVisibility(View.GONE);
    }

    /**
     * 发送键盘事件
     */
    private void sendKeyboardAction() {
        // The keyboard request is posted with this module's identifier and command type so the
        // command layer can route it to the sender.
        EncodeAction action = new EncodeAction("ScreenLogic.action_keyboard", mIdentifier);
        action.setFormat(getCommandType());
        EventBus.getInstance().post(action);
        FridayUtil.trackEvent("server_mirroring_pc_keyboard");
    }

    /**
     * 关闭会话，释放资源.
     */
    private void finishSession() {
        // Uses serverErr false, which leads to session status 1 and a stop response of -1 when
        // hasError is set.
        finishFromServer(false, true);
    }

    /**
     * 处理开启Cursor事件
     */
    private void onOpenTUIO() {
        // The touch view is created lazily. For a non-PC sender initTouchView does nothing, so
        // only the UDP connector is started.
        Logger.debug(TAG, "onOpenTUIO");
        if (touchView == null) {
            initTouchView();
        }

        if (touchView != null) {
            touchView.setSendTUIOData(true);
        }
        startUdpConnector();
    }

    private void onReceiveCtcpPort(Message cmd) {
        // The cast fails unless the message is a SinglePort. The address is stored even when CTCP
        // is disabled.
        SinglePort port = (SinglePort) cmd;
        ctcpClientAddress = deviceIp + ":" + port.getPort();
        Logger.debug(TAG, "onReceiveCtcpPort:" + cmd + " mCtcpClientIp:" + ctcpClientAddress);

        if (ctcpEnabled) {
            // The session is started and targeted before the handler is registered, so packages
            // routed to it find a ready target. Removing the handler stops the session again.
            ctcpSession.start();
            ctcpSession.setTarget(ctcpClientAddress);
            PackageSender packageSender = new PackageSender() {
                @Override
                public void onRemoved() {
                    Logger.debug(TAG, "Ctcp listener was removed:" + ctcpClientAddress);
                    ctcpSession.stop();
                }

                @Override
                public void onPackage(CtcpPackage ctcpPackage) {
                    ctcpSession.setPackage(ctcpPackage);
                }
            };
            ctcpServer.setClientHandler(ctcpClientAddress, packageSender);
        }

    }

    /**
     * 回复TOUCH PASS响应，已知设备地址时将其传递给TouchView.
     */
    private void onRemoteControlResponse() {
        // The response is sent only once the connector has a nonzero port; until then, the
        // completion listener sends it later.
        Logger.debug(TAG, "onRemoteControlResponse port: " + udpConnector.getPort());
        if (udpConnector.getPort() != 0) {
            if (!TextUtils.isEmpty(remoteIp) && remotePort != 0 && touchView != null) {
                touchView.setIpAndPort(remoteIp, remotePort);
            }
            sendTUIOResponse(1);
        }
    }

    /**
     * 横竖屏切换、方向角度
     *
     * @param msg data message with data
     */
    private void onOrientationMessage(final Message msg) {
        //主线程中处理模型
        runOnUiThread(() -> handleOrientation(msg));
    }

    /**
     * 处理设备发起镜像请求
     *
     * @param cmd 请求数据包
     */
    private void onScreenRequestStart(Message cmd) {
        // The request sequence is kept so that the start response can echo it.
        Logger.debug(TAG, "onScreenRequestStart: " + cmd);
        mRequestSequence = cmd.getSequence();
        if (cmd instanceof ScreenShareRequest) {
            ScreenShareRequest request = (ScreenShareRequest) cmd;
            audioSupported = request.isSupportAudio() && isSupportMute();
            Logger.debug(TAG, "supportAudio: " + audioSupported);
            if (mMuteCb != null) {
                mMuteCb.setVisibility(audioSupported ? View.VISIBLE : View.GONE);
            }
            AudioParams audioParams = request.getAudio();
            if (audioParams != null) {
                Logger.debug(TAG, "receive audio params: " + audioParams);
                this.audioParams = audioParams;
            } else {
                Logger.debug(TAG, "no audio params, use default params");
            }
        }

        // On a repeated start request with a running decoder, the video decoder is reset, audio is
        // restarted and the start flow runs again.
        if (isDecoderStarted()) {
            // 解码器已启动时，先重置解码器，再重新开始
            resetDecoder();
            onScreenStart();
        }
    }

    /**
     * 发送开始镜像的响应
     */
    private synchronized void onScreenStartResponse(boolean isNotifyClientResolution) {
        // Synchronized because both server completion listeners and the UI-thread start path call
        // it. Encode parameters go out only when requested, but the start response goes out only
        // when both ports are set. For example, when video completes first, audioPort is still 0
        // and nothing is posted; the audio completion then posts it.
        Logger.debug(TAG, "onScreenStartResponse mVideoPort:" + videoPort + " mAudioPort:"
                + audioPort + " mIsClientConnected:" + clientConnected);
        if (clientConnected || startResponseSent) {
            // 已经建立连接
            Logger.warn(TAG, "Already send start response");
            return;
        }

        Logger.debug(TAG, "isSurfaceAvailable(): " + isSurfaceAvailable() +
                " mContainer != null: " + (screenContainer != null) + " isNotifyClientResolution: " + isNotifyClientResolution);
        if (isSurfaceAvailable() && screenContainer != null) {  // 发送优化参数
            if (isNotifyClientResolution) {
                sendEncodeParameters(screenContainer.getMeasuredWidth(), screenContainer.getMeasuredHeight());
            }
        }

        if (videoPort != 0 && audioPort != 0) {
            // 发送开始响应
            EncodeAction action = new EncodeAction("ScreenLogic.action_screen_start_response", mIdentifier);
            action.setFormat(getCommandType());
            action.setQuality(mRequestSequence);
            action.setFps(1);
            action.setMaxWidth(videoPort);
            action.setMaxHeight(audioPort);
            if (ctcpEnabled) {
                action.setKeyframeInterval(ctcpServer.getPort());
            }
            EventBus.getInstance().post(applyProtocolVersionFlag(action));
            // Logs how long it has been since the last encode parameters were sent.
            long currentTime = SystemClock.elapsedRealtime();
            Logger.debug(TAG, "onScreenStartResponse post cost:" + (currentTime - encodeSentTime));
            startResponseSent = true;
            Logger.debug(TAG, "onScreenStartResponse finally post at:" + currentTime);
        }
    }

    /**
     * 处理停止命令.
     */
    private void onScreenStop() {
        Logger.debug(TAG, "onScreenStop====");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onStopResponse();
            }
        });
    }

    /**
     * 发送取消Server连接的结果
     */
    private void sendScreenStopResponse(boolean serverErr) {
        // A server error gives 2, otherwise a decode error gives -1, otherwise the result is 1.
        int resultType = 1;
        if (serverErr) {
            resultType = 2;
        } else if (hasError) {
            resultType = -1;
        }
        Logger.debug(TAG, "onScreenStopResponse: " + resultType);
        EncodeAction response = new EncodeAction("ScreenLogic.action_screen_stop_response", mIdentifier);
        response.setFormat(getCommandType());
        response.setThreads(resultType);
        EventBus.getInstance().post(response);
    }


    /**
     * 发送端镜像状态改变.
     */
    private void onSenderMirrorStatusChanged(int status) {
        // Status 0 pauses and 1 resumes; any other value is only logged.
        Logger.debug("MirrorState", "onSenderMirrorStatusChanged: " + mDeviceInfo.getDeviceName()
                + "status: " + status + " handle thread: " + Thread.currentThread().getName());
        if (status == 0) {
            handleMirrorPause();
        } else if (status == 1) {
            handleMirrorResume();
        }
    }

    /**
     * 已停止,显示表项
     */
    private void onStopResponse() {
        Logger.debug(TAG, "onStopResponse===");
        // Asks the host to focus this session once the sender has stopped.
        ScreenHost screenHost = getScreenActivity();
        if (screenHost != null) {
            screenHost.setSessionFocus(ScreenModule.this, true);
        }
    }


    /**
     * 处理打开或关闭Cursor命令.
     */
    private void onTouchPassMessage(Message cmd) {
        TouchPassBack message = (TouchPassBack) cmd;
        // The sequence is stored on the calling thread before the UI hop, so the TUIO response
        // sent from the UI thread carries it.
        touchSequence = message.getSequence();
        //主线程中处理模型
        runOnUiThread(() -> dispatchTouchPass(message));
    }

    private void handleTouchPass(TouchPassBack touchPassBack) {
        // Toggle 1 opens pass-through and enables the keyboard button, 0 closes it and disables
        // the button, and 2 resets the device info. Other values are ignored.
        Logger.debug(TAG, "onTUIORequest value: " + touchPassBack.getToggle());
        if (touchPassBack.getToggle() == 1) {
            onOpenTUIO();
            keyboardButton.setEnabled(true);
        } else if (touchPassBack.getToggle() == 0) {
            onCloseTUIO();
            keyboardButton.setEnabled(false);
        } else if (touchPassBack.getToggle() == 2) {
            mDeviceInfo.reset();
        }
    }

    /**
     * 更新SurfaceView的尺寸
     *
     * @param orientation  画面方向
     * @param h264Width    h264的宽度
     * @param h264Height   h264的高度
     * @param parentWidth  父容器的宽度
     * @param parentHeight 父容器的高度
     */
    private void changeSurfaceView(int orientation, int h264Width, int h264Height,
                                   int parentWidth, int parentHeight) {
        // Orientation and source size are stored before the zero check, so later modifySurface
        // calls reuse them. The early return happens only when both sizes are 0; a single zero
        // still reaches setSurfaceSize.
        Logger.debug(TAG, mDeviceInfo.getDeviceName() + " changeSurfaceView orientation: " + orientation
                + ", h264Width:" + h264Width + ", h264Height:" + h264Height
                + ", parentWidth:" + parentWidth + ", parentHeight:" + parentHeight);
        this.orientation = orientation;
        sourceWidth = h264Width;
        sourceHeight = h264Height;
        if (h264Height == 0 && h264Width == 0) {
            // 刚连接或刚切换画面方向时，没有数据，尺寸为0
            return;
        }
        setSurfaceSize(orientation, h264Width, h264Height, parentWidth, parentHeight);
        setSurfaceRotation(orientation);
        // Size and rotation are applied first, then a single layout pass is requested and the
        // touch view is matched to the new render size.
        renderView.getRenderView().requestLayout();
        changeTouchView(orientation);
    }

    // 发送TUIO响应
    private void sendTUIOResponse(int resultType) {
        // The UDP connector port travels in the profile field and the result in the fps field.
        Logger.debug(TAG, "onTUIOResponse== resultType: " + resultType
                + "mIdentifier:" + mIdentifier + " port: " + udpConnector.getPort());
        EncodeAction action = new EncodeAction("ScreenLogic.action_tuio_response", mIdentifier);
        action.setFormat(getCommandType());
        action.setQuality(touchSequence);
        // 保存result
        action.setFps(resultType);
        action.setProfile(udpConnector.getPort());
        EventBus.getInstance().post(action);
    }


    /**
     * 设置TouchView，与显示View保持尺寸一致.
     */
    private void changeTouchView(int orientation) {
        // For orientations 3 and 4 (270 and 90 degrees) the render view's width and height are
        // swapped. For example, a 1280 by 720 render view gives a 720 by 1280 touch view; other
        // orientations copy the size.
        if (touchView != null) {
            FrameLayout.LayoutParams parentLp = (FrameLayout.LayoutParams) renderView.getRenderView().getLayoutParams();
            FrameLayout.LayoutParams childLp = (FrameLayout.LayoutParams) touchView.getLayoutParams();

            if (orientation == 3 || orientation == 4) {
                // 宽高交换
                childLp.width = parentLp.height;
                childLp.height = parentLp.width;
            } else {
                childLp.width = parentLp.width;
                childLp.height = parentLp.height;
            }
            Logger.debug(TAG, "changeTouchView width: " + childLp.width);
            Logger.debug(TAG, "changeTouchView height: " + childLp.height);
            touchView.requestLayout();
        }
    }

    /**
     * 接收视频数据，收到第一帧时隐藏加载页面
     *
     * @param video video data.
     */
    private void onVideoReceive(AbsPayload video) {
        // Runs on the video server thread. Flipping the flag first means the loading view is
        // hidden only once.
        if (awaitingFirstVideo) {
            awaitingFirstVideo = false;
            Logger.debug(TAG, "onVideoReceive");
            runOnUiThread(this::onHideLoadingView);
        }
        super.onVideoReceived((VideoFrame) video);
    }

    /**
     * Returns false so the touch view still handles the event itself; a down press only toggles
     * the info overlay.
     */
    private boolean onTouchPressed(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !isControlsDisabled()) {
            handleInfoVisibility();
        }
        return false;
    }

    /**
     * Called when the video server closes while the sender is not paused, not in thumbnail
     * encoding, and not on a version that pauses without the protocol.
     */
    protected abstract void onVideoTimeout();

    /**
     * 释放解码器.
     */
    private void releaseDecoder() {
        // The video decoder is released through the base class and the audio decoder is stopped,
        // if one was ever created.
        Logger.debug(TAG, getDeviceName() + " release decoder==");
        // 释放解码器
        releaseVideoDecoder();
        if (audioDecoder != null) {
            audioDecoder.stop();
        }
    }

    /**
     * 将角度转换为画面方向
     *
     * @param angle 角度
     * @return 画面方向
     */
    private int angleToOrientation(int angle) {
        // Maps -90 to 3, 90 to 4, 180 to 2 and everything else to 1. Through orientationToAngle,
        // -90 becomes 270 degrees.
        switch (angle) {
            case -90:
                return 3;
            case 90:
                return 4;
            case 180:
                return 2;
            default:
                return 1;
        }
    }

    private int orientationToAngle(int orientation) {
        // Inverse mapping used for rendering: 2 gives 180, 3 gives 270, 4 gives 90 and all other
        // codes give 0.
        switch (orientation) {
            case 2:
                return 180;
            case 3:
                return 270;
            case 4:
                return 90;
            default:
                return 0;
        }
    }


    private void unregisterFromService() {
        // Removes the controller registered under this module's identifier from the application.
        AppContext.getApp().removeControlLogicController(mIdentifier);
    }

    /**
     * 释放UDP远程控制线程并解绑
     */
    private void releaseUdpConnector() {
        // Stops the shared connector, detaches this module's completion listener and drops the
        // touch view reference.
        if (udpConnector != null) {
            udpConnector.stop();
        }
        udpConnector.removeSocketAddressListener(udpCompleteListener);
        touchView = null;
    }


    /**
     * 切换屏幕方向
     *
     * @param direction 目标屏幕方向
     */
    private void applyOrientationSize(int direction, int h264Width, int h264Height) {
        // Skipped entirely in thumbnail mode on the isV972 board. Orientations 3 and 4 swap the
        // content sides wherever a window is sized, so that the window matches the rotated
        // picture.
        if (isInThumbnailMode() && BoardTypeUtils.isV972()) {
            return;
        }
        boolean isHorizontalSwitch = direction == 3 || direction == 4;
        if (isFloatingWindowMode()) {
            if (isHorizontalSwitch) {
                mFloatingWindow.setSize(h264Height, h264Width);
            } else {
                mFloatingWindow.setSize(h264Width, h264Height);
            }
        }

        ScreenHost activity = getScreenActivity();
        if (activity == null) {
            Logger.warn(TAG, "screenActivity was null");
            return;
        }
        // 自由窗口支持多任务时
        int windowMode = AppConfig.isFreeformOn() ? 1 : 0;
        boolean bInFreeWindow = (activity.isCapturing() && !AppConfig.isSingleWindowMode() && windowMode == 1);
        if (bInFreeWindow && !mFreeformWindowManager.getUserResizing()) {
            Rect rect;
            if (isHorizontalSwitch) {
                rect = SystemUtil.calcWindowRect(mContext, h264Height, h264Width, true);
            } else {
                rect = SystemUtil.calcWindowRect(mContext, h264Width, h264Height, true);
            }
            boolean result = mFreeformWindowManager.resizeTaskToSize(activity.getTaskId(), activity.getVisibleFrame(),
                    rect.width(), rect.height());
            // After a successful task resize only the state is recorded; the surface itself is not
            // refit here. On failure the surface is refit to the computed rectangle.
            if (result) {
                orientation = direction;
                sourceWidth = h264Width;
                sourceHeight = h264Height;
            } else {
                changeSurfaceView(direction, h264Width, h264Height, rect.width(), rect.height());
            }
        } else {
            // Outside freeform mode the surface is fitted to the container's layout-param size,
            // which must exist.
            ViewGroup.LayoutParams lp = screenContainer.getLayoutParams();
            if (lp == null) {
                Logger.error(TAG, "Can't changeSurfaceView, cause container LayoutParams was return null");
                return;
            }
            changeSurfaceView(direction, h264Width, h264Height, lp.width, lp.height);
        }
    }

    /**
     * 重置解码器: 重置视频解码器,重新开始音频.
     */
    private void resetDecoder() {
        Logger.debug(TAG, "resetDecoder");
        // The video decoder is reset and audio is paused before being started again through
        // startAudio, which honours the mute and pause checks.
        resetVideoDecoder();
        audioDecoder.pause();
        startAudio();
    }

    /**
     * 初始化Touch View.
     */
    private void initTouchView() {
        // Only PC senders get a touch view. It is sized to the render view's current measured
        // size, and changeTouchView refits it after every surface change.
        if (!isPc) {
            return;
        }
        Logger.debug(TAG, "init TouchView");
        touchView = new TouchView(mContext);
        touchView.setLogicInstanceKey(mIdentifier);
        touchView.setEventCallback(this);
        Logger.debug(TAG, mDeviceInfo.getDeviceName() + " add touch view===");
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(renderView.getMeasuredWidth(), renderView.getMeasuredHeight());
        layoutParams.gravity = Gravity.CENTER;
        renderView.addView(touchView, layoutParams);
    }

    private synchronized void handleMirrorPause() {
        // Synchronized together with handleMirrorResume so that the pause flag, mask and touch
        // state change as one step.
        Logger.debug("MirrorState", mDeviceInfo.getDeviceName() + " handleMirrorPause mIsClientPause: " + clientPaused);
        clientPaused = true;
        pauseMaskView.setVisibility(View.VISIBLE);
        if (touchView != null) {
            touchView.setEnableTouch(false);
        }
    }

    private void sendEncodeParameters(int parentWidth, int parentHeight) {
        // Statistics are paused while full-screen parameters are computed. They are resumed right
        // after, except in thumbnail mode, where they stay paused.
        if (mIsFullScreen) {
            encodeStrategy.pauseStatistic();
        }
        // The desired parameters depend on the given container size and on whether thumbnail mode
        // is active.
        DesireEncodeParams desire = encodeStrategy.getDesireEncodeParameters(mContext,
                parentWidth, parentHeight, isInThumbnailMode());
        if (!isInThumbnailMode()) {
            encodeStrategy.resumeStatistic();
        }
        // On the first call lastEncodeParams is null, so equals returns false and the parameters
        // are always sent.
        if (desire.equals(lastEncodeParams)) {// 相同的参数不重复发送
            Logger.debug(TAG, mDeviceInfo.getDeviceName() + " send encode parameters: " + desire
                    + " is same as last time, ignore");
            return;
        }
        Logger.debug(TAG, mDeviceInfo.getDeviceName() + " send encode parameters: " + desire);
        EncodeAction notify = new EncodeAction("ScreenLogic.action_send_encoder_parameters", mIdentifier);
        notify.setFormat(getCommandType());
        notify.setParams(desire);
        EventBus.getInstance().post(notify);
        // Recorded so that onScreenStartResponse can log the delay between the two posts.
        encodeSentTime = SystemClock.elapsedRealtime();
        Logger.debug(TAG, "sendResolutionTime:" + encodeSentTime);
        lastEncodeParams = desire;
    }

    private synchronized void handleMirrorResume() {
        Logger.debug("MirrorState", mDeviceInfo.getDeviceName() + " handleMirrorResume mIsClientPause: " + clientPaused);
        clientPaused = false;
        pauseMaskView.setVisibility(View.GONE);
        if (touchView != null) {
            touchView.setEnableTouch(true);
        }
    }

    private long encodeSentTime;

    private EncodeAction applyProtocolVersionFlag(EncodeAction action) {
        Logger.debug(TAG, "handleProtocolVersionV14===current server version: 71 client version: "
                + (int) mDeviceInfo.getProtocolVersion());
        // For protocol version 14 or higher, the rotation field carries the flag value 512. The
        // same action is returned so the call can wrap the post.
        if (mDeviceInfo.getProtocolVersion() >= 14) {
            // 支持ProtocolVersion V14
            action.setRotation(512);
        }
        return action;
    }

    /**
     * 更新视频方向.
     */
    private void setSurfaceRotation(int orientation) {
        Logger.debug(TAG, "setSurfaceRotation " + orientation);
        // Converts the orientation code to degrees through orientationToAngle before handing it to
        // the base renderer.
        int rotation = orientationToAngle(orientation);
        this.orientation = orientation;
        super.setRotation(rotation);
    }

    /**
     * 创建音频解码器.
     */
    private void createAudioDecoder() {
        // Built from the current audioParams, so it must run after onScreenRequestStart has had
        // the chance to replace the defaults; onFirstCommand keeps that order.
        audioDecoder = AudioDecoderFactory.createDecoderBuilder(mDeviceInfo.getDeviceName(), "audio/mp4a-latm")
                .adtsEnable(audioParams.isAdtsEnabled())
                .bitDepth(2)
                .fileDir(SystemUtil.getFileDir())
                .channelCount(audioParams.getChannel())
                .sampleRate(audioParams.getSampleRate())
                .printDebugInfo(false)
                .dumpPcmFile(false)
                .build();
    }

    /**
     * Chooses among three sizings: fill the parent when filling is allowed for an upright picture,
     * fill the parent in thumbnail mode, or otherwise scale the content into the parent.
     */
    private void setSurfaceSize(int orientation, int h264Width, int h264Height, int parentWidth, int parentHeight) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) renderView.getRenderView().getLayoutParams();
        Logger.debug(TAG, "setSurfaceSize===isFullScreen: " + mIsFullScreen + " isPc: " + isPc
                + " mIsFillWindow:" + fillWindow + " orientation:" + orientation);
        if (fillWindow && (AppConfig.isFreeformOn() || mIsFullScreen)
                && (orientation == 1 || orientation == 2)) {
            // 只有当原始视频方向与设备View的方向一致时，才考虑充满窗口
            lp.width = parentWidth;
            lp.height = parentHeight;
        } else if (mIsInThumbnailMode) {
            lp.width = parentWidth;
            lp.height = parentHeight;
            Logger.debug(TAG, "setSurfaceSize===is in thumbnail mode");
        } else {
            // For orientations 3 and 4 the parent sides are swapped before scaling, because the
            // rotated surface occupies the parent sideways.
            boolean forward = orientation == 1 || orientation == 2;
            Logger.debug(TAG, "forward: " + forward);
            int viewWidth;
            int viewHeight;
            if (forward) {
                viewWidth = SystemUtil.calcScaledSize(parentWidth, parentHeight, h264Width, h264Height);
                viewHeight = SystemUtil.calcScaledSize(parentHeight, parentWidth, h264Height, h264Width);
            } else {
                viewWidth = SystemUtil.calcScaledSize(parentHeight, parentWidth, h264Width, h264Height);
                viewHeight = SystemUtil.calcScaledSize(parentWidth, parentHeight, h264Height, h264Width);
            }
            Logger.debug(TAG, "viewWidth: " + viewWidth + " viewHeight: " + viewHeight);
            // Results within 2 pixels of the parent side snap to it. For example, a computed width
            // of 1918 in a 1920 parent becomes 1920.
            if (Math.abs(viewWidth - (forward ? parentWidth : parentHeight)) <= 2) {
                viewWidth = forward ? parentWidth : parentHeight;
            }
            if (Math.abs(viewHeight - (forward ? parentHeight : parentWidth)) <= 2) {
                viewHeight = forward ? parentHeight : parentWidth;
            }
            lp.width = viewWidth;
            lp.height = viewHeight;
            Logger.debug(TAG, "setSurfaceSize viewWidth: " + viewWidth + ", viewHeight:"
                    + viewHeight + " device:" + mDeviceInfo.getDeviceName());
        }
    }

    /**
     * 初始化音频参数.
     */
    private void initAudioParams() {
        // Defaults used when the start request carries no audio parameters: 2 channels, codec 11,
        // 16-bit samples, 44100 Hz, 0 samples per packet, and ADTS off.
        audioParams = new AudioParams();
        audioParams.setChannel(2);
        audioParams.setCodec(11);
        audioParams.setBitDepth(16);
        audioParams.setSampleRate(44100);
        audioParams.setSamplePerPacket(0);
        audioParams.setAdtsEnabled(false);
    }

    private void startServers() {
        // The ports are reported asynchronously through the completion listeners, not returned by
        // start.
        videoServer.start();
        audioServer.start();
    }

    /**
     * Each completion stores its port and retries the start response without sending encode
     * parameters; whichever of the two completes last makes the response go out.
     */
    private CompletionListener videoCompleteListener = new CompletionListener() {
        @Override
        public void onComplete(int port) {
            videoPort = port;
            Logger.debug(TAG, "VideoSocket onComplete: " + port);
            onScreenStartResponse(false);
        }
    };
    private CompletionListener audioCompleteListener = new CompletionListener() {
        @Override
        public void onComplete(int port) {
            audioPort = port;
            Logger.debug(TAG, "AudioSocket onComplete: " + port);
            onScreenStartResponse(false);
        }
    };
    /**
     * Routes the UDP connector's bound port to the TUIO response.
     */
    private CompletionListener udpCompleteListener = (port) -> onUdpComplete(port);

    private VideoServer videoServer;
    private AudioServer audioServer;
    private CtcpSender ctcpSession;

    /**
     * Creates the servers from the shared server factory and attaches payload, close and
     * connection callbacks. The CTCP server and session exist only when CTCP is enabled.
     */
    private void initServers() {
        netService = AppContext.getServerManager();
        videoServer = netService.getServerFactory().createVideoServer(ctcpEnabled);
        videoServer.setPayloadListener(new PayloadListener() {
            @Override
            public void onPayload(AbsPayload payload) {
                VideoFrame frame = (VideoFrame) payload;
                // With CTCP enabled, each frame is handed to the CTCP session before it is
                // rendered.
                if (ctcpEnabled) {
                    ctcpSession.onVideoFrame(frame);
                }
                onVideoReceive(frame);
            }

            @Override
            public void onClosed() {
                // A close during a pause, during thumbnail encoding, or on a sender version that
                // pauses without the protocol is not treated as a timeout.
                if (!clientPaused && !thumbnailEncodeActive && !isSupportPausedWithoutProtocol()) {
                    // 不是主动取消连接的退出模式,则通知服务区退出
                    onVideoTimeout();
                }
            }
        });
        videoServer.addSocketAddressListener(videoCompleteListener);
        audioServer = netService.getServerFactory().createAudioServer();
        audioServer.setPayloadListener(new PayloadListener() {
            @Override
            public void onPayload(AbsPayload payload) {
                onAudioReceive((AudioUnit) payload);
            }

            @Override
            public void onClosed() {
                Logger.error(TAG, "mAudioServer read timeout, disconnect");
                if (!clientPaused && !isSupportPausedWithoutProtocol()) {
                    // An audio read timeout outside a pause ends the session with status 2.
                    finishFromServer(false, true, 2);
                }
            }
        });
        videoServer.setTextSender(new TextSender() {
            @Override
            public void onClientConnected(String channelId, String ipAndPort) {
                Logger.debug(TAG, "onClientConnected==channel: " + channelId + " ipAndPort: " + ipAndPort);
                // Once a client is connected, onScreenStartResponse no longer posts a start
                // response.
                clientConnected = true;
            }

            @Override
            public void onClientDisconnected(String channelId) {
                Logger.debug(TAG, "onClientDisconnected===channel: " + channelId);
                clientConnected = false;
            }
        });
        audioServer.addSocketAddressListener(audioCompleteListener);

        // The UDP connector is shared and owned by the server manager, so this module only
        // attaches and detaches its listener.
        udpConnector = AppContext.getServerManager().getUdpConnector();
        if (ctcpEnabled) {
            ctcpServer = netService.getCtcpServer();
            ctcpSession = new CtcpSender(ctcpServer);
        }
    }

    private void stopServers() {
        // Listeners are detached before each server stops, so late completions and payloads no
        // longer reach this module.
        videoServer.removeSocketAddressListener(videoCompleteListener);
        videoServer.setPayloadListener(null);
        videoServer.stop();
        audioServer.removeSocketAddressListener(audioCompleteListener);
        audioServer.setPayloadListener(null);
        audioServer.stop();
        // CTCP teardown runs only if a CTCP port was ever received, removing the handler and
        // client entries registered under that address.
        if (ctcpEnabled && !TextUtils.isEmpty(ctcpClientAddress)) {
            ctcpServer.removeClientHandler(ctcpClientAddress);
            ctcpServer.unregisterClient(ctcpClientAddress);
            ctcpServer.removeClient(ctcpClientAddress);
            ctcpSession.stop();
        }
    }

    private boolean isPcDeviceType(int type) {
        // Treats device-type codes 3, 4, 5 and 6 as PC senders.
        return type == 5 || type == 3 || type == 6 || type == 4;
    }

    private boolean isMirrorType() {
        // Command type 6 selects the mirroring path; other types are treated as camera.
        return getCommandType() == 6;
    }

    private boolean isSupportPausedWithoutProtocol() {
        int deviceType = mDeviceInfo.getRetryCount();
        String currentVersion = mDeviceInfo.getDeviceVersion();
        Logger.debug("MirrorState", "isSupportPausedWithoutProtocol deviceType: " + deviceType
                + " currentVersion: " + currentVersion);
        // For type 3 the result is true only when the version is above 2.2.0 and below 3.0.1, for
        // example 2.5.0. For type 4 only exactly 2.2.0 qualifies; other types return false.
        if (deviceType == 3) {
            return VersionUtil.compareVersion(currentVersion, "2.2.0") > 0
                    && VersionUtil.compareVersion("3.0.1", currentVersion) > 0;
        } else if (deviceType == 4) {
            return "2.2.0".equals(currentVersion);
        }
        return false;
    }

    private void updateControllerVisibility(int width) {
        // When shouldHideControllerBtn says the width is thumbnail-sized, the window-mode icon,
        // mute checkbox and, for PC senders, the keyboard button are hidden. The mute checkbox
        // stays hidden without audio support.
        if (isControlsDisabled()) {
            return;
        }
        boolean isThumbnailShow = shouldHideControllerBtn(width);
        setWinModeIconVisibility(isThumbnailShow ? View.GONE : View.VISIBLE);
        if(mMuteCb != null) {
            mMuteCb.setVisibility(isThumbnailShow ? View.GONE : View.VISIBLE);
            if (!audioSupported) {
                mMuteCb.setVisibility(View.GONE);
            }
        }
        if (isPc) {
            setKeyboardVisibility(isThumbnailShow ? View.GONE : View.VISIBLE);
        }
    }

    private void onScreenSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Only the first reported value is used. The update is posted to the container so that it
        // runs after the current layout pass.
        screenContainer.post(() -> updateControllerVisibility(width));
    }

    private void onUdpComplete(int port) {
        Logger.debug(TAG, "onComplete: " + port);
        onRemoteControlResponse();
    }

    private void onContentSizeChangedUi(int width, int height) {
        // After destroy the container is null, so late size callbacks are dropped.
        if (screenContainer == null) {
            return;
        }
        applyOrientationSize(orientation, width, height);
    }

    private void finishOnError() {
        finishSession();
    }

    private void handleFullScreen(FullScreenRequest request) {
        onFillWindow(request.getFill());
    }

    /**
     * 接收音频数据，无解码器时回收数据
     */
    public void onAudioReceive(AbsPayload payload) {
        // Without a decoder, each audio unit is returned to the shared pool so that pooled buffers
        // are reused.
        if (audioDecoder != null) {
            audioDecoder.addAudioFrame((AudioUnit) payload);
        } else {
            Logger.error(TAG, "onAudioReceive: " + mIdentifier + "mAudioDecoder is null");
            AudioUnitDataPool.INSTANCE.recycle((AudioUnit) payload);
        }
    }

    protected View findViewInScreen(int id) {
        return screenContainer.findViewById(id);
    }

    @Override
    public boolean canHandleOffline() {
        // Adds to the base rule that device types 7 and 2 cannot be handled offline.
        return super.canHandleOffline()
                && mDeviceInfo.getRetryCount() != 7
                && mDeviceInfo.getRetryCount() != 2;
    }

    /**
     * 记录首帧送入解码器的时间
     *
     * @param params 参数
     */
    @Override
    public void codecParams(Map params) {
        // The first-input time is recorded only when isAllowedState is false, device info exists
        // and the decoder reports the first-frame key. The value must be a Long.
        if (!SystemUtil.isAllowedState(getDeviceType()) && mDeviceInfo != null
                && params.containsKey("queue_first_frame_timestamp")) {
            long value = ((Long) params.get("queue_first_frame_timestamp")).longValue();
            mDeviceInfo.getMirrorStatistics().setFirstInputCodecTime(value);
        }
    }

    @Override
    public void destroy() {
        // Decoders stop before the servers so that no payload reaches a released decoder.
        // Subscriptions are cleared before the views are dropped.
        releaseDecoder();
        stopServers();
        releaseUdpConnector();
        unregisterFromService();
        removeObserver();
        renderView = null;
        if (screenContainer != null) {
            screenContainer.clearListener();
        }
        if (encodeStrategy != null) {
            encodeStrategy.release();
        }
        screenContainer = null;
        super.destroy();
    }

    @Override
    public void enterWindowMode(boolean inDialog) {
        super.enterWindowMode(inDialog);
        // Only the keyboard button is resized here; other icons are handled by the base class.
        changeItemIconSize(keyboardButton, true);
    }

    @Override
    public void exitWindowMode(boolean changeSurface) {
        // When the result is a floating window, the keyboard icon size is left unchanged.
        super.exitWindowMode(changeSurface);
        //回车悬浮窗,position大小不作修改
        if (isFloatingWindowMode()) {
            return;
        }
        changeItemIconSize(keyboardButton, false);
    }

    /**
     * 发送停止命令
     */
    public void sendStopCommand() {
        // Removes the pending device message under byte 7 for command type 7, and under byte 6 for
        // every other type.
        if (getCommandType() == 7) {
            AppContext.getDeviceManager().removeDeviceMessage(mIdentifier, (byte) 7);
        } else {
            AppContext.getDeviceManager().removeDeviceMessage(mIdentifier, (byte) 6);
        }
    }

    @Override
    public void firstFrameCome() {
        // The first rendered frame time is recorded and announced only under the same conditions
        // as in codecParams.
        super.firstFrameCome();
        if (!SystemUtil.isAllowedState(getDeviceType()) && mDeviceInfo != null) {
            mDeviceInfo.getMirrorStatistics().setFirstFrameRenderedTime(System.currentTimeMillis());
            EncodeAction notify = new EncodeAction("ScreenLogic.action_mirror_statistics", mIdentifier);
            EventBus.getInstance().post(notify);
        }
    }

    @Override
    public IAnalyticsListener getAnalyticsListener() {
        // May run before the constructor body, so the strategy is created here if needed and the
        // constructor then only attaches the panel.
        if (encodeStrategy == null) {
            encodeStrategy = new EncodeStrategy(this, decoderInfoPanel);
        }
        return encodeStrategy.getDecoderAnalyticsListener();
    }

    @Override
    public RenderView getRenderView() {
        return renderView;
    }

    @Override
    public View getScreenView() {
       return screenContainer;
    }

    /**
     * 获取屏幕截图
     *
     * @return 截图的bitmap
     */
    @Override
    public Bitmap getScreenshot() {
        // Reads the render view's drawing cache; after destroy the view is null and no bitmap is
        // returned.
        if (renderView != null) {
            return renderView.getDrawingCache(true);
        }
        return null;
    }

    /**
     * 获取源数据的高度
     *
     * @return 源高度
     */
    @Override
    public int getSourceHeight() {
        return sourceHeight;
    }

    /**
     * 获取源数据的宽度
     *
     * @return 源宽度
     */
    @Override
    public int getSourceWidth() {
        return sourceWidth;
    }

    /**
     * 获取画面旋转角度
     */
    public int getRotationAngle() {
        // Converts the stored orientation code, for example 4 to 90 degrees.
        return orientationToAngle(orientation);
    }

    @Override
    protected void initView() {
        // Views are looked up before super.initView, and initTouchView runs after it because it
        // reads the render view's measured size.
        screenContainer = (SizeChangedRelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.module_screen, null);
        screenContainer.setOnSizeChangedListener((left, top, right, bottom) -> onScreenSizeChanged(left, top, right, bottom));
        loadingView = screenContainer.findViewById(R.id.loading_view);
        renderView = screenContainer.findViewById(R.id.render_view);

        keyboardButton = findViewInScreen(R.id.keyboard);
        keyboardButton.setEnabled(false);
        keyboardButton.setOnClickListener(this);
        pauseMaskView = screenContainer.findViewById(R.id.id_client_pause_view_mask);
        Logger.debug(TAG, "ScreenModule initView===");
        super.initView();
        initTouchView();
        initBaseView();


        // The decoder info panel is shown only in decoder debug mode and is handed to an existing
        // strategy.
        if (AppConfig.isDecoderDebugEnabled()) {
            decoderInfoPanel = screenContainer.findViewById(R.id.id_real_time_decoder_info_panel);
            decoderInfoPanel.setVisibility(View.VISIBLE);
            if (encodeStrategy != null) {
                encodeStrategy.setViewPanel(decoderInfoPanel);
            }
        }
    }

    /**
     * 判断是否正在按照镜像方式组件屏幕.
     */
    @Override
    public boolean isCastingToScreen() {
        return true;
    }

    protected void setKeyboardVisibility(int visibility) {
        // Visibility requests are ignored when isX0Supported is true.
        if (AppConfig.isX0Supported()) {
            return;
        }
        keyboardButton.setVisibility(visibility);
    }

    protected boolean isControlsDisabled() {
        return false;
    }

    @Override
    protected void listenTouchEvent() {
        // With a PC touch view present, presses on it toggle the info overlay; otherwise the base
        // class listens for touches.
        if (isPc && touchView != null) {
            touchView.setOnTouchListener((view, event) -> onTouchPressed(view, event));
        } else {
            super.listenTouchEvent();
        }
    }


    /**
     * 在该方法中断开音频播放.
     */
    @Override
    protected void onActivityPause() {
        super.onActivityPause();
        // Audio is paused together with the base pause handling.
        audioDecoder.pause();
    }

    /**
     * 在该方法中重新播放视频和音频.
     */
    @Override
    protected void onActivityResume() {
        Logger.debug(TAG, "onActivityResume: " + isSurfaceAvailable());
        // Without a surface, nothing restarts here. Otherwise video and audio resume and the start
        // flow runs again.
        if (!isSurfaceAvailable()) {
            return;
        }
        Logger.debug(TAG, "====do resume render===");
        startVideo();
        startAudio();
        onScreenStart();
    }

    /**
     * OnClickListener接口方法,根据点击的view ID执行相应的操作
     */
    @Override
    public void onClick(View v) {
        final int vid = v.getId();
        if (vid == R.id.keyboard) {
            sendKeyboardAction();
        }
    }

    /**
     * 视频输出格式变更
     * @param width 宽
     * @param height 高
     */
    @Override
    public void onContentSizeChanged(int width, int height) {
        Logger.debug(TAG, mDeviceInfo.getDeviceName()
                + " onOutputFormatChange width:" + width
                + ", height:" + height
                + " type:" + mDeviceInfo.getRetryCount());
        // Runs on the decoder's thread, so the surface work is posted to the UI thread. Only type
        // 7 updates the portrait flag.
        if (mDeviceInfo.getRetryCount() == 7) {
            portrait = width > height;
        }
        runOnUiThread(() -> onContentSizeChangedUi(width, height));
    }

    @Override
    protected void onDeviceOnline() {
        super.onDeviceOnline();
        Logger.debug(TAG, mDeviceInfo.getDeviceName() + " device online");
        // After reconnecting, a key frame is requested if the decoder is already running so that
        // decoding can resume.
        if (isDecoderStarted()) {
            requestKeyFrame();
        }
    }

    /**
     * 进入悬浮窗模式,禁用触摸
     */
    @Override
    protected void onEnterFloatingWindowMode() {
        super.onEnterFloatingWindowMode();
        if (touchView != null) {
            touchView.setEnableTouch(false);
        }
    }

    @Override
    protected void onEnterThumbnailMode(boolean isAvailable) {
        super.onEnterThumbnailMode(isAvailable);
        Logger.debug(TAG, "onEnterThumbnailMode");
        encodeStrategy.pauseStatistic();
        // Statistics are paused first. Senders at protocol version 67 or higher receive a 0 by 0
        // size; older ones receive half the container size, for example 640 by 360 for a 1280 by
        // 720 container.
        if (mDeviceInfo.getProtocolVersion() >= 67) {
            sendEncodeParameters(0, 0);
        } else if (screenContainer != null && screenContainer.getLayoutParams() != null) {
            sendEncodeParameters(screenContainer.getLayoutParams().width / 2,
                    screenContainer.getLayoutParams().height / 2);
        }
        thumbnailEncodeActive = true;
    }

    @Override
    public void onError(final Exception e) {
        Logger.exception(TAG, "onError", e);
        // The flag is set before the UI hop so that the stop response sent during finishing
        // reports -1.
        hasError = true;
        runOnUiThread(() -> finishOnError());
    }

    /**
     * 退出悬浮窗模式,恢复触摸
     */
    @Override
    protected void onExitFloatingWindowMode() {
        super.onExitFloatingWindowMode();
        if (touchView != null) {
            touchView.setEnableTouch(true);
        }
    }

    @Override
    protected void onExitFullScreen(int winModel) {
        super.onExitFullScreen(winModel);
        if (encodeStrategy != null) {
            // Tells the encode strategy that full screen has ended.
            encodeStrategy.onWindowStateChanged(false);
        }
    }

    @Override
    protected void onExitThumbnailMode() {
        super.onExitThumbnailMode();
        Logger.debug(TAG, "onExitThumbnailMode");
        // Statistics resume and the thumbnail flag is cleared before full-size encode parameters
        // are sent again.
        encodeStrategy.resumeStatistic();
        thumbnailEncodeActive = false;
        sendEncodeParameters(screenContainer.getLayoutParams().width,
                screenContainer.getLayoutParams().height);
    }

    @Override
    public void onFirstCommand(Message message) {
        // The request is handled first so that any audio parameters it carries are used when the
        // audio decoder is built. The decoder is created only once.
        onScreenRequestStart(message);
        if (audioDecoder == null) {
            createAudioDecoder();
        }
    }

    @Override
    public void onMotionEvent(MessageSession cmd) {
        // Motion events are dropped while the sender is paused or on versions that pause without
        // the protocol.
        if (!clientPaused && !isSupportPausedWithoutProtocol()) {
            udpConnector.send(cmd);
        }
    }

    /**
     * 音频播放暂停时调用
     */
    @Override
    public void onPauseAudio() {
        super.onPauseAudio();
        // Audio is paused together with the base pause handling.
        audioDecoder.pause();
    }

    /**
     * 音频播放恢复时调用
     */
    @Override
    public void onResumeAudio() {
        super.onResumeAudio();
        // When canNotPlayAudio holds, playback stays stopped.
        if (canNotPlayAudio()) {
            return;
        }
        startAudio();
    }

    @Override
    public void onScreenStart() {
        // Reads the current ports. When both are 0 the servers are started, and their completion
        // listeners later repeat the start response with the bound ports.
        videoPort = videoServer.getPort();
        audioPort = audioServer.getPort();
        Logger.debug(TAG, "onScreenStart mVideoPort:" + videoPort + " mAudioPort:" + audioPort);
        if (videoPort == 0 && audioPort == 0) {
            startServers();
        }
        onScreenStartResponse(true);
    }

    @Override
    protected void onStartFullScreen(int winModel) {
        super.onStartFullScreen(winModel);
        if (encodeStrategy != null) {
            encodeStrategy.onWindowStateChanged(true);
        }
    }

    /**
     * 设备类型是否支持触摸
     *
     * @return 设备类型是否支持触摸
     */
    public boolean isTouchCapableDevice() {
        // Device types 2, 14 and 7 are treated as touch-capable.
        return getDeviceType() == 2
                || getDeviceType() == 14
                || getDeviceType() == 7;
    }

    public void registerObserver() {
        Logger.debug(TAG, "registerObserver mIp: " + mIdentifier);
        // Three subscriptions are made, all delivered on the main thread: commands and rotation
        // filtered by this identifier, and mirror-status broadcasts filtered by device match.
        Disposable disposable = EventBus.getInstance().observeRx(EncodeAction.class)
                .filter(new ActionFilter("ScreenLogic.action_handle_command", mIdentifier))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    public void handle(EncodeAction action) {
                        byte cmdId = action.getMessage().getCommandId();
                        // Routes command ids to handlers: 3 stop, 4 orientation, 6 touch
                        // pass-through, 12 CTCP port and 7 full screen. Any other id is ignored.
                        switch (cmdId) {
                            case 3:
                                onScreenStop();
                                break;
                            case 4:
                                onOrientationMessage(action.getMessage());
                                break;
                            case 6:
                                onTouchPassMessage(action.getMessage());
                                break;
                            case 12:
                                onReceiveCtcpPort(action.getMessage());
                                break;
                            case 7:
                                onFullScreenRequest(action.getMessage());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void accept(Object value) {
                        handle((EncodeAction) value);
                    }
                });
        disposables.add(disposable);

        Disposable screenRotationDisposable = EventBus.getInstance().observeEvent(EncodeAction.class)
                .filter(new ActionFilter("ScreenLogic.action_screen_rotation", mIdentifier))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onScreenRotation((EncodeAction) event));
        disposables.add(screenRotationDisposable);
        disposables.add(getMasterDisposable());

        // The name filter carries no identifier, so matchesMirrorState has to pick out this
        // device's messages.
        Disposable mirrorDisposable = EventBus.getInstance().observeEvent(EncodeAction.class)
                .filter(new ActionFilter("ScreenLogic.action_change_mirror_status"))
                .filter(event -> matchesMirrorState((EncodeAction) event))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onMirrorStatusMessage((EncodeAction) event));
        disposables.add(mirrorDisposable);
    }

    @Override
    public void removeObserver() {
        // Clears every subscription while leaving the container usable for later additions.
        disposables.clear();
    }

    /**
     * 请求关键帧
     */
    @Override
    public void requestKeyFrame() {
        Logger.debug(TAG, "requestKeyFrame:" + mDeviceInfo.getDeviceName());
        // Builds the key-frame request command and sends it to this module's client through the
        // command server.
        Message msg = SystemUtil.buildMessageWithCommand(1, (byte) 6, (byte) 113);
        AppContext.getServerManager().getCommandServer().sendToClient(mIdentifier, msg);
    }

    @Override
    public void runOnUIThread(Runnable action) {
        // Posts the action to the main handler even when already on the main thread.
        mMainHandler.post(action);
    }

    @Override
    public void sendDesireEncodeParameter() {
        // Sends encode parameters for the container's current layout-param size.
        sendEncodeParameters(screenContainer.getLayoutParams().width, screenContainer.getLayoutParams().height);
    }

    @Override
    public void startAudio() {
        Logger.debug(TAG, "onStartAudio mIsAudioPaused = " + mIsAudioPaused + " mIsMute: " + mIsMute);
        // Starts the audio decoder unless mute or pause settings forbid playback.
        if (canNotPlayAudio()) {
            return;
        }
        audioDecoder.start();
    }
}
