/*
 * Handles the screen-share protocol for one device id, bridging protocol messages and the app's
 * EventBus. Incoming traffic arrives through the BaseMessageLogic hooks. onStatusMessage records a
 * start request and either starts the screen activity or stores the request until it is
 * authorised. onRemoteMessage republishes a message as a handle-command action, and onDispatched
 * turns reject, preview and rotation commands into EncodeAction events. For outgoing traffic, the
 * constructor subscribes to named EncodeAction events, and each subscription builds a reply from
 * the action's fields and passes it to sendToServer. The subscriptions stay active until
 * removeObserver disposes them.
 */
package app.screen;

import com.renvivex.obvara.protocol.CloseBaseResponse;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.screen.DesireEncodeParams;
import com.renvivex.obvara.protocol.screen.MirrorStartStatisticsMessage;
import com.renvivex.obvara.protocol.screen.PptOperateMessage;
import com.renvivex.obvara.protocol.screen.ScreenPreviewRequest;
import com.renvivex.obvara.protocol.screen.ScreenRotateMessage;
import com.renvivex.obvara.protocol.screen.ScreenShareRequest;
import com.renvivex.obvara.protocol.screen.ScreenShareResponse;
import com.renvivex.obvara.protocol.screen.TouchbackPortResponse;
import com.renvivex.obvara.server.module.base.BaseMessageLogic;
import com.renvivex.obvara.server.module.base.component.action.EncodeAction;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import app.AppContext;
import app.screen.state.ScreenState;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import action.EventBus;
import action.ObserverOwner;
import log.Logger;

public class ScreenShareHandler extends BaseMessageLogic implements ObserverOwner {

    /**
     * Holds every subscription made in registerObserver so that removeObserver can cancel them
     * together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * super(deviceId) runs before registerObserver, so deviceId is already set when the
     * subscriptions are created, and events posted right after construction are handled.
     */
    public ScreenShareHandler(String deviceId) {
        super(deviceId);
        registerObserver();
    }

    /**
     * Branches on command id only; ids other than 1, 10 and 11 fall through and are ignored.
     * Actions posted here carry format 6.
     */
    @Override
    protected void onDispatched(Message message) {
        if (message.getCommandId() == 1) {
            // The device's mirroring flag is cleared before the reject-view action is posted.
            AppContext.getDeviceManager().setMirroring(deviceId, false);
            EncodeAction action1 = new EncodeAction("ScreenLogic.action_client_reject_view", deviceId);
            action1.setFormat((byte) 6);
            EventBus.getInstance().post(action1);
        } else if (message.getCommandId() == 10) {
            EncodeAction action1 = new EncodeAction("ScreenLogic.action_preview_deny", deviceId);
            action1.setFormat((byte) 6);
            EventBus.getInstance().post(action1);
        } else if (message.getCommandId() == 11) {
            // Command 11 covers two message classes with the same mapping onto EncodeAction. For
            // example, rotation 90 with a 1280x720 preview gives scale 90, bufferSize 1280 and
            // sliceCount 720.
            if (message instanceof ScreenPreviewRequest) {
                Logger.info(tag, "receive screen preivew request---");
                EncodeAction action = new EncodeAction("ScreenLogic.action_screen_rotation", deviceId);
                ScreenPreviewRequest request = (ScreenPreviewRequest) message;
                action.setScale(request.getRotation());
                action.setBufferSize(request.getPreviewWidth());
                action.setSliceCount(request.getPreviewHeight());
                EventBus.getInstance().post(action);
            } else if (message instanceof ScreenRotateMessage) {
                Logger.info(tag, "receive screen rotate message");
                EncodeAction action = new EncodeAction("ScreenLogic.action_screen_rotation", deviceId);
                ScreenRotateMessage request = (ScreenRotateMessage) message;
                action.setScale(request.getOrientation());
                action.setBufferSize(request.getWidth());
                action.setSliceCount(request.getHeight());
                EventBus.getInstance().post(action);
            } else {
                // Any other class with command 11 is only logged.
                Logger.info(tag, "unknown message: " + message.getClass().toString() + " just skip");
            }
        }
    }

    /**
     * The action's object must be a String, otherwise the cast throws ClassCastException; the text
     * is wrapped as a flexible message.
     */
    private void handleStringAction(EncodeAction action) {
        sendRawMessage((String) action.getObj());
    }

    private void handleMirrorStatisticsAction(EncodeAction action) {
        sendMirrorStatistics();
    }

    /**
     * Does nothing if the device has no state. A stored authorised message for this format starts
     * the screen activity with the second flag false, whatever the request's display mode was;
     * otherwise notifyTipUpdated is called.
     */
    private void sendDeviceMessage(byte format) {
        ScreenState state = AppContext.getDeviceManager().getDeviceInfo(deviceId);
        if (state == null) {
            return;
        }
        Message m = state.getAuthorizedMessage(format);
        if (m != null) {
            startScreenActivity(m, false);
        } else {
            notifyTipUpdated(m);
        }
    }

