/*
 * Runs the full-screen casting screen: each launch intent carries a Message and a sender ip, and
 * handleIntent and handleModuleIntent route it to finishing, a monopoly window, a 4K rejection,
 * the module already held for that ip, an overflow reply or addModule. addModule asks the
 * ScreenHandler presenter to create a BaseModule, then registers it with the shared IScreenHelper,
 * the thumbnail strip and the ModuleGridLayout. Removal goes through showSession onto the UI
 * thread and removeModuleNow, which finishes the activity when no module is left, except for order
 * index 3. onConfigurationChanged derives window mode and grid size, while isFullScreenShowing and
 * focusedModuleView steer full-screen switching and D-pad focus search. Lifecycle callbacks are
 * forwarded to the screen helper, and the static sIsStarting flag ties start() and startFromCode()
 * to onPause.
 */
package com.renvivex.obvara.server.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.window.layout.WindowMetricsCalculator;

import com.renvivex.commons.utils.DensityUtils;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.media.MediaTransformRequest;
import com.renvivex.obvara.server.R;
import com.renvivex.obvara.server.module.av.VideoModule;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.api.screen.IScreenHelper;
import com.renvivex.obvara.server.module.base.component.action.CastAction;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.GlobalAction;
import com.renvivex.obvara.server.module.base.component.action.SimpleAction;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.FreeformWindowManager;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.res.view.CustomToast;
import com.renvivex.obvara.server.module.res.view.focus.BrowseFrameLayout;
import com.renvivex.obvara.server.module.res.view.focus.ColorFocusBorderProxy;
import com.renvivex.obvara.server.module.res.view.focus.EnterKeyListener;
import com.renvivex.obvara.server.module.res.view.focus.FocusCallback;
import com.renvivex.obvara.server.receiver.VolumeReceiver;
import com.renvivex.obvara.server.view.screen.ModuleGridLayout;
import com.renvivex.obvara.server.view.screen.ScreenThumbnailView;

import app.AppContext;
import app.screen.state.ScreenState;
import app.util.DisplayUtils;
import action.EventBus;
import app.gate.FeatureGate;
import log.Logger;
import navigation.ActivityHelper;
import pin.ToastUtils2;
import app.presenter.ScreenPresenter;
import obvara.screen.control.ScreenHandler;
import obvara.screen.control.ScreenHost;

import java.util.Locale;

/**
 * The overridden methods that are not Activity callbacks (attachSession, updateSession,
 * moveSession, showSession, notifyStatus, sendMessage and others) are the ScreenHost entry points
 * the presenter and screen helper use to drive this screen.
 */
public class ScreenActivity extends FragmentActivity implements ScreenHost {
    private static final String TAG = "ScreenActivity";
    /**
     * Set to true by start() and startFromCode() just before startActivity, and cleared in
     * onCreate, onNewIntent and onDestroy. While it is true, onPause skips onActivityPause, because
     * a new launch of this activity is already on its way.
     */
    private static boolean sIsStarting;

    /**
     * Starts at 1 and is raised in handleIntent to the highest online count seen, then reported as
     * an analytics value in onDestroy.
     */
    private int maxCastCount = 1;
    /**
     * Raised in addModule whenever the online count exceeds it, taking the helper's webcast module
     * count at that moment; reported in onDestroy.
     */
    private int maxWebCastCount = 0;
    private VolumeReceiver volumeReceiver;
    /**
     * Both notice timestamps come from System.currentTimeMillis and start at 0, so the first
     * offline or online notice always passes the 3000 ms throttle in showNetworkNotice.
     */
    private long lastDisconnectNoticeTime;
    private long lastConnectNoticeTime;
    /**
     * Grid size in pixels as last given to moduleGridLayout; in window mode the title strip height
     * has already been subtracted, and onConfigurationChanged only relayouts when these change.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Set the first time the floating-window limit toast is shown and never cleared, so that toast
     * appears at most once per activity instance.
     */
    private boolean isFloatingWindowExceeded = false;
    /**
     * True while the window is smaller than the physical screen in either dimension; isCapturing
     * returns it and addModule puts new modules into window mode when it is set.
     */
    private boolean isWindowMode = false;
    private BrowseFrameLayout browseLayout;
    /**
     * One Rect reused by getVisibleFrame, so every caller gets the same instance and each call
     * overwrites what earlier callers were handed.
     */
    private Rect visibleFrame = new Rect();

    private IScreenHelper screenHelper;
    private ModuleGridLayout moduleGridLayout;
    private ScreenThumbnailView thumbnailView;
    private FocusCallback focusBorder;
    private ActivityHelper multiWinController;
    private Locale currentLocale;
    private FreeformWindowManager freeformWindowManager;

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main looper after the current message.
     */
    private Handler handler = new Handler();
    /**
     * Set by showFullScreenModule and cleared by moveSession; onModuleRestore re-enters full
     * screen only while it is true.
     */
    private boolean isFullScreenShowing = false;

