/*
 * Drives one mirrored screen cast. A private HandlerThread runs the lifecycle steps in order:
 * setup (message 1, sent from the constructor), start (2), stop (3) and close (4). The decoder's
 * render callbacks arrive through the inherited SimpleRenderCallback and update decoder readiness,
 * frame state and key-frame requests. Starting checks the mastering helper's screen and device
 * limits. It then either posts a screen-activity action on the event bus or shows a reject dialog,
 * whose button disconnects the device and releases the session. An event-bus subscription for
 * dongle requests carrying this session's id runs the same check again or stops the session.
 */
package app.mirror;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import app.mirror2.MirrorDecoder;

import app.mirror3.ContentViewWrapper;
import app.mirror3.MirrorScreenView;

import com.ixlatro.libandroidrender.RenderComponent;
import com.ixlatro.libandroidrender.RenderView;
import com.ixlatro.libandroidrender.SimpleRenderCallback;
import com.renvivex.obvara.server.module.base.api.device.IDeviceManager;
import com.renvivex.obvara.server.module.base.component.action.FlagAction;
import com.renvivex.obvara.server.module.base.component.action.SettingsAction;
import com.renvivex.obvara.server.module.base.message.DongleInnerMessage;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.dongle.R;
import com.renvivex.obvara.server.module.dongle.maxhub.bean.Sender;
import com.renvivex.obvara.server.module.dongle.maxhub.service.base.MirrorRequest;
import com.renvivex.obvara.server.module.res.CommonDialog;
import com.renvivex.libmediacodec.analyze.IAnalyticsListener;

import java.util.concurrent.TimeUnit;

import log.Logger;

import app.AppContext;

import dongle.SenderManager;

import app.screen.state.ScreenState;

import app.service2.AppServiceManager;

import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;

