/*
 * Screen recorder backed by MediaDataManager. start() sets the system record bitrate property to a
 * board-specific maximum, then registers a data callback on an io thread; after that, each encoded
 * frame is passed to the registered Callback2 listeners and, on MTK9679 boards, to an
 * H264BitmapExtractor. onMarkStart() takes a screenshot for the mark bar, either from that
 * extractor or through ScreenShotUtil2, hiding the bar and showing a delayed loading dialog until
 * an image or error arrives. stop() and SDK errors both go through stopRecording(), which
 * unregisters, drops listeners and any pending capture, and shows the bar again.
 */
package com.renvivex.obvara.server.module.screen;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;

import com.renvivex.obvara.server.module.base.api.VideoEncoder2;
import com.renvivex.obvara.server.module.base.api.daemon.CmdResult;
import com.renvivex.obvara.server.module.base.component.action.InfoAction;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.res.CommonDialog;
import com.renvivex.obvara.server.module.res.TextLoadingDialog;
import com.renvivex.obvara.server.module.screen.view.MarkBarViewManager;
import com.renvivex.sdk.MediaDataManager;

import app.AppContext;
import log.Logger;
import action.EventBus;
import callback.MediaDataCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 使用SDK录屏
 *
 */
class SdkScreenRecorder implements VideoEncoder2 {

    private static final String TAG = "OpenSdkScreenRecorder";
    /**
     * Set by start() and cleared only by stopRecording(); it makes a second start or stop a logged
     * no-op.
     */
    private boolean started = false;
    /**
     * Copy-on-write, so the SDK data thread can iterate while other threads add or remove; every
     * stopRecording clears it, so listeners must be added again after a restart.
     */
    private List<Callback2> listeners;

    private Context mContext = AppContext.getApp().getContext();
    private MarkBarViewManager screenView;

    /**
     * Created only on MTK9679 boards; when non-null, screenshots come from decoded stream frames
     * instead of ScreenShotUtil2.
     */
    private H264BitmapExtractor bitmapExtractor;
    /**
     * Non-null while a ScreenShotUtil2 capture is in flight; result handlers and disposePending
     * set it back to null.
     */
    private Disposable pendingScreenshot;

    private TextLoadingDialog loadingDialog;
    private MediaDataManager mediaDataHelper;

    /**
     * Fixed at construction from the board type and written to the system property on each
     * start().
     */
    private final int maxBitRate;

    public SdkScreenRecorder(MediaProjection mediaProjection /* unused*/) {
        screenView = MarkBarViewManager.getInstance();
        // The mark bar is made visible as soon as the recorder is built, before start() is called.
        screenView.setBarVisible(true);

        mediaDataHelper = MediaDataManager.getInstance();
        listeners = new CopyOnWriteArrayList<>();
        SystemUtil.ensureDir(SystemUtil.externalMarkDir);
        //计算码流大小
        maxBitRate = computeMaxBitRate();
        Logger.i(TAG, "maxBitRate:" + maxBitRate);
    }

    @Override
    public void addCallback(Callback2 listener) {
        boolean result = listeners.add(listener);
        Logger.i(TAG, "Add encode listener:" + listener + " result:" + result);
    }

    @Override
    public void removeCallback(Callback2 listener) {
        boolean result = listeners.remove(listener);
        Logger.i(TAG, "Remove encode listener:" + listener + " result:" + result);
    }

    @Override
    public void release() {

    }

    @Override
    public boolean isRunning() {
        return started;
    }

    @Override
    public void onMarkStart() {
        Logger.i(TAG, "onMarkStart:");
        // Only the ScreenShotUtil2 branch sets pendingScreenshot, so this guard covers that branch
        // alone.
        if (pendingScreenshot != null) {
            Logger.i(TAG, "Already start screenshot process, just return!");
            return;
        }

        showLoadingDialog();

        // The bar stays hidden until a result handler, the error handler or stopRecording makes it
        // visible again.
        screenView.setBarVisible(false);
        if (bitmapExtractor != null) {
            bitmapExtractor.triggerScreenshot();
        } else {
            // Capture runs on the io scheduler and its results are handled on the main thread;
            // with no bitmap within 10 seconds, timeout sends a TimeoutException to
            // onScreenshotError.
            pendingScreenshot = ScreenShotUtil2.captureScreenshot(mContext)
                    .timeout(10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> onMarkBitmap(bitmap),
                            throwable -> onScreenshotError(throwable));
        }

    }

