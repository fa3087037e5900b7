/*
 * Shows a floating overlay window with a live video preview of a remote device's screen, with a
 * loading view until the first frame arrives. The constructor inflates the layout, creates a video
 * server, builds a decoder and subscribes to event-bus actions. show() adds the view to the
 * WindowManager. When the texture surface becomes available, the decoder starts on it and the
 * video server starts; the server's reported port goes to the device in a preview request, and
 * incoming frames are fed to the decoder. Closing, touching outside, decoder errors, matching
 * actions or a client disconnect dismiss the window; surface destruction stops the server,
 * releases the decoder and tells the device to stop.
 */
package com.renvivex.obvara.server.module.device.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.AppContext;
import app.device2.DeviceInfo2;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.screen.ScreenPreviewRequest;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.EncodeAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.view.BaseView;
import com.renvivex.obvara.server.module.device.R;
import com.renvivex.libmediacodec.AbsVideoDecoder;
import com.renvivex.libmediacodec.AsyncVideoDecoder;
import com.renvivex.libmediacodec.model.AbsPayload;
import com.renvivex.libmediacodec.model.VideoFrame;

import action.ActionFilter;
import action.ActionMatcher;
import action.EventBus;
import action.ObserverOwner;

import java.util.Map;

import log.Logger;

import socket.CompletionListener;
import socket.PayloadListener;
import socket.VideoServer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 简单界面，成功之前展示 loading，成功了之后展示预览界面，失败的话关闭一下
 */
public class ScreenPreview extends BaseView implements ObserverOwner {

    private static final String TAG = "ScreenPreview";

    /**
     * Holds the three event-bus subscriptions made in registerObserver so that removeObserver can
     * drop them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private TextureView textureView;
    private View loadingView;

    private Context context;
    private DeviceInfo2 deviceInfo;
    private DismissListener dismissListener;
    private VideoServer videoServer;
    private AsyncVideoDecoder decoder;

    /**
     * Size of the TextureView's surface, recorded in onSurfaceTextureAvailable. It stays 0 until
     * then, and is sent in the preview request and used as the bounds when the view is resized or
     * rotated.
     */
    private int previewWidth;
    private int previewHeight;

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * initView runs first because the listeners built later touch textureView and loadingView.
     * Nothing streams yet: the surface callback that starts the decoder and server only fires
     * after show() attaches the view.
     */
    public ScreenPreview(Context context, DeviceInfo2 info, DismissListener listener) {
        super(context);
        this.context = context;
        this.deviceInfo = info;
        this.dismissListener = listener;
        initView();
        initSocketServer(deviceInfo);
        initDecoder();
        registerObserver();
    }

    /**
     * Drives the preview's lifetime: availability starts the pipeline and destruction tears it
     * down.
     */
    private TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            Logger.info(TAG, "onSurfaceTextureAvailable:" + width + "," + height);
            previewWidth = width;
            previewHeight = height;
            // The decoder gets its surface and starts before the server starts. By the time the
            // port is reported and the request goes out, frames already have a running decoder to
            // go to.
            startDecoder(surface);
            startVideoServer();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            Logger.info(TAG, "onSurfaceTextureSizeChanged");
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            Logger.info(TAG, "onSurfaceTextureDestroyed");
            // Teardown order is network first, then decoder, then the stop command to the device.
            // Returning false tells TextureView not to release the SurfaceTexture itself.
            stopVideoServer();
            decoder.release();
            sendPreviewStop();
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    private void sendPreviewStop() {
        Logger.info(TAG, "onPreviewStop");
        // Built with fixed command codes and sent over the command server to the device's IP,
        // separate from the video channel.
        Message message = SystemUtil.buildMessageWithCommand(1, (byte) 6, (byte) 112);
        AppContext.getServerManager().getCommandServer().sendToClient(deviceInfo.getIp(), message);
    }

    /**
     * Reacts to decoder events. Only the content-size change and errors change the UI; the other
     * callbacks are empty or just log.
     */
    private AbsVideoDecoder.DecoderEventListener decoderEventListener = new AbsVideoDecoder.DecoderEventListener() {

        @Override
        public void onCodecParams(Map map) {

        }

        @Override
        public void onContentSizeChanged(final int width, final int height) {
            Logger.info(TAG, "onOutputFormatChange width:" + width + ", height:" + height);
            // post moves the resize onto the view's UI thread, since layout params may only be
            // changed there. The stored preview size serves as the parent bounds.
            ScreenPreview.this.post(new Runnable() {
                @Override
                public void run() {
                    changeSurfaceView(width, height, previewWidth, previewHeight);
                }
            });
        }

        @Override
        public void onFirstFrameCome() {

        }

        @Override
        public void onOutputNoFrame() {
            Logger.info(TAG, "onOutputNoFrame");
        }

        @Override
        public void onError(Exception exception) {
            Logger.info(TAG, "onError:" + exception.getMessage());
            // Errors close the whole preview; dismiss is posted because it removes the view from
            // the WindowManager.
            post(() -> dismissPreview());
        }

        private void dismissPreview() {
            ScreenPreview.this.dismiss();
        }

        @Override
        public void onDecoderStateChanged(int state) {
            Logger.info(TAG, "preview decoder state changed state: " + state);
        }
    };

