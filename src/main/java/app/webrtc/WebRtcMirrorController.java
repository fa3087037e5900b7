package app.webrtc;

import com.renvivex.obvara.protocol.BaseResponse;
import com.renvivex.obvara.protocol.CloseBaseResponse;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.WindowSize;
import com.renvivex.obvara.protocol.screen.ScreenShareRequest;
import com.renvivex.obvara.protocol.webrtc.Candidate;
import com.renvivex.obvara.protocol.webrtc.Sdp;
import com.renvivex.obvara.server.module.base.component.action.BaseAction;
import com.renvivex.obvara.server.module.base.component.action.FlagAction;
import com.renvivex.obvara.server.module.base.component.action.PayloadAction;
import com.renvivex.obvara.server.module.base.BaseMessageLogic;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.webrtc.IceCandidate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import action.EventBus;
import action.ActionFilter;
import action.ObserverOwner;

import app.AppContext;

import log.Logger;

public class WebRtcMirrorController extends BaseMessageLogic implements ObserverOwner {
    private CompositeDisposable disposables;

    public WebRtcMirrorController(String deviceId) {
        super(deviceId);
        // This must be created before registerObserver, since every subscription is added to it.
        this.disposables = new CompositeDisposable();
        // Registers handlers at construction. A second call adds a second set, so each action
        // would be handled twice.
        this.registerObserver();
    }

    private void sendCandidate(IceCandidate iceCandidate) {
        Candidate candidate = SystemUtil.buildMessageOfClass(Candidate.class, ((byte)10), ((byte)104));
        candidate.setSdpMLineIndex(iceCandidate.sdpMLineIndex);
        candidate.setSdpMid(iceCandidate.sdpMid);
        candidate.setCandidate(iceCandidate.sdp);
        this.sendToServer(candidate);
    }

    private void sendSdp(String description) {
        Sdp sdp = SystemUtil.buildMessageOfClass(Sdp.class, ((byte)10), ((byte)103));
        sdp.setType(2);
        sdp.setSdp(description);
        this.sendToServer(sdp);
    }

    private void sendScreenSize(int width, int height) {
        WindowSize size = SystemUtil.buildMessageOfClass(WindowSize.class, ((byte)10), ((byte)105));
        size.setScreenWidth(width);
        size.setScreenHeight(height);
        this.sendToServer(size);
    }

    private void sendStartResponse(int resultType) {
        Logger.info(this.tag, "onStartResponse: " + resultType);
        BaseResponse response = SystemUtil.buildMessageOfClass(BaseResponse.class, ((byte)10), ((byte)101));
        response.setResultType(resultType);
        response.setFailReason("");
        Logger.info("WebRTCMirror", "send message: " + response.toString());
        this.sendToServer(response);
    }

    /**
     * flag true sends type 2, false sends type 1.
     */
    private void sendCloseResponse(boolean flag) {
        CloseBaseResponse response = SystemUtil.buildMessageOfClass(CloseBaseResponse.class, ((byte)10), ((byte)102));
        int type = 2;
        if(!flag) {
            type = 1;
        }

        response.setType(type);
        this.sendToServer(response);
    }

    /**
     * The message must be a ScreenShareRequest or the cast throws. Only display mode 1 counts as
     * fullscreen.
     */
    private boolean isFullscreenMode(Message message) {
        boolean fullscreen = ((ScreenShareRequest)message).getDisplayMode() == 1 ? true : false;
        return fullscreen;
    }

    private void startScreenActivity() {
        // The stored request for this device may be absent.
        Message message = AppContext.getDeviceManager().getDeviceInfo(this.deviceId).getAuthorizedMessage(((byte)10));
        if(message != null) {
            BaseAction action = new FlagAction("MainPopupView.action_start_screen_activity", this.deviceId);
            action.setMessage(message);
            EventBus.getInstance().post(action);
        }
        else {
            // message is always null on this branch.
            this.notifyTipUpdated(message);
        }
    }

    @Override
    protected void onRemoteMessage(Message message) {
        PayloadAction action = new PayloadAction("ChromeLogic.action_handle_command", this.deviceId, message);
        EventBus.getInstance().post(action);
    }

