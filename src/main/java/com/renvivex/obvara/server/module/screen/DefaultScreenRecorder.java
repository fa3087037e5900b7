/*
 * Wraps a ScreenRecorder built from a MediaProjection behind the VideoEncoder2 interface, and
 * supplies the mark view with a still image of the screen. Encoded output reaches each registered
 * Callback2 through an EncodeListenerAdapter, which also splits the codec config into two separate
 * frames. When marking starts, the still comes either from the recorder's preview sink after a
 * draw or, when the encode surface is off, from an async screenshot behind a delayed loading
 * dialog. The screenshotSaved flag and the pending screenshot subscription are shared by the
 * start, stop and mark calls.
 */
package com.renvivex.obvara.server.module.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;

import app.AppContext;
import draw.DrawInfo;
import encoding.EncodeObserver;
import action.EventBus;
import log.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import media.screen.ScreenRecorder;

import com.renvivex.obvara.server.module.base.api.VideoEncoder2;
import com.renvivex.obvara.server.module.base.component.action.InfoAction;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.HexUtils;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.res.TextLoadingDialog;
import com.renvivex.obvara.server.module.screen.view.MarkBarViewManager;
import com.renvivex.libscreencamera.MediaCodecInitException;
import com.renvivex.libscreencamera.base.SurfaceDrawer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

class DefaultScreenRecorder implements VideoEncoder2 {

    private static final String TAG = "DefaultScreenRecorder";

    private Context context;

    private ScreenRecorder screenRecorder;

    private MarkBarViewManager screenView;

    private TextLoadingDialog loadingDialog;

    private Disposable screenshotDisposable;

    // 标识标注截图功能是否已获取到截图并存储，避免重复存储
    private boolean screenshotSaved = false;

    /**
     * Maps each Callback2 to the EncodeListenerAdapter registered for it, so removeCallback can
     * detach that same adapter from the recorder.
     */
    private HashMap encodeListeners;

    // true:使用编码surface, false:使用屏幕截图
    private boolean useEncodeSurface = true;

    public DefaultScreenRecorder(MediaProjection mediaProjection) {
        encodeListeners = new HashMap();
        context = AppContext.getApp().getContext();
        screenView = MarkBarViewManager.getInstance();

        HashMap<String, Object> outputFormat = new HashMap<>();
        // 2097152 bits per second is 2 × 1024 × 1024, i.e. 2 Mbit/s; the key-frame interval of 10
        // is in seconds, so at 15 fps a key frame comes about every 150 frames.
        outputFormat.put(MediaFormat.KEY_BIT_RATE, 2097152);
        outputFormat.put(MediaFormat.KEY_FRAME_RATE, 15);
        outputFormat.put(MediaFormat.KEY_I_FRAME_INTERVAL, 10);
        outputFormat.put(MediaFormat.KEY_LEVEL, 256);
        try {
            // Set before construction because the flag is passed into the recorder; if
            // construction throws, screenRecorder stays null while the flag keeps its new value.
            useEncodeSurface = !BoardTypeUtils.isRk3588();
            screenRecorder = new ScreenRecorder(mediaProjection,
                    SystemUtil.getScreenWidth(), SystemUtil.getScreenHeight(),
                    SystemUtil.getScreenWidth(), SystemUtil.getScreenHeight(),
                    getMaxEncodeHeight(), outputFormat, useEncodeSurface, 3.0F, true, 30);
        } catch (MediaCodecInitException e) {
            Logger.exception(TAG, "initScreenRecorder MediaCodecInitException", e);
        }
    }

