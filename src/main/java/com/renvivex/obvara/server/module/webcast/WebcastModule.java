package com.renvivex.obvara.server.module.webcast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.component.action.ActionException;
import com.renvivex.obvara.server.module.chrome.R;
import com.renvivex.obvara.server.module.res.view.LoadingView;
import com.renvivex.obvara.server.module.webcast.worker.TimeLimitWorkManager;

import action.ActionFilter;
import action.EventBus;
import app.messaging.RtcPeer;
import app.messaging.WebcastConnManager;
import app.screen.state.ScreenState;
import app.webcast.ActionSender;
import io.reactivex.disposables.Disposable;
import obvara.screen.control.ScreenHost;
import log.Logger;

import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

/**
 * The cast window of a browser's web cast (command type 16): shows the video track of the
 * browser's WebRtcConnection (found by its uid), and closes the cast when its time limit (8 hours,
 * TimeLimitWorkManager) runs out.
 */
public class WebcastModule extends BaseModule {

    private final View rootLayout;
    private final SurfaceViewRenderer surfaceView;
    private final LoadingView loadingView;
    private RtcPeer connection;
    private ScreenState timeLimitInfo;
    private Disposable timeLimitDisposable;
    private final Disposable stopDisposable;

    public WebcastModule(Context context, String uid) {
        super(context, uid, (byte) 16);
        rootLayout = LayoutInflater.from(context).inflate(R.layout.module_webrtc, null);
        loadingView = rootLayout.findViewById(R.id.loading_view);
        surfaceView = rootLayout.findViewById(R.id.surface_view_renderer);
        initBaseView();
        stopDisposable = getMasterDisposable();
    }

    @Override
    public View getScreenView() {
        return rootLayout;
    }

    @Override
    public boolean isCastingToScreen() {
        return true;
    }

    @Override
    public void onFirstCommand(Message commandMessage) {
        Logger.info(TAG, "onFirstCommand uid:" + mIdentifier);
        connection = WebcastConnManager.getInstance().getConnection(mIdentifier);
        if (connection != null) {
            surfaceView.init(connection.getEglBase().getEglBaseContext(), new RendererCommon.RendererEvents() {
                @Override
                public void onFirstFrameRendered() {
                    runOnUiThread(() -> loadingView.setVisibility(View.GONE));
                }

                @Override
                public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
                }
            });
            surfaceView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            connection.addLocalSink(surfaceView);
        } else {
            Logger.error(TAG, "no web cast connection for uid:" + mIdentifier);
        }
        timeLimitInfo = getDeviceInfo();
        if (timeLimitInfo != null) {
            TimeLimitWorkManager.INSTANCE.scheduleRequest(timeLimitInfo);
            String uuid = timeLimitInfo.getPassword();
            timeLimitDisposable = EventBus.getInstance().observeEvent(ActionException.class)
                    .filter(new ActionFilter("WebcastLogic.action_time_limit_exceeded"))
                    .filter(action -> uuid != null && uuid.equals(action.getIdentifier()))
                    .subscribe(action -> {
                        Logger.info(TAG, "time limit exceeded uid:" + mIdentifier);
                        ActionSender.sendRemoteStopScreen(mIdentifier);
                    });
        }
    }

    /** Tells the browser that its cast has stopped (result 1) and takes the cast window away. */
    @Override
    protected void finishFromServer(boolean reject, boolean pushCloseMessage) {
        Logger.info(TAG, "finishFromServer uid:" + mIdentifier);
        ActionException response = new ActionException("WebcastLogic.action_screen_stop_response", mIdentifier);
        response.setArg1(1);
        EventBus.getInstance().post(response);
        ScreenHost host = getScreenActivity();
        if (host != null) {
            host.showSession(this, pushCloseMessage, 1);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        stopDisposable.dispose();
        if (timeLimitDisposable != null) {
            timeLimitDisposable.dispose();
            timeLimitDisposable = null;
        }
        if (timeLimitInfo != null) {
            TimeLimitWorkManager.INSTANCE.cancelRequest(timeLimitInfo);
            timeLimitInfo = null;
        }
        if (connection != null) {
            connection.removeLocalSink(surfaceView);
        }
        surfaceView.clearImage();
        surfaceView.release();
    }
}