    @Override
    protected void onStatusMessage(Message message) {
        // With tips enabled, a request is only deferred unless this side is mastering or a helper
        // handles it. Otherwise it is accepted before the screen opens.
        if(this.tipEnabled) {
            if(!this.isMastering() && !this.isHandledByHelper(message)) {
                AppContext.getDeviceManager().addDeviceMessage(this.deviceId, message);
            }
            else {
                AppContext.getDeviceManager().addAuthorizedDeviceMessage(this.deviceId, message);
                this.startScreenActivity(message, this.isFullscreenMode(message));
            }
        }
        else {
            Logger.info("WebRTCMirror", "start screenActivity for message: " + message);
            boolean fullscreen = this.isFullscreenMode(message);
            this.startScreenActivity(message, fullscreen);
        }
    }

    /**
     * Each handler reacts to one action name and turns that event into one outgoing message or
     * call.
     */
    public void registerObserver() {
        Disposable disposable = EventBus.getInstance().observeEvent(PayloadAction.class).filter(this.newServiceRequest("ChromeLogic.action_command")).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public void handle(PayloadAction action) {
                WebRtcMirrorController.this.dispatchMessage(action.getMessage(), 1, 2);
            }

            @Override
            public void accept(Object object) {
                this.handle(((PayloadAction)object));
            }
        });
        this.disposables.add(disposable);
        disposable = EventBus.getInstance().observeEvent(PayloadAction.class).filter(this.newServiceRequest("ChromeLogic.action_start_response")).subscribe(new Consumer() {
            public void handle(PayloadAction action) {
                // The action index is sent on as the result type.
                WebRtcMirrorController.this.sendStartResponse(action.getIndex());
            }

            @Override
            public void accept(Object object) {
                this.handle(((PayloadAction)object));
            }
        });
        this.disposables.add(disposable);
        disposable = EventBus.getInstance().observeRx(PayloadAction.class).filter(this.newServiceRequest("ChromeLogic.action_response_sdp")).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public void handle(PayloadAction action) {
                WebRtcMirrorController.this.sendSdp(action.getLabel());
            }

            @Override
            public void accept(Object object) {
                this.handle(((PayloadAction)object));
            }
        });
        this.disposables.add(disposable);
        disposable = EventBus.getInstance().observeRx(PayloadAction.class).filter(this.newServiceRequest("ChromeLogic.action_response_candidate")).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public void handle(PayloadAction action) {
                // Payloads that are not ICE candidates are dropped without a reply.
                if((action.getPayload() instanceof IceCandidate)) {
                    WebRtcMirrorController.this.sendCandidate(((IceCandidate)action.getPayload()));
                }
            }

            @Override
            public void accept(Object object) {
                this.handle(((PayloadAction)object));
            }
        });
        this.disposables.add(disposable);
        disposable = EventBus.getInstance().observeEvent(PayloadAction.class).filter(this.newServiceRequest("ChromeLogic.action_stop_from_server")).subscribe(new Consumer() {
            public void handle(PayloadAction action) {
                // getCompressed selects the close response type; see sendCloseResponse.
                WebRtcMirrorController.this.sendCloseResponse(action.getCompressed());
            }

            @Override
            public void accept(Object object) {
                this.handle(((PayloadAction)object));
            }
        });
        this.disposables.add(disposable);
        // Unlike the other handlers, this filter is built from the action name alone, not through
        // newServiceRequest.
        disposable = EventBus.getInstance().observeRx(PayloadAction.class).filter(new ActionFilter("ChromeLogic.action_screen_size")).subscribe(new Consumer() {
            public void handle(PayloadAction action) {
                // kind is passed as the width and length as the height, matching the order of
                // sendScreenSize.
                WebRtcMirrorController.this.sendScreenSize(action.getKind(), action.getLength());
            }

            @Override
            public void accept(Object object) {
                this.handle(((PayloadAction)object));
            }
        });
        this.disposables.add(disposable);
        // Authorization only opens the screen activity when a request is stored for this device.
        disposable = EventBus.getInstance().observeEvent(PayloadAction.class).filter(this.newServiceRequest("ChromeLogic.action_authorized")).subscribe(new Consumer() {
            public void handle(PayloadAction action) {
                WebRtcMirrorController.this.startScreenActivity();
            }

            @Override
            public void accept(Object object) {
                this.handle(((PayloadAction)object));
            }
        });
        this.disposables.add(disposable);
    }

    @Override
    public void removeObserver() {
        this.disposables.clear();
    }
}