    private void sendRawMessage(String content) {
        Message message = SystemUtil.buildFlexibleMessage(content);
        sendToServer(message);
    }

    /**
     * Republishes the message on the bus with rxPost instead of handling it here; the
     * handle-command listener decides what to do.
     */
    @Override
    protected void onRemoteMessage(Message message) {
        EncodeAction action = new EncodeAction("ScreenLogic.action_handle_command", deviceId, message);
        EventBus.getInstance().rxPost(action);
    }

    /**
     * Precondition: the message must be a ScreenShareRequest, or the cast throws
     * ClassCastException.
     */
    @Override
    protected void onStatusMessage(Message message) {
        ScreenShareRequest request = (ScreenShareRequest) message;
        ScreenState state = AppContext.getDeviceManager().getDeviceInfo(deviceId);
        if (state != null) {
            // The receive time is recorded before the authorisation decision, so it is set even
            // when the request is only stored.
            state.getMirrorStatistics().setReceiveStartCommandTime(System.currentTimeMillis());
        }
        // With tips enabled, the request starts at once only when mastering is on or a helper
        // handles it; otherwise it is stored with addDeviceMessage and no activity starts. With
        // tips disabled it is always authorised and started. Display mode 1 sets the second
        // startScreenActivity flag.
        if (tipEnabled) {
            if (isMastering() || isHandledByHelper(message)) {
                AppContext.getDeviceManager().addAuthorizedDeviceMessage(deviceId, message);
                startScreenActivity(message, request.getDisplayMode() == 1);
            } else {
                AppContext.getDeviceManager().addDeviceMessage(deviceId, message);
            }
        } else {
            AppContext.getDeviceManager().addAuthorizedDeviceMessage(deviceId, message);
            startScreenActivity(message, request.getDisplayMode() == 1);
        }
    }

    /**
     * Command 2 posts a start request and command 3 a stop request; dispatchMessage then runs for
     * every command id, including others.
     */
    private void handleStartStopRequest(Message message) {
        if (message.getCommandId() == 2) {
            EventBus.getInstance().post(new EncodeAction("ScreenLogic.action_screen_request_start", deviceId));
        } else if (message.getCommandId() == 3) {
            EventBus.getInstance().post(new EncodeAction("ScreenLogic.action_screen_request_stop", deviceId));
        }
        dispatchMessage(message, 2, 3);
    }

    /**
     * Only the format varies per call; the other builder arguments are fixed.
     */
    private void sendControlAck(byte format) {
        Message msg = SystemUtil.buildMessageWithCommand(1, format, (byte) 108);
        sendToServer(msg);
    }

    private void sendPptOperate(byte format, int level) {
        PptOperateMessage m = SystemUtil.buildMessageOfClass(PptOperateMessage.class, format, (byte) 110);
        m.setOperate(level);
        sendToServer(m);
    }

    private void sendScreenStartResponse(byte format, int messageId, int resultType, int videoPort, int audioPort,
                                         int ctcpPort, int bitrate) {
        // The failure reason is always empty, whatever resultType is passed.
        ScreenShareResponse m = SystemUtil.buildMessageWithType(ScreenShareResponse.class, messageId, format, (byte) 102);
        m.setResultType(resultType);
        m.setFailReason("");
        m.setVideoPort(videoPort);
        m.setAudioPort(audioPort);
        m.setCtcpPort(ctcpPort);
        m.setBitrate(bitrate);
        sendToServer(m);
        Logger.info(tag, "onScreenStartResponse======== at Thread: " + Thread.currentThread().getName());
    }

    private void sendCloseResponse(byte format, int hardware) {
        CloseBaseResponse m = SystemUtil.buildMessageOfClass(CloseBaseResponse.class, format, (byte) 103);
        m.setType(hardware);
        sendToServer(m);
    }

    private void sendTouchbackPortResponse(byte format, int messageId, int resultType, int udpServerPort) {
        TouchbackPortResponse m = SystemUtil.buildMessageWithType(TouchbackPortResponse.class, messageId, format, (byte) 106);
        m.setResultType(resultType);
        m.setFailReason("");
        m.setUdpServerPort(udpServerPort);
        sendToServer(m);
    }

    /**
     * Copies four fields from params into a freshly built message with the given format, rather
     * than sending params itself.
     */
    private void sendDesireEncodeParams(byte format, DesireEncodeParams params) {
        DesireEncodeParams m = SystemUtil.buildMessageOfClass(DesireEncodeParams.class, format, (byte) 105);
        m.setScreenWidth(params.getScreenWidth());
        m.setScreenHeight(params.getScreenHeight());
        m.setKeepSending(params.isKeepSending());
        m.setDesireFps(params.getDesireFps());
        sendToServer(m);
    }

