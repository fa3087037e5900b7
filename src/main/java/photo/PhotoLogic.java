/*
 * Shows one photo sent by a connected device. A show request arrives over the event bus and is
 * turned into a download URL; the file is downloaded through the shared HTTP helper and decoded
 * into a zoomable view with Glide, and load success or failure is reported back over the bus.
 * Zoom, pan and rotate changes made here with the seek bar, buttons or gestures are sent to the
 * client as scale and rotate actions, while scale and rotate commands from the client are applied
 * without calling those send methods. Download and Glide callbacks are dropped unless their key
 * equals loadKey, which each new request replaces. Subscriptions are registered in the constructor
 * and cleared in destroy.
 */
package photo;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.image.ImageRotateBase;
import com.renvivex.obvara.protocol.image.ImageScaleBase;
import com.renvivex.obvara.protocol.image.ImageShowRequest;
import com.renvivex.obvara.server.module.base.component.action.BaseAction;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.CoordinateAction;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.BitmapUtils;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.HttpUtil2;
import com.renvivex.obvara.server.module.base.util.ViewUtil;
import com.renvivex.obvara.server.module.photo.R;
import com.renvivex.obvara.server.module.photo.view.RoundProgressBar;
import com.renvivex.obvara.server.module.photo.view.ZoomImageView;
import com.renvivex.obvara.server.module.res.view.SizeChangedRelativeLayout;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;
import app.AppContext;
import log.Logger;
import obvara.screen.control.ScreenHost;

/**
 * 图片播放
 */
