/*
 * Base class for one screen-cast module that the host screen shows as a tile, full screen,
 * thumbnail, resized window or floating window. It builds and manages the module's overlay
 * controls: the device name label, the controller bar, and the close, full-screen, window-mode and
 * mute buttons, plus a placeholder layout that takes the module's place while it floats.
 * mMainHandler hides the device name 6 s after the last interaction. getView switches between the
 * screen view and the placeholder according to the floating state. Subclasses call initBaseView
 * once getScreenView returns a view, and destroy releases the handler, listeners and floating
 * window.
 */
package com.renvivex.obvara.server.module.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding4.view.RxView;
import com.renvivex.obvara.server.module.base.api.screen.IScreenHelper;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.StateAction;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.BitmapUtils;
import com.renvivex.obvara.server.module.base.util.DebugUtils;
import com.renvivex.obvara.server.module.base.util.FreeformWindowManager;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.util.ViewUtil;
import com.renvivex.obvara.server.module.base.util.WindowUtil;
import com.renvivex.obvara.server.module.base.view.BubbleView;
import com.renvivex.obvara.server.module.base.view.CustomCheckBox;
import com.renvivex.obvara.server.module.base.view.ModuleControllerView;
import com.renvivex.obvara.server.module.base.view.Popup;

import obvara.screen.control.ScreenHost;
import app.AppContext;
import app.screen.state.ScreenState;
import action.ActionFilter;
import action.EventBus;
import log.Logger;
import navigation.ActivityHelper;
import org.joor.Reflect;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Modules sort by mOrderInScreen. Two modules are equal when they have the same runtime class and
 * the same identifier.
 */
public abstract class BaseModule implements Comparable<BaseModule> {

    private static final String DEVICE_NAME_UNKNOWN = "Unknown";

    /**
     * Delay in milliseconds before the device name label hides. Each interaction restarts it
     * through reScheduleDismissWidget.
     */
    public static final int WIDGET_DISMISS_DELAY = 6 * 1000;

    /**
     * Length in milliseconds of the device name slide and fade animations.
     */
    public static final long DURATION = 300;

    /**
     * What-codes handled by mMainHandler. Any other code makes handleMessage throw.
     */
    private static final int MSG_HIDE_INFO = 1;

    private static final int MSG_SHOW_INFO = 2;

    /**
     * Holds the subclass's simple name, so log lines show the concrete module type.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * Holds the application context, not the one passed in. The host activity is kept separately
     * in mActivity and cleared in destroy.
     */
    protected Context mContext;

    /**
     * Key used to look up device info, to decide equality and hash, and to match stop actions.
     * getIp returns it unchanged.
     */
    protected String mIdentifier;

    /**
     * Compared with an action's mode in shouldEndThisModule. The value 16 also makes
     * switchFloatingWindow copy layout params back to the screen view.
     */
    protected byte mCommandType;

    protected TextView mDeviceNameView;

    protected CheckBox mMuteCb;

    protected CustomCheckBox mWinModeIcon;

    protected boolean mIsMute = false;

    protected Popup mFloatingWindow;

    protected ScreenState mDeviceInfo;

    /**
     * Integer.MAX_VALUE marks a module with no slot, which sorts after placed ones. destroy resets
     * it to this value.
     */
    protected int mOrderInScreen = Integer.MAX_VALUE;

    protected boolean mIsFullScreen;

    protected boolean mIsInThumbnailMode = false;

    protected boolean mIsEmptyModule = false;

    protected int mRequestSequence;

    /**
     * Set at the end of initBaseView. Until then, enterWindowMode only records the request.
     */
    private boolean mIsBaseViewInitial = false;

    private boolean mIsDestroyed = false;

    /**
     * Pending window-mode request made before the base view existed. The boxed flag is null when
     * nothing is pending.
     */
    private boolean mIsWaitingReInitialViewOnWindowMode = false;

    private Boolean mWaitingInitialViewWindowParamIsFreeform;

    // Set while the floating window is about to be shown after the task moved to the back
    private boolean mIsFloatingPendingShow = false;

    protected boolean mIsWindowMode = false;

    /**
     * if it's device real offline not offline for module.
     */
    protected boolean mIsOffline = false;

    /**
     * Starts as true when another module is already full screen at construction. onPauseAudio and
     * onResumeAudio toggle it.
     */
    protected boolean mIsAudioPaused;

    /**
     * Set only when the constructor's context implements ScreenHost. When it is null, full-screen
     * switching and session attachment do nothing, and runOnUiThread posts to mMainHandler
     * instead.
     */
    private ScreenHost mActivity;

    /**
     * will add to screen, default is true.
     */
    protected boolean willAdd2Screen = true;

    protected FreeformWindowManager mFreeformWindowManager;

    /**
     * Receives thumbnail bitmaps. setBitmapListener replays mThumbnailBitmap to a newly set
     * listener.
     */
    protected BitmapListener mBitmapListener = null;

    protected Bitmap mThumbnailBitmap;

    protected FloatingWindowModeListener mFloatingWindowModeListener;

    /**
     * Only whether this is null matters here: it selects which way moveTaskToBack minimizes the
     * host.
     */
    private ActivityHelper mMultiWinController;

    protected ImageView mFullScreenView;

    protected ImageView mCloseImageView;

    protected BubbleView mScreenThumbnailIndicator;

    /**
     * Placeholder inflated in initPlaceHolderView. getView returns it while the module is
     * floating.
     */
    private View mPlaceHolderLayout;

    private View mPlaceHolderController;

    private ImageView mPlaceholderCloseView;

    private ImageView mPlaceHolderFullscreenView;

    private CustomCheckBox mPlaceHolderWinModeIcon;

    private TextView mPlaceHolderTips;

    private TextView mPlaceHolderDeviceName;

    /**
     * Kept so destroy can remove the focus listener from the same observer it was added to.
     */
    private ViewTreeObserver mViewTreeObserver;

    // controller buttons are hidden at or below this width
    protected int mControllerExceedMinWidth;

    protected ModuleControllerView mControllerContainer;