    private void dismissLoadingDialog() {
        Logger.info(TAG, "dismissLoadingDialog:" + loadingDialog);
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 部分板卡将编码高度限制为720
     */
    private int getMaxEncodeHeight() {
        // Hisi V510/V551 always get 720. MTK9950 gets 720 only while video mirroring. All other
        // boards get 1080. "Video mirroring" here: a cast window shows on the panel.
        int maxEncodeHeight = BoardTypeUtils.isHisiV510() || BoardTypeUtils.isHisiV551() ? 720 : 1080;
        // Overrides the 720/1080 choice above; it is read only once, at construction, so a later
        // change in casting does not change the encoder.
        if (BoardTypeUtils.isMtk9950() && AppContext.getScreenHelper().isCastingToScreen()) {
            maxEncodeHeight = 720;
        }
        Logger.info(TAG, "getMaxEncodeHeight:" + maxEncodeHeight);
        return maxEncodeHeight;

    }

    @Override
    public void removeCallback(VideoEncoder2.Callback2 callback) {
        // remove returns null for a callback that was never added, and then nothing is detached.
        EncodeObserver listener = (EncodeObserver) encodeListeners.remove(callback);
        Logger.info(TAG, "removeEncodeListener:" + listener);
        if (null != listener) {
            screenRecorder.removeEncodeObserver(listener);
        }
    }

    @Override
    public void addCallback(VideoEncoder2.Callback2 callback) {
        EncodeListenerAdapter adapterListener = new EncodeListenerAdapter(callback);
        screenRecorder.addOnEncodeObserver(adapterListener);
        encodeListeners.put(callback, adapterListener);
        // Each call installs a fresh draw callback, replacing the one set by any earlier
        // addCallback.
        screenRecorder.setSurfaceListener(new SurfaceDrawer.DrawCallback() {
            @Override
            public void onSkip() {
            }

            @Override
            public void onBeforeDraw(DrawInfo drawInfo) {
            }

            @Override
            public void onAfterDraw(DrawInfo drawInfo) {
                // 仅在标注视图显示且绘制目标为预览时存储截图
                if (screenshotSaved || !screenView.isShowing() || drawInfo != screenRecorder.getPreviewSink()) {
                    return;
                }
                Logger.info(TAG, "onAfterDraw: ScreenRecorder.getFrame()");
                Bitmap bitmap = screenRecorder.getFrame();
                screenshotSaved = screenView.insertImage(bitmap);
                // The preview sink stays paused only when insertImage reports success; resumeSink
                // in release or onSpsPps resumes it.
                drawInfo.setPaused(screenshotSaved);
                // Posted after every attempt, whether or not the image was stored.
                EventBus.getInstance().post(new InfoAction("DesktopMirroringLogic.action_screenshot_finish"));
            }
        });
    }

    @Override
    public void release() {
        // Only resumes the recorder's sink; recording itself keeps running until stop.
        screenRecorder.resumeSink();
    }

    @Override
    public boolean isRunning() {
        return screenRecorder.isDrawTaskStart();
    }

    @Override
    public void onMarkStart() {
        screenshotSaved = false;
        // Screenshot mode captures asynchronously, while surface mode only pauses the preview sink
        // here and the frame is taken later in onAfterDraw.
        if (!useEncodeSurface) {
            startScreenshot();
            Logger.info(TAG, "onMarkStart screenShootByOpenSDK");
        } else {
            if (null != screenRecorder && screenRecorder.getPreviewSink() != null) {
                screenRecorder.getPreviewSink().setPaused(true);
            }
        }
    }

    private void cleanUp() {
        screenView.setBarVisible(true);
        dismissLoadingDialog();
        disposeScreenshot();
    }

    private void handleScreenshot(Bitmap decodeBitmap) {
        Logger.info(TAG, "onMarkStart decodeBitmap:" + (null == decodeBitmap ? null : decodeBitmap.getWidth() + " " + decodeBitmap.getHeight()));
        if (null != decodeBitmap) {
            screenView.insertImage(decodeBitmap);
        } else {
            screenView.insert();
        }
        // Clearing the handle lets the next startScreenshot run; a null bitmap falls back to
        // insert() without an image.
        screenshotDisposable = null;
        screenView.setBarVisible(true);
        dismissLoadingDialog();
    }

    private void handleScreenshotError(Throwable throwable) {
        Logger.error(TAG, "Error when screenshot:" + throwable.getMessage());
        // A failed or timed-out capture still inserts, just without an image, so the mark view
        // opens either way.
        screenView.insert();
        screenshotDisposable = null;
        screenView.setBarVisible(true);
        dismissLoadingDialog();
    }

    private void startScreenshot() {
        // A non-null handle means a capture is still pending, so repeated onMarkStart calls do not
        // start a second one.
        if (null != screenshotDisposable) {
            Logger.info(TAG, "Already start screenshot process, just return!");
            return;
        }
        showLoadingDialog();
        screenView.setBarVisible(false);
        // Capture runs on the io scheduler and results arrive on the main thread because they
        // touch views; with no result after 10 s, the timeout raises an error that goes to
        // handleScreenshotError.
        screenshotDisposable = ScreenShotUtil2
                .captureScreenshot(context)
                .timeout(10L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleScreenshot, this::handleScreenshotError);
    }

    private void showLoadingDialog() {
        Logger.info(TAG, "showLoadingDialog");
        if (null == loadingDialog) {
            loadingDialog = new TextLoadingDialog(context);
            loadingDialog.getWindow().setType(SystemUtil.getOverlayWindowType());
            loadingDialog.setMessage(context.getString(R.string.video_notice_loading));
        }
        // 延迟1.5秒显示加载框
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != loadingDialog) {
                    loadingDialog.show();
                }
            }
        }, 1500L);
    }

    private void disposeScreenshot() {
        // The handle is cleared here only when still live; handleScreenshot and
        // handleScreenshotError clear it themselves.
        if (null != screenshotDisposable && !screenshotDisposable.isDisposed()) {
            screenshotDisposable.dispose();
            screenshotDisposable = null;
        }
    }

    /**
     * Forwards recorder errors and frames unchanged to one Callback2; only the config callback is
     * reshaped.
     */
    private class EncodeListenerAdapter implements EncodeObserver {

        private VideoEncoder2.Callback2 listener;

        public EncodeListenerAdapter(VideoEncoder2.Callback2 listener) {
            this.listener = listener;
        }

        @Override
        public void onError(int errorCode, String msg) {
            listener.onError(errorCode, msg);
        }

        @Override
        public void onFrame(byte[] bytes, int length, long timeUs) {
            listener.onFrame(bytes, length, timeUs);
        }

        @Override
        public void onSpsPps(byte[] bytes, int length, long timeUs) {
            //恢复绘制实例
            Logger.info(TAG, "onSpsPps");
            screenRecorder.resumeSink();
            // Only the first length bytes are valid, so they are copied out before hex conversion.
            byte[] spsPpsBytes = new byte[length];
            System.arraycopy(bytes, 0, spsPpsBytes, 0, length);
            String frames = HexUtils.bytesToHex(spsPpsBytes);
            // Splits at the last occurrence of the hex pattern: for example, hex
            // 00000001AA00000001BB gives sps 00000001AA and pps 00000001BB, each sent as its own
            // frame with the same timestamp.
            int lastIndex = frames.lastIndexOf("00000001");
            String sps = frames.substring(0, lastIndex);
            String pps = frames.substring(lastIndex);

            byte[] spsbytes = HexUtils.hexToBytes(sps);
            byte[] ppsbytes = HexUtils.hexToBytes(pps);
            listener.onFrame(spsbytes, spsbytes.length, timeUs);
            listener.onFrame(ppsbytes, ppsbytes.length, timeUs);
        }
    }

    @Override
    public void requestKeyFrame() {
        screenRecorder.requestKeyFrame();
    }

    @Override
    public void start() {
        screenRecorder.start();
    }

    @Override
    public void stop() {
        screenRecorder.stop();
        // cleanUp restores the mark bar, drops the loading dialog and cancels any pending
        // screenshot after the recorder stops.
        cleanUp();
    }

}