    /**
     * Nothing is sent when the device state or its statistics message is missing.
     */
    private void sendMirrorStatistics() {
        ScreenState deviceInfo = AppContext.getDeviceManager().getDeviceInfo(deviceId);
        if (deviceInfo != null) {
            MirrorStartStatisticsMessage message = deviceInfo.getMirrorStatistics();
            if (message != null) {
                sendToServer(message);
            }
        }
    }

    /**
     * Each subscription accepts only the actions that newServiceRequest lets through for one
     * action name. Only the action_command handler is moved to the main thread; the others run on
     * whichever thread posts. Calling this twice adds duplicate subscriptions, so each action
     * would be handled twice. After removeObserver, RxJava's CompositeDisposable disposes newly
     * added subscriptions at once.
     */
    public void registerObserver() {
        Disposable disposable = EventBus.getInstance().observeEvent(EncodeAction.class)
            .filter(newServiceRequest("ScreenLogic.action_command"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    EncodeAction action = (EncodeAction) obj;
                    handleStartStopRequest(action.getMessage());
                }
            });
        disposables.add(disposable);

        disposable = EventBus.getInstance().observeEvent(EncodeAction.class)
            .filter(newServiceRequest("ScreenLogic.action_screen_start_response"))
            .subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    EncodeAction action = (EncodeAction) obj;
                    // Values are passed by position: quality becomes messageId, fps resultType,
                    // maxWidth videoPort, maxHeight audioPort, keyframeInterval ctcpPort and
                    // rotation bitrate.
                    sendScreenStartResponse(action.getFormat(), action.getQuality(),
                        action.getFps(), action.getMaxWidth(), action.getMaxHeight(),
                        action.getKeyframeInterval(), action.getRotation());
                }
            });
        disposables.add(disposable);

        disposable = EventBus.getInstance().observeEvent(EncodeAction.class)
            .filter(newServiceRequest("ScreenLogic.action_send_encoder_parameters"))
            .subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    EncodeAction action = (EncodeAction) obj;
                    sendDesireEncodeParams(action.getFormat(), action.getParams());
                }
            });
        disposables.add(disposable);

        disposable = EventBus.getInstance().observeEvent(EncodeAction.class)
            .filter(newServiceRequest("ScreenLogic.action_screen_stop_response"))
            .subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    EncodeAction action = (EncodeAction) obj;
                    // The action's threads value becomes the close response's type.
                    sendCloseResponse(action.getFormat(), action.getThreads());
                }
            });
        disposables.add(disposable);

        disposable = EventBus.getInstance().observeEvent(EncodeAction.class)
            .filter(newServiceRequest("ScreenLogic.action_tuio_response"))
            .subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    EncodeAction action = (EncodeAction) obj;
                    // Quality becomes messageId, fps resultType and profile udpServerPort.
                    sendTouchbackPortResponse(action.getFormat(), action.getQuality(),
                        action.getFps(), action.getProfile());
                }
            });
        disposables.add(disposable);

        disposable = EventBus.getInstance().observeEvent(EncodeAction.class)
            .filter(newServiceRequest("ScreenLogic.action_authorized"))
            .subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    EncodeAction action = (EncodeAction) obj;
                    // The format selects which stored authorised message sendDeviceMessage looks
                    // up.
                    sendDeviceMessage(action.getFormat());
                }
            });
        disposables.add(disposable);

        disposable = EventBus.getInstance().observeEvent(EncodeAction.class)
            .filter(newServiceRequest("ScreenLogic.action_keyboard"))
            .subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    EncodeAction action = (EncodeAction) obj;
                    sendControlAck(action.getFormat());
                }
            });
        disposables.add(disposable);

        disposable = EventBus.getInstance().observeEvent(EncodeAction.class)
            .filter(newServiceRequest("ScreenLogic.action_ppt_operate"))
            .subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    EncodeAction action = (EncodeAction) obj;
                    // The action's level becomes the PPT operate value.
                    sendPptOperate(action.getFormat(), action.getLevel());
                }
            });
        disposables.add(disposable);

        disposable = EventBus.getInstance().observeEvent(EncodeAction.class)
            .filter(newServiceRequest("ScreenLogic.bitrate_change"))
            .subscribe(action -> handleStringAction(action));
        disposables.add(disposable);

        disposable = EventBus.getInstance().observeEvent(EncodeAction.class)
            .filter(newServiceRequest("ScreenLogic.action_mirror_statistics"))
            .subscribe(action -> handleMirrorStatisticsAction(action));
        disposables.add(disposable);
    }

    /**
     * Disposes every subscription at once; once disposed, the CompositeDisposable cannot be reused
     * by this instance.
     */
    @Override
    public void removeObserver() {
        disposables.dispose();
    }
}