    /**
     * The rotation is applied to the view. The size is then fitted with calcScaledSize against the
     * preview bounds, with the width and height pairs passed in swapped order for the height.
     */
    private void rotateSurface(int angle, int width, int height) {
        Logger.info(TAG, "rotation surface view: " + angle + " width: " + width + " height:" + height);
        textureView.setRotation(angle);
        int surfaceWidth;
        int surfaceHeight;
        // abs makes -90 and -270 take the swapped branch as well; 0, 180 or any other angle uses
        // the plain one.
        if (Math.abs(angle) == 90 || Math.abs(angle) == 270) {
            // 旋转了 90 度，宽高要调过来
            surfaceWidth = SystemUtil.calcScaledSize(previewHeight, previewWidth, height, width);
            surfaceHeight = SystemUtil.calcScaledSize(previewWidth, previewHeight, width, height);
        } else {
            surfaceWidth = SystemUtil.calcScaledSize(previewWidth, previewHeight, width, height);
            surfaceHeight = SystemUtil.calcScaledSize(previewHeight, previewWidth, height, width);
        }

        setSurfaceSize(surfaceWidth, surfaceHeight);
    }

    /**
     * The cast needs the TextureView to sit directly in a FrameLayout in the inflated layout, or
     * it throws ClassCastException.
     */
    private void setSurfaceSize(int width, int height) {
        Logger.info(TAG, "setSurfaceSize: viewWidth: " + width + " viewHeight: " + height);
        ViewGroup.LayoutParams params = textureView.getLayoutParams();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
        layoutParams.width = width;
        layoutParams.height = height;
        textureView.requestLayout();
    }

    /**
     * Each dimension comes from calcScaledSize, with the parent and content pairs given in
     * width-first order for the width and height-first order for the height.
     */
    private void updateSurfaceSize(int h264Width, int h264Height, int parentWidth, int parentHeight) {
        int viewWidth = SystemUtil.calcScaledSize(parentWidth, parentHeight, h264Width, h264Height);
        int viewHeight = SystemUtil.calcScaledSize(parentHeight, parentWidth, h264Height, h264Width);
        setSurfaceSize(viewWidth, viewHeight);
        Logger.info(TAG, "setSurfaceSize viewWidth: " + viewWidth + ", viewHeight:" + viewHeight);
    }

    private void startVideoServer() {
        // A port of 0 is taken as not yet started, so a repeated surface-available callback does
        // not start a server that already holds a port.
        if (videoServer.getPort() == 0) {
            videoServer.start();
        }
    }

    private void stopVideoServer() {
        videoServer.stop();
    }

