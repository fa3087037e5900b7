/*
 * Shows one module's screen view inside a movable card window on top of other apps. The
 * constructor places the window using SystemUtil.calcWindowRect on the module's source size.
 * show() moves the module view into the container the first time and adds the module to the screen
 * helper's floating list. dismiss() removes it from that list and posts the window-mode restore.
 * Size changes go through modifyModuleLayout, which edits the module view's layout params and
 * resizes the window only while it is showing. While the view is attached, a subscription to two
 * config actions and the size and touch callbacks keep the no-touch areas in step with the window.
 */
package com.renvivex.obvara.server.module.res.window;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.api.screen.IScreenHelper;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.view.Popup;
import com.renvivex.obvara.server.module.res.R;
import com.renvivex.obvara.server.module.res.SizeChangedFrameLayout;

import app.AppContext;
import action.ActionMatcher;
import action.EventBus;
import log.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class FloatingWindow extends BaseMovableWindowView implements Popup, SizeChangedFrameLayout.OnSizeChangedListener {

    /**
     * Looked up by id in the floating_window layout. show() checks its child count so that the
     * module view is added only once.
     */
    private SizeChangedFrameLayout container;
    /**
     * Computed once from the module's source size in setupWindow. Its width and height size the
     * module view on the first show().
     */
    private Rect windowRect;
    /**
     * Subscription created in onAttachedToWindow and disposed in detachToWindow. It is null while
     * no subscription is held.
     */
    private Disposable observer;
    private BaseModule screenModule;

    public FloatingWindow(Context context, BaseModule module) {
        super(context);
        setupWindow(context, module);
    }

    /**
     * Calls enterWindowMode(false) and sizes the module view and window to width x height. It then
     * detaches the view from any current parent before adding it here, because Android's addView
     * throws when the child already has a parent.
     */
    private void addViewToContainer(BaseModule module, int width, int height) {
        Logger.d(TAG, "addViewToContainer width: " + width + " height:" + height);
        module.enterWindowMode(false);
        // resize is true here, so the view is asked to lay out again and modifySurface runs. The
        // window resize inside modifyModuleLayout only takes effect if isShowing() is true, which
        // is why show() calls this after super.show().
        modifyModuleLayout(module, width, height, true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        View moduleView = module.getScreenView();
        if (moduleView != null) {
            ViewGroup parent = (ViewGroup) moduleView.getParent();
            if (parent != null) {
                parent.removeView(moduleView);
            }
            container.addView(moduleView, params);
            container.requestLayout();
        } else {
            Logger.error(TAG, module.getClass().getName() + " getView is null, addView failed");
        }
    }

    /**
     * Runs from the constructor after super(context). Only the rect's left and top are applied
     * now; its size is kept in windowRect for the first show().
     */
    private void setupWindow(Context context, BaseModule module) {
        this.setCardElevation(context.getResources().getDimension(R.dimen.common_window_elevation));
        this.setRadius(context.getResources().getDimension(R.dimen.common_window_radius));

        Rect windowRect = SystemUtil.calcWindowRect(this.getContext(), module.getSourceWidth(), module.getSourceHeight(), false);
        this.setWindowPosition(windowRect.left, windowRect.top);
        container = this.findViewById(R.id.floating_window_container);
        screenModule = module;
        this.windowRect = windowRect;
    }

    /**
     * Runs posted after dismiss(). It exits window mode unless the module is destroyed, then
     * enters it again with true if the module's screen activity is in window mode.
     */
    private void restoreScreenWindowMode() {
        // A destroyed module is not asked to exit window mode, but it can still reach the re-enter
        // check below.
        if (!screenModule.isDestroy()) {
            screenModule.exitWindowMode(false);
        }
        if (screenModule.getScreenActivity() != null && screenModule.getScreenActivity().isCapturing()) {
            screenModule.enterWindowMode(true);
        }
    }

    /**
     * Both filtered config actions lead to the same refresh, so the action itself is not
     * inspected.
     */
    private void onConfigChanged(ScreenSettingAction action) {
        updateNoTouchArea();
    }

    private void removeNoTouchAreas() {
        removeNoteNoTouchArea();
        removeMarkNoTouchArea();
    }

    private void addNoTouchAreas() {
        addNoteNoTouchArea();
        addMarkNoTouchArea();
    }

    /**
     * Delivery is moved to the main thread, so onConfigChanged and the posts it makes start on the
     * UI thread whatever thread posted the event.
     */
    private void registerObserver() {
        this.observer = EventBus.getInstance()
                .observeEvent(ScreenSettingAction.class)
                .filter(new ActionMatcher("ConfigLogic.action_easinote_start", "ConfigLogic.action_easimark_start"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> onConfigChanged(action));
    }

    /**
     * Writes width and height into the module view's existing layout params in place. With resize
     * false (the setSize path), the view gets no layout request and modifySurface is skipped; only
     * the window size is updated. A null module view ends the call before the window is touched.
     */
    private void modifyModuleLayout(BaseModule module, int width, int height, boolean resize) {
        Logger.d(TAG, "modifyBaseModuleLayout width:" + width + " height:" + height+" reLayout:"+resize);
        View moduleView = module.getScreenView();
        if (moduleView == null) {
            Logger.warn(TAG, "moduleView null, module may be destroy!");
            return;
        }
        ViewGroup.LayoutParams params = moduleView.getLayoutParams();
        params.width = width;
        params.height = height;

        if (resize) {
            moduleView.requestLayout();
            module.modifySurface();
        }
        // Runs for both resize values, so the window always follows the module view's new params
        // when it is showing.
        updateWindowSize(width, height);
    }

    /**
     * Only writes the shared mWmParams. The position takes effect the next time these params are
     * handed to the window manager.
     */
    private void setWindowPosition(int x, int y) {
        mWmParams.x = x;
        mWmParams.y = y;
        mWmParams.setTitle("L_M");
    }

    private void unregisterObserver() {
        if (observer != null && !observer.isDisposed()) {
            observer.dispose();
        }
        observer = null;
    }

    /**
     * Removal and re-adding are two separate posts. The message queue runs them in posting order,
     * so the old areas are cleared before new ones are added from the window's current bounds.
     */
    private void updateNoTouchArea() {
        Logger.d(TAG, "updateNoTouchArea:");
        post(() -> { removeNoTouchAreas(); });
        post(() -> { addNoTouchAreas(); });
    }

    /**
     * updateViewLayout is only valid for a view the window manager holds, so a window that is not
     * showing keeps its old params and logs an error.
     */
    private void updateWindowSize(int width, int height) {
        if (!isShowing()) {
            Logger.error(TAG, "Error when update size, window not show");
            return;
        }
        mWmParams.width = width;
        mWmParams.height = height;
        mWindowManager.updateViewLayout(this, mWmParams);
    }

    @Override
    public void setSize(int width, int height) {
        // The requested size goes through calcWindowRect with the same false flag used at
        // construction, so both sizes are fitted the same way. Only the rect's width and height
        // are used; its position is ignored.
        Rect r = SystemUtil.calcWindowRect(this.getContext(), width, height, false);
        modifyModuleLayout(screenModule, r.width(), r.height(), false);
    }

    @Override
    public void detachToWindow() {
        // Unsubscribing here pairs with registerObserver in onAttachedToWindow, so re-attaching
        // does not leave two subscriptions alive.
        super.detachToWindow();

        unregisterObserver();
    }

    @Override
    public void dismiss() {
        // Posting defers restoreScreenWindowMode until the current message has finished. Work done
        // right after dismiss() in the same call, such as show() in onTouchUp, therefore runs
        // first.
        super.dismiss();
        IScreenHelper screenHelper = AppContext.getScreenHelper();
        screenHelper.removeFloatingModule(screenModule);
        post(() -> {
            restoreScreenWindowMode();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.floating_window;
    }

    @Override
    protected boolean isNeedSetTouchArea() {
        return true;
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // When hidden, children are not re-measured and keep their last measured sizes.
        if (!isShowing()) {
            Logger.warn(TAG, "Window invisible, don't measure.");
            return;
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With freeform on, one extra redraw is scheduled 500 ms after attaching.
        if (AppConfig.isFreeformOn()) {
            postDelayed(this::invalidate,500);
        }

        registerObserver();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Logger.d(TAG, "onSizeChanged width:" + w + " height:" + h);

        // The window's size changed, so the no-touch areas are rebuilt to match the new bounds.
        updateNoTouchArea();
    }

    @Override
    public void onTouchDown(MotionEvent event) {
        super.onTouchDown(event);
    }

    /**
     * After a drag the touch areas follow the new position. With more than one floating module and the
     * module at an index above 0, the window is dismissed, shown again and the module re-shown.
     * restoreScreenWindowMode, posted by dismiss(), runs only after show() and updateFloatingModuleIndexToTop have
     * returned.
     */
    @Override
    public void onTouchUp(boolean scroll, MotionEvent event) {
        super.onTouchUp(scroll, event);

        // Refreshed after every touch-up, whether or not the window was dragged.
        updateNoTouchArea();

        IScreenHelper screenHelper = AppContext.getScreenHelper();
        // Example: three floating modules with this one at index 2 gives dismiss, show and move to
        // top. With a single module, or this one already at index 0, nothing further happens.
        if (screenHelper.getFloatingModuleCount() > 1 && screenHelper.indexOfModule(screenModule) > 0) {
            this.dismiss();
            // dismiss() removed the module from the helper's list and show() adds it back. The
            // container still holds the module view, so it is not re-added.
            this.show();

            screenHelper.updateFloatingModuleIndexToTop(screenModule);
        }
    }

    @Override
    public void show() {
        super.show();
        // Normally true only on the first show, because dismiss() leaves the module view in the
        // container.
        if (container.getChildCount() == 0) {
            addViewToContainer(screenModule, windowRect.width(), windowRect.height());
        }
        IScreenHelper screenHelper = AppContext.getScreenHelper();
        // Called on every show; dismiss() makes the matching removeFloatingModule call.
        screenHelper.addFloatingModule(screenModule);
    }
}