    private void onScreenshotError(Throwable throwable) {
        Logger.e(TAG, "Error when screenshot:" + throwable.getMessage());
        // insert() without an image is the same fallback used when the captured bitmap is null.
        screenView.insert();
        pendingScreenshot = null;
        screenView.setBarVisible(true);
        dismissLoadingDialog();
    }

    @Override
    public void requestKeyFrame() {
    }

    @Override
    public void start() {
        Logger.i(TAG, "start");
        if (started) {
            Logger.w(TAG, "Already start!");
            return;
        }
        // Each start has its own extractor: a stopped one's draw thread does not run again.
        if (BoardTypeUtils.isMtk9679()) {
            // The extractor reports through onScreenshotReady, which acts only while screenView is
            // showing.
            bitmapExtractor = new H264BitmapExtractor(mContext, new H264BitmapExtractor.OnBitmapExtractor() {
                @Override
                public void onBitmapExtractor(Bitmap bitmap) {
                    onScreenshotReady(bitmap);
                }
            });
            bitmapExtractor.start();
        }
        // Runs synchronously on the caller's thread, so the property is already written before the
        // asynchronous registration below.
        applyBitRate();
        // Registration runs on an io thread, while started becomes true at once, before
        // registration finishes and even if it fails or times out.
        runOnSdkThread(new Runnable() {
            @Override
            public void run() {
                registerCallback();
            }
        });
        started = true;
    }

    @Override
    public void stop() {
        Logger.i(TAG, "stop");
        if (!started) {
            Logger.w(TAG, "Already stop!");
            return;
        }
        stopRecording();
    }