    private void initView() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.layout_screen_preview, this);

        View closeView = findViewById(R.id.close_image_view);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView deviceTextView = (TextView) findViewById(R.id.device_text_view);
        deviceTextView.setText(deviceInfo.getDeviceName());
        // Shows the device name with its icon drawn on the left.
        deviceTextView.setCompoundDrawablesWithIntrinsicBounds(deviceInfo.getDeviceIconResId(), 0, 0, 0);

        textureView = (TextureView) findViewById(R.id.preview_texture_view);
        textureView.setSurfaceTextureListener(surfaceTextureListener);

        loadingView = findViewById(R.id.loading_view);
    }

    private void changeSurfaceView(int h264Width, int h264Height, int parentWidth, int parentHeight) {
        Logger.info(TAG, "changeSurfaceView h264Width:" + h264Width + ", h264Height:" + h264Height + ", "
                + "parentWidth:" + parentWidth + ", parentHeight:" + parentHeight);
        updateSurfaceSize(h264Width, h264Height, parentWidth, parentHeight);
        textureView.requestLayout();
    }

    private void initSocketServer(DeviceInfo2 device) {
        // The device's protocol version decides which kind of video server the factory creates.
        boolean supportCtcp = AppConfig.isAtLeastApi63(device.getProtocolVersion());
        Logger.info(TAG, "initSocketServer supportCtcp:" + supportCtcp);
        videoServer = AppContext.getServerManager().getServerFactory().createVideoServer(supportCtcp);
        videoServer.setPayloadListener(new PayloadListener() {
            @Override
            public void onPayload(AbsPayload payload) {
                // The cast assumes the video server only delivers VideoFrame payloads.
                handleVideoFrame((VideoFrame) payload);
            }

            @Override
            public void onClosed() {
                Logger.e(TAG, "ScreenPreview onReadTimeout");
            }

            public void handleVideoFrame(VideoFrame videoFrame) {
                // The first frame hides the loading view. Several frames may arrive before the
                // posted hide runs, so it can be posted more than once, each time just setting
                // GONE again.
                if (loadingView.getVisibility() != View.GONE) {
                    post(() -> hideLoadingView());
                }
                if (decoderEventListener != null) {
                    // Each frame is queued to the asynchronous decoder, which renders onto the
                    // TextureView's surface.
                    decoder.addVideoFrame(videoFrame);
                }
            }

            private void hideLoadingView() {
                loadingView.setVisibility(View.GONE);
            }
        });

        // The preview request is sent only once the server reports its port. It also carries
        // previewWidth and previewHeight, which were already set because startVideoServer runs
        // after they are stored.
        videoServer.addSocketAddressListener(new CompletionListener() {
            @Override
            public void onComplete(int videoTcpPort) {
                sendPreviewRequest(videoTcpPort);
            }
        });
    }

    private void initDecoder() {
        // The decoder name includes the device name. Frame dumping to the app file directory
        // follows AppConfig.dumpMirrorVideo.
        decoder = new AsyncVideoDecoder.Builder("preview-decoder" + deviceInfo.getDeviceName())
                .setIsDebug(AppConfig.dumpMirrorVideo)
                .setDebugFilePath(SystemUtil.getFileDir())
                .setEventListener(decoderEventListener)
                .setDecoderUser(6)
                .build();
    }

    /**
     * Any of the screen start, stop or deny actions for this device closes the preview.
     */
    private void onActionReceived(EncodeAction action) {
        Logger.info(TAG, "action: " + action.getAction());
        dismiss();
    }

    private void onRotationAction(EncodeAction encodeAction) {
        // The rotation event's scale, buffer size and slice count are passed as the angle, width
        // and height.
        rotateSurface(encodeAction.getScale(), encodeAction.getBufferSize(), encodeAction.getSliceCount());
    }

    private void startDecoder(SurfaceTexture surfaceTexture) {
        decoder.setDisplaySurface(surfaceTexture);
        // The surface and a fixed configured size are set before start() is called.
        decoder.setConfigSize(1920, 1080);
        decoder.start();
    }

    private void sendPreviewRequest(int port) {
        // Carries the video port and the preview surface size, with a fixed bitrate, to the device
        // over the command server.
        ScreenPreviewRequest message = (ScreenPreviewRequest) SystemUtil.buildMessageOfClass(ScreenPreviewRequest.class, (byte) 6, (byte) 111);
        message.setVideoPort(port);
        message.setPreviewWidth(previewWidth);
        message.setPreviewHeight(previewHeight);
        message.setBitrate(512);
        AppContext.getServerManager().getCommandServer().sendToClient(deviceInfo.getIp(), message);
    }

    /**
     * Removing the view detaches the TextureView, which leads to onSurfaceTextureDestroyed and the
     * stream teardown there. Subscriptions are dropped before the listener is told.
     */
    public void dismiss() {
        windowManager.removeView(this);
        removeObserver();

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_OUTSIDE only arrives because show() sets FLAG_WATCH_OUTSIDE_TOUCH on the window.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            Logger.info(TAG, "touch outside");
            dismiss();
        }

        return super.onTouchEvent(event);
    }

    public void registerObserver() {
        String[] storeActions = new String[]{"ScreenLogic.action_screen_request_start",
                "ScreenLogic.action_screen_request_stop",
                "ScreenLogic.action_preview_deny"};

        // ActionMatcher passes only the three listed screen actions tied to this device's
        // password. Results are handled on the main thread because they dismiss the view.
        Disposable sub1 = EventBus.getInstance().observeEvent(EncodeAction.class).filter(new ActionMatcher(storeActions, deviceInfo.getPassword())).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object event) {
                onActionReceived((EncodeAction) event);
            }
        });
        disposables.add(sub1);

        Disposable sub2 = EventBus.getInstance().observeEvent(ConfigAction.class)
                .filter(new ActionFilter("ConnectLogic.action_client_disconnect")).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object event) {
                        handleConfigAction((ConfigAction) event);
                    }

                    private void handleConfigAction(ConfigAction action) {
                        String ip = action.getIdentifier();
                        // Only a disconnect whose identifier equals this device's IP closes the
                        // preview; an empty identifier is ignored.
                        if (!TextUtils.isEmpty(ip) && ip.equals(deviceInfo.getIp())) {
                            dismiss();
                        }
                    }
                });
        disposables.add(sub2);

        // Rotation events are matched by action name alone; no device password is checked here.
        Disposable sub3 = EventBus.getInstance().observeEvent(EncodeAction.class)
                .filter(new ActionFilter("ScreenLogic.action_screen_rotation"))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    @Override
                    public void accept(Object event) {
                        onRotationAction((EncodeAction) event);
                    }
                });
        disposables.add(sub3);
    }

    @Override
    public void removeObserver() {
        // clear() disposes every held subscription but keeps the container usable for later adds.
        disposables.clear();
    }

    public void show() {
        // The window params are built once and reused if show() is called again. The window is
        // centred, wraps its content and is not focusable, so key input stays with the windows
        // behind it.
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = SystemUtil.getOverlayWindowType();
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.x = 0;
            layoutParams.y = 0;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        // Attaching the view lets the TextureView create its surface, which starts the decoder and
        // video server.
        windowManager.addView(this, layoutParams);
    }
}