import app.model.Lifecycle2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MirrorScreenSession extends SimpleRenderCallback implements Lifecycle2, ObserverOwner {
    /**
     * Set by start() only while no handler exists and checked once at the end of the constructor.
     */
    private volatile boolean startPending = false;
    private MirrorRequest request;
    private Dialog dialog;
    /**
     * Created by message 1 and stopped and cleared by message 3.
     */
    private MirrorDecoder displaySession;
    private Context context;
    private Handler handler;
    private HandlerThread handlerThread;
    private SessionListener sessionListener;
    /**
     * Only observes touches: dispatchTouch calls it first but ignores what it returns.
     */
    private View.OnTouchListener viewTouchListener;
    /**
     * Decides the touch result: dispatchTouch returns what this listener returns, or false when
     * none is set.
     */
    private View.OnTouchListener touchListener;
    private CompositeDisposable subscriptions;
    /**
     * Built on the handler thread by message 1, so it is null until that message has run.
     */
    private MirrorScreenView touchView;
    /**
     * Destroyed and nulled by message 3; the getters below check for null and fall back to null or
     * 0.
     */
    private RenderComponent renderComponent;

    private RenderView renderView;

    private String sessionId;
    /**
     * Gates requestKeyFrame. It becomes true on the first decoded frame and false on stop or
     * release.
     */
    private boolean rendering = false;
    /**
     * True after decoder state 2 and false after state 0. While it is false, a surface change
     * starts the video again.
     */
    private boolean decoderReady = false;

    private MirrorScreenSession(Context context, MirrorRequest request) {
        Logger.i("MirrorScreenSession", "MirrorScreenSession " + request.getMode());
        this.request = request;
        this.context = context;
        handlerThread = new HandlerThread("MirrorScreenSession");
        sessionId = request.getSessionId();
        subscriptions = new CompositeDisposable();
        // Subscribes before the handler exists; a matching request that arrives during
        // construction calls stop(), which skips the handler while it is null.
        registerObserver();
        // Passes this session as the render callback, so decoder, surface and frame events reach
        // the overrides below.
        renderComponent = new RenderComponent(
                new RenderComponent.Builder(context, this, request.getSessionId(), AppConfig.dumpMirrorVideo, SystemUtil.getFileDir(), false, 0)
        );
        // The thread must be running before getLooper() can return a looper for the handler.
        handlerThread.start();
        // 1: set up view and decoder, 2: start, 3: stop, 4: close
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Logger.i("MirrorScreenSession", "MirrorScreenSession handleMessage: " + msg.what);
                switch (msg.what) {
                    // The touch view is created first because the decoder reports to it as its
                    // listener and gets the view's aspect and source settings.
                    case 1:
                        createTouchView();
                        displaySession = new MirrorDecoder(request.getSessionId());
                        touchView.setKeepAspectRatio(request.isKeepAspRatio());
                        touchView.setSourceId(request.getSessionId());
                        displaySession.setRenderer(renderComponent);
                        displaySession.setListener(touchView);
                        break;
                    case 2:
                        // A touch session for the same id is optional; mirroring goes on without
                        // one.
                        TouchSession touchSession = (TouchSession) SessionManager.getInstance().getTouchSession(request.getSessionId());
                        if (touchSession != null) {
                            touchSession.start();
                        }
                        AppServiceManager.getInstance().getMediaService().onShareStarted(request.getSessionId());
                        // The device id passed to handleRequest is this session's id;
                        // addDeviceMessage registers the device on first use.
                        handleRequest(sessionId, addDeviceMessage(request.getSessionId()), 0);
                        break;
                    case 3:
                        Logger.i("MirrorScreenSession", "handleMessage: stop");
                        // Each resource is nulled after it is released, so a second message 3
                        // skips what is already gone.
                        touchSession = (TouchSession) SessionManager.getInstance().getTouchSession(request.getSessionId());
                        if (touchSession != null) {
                            touchSession.stop();
                        }
                        if (sessionListener != null) {
                            // The listener hears onStop at most once, because it is dropped right
                            // after.
                            sessionListener.onStop();
                            sessionListener = null;
                        }
                        if (displaySession != null) {
                            displaySession.stop();
                            displaySession = null;
                        }
                        if (renderComponent != null) {
                            renderComponent.destroy();
                            renderComponent = null;
                        }
                        if (viewTouchListener != null) {
                            viewTouchListener = null;
                        }
                        break;
                    case 4:
                        Logger.i("MirrorScreenSession", "handleMessage: close");
                        // Called on the handler thread, stop() queues message 3 behind this
                        // message, so teardown runs after close's service calls.
                        stop();
                        if (!TextUtils.isEmpty(request.getSessionId())) {
                            Logger.i("MirrorScreenSession", "close session == " + request.getSessionId());
                            AppServiceManager.getInstance().getMirrorService().stop(request.getSessionId());
                            AppServiceManager.getInstance().getMediaService().onShareStopped(request.getSessionId());
                        }
                        // Quits only now, so message 3, queued above, still runs.
                        handlerThread.quitSafely();
                        break;
                }
            }
        };
        // Setup is queued first, so a message 2 from a later start() is always handled after the
        // view and decoder exist.
        handler.sendEmptyMessage(1);
        if (startPending) {
            start();
        }
    }

    /**
     * Runs when neither limit is reached; an empty device id makes it do nothing.
     */
    private void acceptRequest(String deviceId) {
        Logger.i("MirrorScreenSession", "acceptRequest: " + deviceId);
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        AppContext.getDeviceManager().modifyDeviceMessageState(deviceId, (byte) 14, 2, true);
        sendScreenActivityAction();
    }

    /**
     * Returns null when the device manager already knows the device, without adding anything.
     * Otherwise it registers the device under the sender's name, attaches a freshly built message
     * and returns that message.
     */
    private com.renvivex.obvara.protocol.Message addDeviceMessage(String deviceId) {
        Logger.i("DonglePath", "add device message: " + deviceId);
        com.renvivex.obvara.protocol.Message message = null;
        ScreenState deviceInfo = AppContext.getDeviceManager().getDeviceInfo(deviceId);
        if (deviceInfo != null) {
            Logger.i("MirrorScreenSession", "deviceInfo--name: " + deviceInfo.getDeviceName() + " type: " + deviceInfo.getRetryCount());
            return message;
        } else {
            Logger.i("MirrorScreenSession", "dongle :addDeviceMessage:" + deviceId);
            IDeviceManager manager = AppContext.getDeviceManager();
            manager.addDevice(deviceId, deviceId, 11, getSenderName(deviceId), (byte) 1, "0", false);
            message = com.renvivex.obvara.server.module.base.util.SystemUtil.buildMessageWithCommand(1, (byte) 14, (byte) 0);
            manager.addDeviceMessage(deviceId, message);
            return message;
        }
    }

    private Sender getSender(String senderId) {
        return SenderManager.requireInstance().findSenderById(senderId);
    }

    private String getSenderName(String senderId) {
        // The name comes from the sender registered under the same id as the device.
        return getSender(senderId).getSenderName();
    }

    /**
     * Every touch reaches the observer first, then the deciding listener. For example, with only
     * the observer set, the observer still sees the event and false is returned.
     */
    private boolean dispatchTouch(View v, MotionEvent event) {
        if (viewTouchListener != null) {
            viewTouchListener.onTouch(v, event);
        }
        if (touchListener != null) {
            return touchListener.onTouch(v, event);
        }
        return false;
    }

    private boolean matchesIdentifier(SettingsAction action) {
        // Called on sessionId, so an action with a null identifier simply does not match.
        return sessionId.equals(action.getIdentifier());
    }

    /**
     * Runs on the handler thread inside message 1. The cached render view is what getRenderView()
     * hands to the renderer.
     */
    private void createTouchView() {
        touchView = new MirrorScreenView(context);
        touchView.setListener(new ViewStateListener());
        touchView.setOnTouchListener((v, event) -> dispatchTouch(v, event));
        renderView = touchView.getRenderView();
    }

    private void onDongleRequest(SettingsAction action) {
        // Only a Boolean true re-runs the limit check, using the action's retry count as the path.
        // False, null or any other object stops the session.
        if (action.getObj() instanceof Boolean && (Boolean) action.getObj()) {
            int path = action.getRetries();
            handleRequest(sessionId, action.getMessage(), path);
        } else {
            stop();
        }
    }

    private void onRejectClicked(String deviceId, DialogInterface dialogInterface, int j) {
        // The dialog and button index are not used; only the device id matters.
        rejectRequest(deviceId);
    }

    /**
     * Shown only in the panel's permission (mastering) mode, where casts wait for confirmation and
     * the dongle's cast skipped it; it confirms itself after 3 seconds.
     */
    private void showAutoAcceptDialog() {
        if (AppContext.getApp().isMasteringMode()) {
            // Kept in a local, not the dialog field, so showRejectDialog never dismisses this
            // dialog.
            Dialog dialog = new CommonDialog.Builder(AppContext.getApp().getContext())
                    .setAutoConfirm(3L, TimeUnit.SECONDS)
                    .setCancelable(true)
                    .setTitle(R.string.string_auto_accept_dongle_cast_tips_title)
                    .setContent(R.string.string_auto_accept_dongle_cast_tips_content)
                    .setPositiveButton(R.string.common_string_ok, new DismissClickListener(this))
                    .create();
            dialog.show();
        }
    }

    public static MirrorScreenSession create(Context context, Object request) {
        // Throws ClassCastException when given anything other than a MirrorRequest.
        return new MirrorScreenSession(context, (MirrorRequest) request);
    }

    /**
     * The message and path are only logged; the decision depends on the mastering helper alone.
     */
    private void handleRequest(String deviceId, com.renvivex.obvara.protocol.Message message, int path) {
        if (message != null) {
            Logger.i("MirrorScreenSession", "onRequest--message: " + message + " path: " + path);
        }
        int maxScreens = 0;
        boolean accept = true;
        // The screen limit wins over the device limit. When it is reached, the dialog shows
        // AppConfig.getMaxScreens(). When only the device limit is reached, it shows
        // minDevicesNum. When neither is reached, the request is accepted.
        if (AppContext.getMasteringHelper().isScreenLimitReached()) {
            accept = false;
            maxScreens = AppConfig.getMaxScreens();
        } else {
            boolean limitReached = AppContext.getMasteringHelper().isDeviceLimitReached();
            if (limitReached) {
                accept = false;
                maxScreens = AppConfig.minDevicesNum;
            }
        }
        if (accept) {
            acceptRequest(deviceId);
        } else {
            showRejectDialog(deviceId, maxScreens);
        }
    }

    /**
     * An empty id leaves the session untouched. Otherwise the device is disconnected and release()
     * queues the close message.
     */
    private void rejectRequest(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        Logger.i("MirrorScreenSession", "Dongle Device mDeviceId:" + deviceId + ", rejectRequest");
        rejectDevice(deviceId);
        release();
    }

    private void rejectDevice(String deviceId) {
        AppContext.getDeviceManager().disconnectDevice(deviceId);
    }

    private void sendScreenActivityAction() {
        String deviceId = sessionId;
        Logger.i("DonglePath", "send screen activity action deviceId: " + deviceId);
        // The message carries this session's id as its device id, matching the action's
        // identifier.
        DongleInnerMessage message = com.renvivex.obvara.server.module.base.util.SystemUtil.buildMessageWithType(DongleInnerMessage.class, 0, (byte) 14, (byte) 0);
        message.setDeviceId(deviceId);
        FlagAction action = new FlagAction("MainPopupView.action_start_screen_activity", deviceId);
        action.setMessage(message);
        action.setEnabled(false);
        // This call sets the final state: the action is enabled only when the request mode is 1.
        action.setEnabled(request.getMode() == 1);
        EventBus.getInstance().post(action);
    }

    private void showRejectDialog(String deviceId, int i) {
        // Dismisses an earlier reject dialog that is still showing, so the field tracks at most
        // one on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The limit value is formatted as text into the content string; for example, a limit of 4
        // is passed as "4".
        dialog = new CommonDialog.Builder(AppContext.getApp().getContext())
                .setTitle(R.string.chromecast_reject_title)
                .setContent(AppContext.getApp().getContext().getString(R.string.chromecast_reject_content, String.valueOf(i)))
                .setNegativeButton(R.string.common_string_ok, (dialogInterface, k) -> onRejectClicked(deviceId, dialogInterface, k))
                .create();
        dialog.show();
    }

    private void postAutoAcceptDialog() {
        // Posts to the main looper, so the dialog is built and shown on the main thread whichever
        // thread reports the first frame.
        new Handler(Looper.getMainLooper()).post(this::showAutoAcceptDialog);
    }

    public void setListener(SessionListener listener) {
        sessionListener = listener;
    }

    /**
     * Forwards the view's lifecycle to the mirror service and the renderer.
     */
    private class ViewStateListener implements ContentViewWrapper.ContentViewListener {
        @Override
        public void onViewDetached(View view) {
            Logger.i("MirrorS_ViewStateListener", request.getSessionId() + "onViewDismiss() called with: view = [" + view.toString() + "]");
        }

        @Override
        public void onLayoutChanged(View v, int left, int top, int right, int bottom) {
            Logger.i("MirrorS_ViewStateListener", request.getSessionId() + "onViewLayoutChanged() called with: v = [" + v.toString() + "], left = [" + left + "], top = [" + top + "], right = [" + right + "], bottom = [" + bottom + "]");
            // Reports the view's current width and height, not the layout bounds, so the sender
            // can match the on-screen aspect.
            AppServiceManager.getInstance().getMirrorService().notifyAspect(request.getSessionId(), v.getWidth(), v.getHeight());
        }

        @Override
        public void onViewShown(View view) {
            Logger.i("MirrorS_ViewStateListener", request.getSessionId() + "onViewShow() called with: view = [" + view.toString() + "]");
            try {
                // The view can report being shown more than once; a failing repeat setup is logged
                // and ignored.
                renderComponent.setupRenderView();
            } catch (Exception e) {
                Logger.e("MirrorS_ViewStateListener", "ignore dumplicate notify");
            }
        }
    }

    @Override
    public void removeObserver() {
        // clear() disposes the event-bus subscription but leaves the container usable, so
        // registerObserver could add to it again.
        subscriptions.clear();
    }


    public Surface getDecodeSurface() {
        return renderComponent != null ? renderComponent.getDecodeSurface() : null;
    }

    @Override
    public RenderView getRenderView() {
        return renderView;
    }

    @Override
    public int getDecoderUser() {
        // The renderer reads this fixed value as the decoder user of this session.
        return 3;
    }

    public int getSourceHeight() {
        return renderComponent != null ? renderComponent.getSourceHeight() : 0;
    }

    public int getSourceWidth() {
        return renderComponent != null ? renderComponent.getSourceWidth() : 0;
    }

    public View getView() {
        // Null until message 1 has created the touch view.
        if (touchView != null) {
            return touchView.getView();
        }
        return null;
    }

    @Override
    public void onContentSizeChanged(int width, int height) {
        Logger.i("MirrorScreenSession", request.getSessionId() + "onContentSizeChanged() called with: width = [" + width + "], height = [" + height + "]");
        // Passes the decoded content size to the touch view.
        touchView.setSurfaceSize(width, height);
    }

    @Override
    public void onDecoderStateChanged(int state) {
        Logger.i("MirrorScreenSession", "Dongle decoder state changed state: " + state);
        // Once the decoder reaches state 2, the request's response gets the decoder controller and
        // source size. A failure there is logged and the decoder still counts as ready. States
        // other than 2 and 0 leave the flag as it is.
        if (state == 2) {
            try {
                request.getResponseMirror().notify(0, displaySession.getDecoderController(), getSourceWidth(), getSourceHeight());
            } catch (Exception e) {
                Logger.e("MirrorScreenSession", "ignore dumplicate notify");
            }
            decoderReady = true;
        } else if (state == 0) {
            decoderReady = false;
        }
    }

    @Override
    public void onError(Exception e) {
        Logger.e("MirrorScreenSession", "onError===\n" + e);
        // Any render error tears the session down through the normal stop path.
        stop();
    }

    @Override
    public void onFirstFrameCome() {
        Logger.i("MirrorScreenSession", request.getSessionId() + "onFirstFrameCome() called");
        // The session listener's onStart is tied to the first decoded frame, not to message 2.
        if (sessionListener != null) {
            sessionListener.onStart();
        }
        if (!rendering) {
            // From here on, requestKeyFrame asks the mirror service for key frames.
            rendering = true;
        }
        // Runs on every first-frame report; the dialog itself shows only in mastering mode.
        postAutoAcceptDialog();
    }

    @Override
    public void onOutputNoFrame() {
        // Asks for a key frame whenever a decoder exists, without the rendering check that
        // requestKeyFrame applies.
        if (displaySession != null) {
            AppServiceManager.getInstance().getMirrorService().requestKeyFrame(request.getSessionId());
        }
    }

    @Override
    public void onRequestKeyFrame() {
        requestKeyFrame();
    }

    @Override
    public void onSurfaceChanged(Surface surface, int format, int width, int height) {
        // A surface change restarts the video only while the decoder has not reported readiness.
        if (!decoderReady) {
            startVideo();
        }
    }

    public void registerObserver() {
        // Passes only settings actions named as dongle requests whose identifier equals this
        // session's id.
        Disposable disposable = EventBus.getInstance().observeEvent(SettingsAction.class)
                .filter(new ActionFilter("DongleLogic.action_request"))
                .filter(event -> matchesIdentifier(event))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onDongleRequest(event));
        // Kept so that removeObserver, run by stop(), disposes the subscription.
        subscriptions.add(disposable);
    }

    /**
     * Closing goes through message 4, which quits the thread once it has queued the teardown.
     */
    public void release() {
        if (handler != null) {
            handler.sendEmptyMessage(4);
        }
        // Cleared at once, so key-frame requests stop before the queued close has run.
        rendering = false;
    }

    public void requestKeyFrame() {
        // Does nothing before the first frame and after stop or release.
        if (!rendering) {
            return;
        }
        AppServiceManager.getInstance().getMirrorService().requestKeyFrame(sessionId);
    }

    public void setTouchOnKeyListener(View.OnKeyListener keyListener) {
        // Has an effect only after message 1 has created the view; stop() clears what was set.
        if (touchView != null) {
            touchView.setOnKeyListener(keyListener);
        }
    }

    public void setTouchOnMouseListener(View.OnGenericMotionListener motionListener) {
        if (touchView != null) {
            touchView.setOnGenericMotionListener(motionListener);
        }
    }

    public void setTouchOnTouchListener(View.OnTouchListener touchListener) {
        // This is the listener whose return value dispatchTouch returns.
        this.touchListener = touchListener;
    }

    private void startVideo() {
        // Does nothing once message 3 has destroyed the render component.
        if (renderComponent != null) {
            renderComponent.startVideo();
        }
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        // This listener only observes touches; its return value is ignored.
        viewTouchListener = listener;
    }

    @Override
    public void start() {
        Logger.i("DonglePath", "MirrorScreenSession start");
        // After construction the handler always exists, so message 2 goes into the queue behind
        // setup.
        if (handler != null) {
            handler.sendEmptyMessage(2);
        } else {
            startPending = true;
        }
    }

    @Override
    public void stop() {
        // Can be called from any thread. Releasing the decoder and renderer waits for message 3 on
        // the handler thread, while observers and view listeners are cleared right here.
        Logger.i("MirrorScreenSession", hashCode() + " MirrorScreenSession stop");
        if (handler != null) {
            handler.sendEmptyMessage(3);
        }
        removeObserver();
        // Removes the view listeners so that no further touch, key, motion or view events reach
        // this session.
        if (touchView != null) {
            touchView.setListener(null);
            touchView.setOnTouchListener(null);
            touchView.setOnKeyListener(null);
            touchView.setOnGenericMotionListener(null);
        }
        rendering = false;
    }

    @Override
    public IAnalyticsListener getAnalyticsListener() {
        return null;
    }

    public void setTouchEnabled(boolean enabled) {
        Logger.i("MirrorScreenSession", "setTouchEnabled: " + enabled);
        // Does nothing when no touch session exists for this id.
        TouchSession touchSession = (TouchSession) SessionManager.getInstance().getTouchSession(request.getSessionId());
        if (touchSession != null) {
            touchSession.setTouchEnabled(enabled);
        }
    }

    /**
     * onStart fires on the first decoded frame; onStop fires once during message 3, after which
     * the listener is dropped.
     */
    public interface SessionListener {
        void onStop();

        void onStart();
    }
}