    private ViewStub guideViewStub;
    private View guideView;

    private View rootView;

    /**
     * A ScreenPresenter built in onCreate; it can veto a message in addModule, creates the
     * sessions and receives routed messages.
     */
    private ScreenHandler presenter;

    // 当前聚焦的模块
    private ViewGroup focusedModuleView;

    /**
     * Posted on every onCreate and onNewIntent, in addition to the FLAG_KEEP_SCREEN_ON window flag
     * set in onCreate.
     */
    private void keepScreenOn() {
        EventBus.getInstance().post(new ConfigAction("ConnectLogic.action_keep_screen_on"));
    }

    /**
     * A null module is ignored; a module is put back into full screen, with focus on its
     * full-screen image view, only when a full-screen module is already showing.
     */
    public void onModuleRestore(BaseModule module) {

        if (module == null) {
            return;
        }

        if (isFullScreenShowing) {
            moduleGridLayout.enterFullScreen(module);
            requestModuleFocus(module, R.id.full_screen_imageView);
            isFullScreenShowing = true;
        }
    }

    @Override
    public void attachSession(BaseModule module) {
        thumbnailView.showThumbnails(module);
    }

    @Override
    public void updateSession(BaseModule module, int orderIdx) {
        // The thumbnail strip switches at once, while the grid change and focus move are posted so
        // they run in a later main-thread message.
        thumbnailView.startFullScreen(module, orderIdx);
        handler.post(() -> showFullScreenModule(module));
    }

    private void addModule(Message message, String ip) {
        Logger.info(TAG, "addModule ip: " + ip);
        // The presenter may reject the message, in which case nothing is created or registered.
        if (!presenter.dispatchMessage(message, ip)) {
            return;
        }

        // The online count before adding becomes the new module's screen id, so the first module
        // gets 0 and the second gets 1.
        int screenId = screenHelper.getOnlineCount();
        BaseModule module = presenter.createSession(this, message, ip, screenId);
        if (module == null) {
            return;
        }

        // Listeners are attached before onFirstCommand, so they are already in place while the
        // first command is processed.
        bindModuleListeners(module);
        module.onFirstCommand(message);
        // A module that is not casting to the screen after its first command is never registered
        // with the helper, the thumbnails or the grid.
        if (!module.isCastingToScreen()) {
            return;
        }

        screenHelper.addModule(module);
        thumbnailView.addModule(module);
        moduleGridLayout.addModule(module);
        if (module.getView() != null) {
            module.getView().setOnKeyListener(enterKeyListener);
        }

        presenter.stop();
        refocusDelayed();
        showGuideIfNeeded();
        // In window mode, screen id 1 means the second module just arrived, so the count is now 2
        // and updateWindowSizeIfMultiple passes its count-above-1 check and resizes the task;
        // every module added in window mode enters window mode itself.
        if (isCapturing()) {
            if (screenId == 1) {
                updateWindowSizeIfMultiple();
            }
            module.enterWindowMode(true);
        }

        if (screenHelper.getOnlineCount() > maxWebCastCount) {
            maxWebCastCount = screenHelper.getWebcastModuleCount();
        }
    }

    /**
     * Same ip as a held module: a different command type sends a false event for the new type
     * through the presenter and goes through addModule; the same type just replays the first
     * command into the existing module.
     */
    private void handleExistingModule(BaseModule module, Message message, String ip) {
        if (module.getCommandType() != message.getCommandType()) {
            presenter.sendEvent(ip, message.getCommandType(), false);
            addModule(message, ip);
        } else {
            module.onFirstCommand(message);
        }
    }

    @Override
    public boolean isCapturing() {
        return isWindowMode;
    }

    /**
     * Visits indexes 0 to count - 1 of the helper's modules and enters or exits window mode on
     * each.
     */
    private void switchAllModulesWindowMode(boolean isWindow) {
        int count = screenHelper.getOnlineCount();
        if (count <= 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            if (isWindow) {
                screenHelper.getModule(i).enterWindowMode(true);
            } else {
                screenHelper.getModule(i).exitWindowMode(true);
            }
        }
    }

    @Override
    public void notifyStatus(String ip, boolean isFullScreen, int orderIdx) {
        Logger.info("SwitchScreen", "onHandleFullScreen: " + ip + " ,isFullScreen: " + isFullScreen);
        BaseModule module = screenHelper.getModuleByName(ip);
        if (module == null) {
            return;
        }
        if (module.isFloatingWindowMode()) {
            Logger.info("SwitchScreen", "Exit floating window mode ip: " + ip);
            module.exitFloatingWindowMode();
            handler.post(() -> startFullScreenByFlag(isFullScreen, module, orderIdx));
        } else {
            startFullScreenByFlag(isFullScreen, module, orderIdx);
        }
    }

    @Override
    public void moveSession(BaseModule module, int orderIdx) {
        if (module == null) {
            Logger.error(TAG, "onStartFullScreen: module is null");
            return;
        }

        if (!module.isFullScreen()) {
            return;
        }

        thumbnailView.exitFullScreen(module, orderIdx);
        moduleGridLayout.exitFullScreen(module);

        isFullScreenShowing = false;
    }

