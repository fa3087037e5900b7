/*
 * Hosts one inner cast view inside a FrameLayout and forwards lifecycle and playback calls to it.
 * onStart registers a receiver for message types 4097 and 4098 with the shared LocalMessenger. A
 * 4097 message creates the inner view when none exists, adds it full size, forwards the message to
 * it and fires the lifecycle onStart. A 4098 message calls refresh, which fires onStop and removes
 * the inner view, so the next 4097 builds a fresh one. Most other methods return a neutral value
 * while no inner view exists.
 */
package com.evrebex.libcast;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import log.Logger;

/**
 * 作为统一的View提供各个组件
 */
public class CastView extends FrameLayout implements CastView2 {
    private Context context;
    private CastView2 innerView;//实际的view
    private LocalMessenger manager;//消息管理者
    private MessageReceiver messageReceiver;
    /**
     * Guards onStart and onStop so the receiver is registered at most once per start.
     */
    private boolean started = false;
    private CastLifecycle castStateCallback;
    /**
     * Set by hide and never cleared in this class; once true, isReady stays false.
     */
    private boolean released = false;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this view, so
     * posted unregistration runs on that thread.
     */
    private final Handler handler = new Handler();

    public CastView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        manager = LocalMessenger.getInstance();
        messageReceiver = new MessageReceiver();
    }

    @Override
    public void resumeAudio() {
        if (innerView != null) {
            innerView.resumeAudio();
        }
    }

    @Override
    public void pauseAudio() {
        if (innerView != null) {
            innerView.pauseAudio();
        }
    }

    @Override
    public boolean isAvailable() {
        return innerView != null && innerView.isAvailable();
    }

    /**
     * 重置接收状态，回到初始状态
     */
    @Override
    public void refresh() {
        if (innerView == null) {
            Logger.warn("CastView", "CastViewInner == null, just return");
            return;
        }
        // The callback's onStop fires before the inner view is torn down and detached.
        if (castStateCallback != null) {
            castStateCallback.onStop();
        }
        innerView.refresh();
        removeView(innerView.getView());
        innerView = null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMessage(Message message) {
        // Only the first message after a reset chooses the inner view type; later messages reuse
        // it.
        if (innerView == null) {
            innerView = InnerViewFactory.create(message, context);
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(innerView.getView(), params);
        }
        // The message is forwarded, and onStart fired, only while the inner view reports its
        // surface as not ready.
        if (!innerView.isSurfaceReady()) {
            innerView.onMessage(message);
            if (castStateCallback != null) {
                castStateCallback.onStart();
            }
        }
    }

    public CastLifecycle getCastStateCallback() {
        return castStateCallback;
    }

    public View getCastingView() {
        if (innerView != null) {
            return innerView.getView();
        } else {
            return null;
        }
    }

    @Override
    public Surface getDecoderSurface() {
        if (innerView != null) {
            return innerView.getDecoderSurface();
        }
        return null;
    }

    /**
     * A fixed 16:9 ratio (16 / 9 ≈ 1.7777778), independent of the current video size.
     */
    public float getRadio() {
        return 1.7777778f;
    }

    @Override
    public int getVideoHeight() {
        if (innerView == null) {
            return 0;
        } else {
            return innerView.getVideoHeight();
        }
    }

    @Override
    public int getVideoWidth() {
        if (innerView == null) {
            return 0;
        } else {
            return innerView.getVideoWidth();
        }
    }

    @Override
    public void hide() {
        if (innerView == null) {
            Logger.warn("CastView", "CastViewInner == null, just return");
            return;
        }
        innerView.hide();
        released = true;
    }

    @Override
    public boolean isSurfaceReady() {
        return innerView != null;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (innerView != null) {
            innerView.setVisibility(visibility);
        }
    }

    public void setCastStateCallback(CastLifecycle castStateCallback) {
        this.castStateCallback = castStateCallback;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        if (innerView != null) {
            innerView.setVideoSize(videoWidth, videoHeight);
        }
    }

    @Override
    public void onStart() {
        Logger.info("CastView", "onStart:" + this);
        if (started) {
            Logger.warn("CastView", "Already onStart, just return.");
            return;
        }
        // Both message types are added before registering, so the receiver is subscribed to them
        // from its first dispatch.
        messageReceiver.addMessageType(4097);
        messageReceiver.addMessageType(4098);
        manager.registerReceiver(messageReceiver);
        started = true;
        if (innerView != null) {
            innerView.onStart();
        }
    }

    @Override
    public void onStop() {
        Logger.info("CastView", "onStop:" + this);
        if (!started) {
            Logger.warn("CastView", "Already onStop, just return.");
            return;
        }
        // Unregistration is posted and runs later on the handler's thread, while started and the
        // inner view's onStop change immediately.
        handler.post(this::unregisterReceiver);
        started = false;
        if (innerView != null) {
            innerView.onStop();
        }
    }

    private void unregisterReceiver() {
        manager.unregisterReceiver(messageReceiver);
    }

    private abstract static class InnerViewFactory {
        static CastView2 create(Message message, Context context) {
            String url;
            Object obj = message.obj;
            // Any non-String obj, including null, is treated as an empty URL.
            if (obj instanceof String) {
                url = (String) obj;
            } else {
                url = "";
            }
            // For example, obj null or an Integer gives "" and a WebCastView, while a non-empty
            // String gives a SurfaceCastView.
            boolean useWebView = TextUtils.isEmpty(url);
            if (useWebView) {
                return new WebCastView(context);
            } else {
                return new SurfaceCastView(context);
            }
        }
    }

    private class MessageReceiver extends LocalMessenger.MessageReceiver {

        @Override
        boolean isReady() {
                // True only while no inner view exists and hide has not been called.
                return !isSurfaceReady() && !released;
        }

        @Override
        public void onMessage(Message message) {
            Logger.info("CastView",
                    "onReceive:" + message.what + " instance:" + this);
            int dispatchType = message.what;
            // Other message types are logged and otherwise ignored.
            if (4097 == dispatchType) {
                CastView.this.onMessage(message);
            } else if (4098 == dispatchType) {
                CastView.this.refresh();
            }
        }
    }
}