    private void registerCallback() {
        Logger.i(TAG, "registerCallback");
        mediaDataHelper.registerCallback(mContext.getPackageName(), new MediaDataCallback() {

            @Override
            public void onData(byte[] videoData) {
                // With no listeners the frame is dropped entirely, so the bitmap extractor gets
                // nothing either.
                if (listeners.isEmpty()) {
                    return;
                }
                for (Callback2 listener : listeners) {
                    // The timestamp is the wall-clock time at receipt, taken separately for each
                    // listener call.
                    listener.onFrame(videoData, videoData.length, System.currentTimeMillis());
                }
                if (bitmapExtractor != null) {
                    bitmapExtractor.addVideoFrame(videoData, videoData.length, System.currentTimeMillis());
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                Logger.e(TAG, "onError:" + errCode + " reason:" + errMsg + " thread:" + Thread.currentThread().getName());
                // 1: 录屏资源被占用
                if (errCode == 1) {
                    // The dialog is built from the application context and shown on whatever
                    // thread delivers onError.
                    CommonDialog resourceOccupied = new CommonDialog.Builder(AppContext.getApp().getContext())
                            .setTitle(R.string.tips).setContent(R.string.desktop_sync_resources_occupied)
                            .setPositiveButton(R.string.common_string_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create();
                    resourceOccupied.show();
                }
                // Listeners are told about the error before stopRecording clears the list.
                if (!listeners.isEmpty()) {
                    for (Callback2 listener : listeners) {
                        listener.onError(errCode, errMsg);
                    }
                }
                stopRecording();
            }
        });
        Logger.i(TAG, "registerCallback end");
    }

    private void showLoadingDialog() {
        Logger.i(TAG, "showLoadingDialog");
        if (loadingDialog == null) {
            loadingDialog = new TextLoadingDialog(mContext);
            // The overlay window type is set because the dialog is created from the application
            // context rather than an activity.
            loadingDialog.getWindow().setType(SystemUtil.getOverlayWindowType());
            loadingDialog.setMessage(mContext.getString(R.string.video_notice_loading));
        }

        // The dialog appears only after 1.5 seconds, so a capture that finishes sooner never shows
        // it; the null check covers a dismissLoadingDialog that has already cleared the field.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        }, 1500);

    }

    private void disposePending() {
        // Disposing an in-flight capture means neither onMarkBitmap nor onScreenshotError will run
        // for it.
        if (pendingScreenshot != null && !pendingScreenshot.isDisposed()) {
            pendingScreenshot.dispose();
            pendingScreenshot = null;
        }
    }

    private void unRegisterCallback() {
        Logger.i(TAG, "unRegisterCallback");
        mediaDataHelper.unregisterCallback(mContext.getPackageName());
        Logger.i(TAG, "unRegisterCallback end");
    }

    private void dismissLoadingDialog() {
        Logger.i(TAG, "dismissLoadingDialog:" + loadingDialog);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void runOnSdkThread(Runnable runnable) {
        // The runnable executes on an io thread; if it has not finished within 5 seconds the
        // timeout error is only logged, and the caller never learns the outcome.
        Observable.create(emitter-> {
                    runnable.run();
                    emitter.onNext(new Object());
                    emitter.onComplete();
                })
                .timeout(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(o -> Logger.i(TAG, "Success executeSDKMediaHelperMethod:"), error -> Logger.e(TAG, "Error executeSDKMediaHelperMethod:" + error.getMessage()));

    }

    private int computeMaxBitRate() {
        // Example: an MTK9950 board gets 4000000, A1516 also 4000000, while V982 and any other
        // board get 6000000.
        if (BoardTypeUtils.isMtk9950()) {
            return 4000000;
        } else if (BoardTypeUtils.isV982()) {
            return 6000000;
        } else if (BoardTypeUtils.isA1516()) {
            return 4000000;
        }
        return 6000000;
    }

    private void stopRecording() {
        // The extractor is stopped but kept; start() replaces it with a new one on MTK9679.
        if (bitmapExtractor != null) {
            bitmapExtractor.stop();
        }
        runOnSdkThread(new Runnable() {
            @Override
            public void run() {
                unRegisterCallback();
            }
        });
        // Listeners are dropped synchronously while unregistration still runs asynchronously, so
        // frames arriving in between hit the empty-list early return.
        listeners.clear();
        disposePending();
        started = false;
        screenView.setBarVisible(true);
        dismissLoadingDialog();
    }

    private void onScreenshotReady(Bitmap bitmap) {
        dismissLoadingDialog();
        // If screenView is not showing, the bitmap is ignored and the bar is left as is, but the
        // loading dialog has already been dismissed.
        if (screenView.isShowing()) {
            if (bitmap != null) {
                screenView.insertImage(bitmap);
                // The finish event is posted only when a real bitmap was inserted, not on the
                // fallback insert().
                EventBus.getInstance().post(new InfoAction("DesktopMirroringLogic.action_screenshot_finish"));
            } else {
                screenView.insert();
            }
            screenView.setBarVisible(true);
        }

    }

    private void applyBitRate() {
        // Reads the current value through the daemon shell; a failed or empty result leaves -1,
        // which differs from every maxBitRate and so forces the setprop below.
        CmdResult recordResult = AppContext.getDaemonService().executeShellCommand("getprop sys.record.bitRate");
        int bitRate = -1;
        if (recordResult != null && recordResult.getResult() == 0 && recordResult.getMessage().trim().length() > 0) {
            bitRate = Integer.parseInt(recordResult.getMessage().trim());
        }
        Logger.i(TAG, "current bitRate: " + bitRate);
        if (bitRate != maxBitRate) {
            // Example: on MTK9950 this runs "setprop sys.record.bitRate 4000000"; Locale.US keeps
            // the number in plain ASCII digits.
            recordResult = AppContext.getDaemonService().executeShellCommand(String.format(Locale.US, "setprop %s %d", "sys.record.bitRate", maxBitRate));
            Logger.i(TAG, "update bitRate:" + recordResult);
        }
    }

    private void onMarkBitmap(Bitmap bitmap) {
        Logger.i(TAG, "onMarkStart decodeBitmap:" + (bitmap != null ? (bitmap.getWidth() + " " + bitmap.getHeight()) : null));
        if (bitmap != null) {
            screenView.insertImage(bitmap);
        } else {
            screenView.insert();
        }

        // Clearing pendingScreenshot lets the next onMarkStart begin a new capture instead of
        // returning early.
        pendingScreenshot = null;
        screenView.setBarVisible(true);
        dismissLoadingDialog();
    }
}