    /**
     * Runs on the main looper, so hideInfo and showInfo touch views on the UI thread. destroy
     * removes every pending message.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE_INFO:
                    hideInfo();
                    break;
                case MSG_SHOW_INFO:
                    showInfo();
                    break;
                default:
                    throw new IllegalArgumentException("unknown msg: " + msg.what);
            }
        }
    };

    /**
     * Shows the device name when this module's view gains focus while the controller bar is
     * hidden. Any focus change in the tree restarts the hide timer.
     */
    private final ViewTreeObserver.OnGlobalFocusChangeListener mGlobalFocusChangeListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {

        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            if (newFocus == getView() && !mControllerContainer.isShowing()) {
                showInfo();
            }
            reScheduleDismissWidget();
        }
    };

    /**
     * Held in a field so destroy can remove the same listener instance that initBaseView added.
     */
    protected IScreenHelper.ModuleCountListener moduleCountChangedListener = this::onModuleCountChange;

    /**
     * Reads the controller minimum width, marks the device message authorized and looks up device
     * info. mDeviceInfo may stay null, which getDeviceName and canHandleOffline handle.
     */
    public BaseModule(Context context, String identifier, byte commandType) {
        mContext = context.getApplicationContext();
        if (context instanceof ScreenHost) {
            mActivity = (ScreenHost) context;
        }
        mIdentifier = identifier;
        mCommandType = commandType;
        mControllerExceedMinWidth = mContext.getResources().getDimensionPixelSize(R.dimen.screen_module_controller_exceed_min_width);
        if (mIsEmptyModule) {
            return;
        }
        // Passes state 2 and true to the device manager for this identifier and command type.
        modifyDeviceMessageToAuthorized(identifier, commandType);
        Logger.d(TAG, "create: " + identifier);
        // A module created while another is full screen starts with audio paused. It resumes
        // through onExitFullScreen or onStartFullScreen.
        if (AppContext.getScreenHelper().getFullScreenModule() != null) {
            mIsAudioPaused = true;
        }
        mDeviceInfo = AppContext.getDeviceManager().getDeviceInfo(mIdentifier);
    }

    protected void changeItemIconSize(View view, boolean isWindowMode) {
        WindowUtil.setToolIconSize(mContext, view, isWindowMode);
    }

    /**
     * Applies the window or normal width, padding, thumb drawable and maximum track height to the
     * seek bar. The layout params object is changed in place.
     */
    protected void changeSeekbarSize(SeekBar seekBar, boolean isWindowMode) {
        ViewGroup.LayoutParams params = seekBar.getLayoutParams();
        params.width = mContext.getResources().getDimensionPixelSize(
                isWindowMode ? R.dimen.base_tools_seekbar_progress_width_window
                        : R.dimen.base_tools_seekbar_progress_width);
        int margin = mContext.getResources().getDimensionPixelSize(
                isWindowMode ? R.dimen.base_tools_seekbar_progress_margin_window
                        : R.dimen.base_tools_seekbar_progress_margin);
        seekBar.setPaddingRelative(margin, 0, margin, 0);
        seekBar.setThumb(ContextCompat.getDrawable(mContext, isWindowMode ?
                R.drawable.bg_white_circle_window : R.drawable.bg_white_circle));
        int height = mContext.getResources().getDimensionPixelSize(isWindowMode ?
                R.dimen.base_tools_seekbar_progress_height_window :
                R.dimen.base_tools_seekbar_progress_height);
        if (Build.VERSION.SDK_INT >= 29) {
            seekBar.setMaxHeight(height);
        } else {
            // setMaxHeight is only public from API 29, so write the field by reflection
            Reflect.on(seekBar).set("mMaxHeight", height);
        }
    }

    /**
     * Sizes the checkbox, then sets the same square bounds on each non-null compound drawable. A
     * null checkbox, or one with no drawables array, is left alone.
     */
    protected void changeCheckboxIconSize(CheckBox checkBox, boolean isWindowMode) {
        if (checkBox == null) {
            return;
        }
        changeItemIconSize(checkBox, isWindowMode);
        Drawable[] drawables = checkBox.getCompoundDrawables();
        if (drawables.length == 0) {
            return;
        }
        int iconSize = mContext.getResources().getDimensionPixelSize(
                isWindowMode ? R.dimen.base_tools_item_src_size_window
                        : R.dimen.base_tools_item_src_size);
        int topPadding = isWindowMode
                ? mContext.getResources().getDimensionPixelSize(R.dimen.base_tools_item_src_padding_top_window)
                : 0;
        // The left offset is non-zero only in RTL and window mode together, because the next check
        // zeroes it outside window mode. For example, in RTL window mode with padding p, top t and
        // icon size s, the bounds are (p, t, p+s, t+s); in LTR they are (0, t, s, t+s).
        int leftPadding = ViewUtil.isRtl(mContext)
                ? mContext.getResources().getDimensionPixelSize(isWindowMode ? R.dimen.base_tools_item_padding_window
                : R.dimen.base_tools_item_padding)
                : 0;
        if (!isWindowMode) {
            leftPadding = 0;
        }
        for (Drawable drawable : drawables) {
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(new Rect(leftPadding, topPadding, leftPadding + iconSize, topPadding + iconSize));
        }
    }

    /**
     * Hook with an empty body here. modifySurface() without arguments is the overload that
     * switchFloatingWindow calls.
     */
    public void modifySurface(boolean visibility) {
    }

    /**
     * 初始化view
     */
    protected void initView() {
    }

    /**
     * Resizes the thumbnail indicator for the window mode.
     *
     * @param isWindowMode whether the module is in window mode
     */
    private void updateIndicatorSize(boolean isWindowMode) {
        // Keeps the indicator square: height and width take the same item dimension before the
        // bubble switches its internal sizes.
        ViewGroup.LayoutParams params = mScreenThumbnailIndicator.getLayoutParams();
        params.height = params.width = mContext.getResources().getDimensionPixelSize(
                isWindowMode ? R.dimen.base_tools_item_size_window : R.dimen.base_tools_item_size);
        if (isWindowMode) {
            mScreenThumbnailIndicator.useWindowSizes();
        } else {
            mScreenThumbnailIndicator.useNormalSizes();
        }
    }

    /**
     * Needs initPlaceHolderView to have run, because it dereferences the placeholder's name and
     * tips views.
     */
    private void updatePlaceHolderSize(boolean isWindowMode) {

        mPlaceHolderDeviceName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(isWindowMode
                ? R.dimen.screen_device_name_text_size_window : R.dimen.screen_device_name_text_size));
        mPlaceHolderTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(isWindowMode
                ? R.dimen.screen_placeholder_tips_text_size_window : R.dimen.screen_placeholder_tips_text_size));
        changeItemIconSize(mPlaceholderCloseView, isWindowMode);
        changeItemIconSize(mPlaceHolderFullscreenView, isWindowMode);
        changeCheckboxIconSize(mPlaceHolderWinModeIcon, isWindowMode);
    }

    /**
     * The check is inclusive: a width exactly equal to mControllerExceedMinWidth also hides the
     * buttons.
     */
    protected boolean shouldHideControllerBtn(int width) {
        return width <= mControllerExceedMinWidth;
    }

    /**
     * Called before initBaseView, it stores the request, and initBaseView replays it. Otherwise a
     * non-freeform window hides the full-screen button, every control switches to window sizes,
     * and the placeholder is resized only for freeform.
     */
    public void enterWindowMode(boolean isFreeform) {
        Logger.d(TAG, "enterWindowMode:" + isFreeform + " mIsBaseViewInitial" + mIsBaseViewInitial);
        mIsWindowMode = true;
        if (!mIsBaseViewInitial) {
            mWaitingInitialViewWindowParamIsFreeform = isFreeform;
            mIsWaitingReInitialViewOnWindowMode = true;
            return;
        }
        if (!isFreeform) {
            if (mFullScreenView != null) {
                mFullScreenView.setVisibility(View.GONE);
            }
        }
        changeItemIconSize(mCloseImageView, true);
        changeItemIconSize(mFullScreenView, true);
        mControllerContainer.enterWindowMode();
        changeCheckboxIconSize(mWinModeIcon, true);
        changeCheckboxIconSize(mMuteCb, true);
        updateIndicatorSize(true);
        if (isFreeform) {
            updatePlaceHolderSize(true);
        }
        if (mDeviceNameView != null) {
            mDeviceNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.screen_device_name_text_size_window));
        }
    }

    /**
     * The full-screen button comes back only for a non-freeform window with more than one online
     * module. While the floating window shows, the controls keep their window sizes and the method
     * returns early.
     */
    public void exitWindowMode(boolean isFreeform) {
        Logger.d(TAG, "exitWindowMode:" + isFreeform);
        mIsWindowMode = false;
        if (!isFreeform && AppContext.getScreenHelper().getOnlineCount() > 1) {
            if (mFullScreenView != null) {
                mFullScreenView.setVisibility(View.VISIBLE);
            }
        }
        if (isFreeform) {
            updatePlaceHolderSize(false);
        }
        if (isFloatingWindowMode()) {
            Logger.d(TAG, "Floating window still show.");
            return;
        }

        changeItemIconSize(mCloseImageView, false);
        changeItemIconSize(mFullScreenView, false);
        mControllerContainer.exitWindowMode();
        changeCheckboxIconSize(mWinModeIcon, false);
        changeCheckboxIconSize(mMuteCb, false);
        updateIndicatorSize(false);
        if (mDeviceNameView != null) {
            mDeviceNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.screen_device_name_text_size));
        }
    }

    /**
     * Audio is blocked when any one of the four flags is set: paused, muted, in thumbnail mode or
     * host stopped.
     */
    protected boolean canNotPlayAudio() {
        return mIsAudioPaused || mIsMute || mIsInThumbnailMode || mIsActivityStop;
    }

    public ScreenState getDeviceInfo() {
        return mDeviceInfo;
    }

    public String getIp() {
        return mIdentifier;
    }

    public String getDeviceName() {
        return mDeviceInfo != null ? mDeviceInfo.getDeviceName() : DEVICE_NAME_UNKNOWN;
    }

    protected int getDeviceType() {
        return mDeviceInfo != null ? mDeviceInfo.getRetryCount() : 0;
    }

    public View getPlaceHolderView() {
        return mPlaceHolderLayout;
    }

    /**
     * Marks the module destroyed and drops pending show and hide messages so they cannot touch
     * views later. The focus listener is removed only from a live observer, and any exception
     * there is logged. Listeners are released before mFloatingWindow is cleared, so getView still
     * returns the placeholder if the window is showing. Empty modules skip the count-listener
     * removal.
     */
    public void destroy() {
        Logger.d(TAG, "destroy:" + mIdentifier);
        mIsDestroyed = true;
        mMainHandler.removeCallbacksAndMessages(null);
        try {
            if (mViewTreeObserver != null) {
                if (mViewTreeObserver.isAlive())
                    mViewTreeObserver.removeOnGlobalFocusChangeListener(mGlobalFocusChangeListener);
                mViewTreeObserver = null;
            }
        } catch (Exception e) {
            Logger.e(TAG, "catch exception===");
        }

        releaseListeners();
        if (mFloatingWindow != null) {
            if (mFloatingWindow.isShowing()) {
                mFloatingWindow.dismiss();
                mIsFloatingPendingShow = false;
            }
            mFloatingWindow = null;
        }
        mActivity = null;
        mFullScreenView = null;
        mOrderInScreen = Integer.MAX_VALUE;
        mBitmapListener = null;
        mFloatingWindowModeListener = null;

        if (mIsEmptyModule) {
            return;
        }
        AppContext.getScreenHelper().removeModuleCountChangeListener(moduleCountChangedListener);
    }

    /**
     * Writes the count through DebugUtils. onModuleCountChange calls it on a new thread, off the
     * caller's thread.
     */
    private static void dumpModuleCount(int moduleCount) {
        DebugUtils.dumpInfo2(String.valueOf(moduleCount), "moduleCount.txt", false);
    }

    /**
     * Called on every module when one goes full screen. The chosen module leaves thumbnail mode,
     * enters full screen and resumes audio unless muted. The others become thumbnails, taking a
     * shot only when beFullFromBatch is set, and pause audio unless floating. A module already in
     * thumbnail mode returns early, and its audio state is unchanged.
     */
    public void onStartFullScreen(BaseModule module, boolean beFullFromBatch) {
        if (module == this) {
            if (mIsInThumbnailMode) {
                onExitThumbnailMode();
            }
            onStartFullScreen(getOrderInScreen());
            if (!mIsMute) {
                onResumeAudio();
            }
        } else {
            if (mIsInThumbnailMode) {
                Logger.d("SwitchScreen", "onStartFullScreen module is in thumbnail mode, ignore onEnterThumbnailMode");
                return;
            }
            onEnterThumbnailMode(beFullFromBatch);
            if (!isFloatingWindowMode()) {
                onPauseAudio();
            }
        }
    }

    /**
     * The module leaving full screen notifies with its own order. Every other module leaves
     * thumbnail mode, restores the split icon state and resumes audio unless muted.
     */
    public void onExitFullScreen(BaseModule module) {
        if (module == this) {
            onExitFullScreen(module.getOrderInScreen());
        } else {
            onExitThumbnailMode();
            this.mIsFullScreen = false;
            this.updateFullScreenState(false);
            if (!this.mIsMute) {
                this.onResumeAudio();
            }
        }
    }

    protected void onEnterFloatingWindowMode() {
        Logger.d("SwitchScreen", "onEnterFloatingWindowMode:" + getDeviceName());
        if (mFloatingWindowModeListener != null) {
            mFloatingWindowModeListener.onEnterFloatingWindow(this);
        }
    }

    /**
     * After the listener runs, audio pauses whenever some module is full screen. This happens
     * because the module's view returns to the host screen.
     */
    protected void onExitFloatingWindowMode() {
        Logger.d("SwitchScreen", "onExitFloatingWindowMode:" + getDeviceName());
        if (mFloatingWindowModeListener != null) {
            mFloatingWindowModeListener.onExitFloatingWindow(this);
        }

        if (AppContext.getScreenHelper().getFullScreenModule() != null) {
            Logger.w(TAG, "has full screen module, pause audio");
            onPauseAudio();
        }
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /**
     * && binds tighter than ||. The result is true while the window is showing, and also while a
     * delayed show is pending after the task was moved back.
     */
    public boolean isFloatingWindowMode() {
        return mFloatingWindow != null && mFloatingWindow.isShowing() || mIsFloatingPendingShow;
    }

    /**
     * Hides the placeholder controls while the module is a thumbnail. A screenshot is taken only
     * when enableShot is true.
     */
    protected void onEnterThumbnailMode(boolean enableShot) {
        Logger.d("SwitchScreen", "onEnterThumbnailMode:" + getDeviceName());
        mIsInThumbnailMode = true;
        if (mPlaceHolderController != null) {
            mPlaceHolderController.setVisibility(View.INVISIBLE);
        }
        if (enableShot) {
            screenShootThumbnail();
        }
    }

    protected void screenShootThumbnail() {

    }

    protected void onExitThumbnailMode() {
        Logger.d("SwitchScreen", "onExitThumbnailMode:" + getDeviceName());
        mIsInThumbnailMode = false;
        if (mPlaceHolderController != null) {
            mPlaceHolderController.setVisibility(View.VISIBLE);
        }
    }

    public void setOrderInScreen(int index) {
        mOrderInScreen = index;
    }

    public int getOrderInScreen() {
        return mOrderInScreen;
    }

    /**
     * Returns the difference of the orders. For example, 2 against 5 gives -3, so the module in
     * slot 2 sorts first.
     */
    @Override
    public int compareTo(BaseModule o) {
        return mOrderInScreen - o.mOrderInScreen;
    }

    /**
     * Closes the gap left by a removed slot. For example, with orders 0, 1, 2, 3 and index 1
     * removed, 2 becomes 1 and 3 becomes 2, while 0 and 1 are unchanged.
     */
    public void onModuleRemoved(int index) {
        if (mOrderInScreen > index) {
            mOrderInScreen--;
        }
    }

    public boolean isInThumbnailMode() {
        return mIsInThumbnailMode;
    }

    /**
     * Both icons are unchecked quietly, so their change listeners do not call switchFloatingWindow
     * a second time. Both icons must already be initialized.
     */
    public void exitFloatingWindowMode() {
        if (isFloatingWindowMode()) {
            switchFloatingWindow(false);
            mWinModeIcon.setCheckedQuietly(false, false);
            mPlaceHolderWinModeIcon.setCheckedQuietly(false, false);
        }
    }

    /**
     * Runs from mMainHandler after the delay chosen in switchFloatingWindow. The listener is
     * notified even when destroy has cleared mFloatingWindow in the meantime.
     */
    private void showFloatingWindow() {
        if (mFloatingWindow != null) {
            mFloatingWindow.show();
        }
        onEnterFloatingWindowMode();
    }

    /**
     * A full-screen module is moved out of full screen before it floats. The window is created
     * lazily, after the placeholder copies the current view's layout params so it keeps the same
     * size in the host screen.
     */
    private void switchFloatingWindow(boolean enabled) {
        reScheduleDismissWidget();
        if (enabled && mIsFullScreen) {
            ScreenHost activity = getScreenActivity();
            if (activity != null) {
                activity.moveSession(this, 1);
            }
        }
        if (mFloatingWindow == null) {
            // 初始化窗体
            ViewGroup.LayoutParams layoutParams = null;
            if (getView() != null) {
                layoutParams = getView().getLayoutParams();
            }
            if (layoutParams != null) {
                mPlaceHolderLayout.setLayoutParams(layoutParams);
            }
            mFloatingWindow = AppContext.getScreenHelper().createFloatingWindow(this);
        }
        if (enabled) {
            // 弹出窗体
            if (!mFloatingWindow.isShowing()) {
                IScreenHelper helper = AppContext.getScreenHelper();
                // When this would be the last online module to float, the host task is minimized
                // first and the show waits 600 ms. mIsFloatingPendingShow keeps
                // isFloatingWindowMode true in between. For example, with 3 online and 2 already
                // floating, moduleCount is 3, which equals max, so the delay applies.
                int moduleCount = helper.getFloatingModuleCount() + 1;
                int max = helper.getOnlineCount();
                int delay = 0;
                if (moduleCount == max) {
                    moveTaskToBack();
                    mIsFloatingPendingShow = true;
                    delay = 600;
                }
                FridayUtil.trackEventWithValue("server_screen_multi_floating_window", "number", moduleCount);
                mMainHandler.postDelayed(this::showFloatingWindow, delay);
            }
        } else if (mFloatingWindow.isShowing()){
            // Only command type 16 copies the placeholder's layout params back to the screen view
            // and calls modifySurface before the window closes.
            if (mCommandType == 16) {
                ViewGroup.LayoutParams layoutParams = mPlaceHolderLayout.getLayoutParams();
                if (getScreenView() != null && layoutParams != null) {
                    getScreenView().setLayoutParams(layoutParams);
                    modifySurface();
                }
            }
            mFloatingWindow.dismiss();
            mIsFloatingPendingShow = false;
            mFloatingWindow = null;
            // The exit callback is posted after the window is dismissed and cleared, so it sees
            // isFloatingWindowMode as false.
            mMainHandler.post(this::onExitFloatingWindowMode);
        }
    }

    /**
     * Fewer than 2 online modules hides the button. Otherwise it is shown unless the module
     * floats, and then it is left as it is.
     */
    protected void handleFullScreenView() {
        if (AppContext.getScreenHelper().getOnlineCount() < 2) {
            mFullScreenView.setVisibility(View.GONE);
        } else if (!isFloatingWindowMode()) {
            mFullScreenView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called on every touch down: shows the label if hidden and always restarts the hide timer.
     */
    protected void handleInfoVisibility() {
        if (mDeviceNameView == null) {
            return;
        }
        if (!mDeviceNameView.isShown()) {
            mMainHandler.sendEmptyMessage(MSG_SHOW_INFO);
        }
        reScheduleDismissWidget();
    }

    /**
     * Does nothing until getView returns a view, so subclasses must call it after their screen
     * view exists. The view must contain the controller, full-screen, close, indicator and
     * win-mode ids. The placeholder is built before the base view is marked initial, because a
     * replayed enterWindowMode resizes placeholder views.
     */
    protected void initBaseView() {
        if (getView() == null) {
            return;
        }
        mMainHandler.sendEmptyMessageDelayed(MSG_HIDE_INFO, WIDGET_DISMISS_DELAY);
        listenTouchEvent();
        mControllerContainer = (ModuleControllerView) getView().findViewById(R.id.id_module_controller_view);
        mFullScreenView = (ImageView) getView().findViewById(R.id.full_screen_imageView);
        mCloseImageView = (ImageView) getView().findViewById(R.id.close_imageView);
        mFullScreenView.setOnClickListener(v -> switchFullScreen());
        mCloseImageView.setOnClickListener(v -> onHandleCloseClick());
        mViewTreeObserver = getView().getViewTreeObserver();
        mViewTreeObserver.addOnGlobalFocusChangeListener(mGlobalFocusChangeListener);

        // RxView.clicks sets its own click listener on the view, replacing the one set above. Taps
        // reach switchFullScreen at most once per 1500 ms.
        RxView.clicks(mFullScreenView).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(unit -> switchFullScreen());
        AppContext.getScreenHelper().addOnModuleCountChangedListener(moduleCountChangedListener);
        handleFullScreenView();
        initIndicatorView();
        initDeviceNameView();
        initMuteIcon();
        initWinModeIcon();
        initPlaceHolderView();
        mIsBaseViewInitial = true;
        Logger.d(TAG, "BaseView initial finish for: mIsWaitingReInitialViewOnWindowMode "
                + mIsWaitingReInitialViewOnWindowMode);
        // Replays the window-mode request stored by an earlier enterWindowMode, then clears the
        // pending state.
        if (mIsWaitingReInitialViewOnWindowMode) {
            enterWindowMode(mWaitingInitialViewWindowParamIsFreeform);
            mWaitingInitialViewWindowParamIsFreeform = null;
            mIsWaitingReInitialViewOnWindowMode = false;
        }
    }

    /**
     * Tapping the indicator attaches this module's session and hides the indicator. The indicator
     * starts hidden unless the module is already full screen.
     */
    protected void initIndicatorView() {
        mScreenThumbnailIndicator = (BubbleView) getView().findViewById(R.id.id_screen_thumb_indicator);
        mScreenThumbnailIndicator.setImageResource(R.drawable.icon_screen_thumb_indicator);
        mScreenThumbnailIndicator.setMinShowBubble(1);
        mScreenThumbnailIndicator.setOnClickListener(v -> {
            attachScreenSession();
            setScreenThumbnailIndicatorVisibility(View.GONE);
        });
        if (!mIsFullScreen) {
            setScreenThumbnailIndicatorVisibility(View.GONE);
        }
    }

    /**
     * Creates the device name label in code. It is attached only when the root is a
     * RelativeLayout; otherwise the show and hide calls act on a label with no parent.
     */
    private void initDeviceNameView() {
        Logger.d(TAG, "init device name view");
        View rootView = getView();
        if (rootView == null) {
            Logger.d(TAG, "root view not initial, just return");
            return;
        }
        mDeviceNameView = new TextView(mContext, null, 0, R.style.ScreenDeviceName);
        mDeviceNameView.setText(getDeviceName());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.screen_device_name_margin_top);

        if (getView() instanceof RelativeLayout) {
            ((RelativeLayout) getView()).addView(mDeviceNameView, params);
        }
    }

    /**
     * 暂停播放音频
     */
    public void onPauseAudio() {
        // Only flips the flag. Subclasses read it through canNotPlayAudio.
        mIsAudioPaused = true;
    }

    public void onResumeAudio() {
        mIsAudioPaused = false;
    }

    /**
     * Compares the runtime class and identifier, so modules of two different subclasses for one
     * device are not equal. hashCode uses only the identifier, which is consistent with this.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseModule other = (BaseModule) obj;
        return mIdentifier.equals(other.mIdentifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mIdentifier);
    }

    /**
     * Focuses the first controller view, or shows the device name when no controller is visible.
     *
     * @return the focused view, or null
     */
    public View requestFocus() {
        // Prefers the close button while the controller bar shows, then the expand widget if it is
        // visible. Otherwise it shows the device name immediately and returns null.
        if (mControllerContainer.isShowing()) {
            return requestFocus(R.id.close_imageView);
        }
        if (mControllerContainer.getExpandWidget().isShown()) {
            return requestFocus(mControllerContainer.getExpandWidget().getId());
        }
        showDeviceName(true);
        return null;
    }

    /**
     * Focuses the view with the given id, the close button for 0.
     *
     * @param callId id of the view to focus
     * @return the focused view, or null
     */
    public View requestFocus(int callId) {
        // Acts only when X0 is supported, and an id of 0 stands for the close button. The id must
        // resolve inside getView, and a hidden view is not focused.
        if (AppConfig.isX0Supported()) {
            if (callId == 0) {
                callId = R.id.close_imageView;
            }
            View callRetView = getView().findViewById(callId);
            if (callRetView.isShown()) {
                callRetView.requestFocus();
                return callRetView;
            }
        }
        return null;
    }

    /**
     * get view, it is the placeholder view in floating window mode, else the screen view
     *
     * @return view
     */
    public View getView() {
        // The same module answers with different views depending on the floating state. Callers
        // that cache the result can end up holding the wrong view after a switch.
        if (isFloatingWindowMode()) {
            return mPlaceHolderLayout;
        } else {
            return getScreenView();
        }
    }

    /**
     * get centre pane's view
     *
     * @return view
     */
    public View getScreenView() {
        // Returns null here, which leaves initBaseView and the view helpers inert until a subclass
        // overrides it.
        return null;
    }

    public ScreenHost getScreenActivity() {
        return mActivity;
    }

    public Bitmap getScreenshot() {
        return BitmapUtils.captureViewBitmap(getView());
    }

    public boolean isDestroy() {
        return mIsDestroyed;
    }

    /**
     * A null bitmap is ignored, and the previous thumbnail is kept. A non-null one is stored and
     * passed straight to the current listener.
     */
    public void invokeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            Logger.d(TAG, getDeviceName() + "->invokeBitmap bitmap is null");
            return;
        }
        Logger.d(TAG, getDeviceName() + "->invokeBitmap set mThumbnailBitmap");
        mThumbnailBitmap = bitmap;
        if (mBitmapListener != null) {
            Logger.d(TAG, getDeviceName() + "->invokeBitmap onSetBitmap");
            mBitmapListener.onSetBitmap(mThumbnailBitmap);
        }
    }

    /**
     * Status 2 either marks the module offline, when the device supports it, or finishes it.
     * Status 1 brings the module online only when offline handling is supported. Any other status
     * is only logged.
     */
    public void onDeviceStatusChanged(int status) {
        Logger.d(TAG, "onDeviceStatusChanged: " + status);
        if (2 == status) {
            if (!canHandleOffline()) {
                finishFromServer(false, true);
            } else {
                onDeviceOffline();
            }
        } else if (1 == status) {
            if (canHandleOffline()) {
                onDeviceOnline();
            }
        }
    }

    /**
     * Re-enables every view under the controller bar. onDeviceOffline disables the same tree.
     */
    protected void onDeviceOnline() {
        Logger.d(TAG, "device online");
        mIsOffline = false;
        ViewUtil.setEnabledRecursive(true, mControllerContainer);
    }

    protected void onDeviceOffline() {
        Logger.d(TAG, "device offline");
        mIsOffline = true;
        ViewUtil.setEnabledRecursive(false, mControllerContainer);
    }

    public boolean canHandleOffline() {
        return mDeviceInfo != null && mDeviceInfo.isOfflineSupported();
    }

    /**
     * 设置投屏的回调
     */
    public void setBitmapListener(BitmapListener listener) {
        // Setting a listener when a bitmap is already stored delivers that bitmap to it at once.
        Logger.d(TAG, getDeviceName() + "->setBitmapListener");
        mBitmapListener = listener;
        if (mThumbnailBitmap == null) {
            return;
        }
        Logger.d(TAG, getDeviceName() + "->onSetBitmap mThumbnailBitmap");
        listener.onSetBitmap(mThumbnailBitmap);
    }

    protected void setControllerBarVisibility(int visibility) {
        if (mControllerContainer != null) {
            mControllerContainer.setVisibility(visibility);
        }
    }

    /**
     * With X0 support the call is ignored, so the icon keeps the GONE state set in
     * initWinModeIcon.
     */
    protected void setWinModeIconVisibility(int visibility) {
        if (AppConfig.isX0Supported()) {
            return;
        }
        if (mWinModeIcon != null) {
            mWinModeIcon.setVisibility(visibility);
        }
    }

    /**
     * The listener returns false, so the touch is not consumed and still reaches the view's own
     * handling.
     */
    protected void listenTouchEvent() {
        getView().setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                handleInfoVisibility();
            }
            return false;
        });
    }

    /**
     * Slides the label up by its own height while fading it. It is set to GONE only when the
     * animation ends.
     */
    protected void hideInfo() {
        if (mDeviceNameView == null) {
            return;
        }

        mDeviceNameView.animate()
                .translationY(-mDeviceNameView.getHeight())
                .alpha(0f)
                .setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mDeviceNameView.setVisibility(View.GONE);
                    }
                });
    }

    protected void showInfo() {
        showDeviceName(true);
    }

    /**
     * The animated path makes the label visible at animation start and restarts the hide timer at
     * the end. The immediate path does both at once.
     */
    private void showDeviceName(boolean animate) {
        if (mDeviceNameView == null) {
            return;
        }
        if (animate) {
            mDeviceNameView.animate()
                    .translationY(0)
                    .alpha(1f)
                    .setDuration(DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            reScheduleDismissWidget();
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            mDeviceNameView.setVisibility(View.VISIBLE);
                        }
                    });
        } else {
            mDeviceNameView.setTranslationY(0);
            mDeviceNameView.setAlpha(1f);
            mDeviceNameView.setVisibility(View.VISIBLE);
            reScheduleDismissWidget();
        }
    }

    /**
     * Replaces any pending hide with a new one 6000 ms ahead, so each interaction extends how long
     * the label stays visible.
     */
    protected void reScheduleDismissWidget() {
        if (mMainHandler.hasMessages(MSG_HIDE_INFO)) {
            mMainHandler.removeMessages(MSG_HIDE_INFO);
        }
        mMainHandler.sendEmptyMessageDelayed(MSG_HIDE_INFO, WIDGET_DISMISS_DELAY);
    }

    public void modifySurface() {

    }

    /**
     * A runnable is dropped while the host activity is finishing. Without a host activity it is
     * posted to mMainHandler.
     */
    protected void runOnUiThread(Runnable runnable) {
        if (mActivity != null) {
            if (((Activity) mActivity).isFinishing()) {
                return;
            }
            ((Activity) mActivity).runOnUiThread(runnable);
        } else {
            mMainHandler.post(runnable);
        }
    }

    /**
     * Lifecycle hooks with empty bodies here. The public onHandleWhenActivity methods call them.
     */
    protected void onActivityResume() {
    }

    protected void onActivityPause() {
    }

    protected void onActivityStop() {
    }

    protected void onActivityStart() {
    }

    /**
     * Needs initIndicatorView to have run first.
     */
    public void setScreenThumbnailIndicatorVisibility(int visibility) {
        mScreenThumbnailIndicator.setVisibility(visibility);
    }

    public void setBubble(int onlineCount) {
        mScreenThumbnailIndicator.setBubble(onlineCount);
    }

    /**
     * Looks the string up by name at runtime. A result of 0 means no such resource, and the tips
     * text is left unchanged.
     */
    public void onLocaleChange() {
        int resId = mContext.getResources().getIdentifier("string_screen_placeholder_tips", "string",
                mContext.getPackageName());
        if (resId != 0) {
            mPlaceHolderTips.setText(resId);
        }
    }

    public void setFloatingWindowModeListener(FloatingWindowModeListener listener) {
        mFloatingWindowModeListener = listener;
    }

    public void setFreeformWindowManager(FreeformWindowManager helper) {
        mFreeformWindowManager = helper;
    }

    public void setMultiWinController(ActivityHelper controller) {
        mMultiWinController = controller;
    }

    public interface BitmapListener {
        void onSetBitmap(Bitmap bitmap);
    }

    /**
     * Notified when the floating window shows and after it closes.
     */
    public interface FloatingWindowModeListener {
        void onExitFloatingWindow(BaseModule m);

        void onEnterFloatingWindow(BaseModule m);
    }

    public abstract boolean isCastingToScreen();

    /**
     * More than one online module shows the full-screen buttons, and the main one only when not
     * floating. One or none hides both. The count is written to a file on a new thread.
     */
    protected void onModuleCountChange(int count, int previousCount) {
        if (count > 1) {
            if (!isFloatingWindowMode()) {
                mFullScreenView.setVisibility(View.VISIBLE);
            }
            mPlaceHolderFullscreenView.setVisibility(View.VISIBLE);
        } else {
            mFullScreenView.setVisibility(View.GONE);
            mPlaceHolderFullscreenView.setVisibility(View.GONE);
        }
        new Thread(() -> dumpModuleCount(count)).start();
    }

    /**
     * Runs only when the subclass reports mute support. The checkbox starts hidden, and its
     * changes go to onMuteChange.
     */
    private void initMuteIcon() {
        Logger.d(TAG, "initMuteIcon isSupportMute(): " + isSupportMute());
        if (!isSupportMute()) {
            Logger.w(TAG, "Unsupported mute, return");
            return;
        }
        View rootView = getView();
        if (rootView == null) {
            Logger.w(TAG, "Can't get view, return");
            return;
        }
        mMuteCb = rootView.findViewById(R.id.mute_icon);
        mMuteCb.setVisibility(View.GONE); // first gone
        mMuteCb.setOnCheckedChangeListener((buttonView, isChecked) -> onMuteChange(isChecked));
    }

    /**
     * Inflated without a parent, so it has no layout params until switchFloatingWindow copies them
     * in. The placeholder's close button finishes the module. Its full-screen button is shown only
     * with more than one online module.
     */
    private void initPlaceHolderView() {
        mPlaceHolderLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_placeholder, null);
        mPlaceHolderLayout.setFocusable(AppConfig.isX0Supported());
        mPlaceHolderLayout.findViewById(R.id.close_imageView).setOnClickListener(v -> finishFromServer(false, true));
        mPlaceHolderDeviceName = mPlaceHolderLayout.findViewById(R.id.device_name);
        mPlaceHolderDeviceName.setText(getDeviceName());
        mPlaceHolderTips = mPlaceHolderLayout.findViewById(R.id.tips_tv);
        mPlaceHolderController = mPlaceHolderLayout.findViewById(R.id.controller_layout);
        mPlaceholderCloseView = mPlaceHolderLayout.findViewById(R.id.close_imageView);
        mPlaceHolderFullscreenView = mPlaceHolderLayout.findViewById(R.id.full_screen_imageView);
        mPlaceHolderFullscreenView.setVisibility(
                AppContext.getScreenHelper().getOnlineCount() > 1 ? View.VISIBLE : View.GONE);
        mPlaceHolderFullscreenView.setOnClickListener(v -> {
            // While floating, the window is closed first and switchFullScreen is posted, so it
            // runs after the module is back in its place.
            if (isFloatingWindowMode()) {
                exitFloatingWindowMode();
                mMainHandler.post(this::switchFullScreen);
            } else {
                switchFullScreen();
            }
        });
        mPlaceHolderWinModeIcon = mPlaceHolderLayout.findViewById(R.id.win_mode_icon);
        // The placeholder and main window-mode icons mirror each other. The quiet update keeps the
        // mirrored icon from firing its own listener.
        mPlaceHolderWinModeIcon.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switchFloatingWindow(isChecked);
            mWinModeIcon.setCheckedQuietly(isChecked, false);
        });
    }

    /**
     * The main icon shows only without X0 support and when isSupportFloat returns true.
     */
    private void initWinModeIcon() {
        View rootView = getView();
        if (rootView == null) {
            Logger.w(TAG, "Can't get view, return");
            return;
        }
        mWinModeIcon = rootView.findViewById(R.id.win_mode_icon);
        mWinModeIcon.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switchFloatingWindow(isChecked);
            mPlaceHolderWinModeIcon.setCheckedQuietly(isChecked, false);
        });
        Logger.d(TAG, "initWinModeIcon isSupportFloat(): " + isSupportFloat());
        mWinModeIcon.setVisibility(!AppConfig.isX0Supported() && isSupportFloat() ? View.VISIBLE : View.GONE);
    }

    // 是否支持悬浮窗
    public boolean isSupportFloat() {
        return true;
    }

    // 支持静音
    public boolean isSupportMute() {
        return false;
    }

    /**
     * Clears the stop flag after the start hook. Unlike the other lifecycle handlers, this one
     * also runs while floating.
     */
    public void onHandleWhenActivityStart() {

        onActivityStart();
        mIsActivityStop = false;
    }

    /**
     * True between a handled stop and the next start, and it blocks audio through canNotPlayAudio.
     */
    protected boolean mIsActivityStop;

    /**
     * While floating, host resume, pause and stop are ignored, so mIsActivityStop stays false and
     * does not block audio.
     */
    public void onHandleWhenActivityResume() {
        if (isFloatingWindowMode()) {
            return;
        }
        onActivityResume();
    }

    public void onHandleWhenActivityStop() {
        if (isFloatingWindowMode()) {
            return;
        }
        onActivityStop();
        mIsActivityStop = true;
    }

    public void onHandleWhenActivityPause() {
        if (isFloatingWindowMode()) {
            return;
        }
        onActivityPause();
    }

    /**
     * Stores the mute state for canNotPlayAudio and keeps the overlay visible another full delay.
     */
    public void onMuteChange(boolean isMute) {
        Logger.d(TAG, "onMuteChange isMute: " + isMute);
        mIsMute = isMute;
        reScheduleDismissWidget();
    }

    public byte getCommandType() {
        return mCommandType;
    }

    /**
     * Asks the host to update the session when tiled and to move it when full screen, passing 1 in
     * both cases. It does nothing without a host activity.
     */
    private void switchFullScreen() {
        ScreenHost screenActivity = getScreenActivity();
        if (screenActivity == null) {
            return;
        }
        reScheduleDismissWidget();
        if (!mIsFullScreen) {
            screenActivity.updateSession(this, 1);
        } else {
            screenActivity.moveSession(this, 1);
        }
    }

    private void attachScreenSession() {
        ScreenHost screenActivity = getScreenActivity();
        if (screenActivity == null) {
            return;
        }
        reScheduleDismissWidget();
        screenActivity.attachSession(this);
    }

    /**
     * The close event is tracked only when this is the single online module. The module is then
     * finished in every case.
     */
    protected void onHandleCloseClick() {
        Logger.d(TAG, "onHandleCloseClick:" + AppContext.getScreenHelper().getOnlineCount());
        if (AppContext.getScreenHelper().getOnlineCount() == 1) {
            FridayUtil.trackEventWithValue("server_screen_single_close", "close_type", "Component");
        }
        finishFromServer(false, true);
    }

    /**
     * Delivers matching stop actions on the main thread. The caller owns the returned Disposable
     * and must dispose it to stop receiving them.
     */
    protected Disposable getMasterDisposable() {
        return EventBus.getInstance().observeEvent(StateAction.class)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new ActionFilter("action_device_remote_stop_screen"))
                .subscribe(this::onStopScreenAction);
    }

    private void onStopScreenAction(StateAction action) {
        Logger.d(TAG, "receive action stop screen mIdentifier: " + mIdentifier + " actiion identifier:" + action.getIdentifier()
                + " action commandType: " + action.getMode() + " mCommandType: " + mCommandType);
        if (shouldEndThisModule(action)) {
            finishFromServer(action.getVisible(), action.getPaused());
        }
    }

    /**
     * Running actions never end modules with willAdd2Screen false. Without an identifier, mode 19
     * ends only modules with command type 19, and any other mode ends every module. With an
     * identifier, the mode must equal mCommandType, and either the identifier or the device's
     * looked-up IP must equal mIdentifier.
     */
    private boolean shouldEndThisModule(StateAction action) {
        if (action.getRunning() && !willAdd2Screen) {
            Logger.d(TAG, "this module is not ui module, not end");
            return false;
        }
        if (action.getIdentifier() == null) {
            // 命令类型为19时只结束同类型的模块
            if (action.getMode() == 19) {
                return action.getMode() == mCommandType;
            }
            return true;
        } else { // 特定的设备
            // 设备ip或设备的名字与mIdentifier一致表示是同一设备
            if (mIdentifier.equals(action.getIdentifier()) && action.getMode() == mCommandType) {
                Logger.d(TAG, "endThisModule mIdentifier equals getIdentifier");
                return true;
            }
            // Covers an action that names the device by another key. If the device manager maps
            // that key to an IP equal to mIdentifier, the module still matches.
            ScreenState deviceState = AppContext.getDeviceManager().getDeviceInfo(action.getIdentifier());
            String deviceIp = deviceState != null ? deviceState.getIp() : null;
            if (mIdentifier.equals(deviceIp) && action.getMode() == mCommandType) {
                // 同一设备类型才处理
                Logger.d(TAG, "endThisModule mIdentifier equals deviceIp");
                return true;
            }
        }
        return false;
    }


    /**
     * With a multi-window controller, the host task is minimized by task id. Otherwise
     * Activity.moveTaskToBack(false) is used, which acts only when the host is the root of its
     * task.
     */
    protected void moveTaskToBack() {
        if (mMultiWinController != null) {
            ScreenHost activity = getScreenActivity();
            if (activity != null) {
                SystemUtil.minimizeTask(mContext, activity.getTaskId());
            }
        } else {
            if (mActivity != null) {
                ((Activity) mActivity).moveTaskToBack(false);
            }
        }
    }

    public void finish() {
        finishFromServer(false, true);
    }

    protected void finishFromServer(boolean reject, boolean pushCloseMessage) {

    }

    protected void finishFromServer(boolean reject, boolean pushCloseMessage, int reason) {

    }

    /**
     * 收到第一条投屏的消息的处理
     */
    public abstract void onFirstCommand(com.renvivex.obvara.protocol.Message commandMessage);

    /**
     * Marks this device and command type with state 2 and true in the device manager.
     */
    protected void modifyDeviceMessageToAuthorized(String deviceIp, byte cmdType) {
        AppContext.getDeviceManager().modifyDeviceMessageState(deviceIp, cmdType, 2, true);
    }

    /**
     * The full-screen flag travels in the action's autoStart field and the order index in its
     * bitrate field. The action goes to the event bus.
     */
    private void notifyMonopolyWindow(boolean isFullScreen, int index) {
        ConfigAction action = new ConfigAction("ConnectLogic.action_monopoly_window_response", mIdentifier);
        action.setAutoStart(isFullScreen);
        action.setBitrate(index);
        EventBus.getInstance().post(action);
    }

    /**
     * Both source dimensions are 0 unless a subclass overrides them.
     */
    public int getSourceWidth() {
        return 0;
    }

    public int getSourceHeight() {
        return 0;
    }

    /**
     * Sets the flag before notifying and updating the icon, so listeners see isFullScreen true.
     */
    protected void onStartFullScreen(int index) {
        Logger.d("SwitchScreen", "onStartFullScreen:" + getDeviceName());
        mIsFullScreen = true;
        this.notifyMonopolyWindow(true, index);
        this.updateFullScreenState(true);
        this.onNotifyPptOperateBar();
    }

    /**
     * After leaving full screen, focus moves up to the controller bar when SystemUtil asks for the
     * touch driver to be hidden.
     */
    protected void onExitFullScreen(int index) {
        Logger.d("SwitchScreen", "onExitFullScreen:" + getDeviceName());
        mIsFullScreen = false;
        this.notifyMonopolyWindow(false, index);
        this.updateFullScreenState(false);
        this.onNotifyPptOperateBar();
        if (SystemUtil.needHideTouchDriver()) {
            mControllerContainer.requestFocus(View.FOCUS_UP);
        }
    }

    protected void onNotifyPptOperateBar() {
    }

    /**
     * Full screen shows the split icon, a bubble with the online count and the label at once.
     * Leaving it shows the full-screen icon, clears the bubble and hides the indicator.
     */
    private void updateFullScreenState(boolean isFullScreen) {
        if (isFullScreen) {
            mFullScreenView.setImageResource(R.drawable.icon_split_screen);
            setBubble(AppContext.getScreenHelper().getOnlineCount());
            showDeviceName(false);
        } else {
            reScheduleDismissWidget();
            mFullScreenView.setImageResource(R.drawable.icon_full_screen);
            setBubble(0);
            setScreenThumbnailIndicatorVisibility(View.GONE);
        }
    }

    /**
     * Detaches the click, touch and checkbox listeners still held by the views. The label's
     * animator listener is cleared so a running animation's callbacks no longer act on the label.
     */
    private void releaseListeners() {
        if (getView() != null) {
            getView().setOnTouchListener(null);
        }
        clearDeviceNameAnimation();
        if (mMuteCb != null) {
            mMuteCb.setOnCheckedChangeListener(null);
        }
        if (mFullScreenView != null) {
            mFullScreenView.setOnClickListener(null);
        }
        if (mCloseImageView != null) {
            mCloseImageView.setOnClickListener(null);
        }
        if (mScreenThumbnailIndicator != null) {
            mScreenThumbnailIndicator.setOnClickListener(null);
        }
        if (mPlaceHolderFullscreenView != null) {
            mPlaceHolderFullscreenView.setOnClickListener(null);
        }
        if (mPlaceHolderLayout != null) {
            mPlaceHolderLayout.setOnClickListener(null);
        }
    }

    private void clearDeviceNameAnimation() {
        if (mDeviceNameView != null) {
            mDeviceNameView.animate().setListener(null);
        }
    }

}