    /**
     * A ViewStub can be inflated only once, so the first call inflates it and later calls reuse
     * guideView; the confirm button hides the guide.
     */
    private void showGuide() {
        if (guideView == null) {
            guideView = guideViewStub.inflate();
        }

        View btnOk = guideView.findViewById(R.id.id_guide_dialog_confirm);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideGuide();
            }
        });
    }

    /**
     * Does nothing before the first inflate; otherwise fades the guide to alpha 0 over 300 ms and
     * sets it GONE when the animation ends.
     */
    private void hideGuide() {
        if (guideView == null) return;
        guideView.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        guideView.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public Rect getVisibleFrame() {
        getWindow().getDecorView().getWindowVisibleDisplayFrame(this.visibleFrame);
        return this.visibleFrame;
    }

    @Override
    public void finish() {
        Logger.info(TAG, "finish");
        EventBus.getInstance().post(new GlobalAction(3));
        finishAndRemoveTask();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void release() {
        finish();
    }

    @Override
    public void sendMessage(String ip, int deviceStatus) {
        Logger.info(TAG, "onDeviceStatusChanged ip: " + ip + " deviceStatus: " + deviceStatus);
        if (3 == deviceStatus) {
            handleDeviceClosed(ip);
        } else {
            BaseModule module = screenHelper.getModuleByName(ip);
            if (module != null) {
                if (module.canHandleOffline()) {
                    showNetworkNotice(deviceStatus);
                }
                module.onDeviceStatusChanged(deviceStatus);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        focusBorder.bindGlobalFocusListener();
    }

    @Override
    public void onBackPressed() {
        Logger.info(TAG, "onBackPressed:");
        if (focusedModuleView != null) {
            if (AppConfig.isX0Supported()) {
                focusedModuleView.requestFocus();
            }
            focusedModuleView = null;
        } else {
            try {
                focusedModuleView = (ViewGroup) screenHelper.getModule(0).getView();
                if (focusedModuleView != null) {
                    focusedModuleView.requestFocus();
                }
            } catch (Exception e) {
                Logger.error(TAG, "onBackPressed: " + e.getMessage());
            }

        }
    }

    @Override
    public void setSessionFocus(BaseModule module, boolean isFullScreen) {
        showSession(module, isFullScreen, 1);
    }

    // 这个接口用于配置文件更改以及多窗口变化的时候被调用
    // 屏幕的尺寸改变了的时候会调用，用于更新ModuleGridLayout中投屏模块分布
    // 同时在这里调用了moduleGridLayout.relayoutModules(4, null)
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int[] sizes = DisplayUtils.getScreenSize(this);
        boolean isWindowMode = false;
        int width = sizes[0];
        int height = sizes[1];
        int h = DensityUtils.dip2px(this, 28.0F);

        // Example: on a 1920x1080 screen a 1280x720 window is window mode; at density 1.5 the 28
        // dp strip is 42 px, so the grid becomes 1238x720 in even mode or 1280x678 otherwise.
        if (width < SystemUtil.getScreenWidth() || height < SystemUtil.getScreenHeight()) {
            isWindowMode = true;
        }
        freeformWindowManager.onConfigurationChanged(width, height);

        // A locale change is passed to every module held by the shared screen helper.
        if (!currentLocale.equals(newConfig.locale)) {
            Logger.info(TAG, "onConfigurationChanged locale change old:" + currentLocale + " new:" + newConfig.locale);
            currentLocale = newConfig.locale;
            AppContext.getScreenHelper().onLocaleChange();
        }

        // Modules are switched only when window mode flips, so each change sends one enter or exit
        // to every module; the new value is stored afterwards.
        if (this.isWindowMode != isWindowMode) {
            switchAllModulesWindowMode(isWindowMode);
        }
        this.isWindowMode = isWindowMode;

        if (isWindowMode) {
            if (SystemUtil.isEvenMode()) {
                width -= h;
            } else {
                height -= h;
            }
        }

        Logger.info(TAG, "onConfigurationChanged width:" + width + ", height:" + height +
                ", locale:" + newConfig.locale + ", isWindowMode:" + isWindowMode);

        // Skips the relayout when the adjusted size matches the last one, such as on a change that
        // only affects the locale.
        if (screenWidth != width || screenHeight != height) {
            screenWidth = width;
            screenHeight = height;
            moduleGridLayout.setGridSize(width, height);
            moduleGridLayout.relayoutModules(4, null);
        }

        WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).getBounds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "onCreate");
        sIsStarting = false;

        SystemUtil.hideNavigationBarDelayed(this);

        currentLocale = getResources().getConfiguration().locale;
        // 获取多窗口布局
        multiWinController = SystemUtil.hideNavigationBarDelayed(this);
        freeformWindowManager = new FreeformWindowManager();  // 实例化FreeformWindowManager(用于多窗口模式)

        // 设置在多窗口布局时点击事件
        if (multiWinController != null) {
            // The window-mode button switches between full screen and a freeform window; the close
            // button only reports analytics when a single cast is open.
            multiWinController.setButtonClickListener(multiWinController.windowModeButton, new ScreenClickListener(this));
            multiWinController.setButtonClickListener(multiWinController.closeButton, v -> reportSingleClose(v));
        }

        this.screenHelper = AppContext.getScreenHelper();
        // The helper is shared through AppContext; this instance's hashCode identifies it in
        // onActivityCreate, onActivityStop and onActivityDestroy.
        this.screenHelper.onActivityCreate(hashCode());

        presenter = new ScreenPresenter();
        presenter.bindScreenHelper(screenHelper, this);

        int[] size = DisplayUtils.getScreenSize(this);
        screenWidth = size[0];
        screenHeight = size[1];

        registerVolumeReceiver();

        rootView = View.inflate(this, R.layout.activity_screen, null);
        setContentView(rootView);
        // 保持常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initView();
        // handleIntent may call finish() here, but the rest of onCreate still runs; focusBorder is
        // created after it, and refocus checks it for null.
        handleIntent(getIntent());
        keepScreenOn();
        initFocusBorder(this);
    }

    @Override
    protected void onDestroy() {
        Logger.info(TAG, "onDestroy this session max cast count: " + maxCastCount + " max web cast count: " + maxWebCastCount);
        sIsStarting = false;

        EventBus.getInstance().post(new CastAction("CastAction.finish_screen_activity", 0));

        screenHelper.onActivityDestroy(hashCode());
        unregisterReceiver(volumeReceiver);
        FridayUtil.trackEventWithValue("server_mirroring_split_screen_max", "number", maxCastCount);
        FridayUtil.trackEventWithValue("server_mirroring_webcast_split_screen_max", "number", maxWebCastCount);
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        focusBorder.unBindGlobalFocusListener();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_PAGE_UP || keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            pageUp();
        } else if (keyCode == KeyEvent.KEYCODE_PAGE_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            pageDown();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.info(TAG, "onNewIntent");
        sIsStarting = false;
        keepScreenOn();
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.info(TAG, "ScreenActivity onPause " + toString() + " sIsStarting:" + sIsStarting);
        FridayUtil.startTracking(this);

        // While start() or startFromCode() has a launch of this screen pending, the pause is not
        // forwarded to the helper.
        if (!sIsStarting) {
            screenHelper.onActivityPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FridayUtil.stopTracking(this);
        Logger.info(TAG, "ScreenActivity onResume " + toString());
        screenHelper.onActivityResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.info(TAG, "ScreenActivity onStart " + toString());
        // The enter and exit events carry the grid's child count at that moment.
        EventBus.getInstance().post(new CastAction("CastAction.enter_screen_activity", moduleGridLayout.getChildCount()));
        screenHelper.onActivityStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.info(TAG, "ScreenActivity onStop " + toString());
        screenHelper.onActivityStop(hashCode());
        EventBus.getInstance().post(new CastAction("CastAction.exit_screen_activity", moduleGridLayout.getChildCount()));
    }

    private void initFocusBorder(Context context) {
        // android.R.id.content获取当前Activity的最外部的视图（DecorView中的一个视图，是最顶层的视图，包含了整个界面内容，不包括标题栏和状态栏。）
        ViewGroup root = findViewById(android.R.id.content);
        focusBorder = new ColorFocusBorderProxy(context, root, 0f);
    }

    /**
     * Only on the listed limited or legacy boards and only for a MediaTransformRequest of the
     * VIDEO type is the width checked: 3840 is rejected, while 2048 and 1920 pass.
     */
    private boolean isInterruptFor4kVideo(Message msg, String ip) {
        Logger.info(TAG, "isInterruptFor4kVideo--");
        boolean isBlockVideo = BoardTypeUtils.isLimitedVideoBoard() || BoardTypeUtils.isLimitedVideoBoardV2()
                || BoardTypeUtils.isLimitedVideoBoardV3() || BoardTypeUtils.isLegacyBoard();
        if (isBlockVideo) {
            if (!(msg instanceof MediaTransformRequest)) {
                return false;
            }
            MediaTransformRequest currentRequest = (MediaTransformRequest) msg;
            if (currentRequest.getType() == VideoModule.MediaType.VIDEO.ordinal()) {
                int w = currentRequest.getWidth();
                Logger.info(TAG, "width: " + w);
                return w > 2048;
            }
        }
        return false;
    }

    /**
     * True when none of the six board checks match; addOrRoute then uses the plain route instead
     * of the state-based one.
     */
    private boolean isNotSpecialBoard() {
        return !BoardTypeUtils.isLegacyBoard() && !BoardTypeUtils.isCompactBoard() && !BoardTypeUtils.isCompactBoardV2() &&
                !BoardTypeUtils.isCompactBoardV3() && !BoardTypeUtils.isCompactBoardV4() && !BoardTypeUtils.isCompactBoardV5();
    }

    /**
     * Returns null when X0 is unsupported. Otherwise the search root is the whole browse layout
     * for the dummy view or while thumbnails show (also clearing the focused module), else the
     * full-screen module's view, else the focused module; if FocusFinder throws, the current view
     * is returned so focus stays put.
     */
    private View onFocusSearch(View focused, int direction) {
        if (!AppConfig.isX0Supported()) {
            return null;
        }
        View next = focused;
        ViewGroup searchRoot = browseLayout;
        if (focused.getId() == R.id.dummy_view || thumbnailView.isShowing()) {
            this.focusedModuleView = null;
            searchRoot = this.browseLayout;
        } else if (thumbnailView.getCurrentFullModule() != null) {
            searchRoot = (ViewGroup) thumbnailView.getCurrentFullModule().getView();
        } else if (this.focusedModuleView != null) {
            searchRoot = this.focusedModuleView;
        }
        Logger.info(TAG, "onFocusSearch searchRoot：" + searchRoot + " focused:" + focused + " fullScreenShow:" + thumbnailView.isShowing());
        try {
            next = FocusFinder.getInstance().findNextFocus(searchRoot, focused, direction);
        } catch (Exception e) {
            // 查找失败时保持当前焦点
        }
        return next;
    }

    private void onFocusView(View view) {
        focusBorder.onFocus(view);
    }

    /**
     * Reports a close only when exactly one cast is online.
     */
    private void reportSingleClose(View v) {
        if (screenHelper.getOnlineCount() == 1) {
            FridayUtil.trackEventWithValue("server_screen_single_close", "close_type", "Window");
        }
    }

    /**
     * Acts on the window-mode button: a decor view at full physical size means the screen is
     * shrinking into a window, so it reports analytics and resizes the task unless the user
     * already resized it; a smaller decor view only reports the full-screen event.
     */
    private class ScreenClickListener implements View.OnClickListener {

        View decorView;

        ScreenClickListener(Activity activity) {
            this.decorView = activity.getWindow().getDecorView();
        }

        @Override
        public void onClick(View v) {
            int count = screenHelper.getOnlineCount();

            if (this.decorView.getWidth() == SystemUtil.getScreenWidth() &&
                    this.decorView.getHeight() == SystemUtil.getScreenHeight()) {
                FridayUtil.trackEvent(
                        count == 1 ? "server_screen_single_window"
                                : "server_screen_multi_window"
                );

                if (freeformWindowManager.getUserResizing()) {
                    Logger.warn(TAG, "User already resize, don't change!!!");
                    return;
                }
                if (count == 1) {
                    // 如果当前只有一个投屏，则针对此投屏进行特殊处理
                    BaseModule module = screenHelper.getModule(0);
                    // The window rect is computed from the single module's source width and height
                    // before resizing the task; with zero modules the else branch reaches
                    // updateWindowSizeIfMultiple, which returns early.
                    Rect r = SystemUtil.calcWindowRect(ScreenActivity.this,
                            module.getSourceWidth(), module.getSourceHeight(), true);
                    freeformWindowManager.resizeTask(getTaskId(), r);
                } else {
                    updateWindowSizeIfMultiple();
                }
            } else {
                FridayUtil.trackEvent(
                        count == 1 ? "server_screen_single_full"
                                : "server_screen_multi_full"
                );
            }
        }
    }

    /**
     * Set on each module view in addModule: Enter records that view as the focused module, which
     * confines later focus searches to it, and then focuses the module the presenter returns for
     * it.
     */
    private EnterKeyListener enterKeyListener = new EnterKeyListener() {
        @Override
        public void onEnter(View moduleView) {
            Logger.info(TAG, "onEnter:" + moduleView);
            focusedModuleView = (ViewGroup) moduleView;
            BaseModule module = presenter.createSessionForView(moduleView);
            if (module != null) {
                module.requestFocus();
            }
        }
    };

    /**
     * true enters full screen via updateSession and false leaves it via moveSession.
     */
    private void startFullScreenByFlag(boolean isFullScreen, BaseModule module, int orderIdx) {
        if (isFullScreen) {
            updateSession(module, orderIdx);
        } else {
            moveSession(module, orderIdx);
        }
    }

    private void showFullScreenModule(BaseModule module) {
        moduleGridLayout.enterFullScreen(module);
        isFullScreenShowing = true;
        requestModuleFocus(module, R.id.full_screen_imageView);
    }

    /**
     * focusedModuleView is set even in touch mode, but focus is only requested outside it; the
     * border update is posted to the focus view so it runs after the current message.
     */
    private void requestModuleFocus(BaseModule module, int focusId) {
        ViewGroup moduleView = (ViewGroup) module.getView();
        focusedModuleView = moduleView;
        if (moduleView != null && !moduleView.isInTouchMode()) {
            View focusView = module.requestFocus(focusId);
            if (focusView != null) {
                focusView.post(() -> onFocusView(focusView));
            }
        }
    }

    private BaseModule.FloatingWindowModeListener floatingWindowModeListener = new BaseModule.FloatingWindowModeListener() {
        @Override
        public void onEnterFloatingWindow(BaseModule module) {
            // Entering floating mode restores the module's view in the grid; exiting restores it
            // with a placeholder.
            moduleGridLayout.restoreModuleView(module);
        }

        @Override
        public void onExitFloatingWindow(BaseModule module) {
            moduleGridLayout.restoreModuleViewWithPlaceholder(module);
            final int floatingCount = AppContext.getScreenHelper().getFloatingModuleCount();
            // With two or fewer floating modules, exiting floating mode only restores the view. Above
            // that, a limit toast (formatted with 2) shows once per activity instance, and module
            // 0 is taken out of floating mode.
            if (floatingCount <= 2) {
                return;
            }
            if (!isFloatingWindowExceeded) {
                new CustomToast.Builder(ScreenActivity.this)
                        .setIconRes(R.drawable.icon_tips_success)
                        .setText(getString(R.string.string_screen_floating_window_exceed_limit,
                                2))
                        .setDuration(1)
                        .show();
                isFloatingWindowExceeded = true;
            }
            AppContext.getScreenHelper().getFloatingModule(0).exitFloatingWindowMode();
        }
    };

    /**
     * focusBorder is null until the end of onCreate, so a refocus before then does nothing.
     */
    private void refocus() {
        if (focusBorder != null) {
            focusBorder.reFocus();
        }
    }

    /**
     * Registered once in onCreate and unregistered in onDestroy; the exported flag lets the system
     * volume broadcast reach the receiver.
     */
    private void registerVolumeReceiver() {
        volumeReceiver = new VolumeReceiver();
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        // 将系统音量改变广播接收者动态注册到系统中
        registerReceiver(volumeReceiver, filter,
                Context.RECEIVER_EXPORTED);
    }

    private void handleDeviceClosed(String ip) {
        removeModule(ip);
    }

    /**
     * An ip with no module is ignored; otherwise removal goes through showSession with order index
     * 1.
     */
    private void removeModule(String ip) {
        BaseModule module = screenHelper.getModuleByName(ip);
        if (module == null) {
            return;
        }

        showSession(module, true, 1);
    }

    // 该接口被其它线程调用，仍然在UI线程内执行
    @Override
    public void showSession(BaseModule module, boolean isDeviceDeleted, int orderIdx) {
        Logger.info(TAG, "removeModule type: " + orderIdx + " thread: " + Thread.currentThread().getName());
        // runOnUiThread runs the removal at once on the UI thread and posts it from any other
        // thread.
        runOnUiThread(() -> removeModuleNow(module, orderIdx));
    }

    /**
     * The key listener is cleared before anything else so Enter on a leaving view can no longer
     * target it.
     */
    private void removeModuleNow(BaseModule module, int orderIdx) {

        clearModuleKeyListener(module);

        // 找到对应的设备信息并且吐司提示
        if (orderIdx == 2) {
            ScreenState deviceInfo = AppContext.getDeviceManager().getDeviceInfo(module.getIp());
            if (deviceInfo != null) {
                String content = getString(R.string.device_send_media_data_timeout, deviceInfo.getDeviceName());
                ToastUtils2.showToastText(this, content);
            }
        }

        screenHelper.removeModule(module);

        moduleGridLayout.removeModule(module);
        // The screen stays open while a module remains or when the order index is 3; e.g. removing
        // the last module with index 1 leaves 0 online and finishes the activity. The module is
        // destroyed only after it is out of the helper and the layout.
        if (screenHelper.getOnlineCount() >= 1 || orderIdx == 3) {
            restoreModuleLayout(module);
        } else {
            finish();
        }
        module.destroy();

        presenter.stop();

        // With fewer than two casts the multi-window guide is faded out.
        if (screenHelper.getOnlineCount() < 2) {
            hideGuide();
        }
    }

    private void clearModuleKeyListener(BaseModule module) {
        if (module.getView() == null) {
            return;
        }
        module.getView().setOnKeyListener(null);
        if (module.getView() == focusedModuleView) {
            focusedModuleView = null;
        }
    }

    /**
     * A full-screen module leaves full screen at its own order in the screen; any other module is
     * dropped from the thumbnails. Focus is restored later.
     */
    private void restoreModuleLayout(BaseModule module) {
        if (module.isFullScreen()) {
            thumbnailView.exitFullScreen(module, module.getOrderInScreen());
        } else {
            thumbnailView.removeModule(module);
        }

        moduleGridLayout.removeModule(module);
        refocusDelayed();
    }

    /**
     * In touch mode nothing is scheduled; otherwise refocus runs 100 ms later on the browse
     * layout's queue.
     */
    private void refocusDelayed() {
        if (browseLayout.isInTouchMode()) {
            Logger.info(TAG, "In touch mode, no need to refocus");
        } else {
            ScreenActivity activity = this;
            browseLayout.postDelayed(() -> activity.refocus(), 100);
        }
    }

    /**
     * Only with two or more modules online is the task resized, from the current visible frame
     * towards the default window width and height in resources.
     */
    private void updateWindowSizeIfMultiple() {
        int count = screenHelper.getOnlineCount();
        if (count <= 1) {
            return;
        }

        Rect rect = getVisibleFrame();
        int w = getResources().getDimensionPixelSize(com.renvivex.obvara.server.module.base.R.dimen.screen_window_default_width);
        int h = getResources().getDimensionPixelSize(com.renvivex.obvara.server.module.base.R.dimen.screen_window_default_height);

        Logger.info(TAG, "updateWindowSize:" + rect + " " + rect.width() + " " + rect.height());
        freeformWindowManager.resizeTaskToSize(this.getTaskId(), rect, w, h);
    }

    /**
     * Gives each new module the shared multi-window controller, the floating-mode listener and the
     * freeform window manager.
     */
    private void bindModuleListeners(BaseModule module) {
        module.setMultiWinController(multiWinController);
        module.setFloatingWindowModeListener(floatingWindowModeListener);
        module.setFreeformWindowManager(freeformWindowManager);
    }

    /**
     * 投屏过程发生网络异常时提示
     */
    private void showNetworkNotice(int networkState) {
        // State 2 is the offline notice and 1 the online notice, each with its own 3000 ms
        // throttle: an offline toast at 0 ms suppresses another at 2500 ms but not at 3100 ms.
        // Other states show nothing.
        if (2 == networkState) {
            if (System.currentTimeMillis() - lastDisconnectNoticeTime < 3000) {
                Logger.info(TAG, "from last show offline notice less than ");
                return;
            }
            new CustomToast.Builder(this).setTextResource(R.string.connect_offline_notice).setDuration(1).show();
            lastDisconnectNoticeTime = System.currentTimeMillis();
            FridayUtil.trackEvent("server_toast_network_disconnected");
        } else if (1 == networkState) {
            if (System.currentTimeMillis() - lastConnectNoticeTime < 3000) {
                Logger.info(TAG, "from last show offline notice less than ");
                return;
            }
            new CustomToast.Builder(this).setTextResource(R.string.connect_online_notice).setDuration(1).show();
            lastConnectNoticeTime = System.currentTimeMillis();
            FridayUtil.trackEvent("server_toast_network_connected");
        }
    }

    /**
     * An enabled gate means the guide was already shown; it appears when more than one cast is
     * online and then enables the gate, so it shows only once.
     */
    private void showGuideIfNeeded() {
        if (FeatureGate.getInstance().isEnabled()) {
            return;
        }
        if (screenHelper.getOnlineCount() > 1) {
            showGuide();
            FeatureGate.getInstance().enable();
        }
    }

    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; the launch bounds
     * ask for the full physical screen, and sIsStarting is set before the call so the current
     * instance's onPause skips the helper.
     */
    public static void start(Context context, Message msg, String ip, boolean monopoly_window) {
        Intent intent = new Intent(context, ScreenActivity.class);

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("packageInfo", msg);
        intent.putExtra("ip", ip);
        intent.putExtra("monopoly_window", monopoly_window);
        sIsStarting = true;
        ActivityOptions activityOptions = ActivityOptions.makeBasic().setLaunchBounds(new Rect(0, 0, SystemUtil.getScreenWidth(), SystemUtil.getScreenHeight()));
        context.startActivity(intent, activityOptions.toBundle());
    }

    /**
     * 从code拉起配屏主界面
     */
    public static void startFromCode(Context context, boolean launchFromCode) {
        Intent intent = new Intent(context, ScreenActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_launch_from_code", launchFromCode);
        sIsStarting = true;
        context.startActivity(intent);
    }

    private void handleIntent(Intent intent) {

        if (intent != null && intent.getBooleanExtra("key_launch_from_code", false)) {
            return;
        }
        // A launch from the recents list carries FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY and is
        // treated like a missing intent: post GlobalAction(0) and finish.
        boolean isFinishAction = intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;

        if (intent == null || isFinishAction) {
            EventBus.getInstance().post(new GlobalAction(0));
            finish();
            return;
        }

        handleModuleIntent(intent);

        if (PreferenceStore.isSelvirelEnabled()) {
            EventBus.getInstance().post(new SimpleAction("SelvirelLogic.action_reset_cast_name"));
        }

        // The peak online count is taken after the message has been handled, so it includes any
        // module just added.
        int count = screenHelper.getOnlineCount();
        if (count > maxCastCount) {
            maxCastCount = count;
        }
    }

    /**
     * 处理模块内容
     */
    private void handleModuleIntent(Intent intent) {
        Message msg = (Message) intent.getSerializableExtra("packageInfo");
        String ip = intent.getStringExtra("ip");
        boolean monopolyWindow = intent.getBooleanExtra("monopoly_window", false);
        // GlobalAction(2) is posted before validation, even when the intent then fails and the
        // screen finishes.
        EventBus.getInstance().post(new GlobalAction(2));
        if (msg == null || ip == null) {
            Logger.error(TAG, "onHandleModule failed for message is null or ip is null");
            finish();
            return;
        }
        // A monopoly request clears all modules and skips the existing-module, 4K and capacity
        // checks.
        if (monopolyWindow) {
            openMonopolyWindow(msg, ip, true);
            return;
        }
        BaseModule existingModule = screenHelper.getModuleByName(ip);
        // 判断视频是否是4K视频
        if (isInterruptFor4kVideo(msg, ip)) {
            if (existingModule != null) {
                presenter.sendEvent(ip, existingModule.getCommandType(), true);
            }
            screenHelper.sendRequest(msg, ip, -120, "", "");
            if (screenHelper.getOnlineCount() == 0) {
                finish();
            }
            return;
        }

        // 已经存在当前模块，则处理此模块的首次数据
        if (existingModule != null) {
            handleExistingModule(existingModule, msg, ip);
            return;
        }

        // 判断是否超过最大支持模块数量
        if (screenHelper.getOnlineCount() < AppConfig.getMaxScreens()) {
            addOrRoute(msg, ip);
        } else {
            routeToOverflow(msg, ip);
        }

    }

    private void addOrRoute(Message msg, String ip) {
        if (isNotSpecialBoard()) {
            handleMessageRoute(msg, ip);
        } else {
            handleMessageRouteByState(msg, ip);
        }
    }

    private void handleMessageRoute(Message msg, String ip) {
        int commandType = msg.getCommandType();
        // Command type 10 goes to the presenter only while exactly 4 WebRTC modules are open. Every
        // other case creates a session.
        boolean canUpdate = commandType == 10 && screenHelper.getWebRtcModuleCount() == 4;
        if (canUpdate) {
            presenter.handleMessage(msg, ip);
        } else {
            addModule(msg, ip);
        }
    }

    /**
     * Used on special boards: any open WebRTC module sends the message to the presenter, command
     * type 10 with casts already online takes the webcast route, and anything else is added as a
     * module.
     */
    private void handleMessageRouteByState(Message msg, String ip) {
        if (screenHelper.hasWebRtcModule()) {
            presenter.handleMessage(msg, ip);
        } else if (msg.getCommandType() == 10 && screenHelper.getOnlineCount() > 0) {
            routeWebCast(msg, ip);
        } else {
            addModule(msg, ip);
        }
    }

    /**
     * A special device gets a reply through the presenter; otherwise the webcast replaces every
     * open module in a monopoly window.
     */
    private void routeWebCast(Message msg, String ip) {
        if (DisplayUtils.isSpecialDevice()) {
            presenter.sendReply(msg, ip);
        } else {
            openMonopolyWindow(msg, ip, true);
        }
    }

    // 如果设备及格等于特殊设备，则直接转发消息
    private void routeToOverflow(Message msg, String ip) {
        if (DisplayUtils.isSpecialDevice()) {
            screenHelper.forwardMessage(msg, ip);
        } else {
            // Non-special devices reply through the helper with code -101.
            screenHelper.sendMessage(msg, ip, -101, "");
        }
    }

    /**
     * The first call resets all modules; later calls pass false, so the reset is not repeated
     * while it re-checks every 200 ms until no module is online and the new one can be added.
     */
    private void openMonopolyWindow(Message msg, String ip, boolean needRemoveAll) {
        Logger.info(TAG, "onMonopolyWindow ip: " + ip + " thread: " + Thread.currentThread().getName());
        if (needRemoveAll) {
            screenHelper.resetModules();
        }
        if (screenHelper.getOnlineCount() == 0) {
            addModule(msg, ip);
        } else {
            moduleGridLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openMonopolyWindow(msg, ip, false);
                }
            }, 200);
        }
    }

    private void pageDown() {
        Logger.info(TAG, "onPageDown");
        screenHelper.sendPptOperateCommand(2);
    }

    private void pageUp() {
        Logger.info(TAG, "onPageUp");
        screenHelper.sendPptOperateCommand(1);
    }

    /**
     * Needs screenWidth and screenHeight already set from onCreate; the thumbnail view is given
     * the same screen helper this activity uses.
     */
    private void initView() {
        this.browseLayout = findViewById(R.id.screen_parent);
        // 默认返回视图本身
        this.browseLayout.setOnFocusSearchListener((focused, direction) -> onFocusSearch(focused, direction));

        this.guideViewStub = findViewById(R.id.id_multi_win_guide_stub);

        this.moduleGridLayout = findViewById(R.id.id_screen_module_layout);
        this.moduleGridLayout.setGridSize(screenWidth, screenHeight);

        this.thumbnailView = findViewById(R.id.id_full_screen_container);
        this.thumbnailView.setScreenHelper(this.screenHelper);
    }
}