public class PhotoLogic extends BaseModule implements ZoomImageView.OnScaleListener,
                                                      HttpUtil2.DownloadListener, ObserverOwner,
                                                      View.OnClickListener, ZoomImageView.OnViewTapListener {
    /**
     * 图片加载状态
     */
    private static final int LOAD_STATE_SUCCESS = 1;
    /**
     * Sent as the count field of the load-response action: 1 after Glide shows the image, -100
     * after a download or decode failure.
     */
    private static final int LOAD_STATE_FAIL = -100;
    /**
     * 提示条可隐藏最小宽度
     */
    private int minWidth;
    /**
     * 底部提示条
     */
    private ViewGroup controllerView;
    private ImageButton reduceButton;
    private ImageButton enlargeButton;
    private ImageButton rotateButton;
    private SeekBar scaleSeekBar;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the module; download callbacks and layout work are posted through it.
     */
    private Handler handler = new Handler();
    /**
     * 进度条
     */
    private RoundProgressBar progressBar;
    private SizeChangedRelativeLayout rootView;
    /**
     * 原始图片宽(高)
     */
    private int sourceWidth;
    private int sourceHeight;
    /**
     * 图片文件MD5与地址
     */
    private String imageMd5;
    private String imageUrl;

    /**
     * 放大移动
     */
    private double centerX;
    /**
     * Zoom focus passed to zoomTo and sent with every scale action; each new request and each
     * window-count change resets both to 0.5.
     */
    private double centerY;

    /**
     * 图片缩放控制
     */
    private int maxProgress;
    /**
     * Maximum zoom taken from the show request; configureZoom raises any value of 2 or less to
     * 2.1.
     */
    private double maxZoomIn;
    /**
     * Scale change per seek-bar step; it stays 0.1 until recalcScaleStep derives it from the
     * view's scale range.
     */
    private double scaleStep = 0.1;
    private ZoomImageView zoomImageView;

    /**
     * Request sequence plus "-" plus the encoded URL. Every download, progress and Glide callback
     * compares its key with this value, so results of an earlier request are ignored once a new
     * one is set.
     */
    private String loadKey;
    private String imageUri;

    /**
     * Decodes at most at screen size and skips both the memory and disk cache, so each load reads
     * the downloaded file again.
     */
    private RequestOptions glideOptions = new RequestOptions()
        .override(SystemUtil.getScreenWidth(), SystemUtil.getScreenHeight()).skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE);

    /**
     * Holds every subscription made in registerObserver, including the base module's master
     * disposable, so removeObserver can end them all at once.
     */
    private CompositeDisposable mDisposableContainer = new CompositeDisposable();


    /* 当前图片分屏模式 */
    private int windowCount;

    /**
     * Module type byte 9 is the same value used to remove the device message on stop and on
     * finish.
     */
    public PhotoLogic(Context context, String pid, int index) {
        super(context, pid, (byte) 9);
        // Split-screen count is index plus one; setWindowCount compares against it to skip
        // repeated counts.
        windowCount = index + 1;
        HttpUtil2.addListener(this);

        initViews(context);

        registerObserver();
    }

    /**
     * 底部导航控制显隐
     */
    private void setControllerVisibility(final int visibility) {
        // Visibility changes through showInfo and hideInfo are always animated.
        setControllerVisibilityAnimated(visibility, true);
    }

    /**
     * Applies a visibility only when the controller can be shown at the current width; otherwise
     * layoutController owns its visibility.
     */
    private void setControllerVisibilityAnimated(final int visibility, final boolean hasAnim) {
        Logger.info(TAG, "steControllerVisibility:" + visibility + " hasAnim:" + hasAnim);

        // In this configuration initControls sets the controller to GONE, and this early return
        // keeps it that way.
        if (AppConfig.isX0Supported()) {
            return;
        }

        // Uses the root view's current width; before the first layout it is 0, which counts as
        // hidden unless the module is in floating-window mode.
        if (isControllerHidden(rootView.getWidth())) {
            return;
        }

        if (hasAnim) {
            ViewUtil.animateVisibility(controllerView, visibility, 300L, null);
        } else {
            controllerView.setVisibility(visibility);
        }
    }

    /**
     * Progress is reset first so the bar does not point at a step measured in the old step size.
     * For example, a scale range of 1.0 to 3.0 with maxProgress 20 gives a step of 0.1.
     */
    private void recalcScaleStep() {
        // reset progress
        scaleSeekBar.setProgress(0);
        scaleStep = (zoomImageView.getMaxScale() - zoomImageView.getMinScale()) / maxProgress;
    }

    /**
     * Cancels any pending or displayed Glide load on the view; an exception is only logged, so
     * downloading and destroy continue.
     */
    private void clearGlideRequest() {
        try {
            Glide.with(mContext).clear(zoomImageView);
        } catch (Exception e) {
            Logger.exception(TAG, "clearGlideRequest", e);
        }
    }

    /**
     * 下载图片
     */
    private void downloadImage() {
        // Clears the previous image's load before the next download so an in-flight decode cannot
        // land after the new request starts.
        clearGlideRequest();
        // May return null; progress, result and error are then delivered through the
        // DownloadListener callbacks, keyed by loadKey.
        File file = HttpUtil2.downloadByUrl(loadKey, SystemUtil.getImgDir(),
                                            imageMd5, imageUrl);
        // Records the downloaded path in the device's received-file list, only when both the
        // device info and the file exist.
        if (mDeviceInfo != null && file != null) {
            mDeviceInfo.getReceivedFiles().add(file.getPath());
            Logger.info(TAG, "downloadImage add receive file:" + file.getPath());
        }
    }

    /**
     * 开始加载，设置进度条为0，高质量绘图
     */
    private void startLoading(ImageShowRequest request, int port) {
        // The bar starts hidden and becomes visible with the first progress callback. Touch and
        // the controller stay disabled until onLoadSuccess re-enables them.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.INVISIBLE);
        zoomImageView.setTouchable(false);
        setControllerVisible(false);
        // Must run before downloadImage because it sets loadKey, imageMd5 and imageUrl, which the
        // download uses.
        setRequestInfo(request, port);
        downloadImage();
    }

    /**
     * Reads only the header. Per the Android decoder, an undecodable file leaves both dimensions
     * at -1.
     */
    private Size readImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding allocates no pixels, so even a large file is cheap to measure.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Size(options.outWidth, options.outHeight);
    }

    /**
     * Measures the new file, resizes windows when the size differs from the previous image, then
     * hands the file to Glide.
     */
    private void loadImage(String action, File file) {
        // Dimensions of the previous image, read before they are overwritten below.
        int lastWidth = sourceWidth;
        int lastHeight = sourceHeight;

        Size size = readImageSize(file.getPath());
        sourceWidth = size.getWidth();
        sourceHeight = size.getHeight();

        // Skipped for the first image of the module, where the old size is still 0. For example,
        // 1920x1080 followed by 1080x1920 triggers a resize, but the same size twice does not.
        if (lastWidth != 0 && lastHeight != 0) {
            if (lastWidth != sourceWidth || lastHeight != sourceHeight) {
                handleImageSizeChange(sourceWidth, sourceHeight);
            }
        }

        Logger.info(TAG, "loadImage action:" + action
            + " width:" + sourceWidth + " height:" + sourceHeight);
        // The listener keeps the action so a decode that finishes after a newer request is
        // ignored.
        Glide.with(mContext)
            .load(file)
            .listener(new GlideLoadListener(action))
            .apply(glideOptions)
            .into(zoomImageView);
    }

    /**
     * In floating-window mode the floating window takes the image size. A freeform task resize
     * also happens, but only when the screen is capturing, freeform is on, there is exactly one
     * module, and the user is not resizing by hand.
     */
    private void handleImageSizeChange(int imgWidth, int img_height) {
        Logger.info(TAG, "handleImgSizeChange width:" + imgWidth + " height:" + img_height);

        if (isFloatingWindowMode() && mFloatingWindow != null) {
            mFloatingWindow.setSize(imgWidth, img_height);
        }

        ScreenHost screenActivity = getScreenActivity();
        if (screenActivity == null) {
            Logger.warn(TAG, "handleImgSizeChange screenActivity was null");
            return;
        }

        int moduleCount = AppContext.getScreenHelper().getWebcastModuleCount();
        // All four conditions must hold, so a resize never runs while the user is dragging the
        // window or while other modules share the screen.
        if (screenActivity.isCapturing()
                && AppConfig.isFreeformOn()
                && moduleCount == 1
                && !mFreeformWindowManager.getUserResizing()) {
            Rect r = SystemUtil.calcWindowRect(mContext, imgWidth, img_height, true);
            mFreeformWindowManager
                .resizeTaskToSize(screenActivity.getTaskId(), screenActivity.getVisibleFrame(), r.width(), r.height());
        }
    }

    /**
     * 布局尺寸变化时重新定位底部控制条，并重置缩放与旋转
     */
    private void onSizeChanged(int width, int height, int oldW, int oldH) {
        // Posted so the controller is placed after the current layout pass, when its own width is
        // known.
        handler.post(()-> layoutController(width));
        // Only tells the client to return to scale 1.0 and angle 0; the local view is not changed
        // here.
        resetImage();
    }

    /**
     * Returning false leaves touches to the controller's normal handling instead of consuming them
     * here.
     */
    private static boolean onControllerTouch(final View v, final MotionEvent e) {
        // do not consume the event
        return false;
    }

    /**
     * Binds the bottom controller's views, hooks up button clicks, and keeps the seek bar, buttons
     * and zoom in step.
     */
    private void initControls() {
        controllerView = (ViewGroup) rootView.findViewById(R.id.scale_controller);
        rotateButton = (ImageButton) rootView.findViewById(R.id.rotate_view);
        enlargeButton = (ImageButton) rootView.findViewById(R.id.enlarge_view);
        scaleSeekBar = (SeekBar) rootView.findViewById(R.id.scale_seekbar);
        reduceButton = (ImageButton) rootView.findViewById(R.id.reduce_view);

        rotateButton.setOnClickListener(this);
        enlargeButton.setOnClickListener(this);
        reduceButton.setOnClickListener(this);

        // Starts hidden in the configuration where setControllerVisibilityAnimated never shows it.
        controllerView.setVisibility(AppConfig.isX0Supported() ? View.GONE : View.VISIBLE);
        controllerView.setOnTouchListener(PhotoLogic::onControllerTouch);

        scaleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags convert progress to scale: scale = minimum + progress × step, so
                // minimum 1.0, step 0.1 and progress 5 give 1.5. Programmatic setProgress calls
                // skip this branch, so they send no second scale action.
                if (fromUser) { // 由用户来操作
                    double scale = zoomImageView.getMinScale() + progress * scaleStep;
                    applyScaleAt(scale);
                    handleInfoVisibility();
                }

                // Runs for user and programmatic changes alike, so the buttons match the bar's
                // ends: at 0 only enlarge works, at the maximum only reduce works.
                if (progress == 0) {
                    reduceButton.setEnabled(false);
                    enlargeButton.setEnabled(true);
                } else if (progress == scaleSeekBar.getMax()) {
                    enlargeButton.setEnabled(false);
                    reduceButton.setEnabled(true);
                } else {
                    reduceButton.setEnabled(true);
                    enlargeButton.setEnabled(true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }


    /**
     * The root view is inflated without a parent and becomes the module's screen view through
     * getScreenView.
     */
    private void initViews(final Context context) {

        rootView = (SizeChangedRelativeLayout) LayoutInflater.from(context)
                                                             .inflate(R.layout.module_photo, null);
        // Every size change repositions the controller and asks the client to reset scale and
        // rotation.
        rootView.setOnSizeChangedListener(this::onSizeChanged);
        progressBar = (RoundProgressBar) rootView.findViewById(R.id.photo_progressBar);
        progressBar.setMax(100);

        zoomImageView = (ZoomImageView) rootView.findViewById(R.id.activity_photo_imageView);
        zoomImageView.setOnScaleListener(this);
        zoomImageView.setOnViewTapListener(this);

        minWidth = mContext.getResources().getDimensionPixelSize(R.dimen.photo_module_min_width);

        initBaseView();
        initControls();
    }

    /**
     * 根据控制容器的位置调整底部按钮的水平偏移，并设置底部按钮与窗口模式图标的显隐
     */
    private void layoutController(int layoutWidth) {
        // Right-to-left branch: the centred controller's right edge is (controller width + layout
        // width) / 2. For example, 1000 and 400 give 700; with the container's left at 650, the
        // shift is 650 - 700 - margin, moving the controller left.
        if (ViewUtil.isRtl(mContext)) { // 阿拉伯语系适配
            // 底部按钮右端位置
            int bottomEnd = (controllerView.getWidth() + layoutWidth) / 2;
            Logger.info(TAG, "Bottom end:" + bottomEnd + ", Controller left:" + mControllerContainer.getLeft());
            if (bottomEnd > mControllerContainer.getLeft() || shouldAddFootBarMargin()) {
                controllerView.setTranslationX(mControllerContainer.getLeft() - bottomEnd
                                                   - mContext.getResources()
                                                             .getDimensionPixelSize(
                                                                 R.dimen.bottom_bar_margin_left));
            } else {
                controllerView.setTranslationX(0);
            }
        } else {
            // Left-to-right: the centred left edge is (1000 - 400) / 2 = 300 for the same sizes.
            // With the container's right at 350, the controller moves right by 350 - 300 + margin.
            int bottomLeft = (layoutWidth - controllerView.getWidth()) / 2;
            Logger.info(TAG, "Bottom left:" + bottomLeft + ", Controller right:" + mControllerContainer.getRight());
            // Translation is cleared only when the controller already clears the container and no
            // extra foot-bar margin is required.
            if (bottomLeft >= mControllerContainer.getRight() && (!shouldAddFootBarMargin())) {
                controllerView.setTranslationX(0);
            } else {
                // 向右偏移，避免与控制容器重叠
                controllerView.setTranslationX(mControllerContainer.getRight() - bottomLeft
                                                   + mContext.getResources()
                                                             .getDimensionPixelSize(
                                                                 R.dimen.bottom_bar_margin_left));
            }
        }

        // Visibility is decided again from the width on each layout, independently of the info
        // show and hide calls.
        controllerView.setVisibility(isControllerHidden(layoutWidth) ? View.INVISIBLE : View.VISIBLE);
        setWinModeIconVisibility(shouldHideControllerBtn(layoutWidth) ? View.INVISIBLE :
                                     View.VISIBLE);
    }

    /**
     * The rotate action carries the image URI as subtitle and the absolute angle in its bottom
     * field.
     */
    private void sendRotateAction(double rotateAngle) {
        CoordinateAction coord = new CoordinateAction("PhotoLogic.action_rotate_to_client", mIdentifier);
        coord.setSubtitle(imageUri);
        coord.setBottom(rotateAngle);
        EventBus.getInstance().post(coord);
    }

    /**
     * The scale action packs the focus and scale into left, top and right, with the URI as
     * subtitle; it is posted with rxPost, unlike the other actions here.
     */
    private void sendScaleAction(double scale) {
        CoordinateAction coord = new CoordinateAction("PhotoLogic.action_scale_to_client", mIdentifier);
        coord.setSubtitle(imageUri);
        coord.setLeft(centerX);
        coord.setTop(centerY);
        coord.setRight(scale);
        EventBus.getInstance().rxPost(coord);
    }

    /**
     * Steps the bar up by one and applies the matching scale, e.g. progress 4 becomes 5 and scale
     * becomes minimum + 0.5. The seek-bar listener disables this button at the maximum.
     */
    private void enlargeImage() {
        int progress = scaleSeekBar.getProgress() + 1;
        scaleSeekBar.setProgress(progress);
        applyScaleAt(zoomImageView.getMinScale() + scaleStep * progress);

        FridayUtil.trackEvent("server_photo_enlarge");
    }

    /**
     * 图片加载失败
     */
    private void onLoadFailed() {
        // Reports failure with count -100, an error title, the URI and the request sequence, so
        // the client can match the result to its request.
        CoordinateAction coord = new CoordinateAction("PhotoLogic.action_load_response",
                                                      mIdentifier);
        coord.setCount(LOAD_STATE_FAIL);
        coord.setTitle("loadImage exception");
        coord.setSubtitle(imageUri);
        coord.setRow(mRequestSequence);
        EventBus.getInstance().post(coord);

        // Posted through the handler so the view change runs on its thread, whichever thread
        // reported the failure.
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 图片加载完成
     */
    private void onLoadSuccess(String action) {
        // Drops success from a Glide load that belongs to an earlier request.
        if (!action.equals(loadKey)) {
            return;
        }
        Logger.info(TAG, "onLoadSuccess action:" + action);
        CoordinateAction coord = new CoordinateAction("PhotoLogic.action_load_response",
                                                      mIdentifier);
        coord.setCount(LOAD_STATE_SUCCESS);
        coord.setTitle("");
        coord.setSubtitle(imageUri);
        coord.setRow(mRequestSequence);
        EventBus.getInstance().post(coord);

        // Progress is filled and the bar hidden, then touch and the controller are enabled again
        // after being disabled in startLoading.
        progressBar.setProgress(100);
        progressBar.setVisibility(View.INVISIBLE);
        zoomImageView.setTouchable(true);
        setControllerVisible(true);
    }

    /**
     * 更新下载进度
     */
    private void updateLoadProgress(int progress) {
        // The first progress callback of a download makes the hidden bar visible.
        if (progressBar.getVisibility() == View.INVISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        progressBar.setProgress(progress);
    }

    /**
     * Marks the device message authorized, starts the download, then acknowledges. The
     * acknowledgement reads mRequestSequence, which startLoading has just set from this request.
     */
    private void onPhotoRequest(ImageShowRequest request, int port) {
        Logger.info(TAG, "onPhotoRequest");
        modifyDeviceMessageToAuthorized(mIdentifier, mCommandType);
        startLoading(request, port);
        CoordinateAction coord = new CoordinateAction("PhotoLogic.action_response", mIdentifier);
        // Column carries the request sequence and span is fixed at 1.
        coord.setColumn(mRequestSequence);
        coord.setSpan(1);
        EventBus.getInstance().post(coord);
    }

    /**
     * Client commands may arrive on any thread; the view is changed only inside runOnUiThread.
     */
    private void onPhotoRotate(final ImageRotateBase base) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.info(TAG, "onPhotoRotate");
                onRotateResponse(base);
            }
        });
    }

    private void onPhotoScale(final ImageScaleBase base) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.info(TAG, "onPhotoScale");
                onScaleResponse(base);
            }
        });
    }

    private void onPhotoStop() {
        // The device's photo request is removed immediately; only the focus change runs on the UI
        // thread.
        AppContext.getDeviceManager().removeDeviceMessage(mIdentifier, (byte) 9);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.info(TAG, "onPhotoStop");
                onStopResponse();
            }
        });
    }

    /**
     * Mirror of enlargeImage; the listener disables this button at progress 0, so the step
     * normally stays at 0 or above.
     */
    private void reduceImage() {
        int progress = scaleSeekBar.getProgress() - 1;
        scaleSeekBar.setProgress(progress);
        applyScaleAt(zoomImageView.getMinScale() + scaleStep * progress);

        FridayUtil.trackEvent("server_photo_reduce");
    }

    /**
     * 点击底部条上的方向图标，旋转图片
     */
    private void rotateImage() {
        // Each tap turns the image a further 90 degrees counter-clockwise, recomputes the step,
        // returns to the minimum scale, and sends the view's absolute angle rather than the delta.
        zoomImageView.setRotationBy(-90f);
        recalcScaleStep();
        applyScaleAt(zoomImageView.getMinScale());
        sendRotateAction(zoomImageView.getRotate());
    }

    /**
     * 图片旋转调节
     */
    private void onRotateResponse(ImageRotateBase base) {
        // Guards command handling before the view exists.
        if (zoomImageView == null) {
            Logger.error(
                TAG, "onRotateResponse happened when mZoomImageView is not init finished)");
            return;
        }

        double rotateAngle = base.getRotateAngle();
        zoomImageView.setRotationTo((float) rotateAngle);
    }

    /**
     * 缩放响应
     */
    private void onScaleResponse(ImageScaleBase base) {
        if (zoomImageView == null) {
            Logger.error(TAG, "onScaleResponse happened when mZoomImageView is not init finished)");
            return;
        }

        Logger.info(TAG, "onScaleResponse");
        final double scale = base.getScale();
        // An out-of-range scale is only logged; it is still passed to zoomTo below.
        if (scale > zoomImageView.getMaxScale()) {
            Logger.error(
                TAG,
                "onScaleResponse scale(" + scale + ") must less than  maxScale(" + zoomImageView
                    .getMaxScale() + ")");
        }
        centerX = base.getCenterX();
        centerY = base.getCenterY();
        // Applied with send set to false so the client's own command is not echoed back.
        // syncProgress then moves the bar programmatically, which also sends nothing.
        setZoomScale(scale, false);
        syncProgress(scale);
    }

    /**
     * After the client stops the photo, the screen host gives this session focus again.
     */
    private void onStopResponse() {
        Logger.info(TAG, "onStopResponse");
        ScreenHost screenActivity = getScreenActivity();
        if (screenActivity != null) {
            screenActivity.setSessionFocus(this, true);
        }
    }

    /**
     * 分屏数变化时重置图片缩放
     */
    private void setWindowCount(int count) {
        // A repeated count is ignored; any change resets the zoom to 1.0 at the centre here and on
        // the client.
        if (windowCount == count) {
            return;
        }
        windowCount = count;
        centerX = 0.5;
        centerY = 0.5;
        zoomImageView.zoomTo(0.5, 0.5, 1.0);
        sendScaleAction(1.0);
    }

    private void setRequestInfo(ImageShowRequest request, int port) {
        mRequestSequence = request.getSequence();
        imageMd5 = request.getMd5();
        imageUri = request.getUri();
        // A positive port comes from the IP-response path and points at this device's own Wi-Fi
        // address. Port 0 uses the sender's IP and the request's port. Masking with 0xFFFF maps
        // any int into 0..65535, e.g. -1 becomes 65535.
        if (port > 0) {
            imageUrl = "http://" + SystemUtil.intToIp(SystemUtil.getWifiIpAddress()) + ":"
                + (port & 0XFFFF) +
                "/" + request.getUri();
        } else {
            // Keeps only the host part of an address of the form host:port.
            String ip[] = mDeviceInfo.getIp().split(":");
            if (ip.length == 0) {
                return;
            }
            imageUrl =
                "http://" + ip[0] + ":" + (request.getPort() & 0XFFFF) + "/" + request.getUri();
        }
        // Uri.encode percent-escapes everything outside the unreserved set, then colons and
        // slashes are restored, so separators survive while a space in the path becomes %20.
        imageUrl = Uri.encode(imageUrl).replace("%3A", ":").replace("%2F", "/");
        Logger.info(TAG, "URL:" + imageUrl + ", MD5:" + imageMd5);
        // Including the sequence gives a new key even when the same URL is requested again.
        loadKey = mRequestSequence + "-" + imageUrl;

        centerX = 0.5;
        centerY = 0.5;
        maxZoomIn = request.getMaxZoomIn();
        configureZoom();
    }

    private void resetImage() {
        sendScaleAction(1.0);
        sendRotateAction(0.0);
    }

    private void applyScaleAt(double scale) {
        setZoomScale(scale, true);
    }

    /**
     * 缩放图片，按需向客户端发送缩放指令
     */
    private void setZoomScale(double scale, boolean send) {
        zoomImageView.zoomTo(centerX, centerY, scale);
        if (send) {
            sendScaleAction(scale);
        }
    }

    /**
     * 设置图片缩放上限与缩放调节进度
     */
    private void configureZoom() {
        // Any limit of 2 or less, including 0 or a negative value, becomes 2.1, so the maximum is
        // always above 2.
        if (maxZoomIn <= 2) {
            maxZoomIn = 2.1;
        }
        Logger.info(TAG, "maxZoomIn:" + maxZoomIn);

        zoomImageView.setMaxScale((float) maxZoomIn);
        // Mid scale is half the maximum, e.g. 1.5 for a maximum of 3.0.
        zoomImageView.setMidScale((float) (maxZoomIn / 2));
        // Seek steps are tenths of a scale unit above the minimum scale. With maxZoomIn 3.0 and
        // minimum 1.0 this gives 20; with the 2.1 floor it gives 11.
        maxProgress = (int) ((maxZoomIn - zoomImageView.getMinScale()) * 10);
        scaleSeekBar.setMax(maxProgress);
    }

    /**
     * 根据缩放倍数同步调节放大缩小进度
     */
    private void syncProgress(double scale) {
        // Below the midpoint of the scale range it rounds down, at or above it rounds up, so
        // values near either end snap toward that end. With range 1 to 3 and step 0.1, scale 1.26
        // gives floor(2.6) = 2 and scale 2.74 gives ceil(17.4) = 18.
        int progress;
        if (scale < (zoomImageView.getMaxScale() + zoomImageView.getMinScale()) / 2) {
            progress = (int) Math.floor((scale - zoomImageView.getMinScale()) / scaleStep);
        } else {
            progress = (int) Math.ceil((scale - zoomImageView.getMinScale()) / scaleStep);
        }
        scaleSeekBar.setProgress(progress);
    }

    /**
     * 分屏数不少于5且非悬浮窗、非全屏时，底部导航按钮需要添加margin
     */
    private boolean shouldAddFootBarMargin() {
        Logger.info(TAG, "shouldAddFootBarMargin:" + AppContext.getScreenHelper().getWebcastModuleCount()
            + " winMode:" + isFloatingWindowMode() + " fullScreen:" + isFullScreen());
        // For example, five modules in normal tiled mode give true; floating-window or full-screen
        // mode always gives false.
        return AppContext.getScreenHelper().getWebcastModuleCount() >= 5 && !isFloatingWindowMode() && !isFullScreen();
    }

    /**
     * Always hidden in the configuration checked first; otherwise hidden at widths up to minWidth,
     * except in floating-window mode.
     */
    private boolean isControllerHidden(int width) {
        if (AppConfig.isX0Supported()) {
            return true;
        }

        return width <= minWidth && !isFloatingWindowMode();
    }

    @Override
    public void destroy() {
        HttpUtil2.removeListener(this);
        clearGlideRequest();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (rootView != null) {
            rootView.clearListener();
        }

        removeObserver();
        super.destroy();
    }

    @Override
    public void enterWindowMode(boolean hasAnim) {
        super.enterWindowMode(hasAnim);
        changeItemIconSize(reduceButton, true);
        changeItemIconSize(enlargeButton, true);
        changeItemIconSize(rotateButton, true);
        changeSeekbarSize(scaleSeekBar, true);
    }

    @Override
    public void exitWindowMode(boolean hasAnim) {
        super.exitWindowMode(hasAnim);
        // Still in floating-window mode after the base exit, so the window-sized controls are
        // kept.
        if (isFloatingWindowMode()) {
            return;
        }

        changeItemIconSize(reduceButton, false);
        changeItemIconSize(enlargeButton, false);
        changeItemIconSize(rotateButton, false);
        changeSeekbarSize(scaleSeekBar, false);
    }

    @Override
    protected void finishFromServer(boolean isReject, boolean isClose) {
        Logger.info(TAG, "onFinishFromServer");

        AppContext.getDeviceManager().removeDeviceMessage(mIdentifier, (byte) 9);

        CoordinateAction coord = new CoordinateAction("PhotoLogic.action_close",
                                                      mIdentifier);
        coord.setChecked(isReject);
        EventBus.getInstance().post(coord);

        // The same variable is reused for a second action with the same identifier.
        coord = new CoordinateAction("PhotoLogic.action_stop_venom", mIdentifier);
        EventBus.getInstance().post(coord);

        ScreenHost screenActivity = getScreenActivity();
        if (screenActivity != null) {
            // Skipped when no screen host is present; the analytics event below still fires.
            screenActivity.showSession(this, isClose, isReject ? 3 : 1);
        }

        // 触发关闭
        FridayUtil.trackEventWithValue("server_photo_close", "close_type", isReject ? 2 : 1);
    }

    @Override
    public View getScreenView() {
        return rootView;
    }

    /**
     * 返回原始图片宽高
     */
    @Override
    public int getSourceHeight() {
        return sourceHeight;
    }

    @Override
    public int getSourceWidth() {
        return sourceWidth;
    }

    @Override
    protected void hideInfo() {
        super.hideInfo();
        setControllerVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isCastingToScreen() {
        // Photo sessions always report themselves as casting.
        return true;
    }

    /**
     * 下载中的 进度
     */
    @Override
    public void onProgress(String action, final int progress) {
        // Progress for a download that no newer request has replaced is posted to the handler;
        // other keys are ignored.
        if (!action.equals(loadKey)) {
            return;
        }
        Logger.info(TAG, "downloadImage onLoadProgress:" + progress);
        /* 更新进度 */
        handler.post(new Runnable() {
            @Override
            public void run() {
                updateLoadProgress(progress);
            }
        });
    }

    /**
     * 点击图片时切换信息显示
     */
    @Override
    public void onViewTap(View view, float x, float y) {
        // A tap on the image toggles the info overlay the same way a button click does.
        handleInfoVisibility();
    }

    public void onDownloadSuccess(final String action, final File file) {
        if (!action.equals(loadKey)) {
            return;
        }
        // A null file ends handling after a warning; the bar stays as it was and no failure is
        // reported.
        if (file == null) {
            Logger.warn(TAG, "onReqSuccess with null file.");
            return;
        }
        Logger.info(TAG, "downloadImage onReqSuccess action:" + action + " path:" + file.getPath());

        /* 下载成功，加载图片 */
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadImage(action, file);
            }
        });
    }

    @Override
    public void modifySurface() {
        // Resets the bar to 0 after the base class changes the surface; being programmatic, it
        // sends no scale action.
        super.modifySurface();
        // 放大缩小控制调节复位
        scaleSeekBar.setProgress(0);
    }

    @Override
    public void onClick(View view) {
        // Every click toggles the info overlay before the button action runs.
        handleInfoVisibility();

        final int buttonId = view.getId();
        if (buttonId == R.id.enlarge_view) {
            enlargeImage();
        } else if (buttonId == R.id.reduce_view) {
            reduceImage();
        } else if (buttonId == R.id.rotate_view) {
            rotateImage();
        }
    }

    @Override
    protected void onDeviceOffline() {
        // While the device is offline, gestures and every control in the bottom bar are disabled;
        // going online enables both again.
        super.onDeviceOffline();
        if (zoomImageView != null) {
            zoomImageView.setEnableTouch(false);
        }
        ViewUtil.setEnabledRecursive(false, controllerView);
    }

    @Override
    protected void onDeviceOnline() {
        super.onDeviceOnline();
        if (zoomImageView != null) {
            zoomImageView.setEnableTouch(true);
        }
        ViewUtil.setEnabledRecursive(true, controllerView);
    }

    @Override
    protected void onEnterFloatingWindowMode() {
        super.onEnterFloatingWindowMode();
        if (zoomImageView != null) {
            zoomImageView.setEnableTouch(false);
        }
    }

    @Override
    protected void onExitFloatingWindowMode() {
        super.onExitFloatingWindowMode();
        if (zoomImageView != null) {
            zoomImageView.setEnableTouch(true);
        }
    }

    @Override
    protected void onExitFullScreen(int windowCount) {
        super.onExitFullScreen(windowCount);
        int moduleCount = AppContext.getScreenHelper().getWebcastModuleCount();
        // Gestures stay off when the screen is still split between several modules after leaving
        // full screen.
        if (zoomImageView != null && moduleCount > 1) {
            zoomImageView.setEnableTouch(false);
        }
    }

    @Override
    public void onFirstCommand(Message message) {
        // Without device info the module finishes at once.
        if (mDeviceInfo == null) {
            finish();
            return;
        }
        // In floating-window mode the task goes to the back before the photo is handled.
        if (isFloatingWindowMode()) {
            moveTaskToBack();
        }

        // 是否开启镜像
        boolean enableVenom = mDeviceInfo.isAllowed();
        Logger.info(TAG, "onFirstCommand---" + mIdentifier + " useVenom: " + enableVenom);
        // Newer senders that are allowed get an IP request over the bus, and the photo then
        // arrives through the response subscription in registerObserver. Otherwise the first
        // message is the show request itself, handled with port 0 so the sender's IP is used.
        if (AppConfig.isAtLeastApi11(message.getVersion()) && enableVenom) {
            /* 新版本图片通道 */
            BaseAction coord = new CoordinateAction("PhotoLogic.action_request_lcx_ip",
                                                    mIdentifier);
            coord.setMessage(message);
            EventBus.getInstance().post(coord);
        } else {
            /* 旧版本,播放收到的媒体通道 */
            onPhotoRequest((ImageShowRequest) message, 0);
        }
    }

    @Override
    protected void onModuleCountChange(int windowCount, int oldWindowCount) {
        super.onModuleCountChange(windowCount, oldWindowCount);
        // Gestures work only when this is the only module and it is not floating.
        if (windowCount == 1 && !isFloatingWindowMode()) {
            zoomImageView.setEnableTouch(true);
        } else {
            zoomImageView.setEnableTouch(false);
        }
    }

    /**
     * 调节过程中，更新放大，位置及缩放进度
     */
    @Override
    public void onScale(double positionX, double positionY, double scale) {
        // A gesture's focus and scale are stored and sent to the client; syncProgress then moves
        // the bar without sending again.
        centerX = positionX;
        centerY = positionY;
        sendScaleAction(scale);

        syncProgress(scale);
    }

    @Override
    public void onStartFullScreen(int windowCount) {
        super.onStartFullScreen(windowCount);
        if (zoomImageView != null) {
            zoomImageView.setEnableTouch(true);
        }
    }

    /**
     * 下载成功
     */
    @Override
    public void onResult(String key, Object result) {
        // Download results from the helper are handed to onDownloadSuccess as a File.
        onDownloadSuccess(key, (File) result);
    }

    public void registerObserver() {
        // The first two subscriptions switch to the Android main thread before handling. The
        // window-count subscription below has no observeOn, so it runs on the thread that posts
        // the ConfigAction.
        Disposable disposable = EventBus.getInstance().observeEvent(CoordinateAction.class)
                                        .filter(new ActionFilter("PhotoLogic.action_response_lcx_ip",
                                                            mIdentifier))
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<CoordinateAction>() {
                                            @Override
                                            public void accept(CoordinateAction coord) {
                                                // The state field carries the port, which selects
                                                // the Wi-Fi-address branch in setRequestInfo when it
                                                // is positive.
                                                onPhotoRequest((ImageShowRequest) coord.getMessage(), coord.getState());
                                            }
                                        });
        mDisposableContainer.add(disposable);

        disposable = EventBus.getInstance().observeEvent(CoordinateAction.class)
                             .filter(new ActionFilter("PhotoLogic.action_handle_command", mIdentifier))
                             .observeOn(AndroidSchedulers.mainThread())
                             .subscribe(new Consumer<CoordinateAction>() {
                                 @Override
                                 public void accept(CoordinateAction coord) {
                                     // Command 5 is handled as rotate, 4 as scale and 2 as stop;
                                     // any other id is ignored.
                                     switch (coord.getMessage().getCommandId()) {
                                         case 5:
                                             onPhotoRotate((ImageRotateBase) coord.getMessage());
                                             break;
                                         case 4:
                                             onPhotoScale((ImageScaleBase) coord.getMessage());
                                             break;
                                         case 2:
                                             onPhotoStop();
                                             break;
                                     }
                                 }
                             });
        mDisposableContainer.add(disposable);

        // 监听分屏数量变化
        disposable = EventBus.getInstance().observeEvent(ConfigAction.class)
                             .filter(new ActionFilter("ConnectLogic.action_number_of_window"))
                             .subscribe(new Consumer<ConfigAction>() {
                                 @Override public void accept(ConfigAction configAction) {
                                     setWindowCount(configAction.getMode());
                                 }
                             });
        mDisposableContainer.add(disposable);
        // The base module's master subscription is added here so removeObserver ends it as well.
        mDisposableContainer.add(getMasterDisposable());
    }

    @Override
    public void removeObserver() {
        // CompositeDisposable.clear disposes every held subscription and leaves the container
        // reusable.
        mDisposableContainer.clear();
    }

    @Override
    protected void screenShootThumbnail() {
        super.screenShootThumbnail();
        // The thumbnail is taken from whatever bitmap the zoom view currently shows.
        invokeBitmap(BitmapUtils.getBitmapFromImageView(zoomImageView));
    }

    @Override
    protected void showInfo() {
        super.showInfo();
        setControllerVisibility(View.VISIBLE);
    }

    /**
     * 下载中发生错误，图片加载失败，
     */
    @Override
    public void onError(String action, String errorMsg) {
        if (!action.equals(loadKey)) {
            return;
        }
        Logger.info(TAG, "downloadImage onReqFailed errorMsg:" + errorMsg + ",action:" + action);
        onLoadFailed();
    }

    public void setControllerVisible(boolean visible) {
        // In thumbnail mode the controller is left untouched by load start and finish.
        if (mIsInThumbnailMode) {
            return;
        }
        setControllerVisibilityAnimated(visible ? View.VISIBLE : View.INVISIBLE, false);
    }

    /**
     * Ties a Glide load to the key it was started with, so only the current request reports
     * success or failure.
     */
    class GlideLoadListener implements RequestListener<Drawable> {
        private String action;

        GlideLoadListener(String action) {
            this.action = action;
        }

        @Override public boolean onLoadFailed(
            GlideException e, Object model, Target<Drawable> target,
            boolean isFirstResource) {
            // Failure is reported only for the current request; a failed earlier load is dropped
            // silently.
            if (action.equals(loadKey)) {
                Logger.info(TAG, "loadImage onException:" + e + ", action:" + action);
                PhotoLogic.this.onLoadFailed();
            }
            // Returning false lets Glide continue its default failure handling.
            return false;
        }

        @Override public boolean onResourceReady(
            Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (action.equals(loadKey)) {
                onLoadSuccess(action);
            }
            // Returning false lets Glide set the decoded drawable on the view itself.
            return false;
        }
    }
}
