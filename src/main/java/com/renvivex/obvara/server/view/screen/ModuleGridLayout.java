package com.renvivex.obvara.server.view.screen;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.ListUtil;
import com.renvivex.obvara.server.module.base.util.ViewUtil;
import com.renvivex.obvara.server.module.res.view.SizeChangedRelativeLayout;

import log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ui.gridlayout.GridLayout;
import ui.gridlayout.GridLayoutBase;

/**
 * 按照GridLayout逻辑动态布局
 * 支持：全屏布局
 */
public class ModuleGridLayout extends FrameLayout {
    private BaseModule fullScreenModule;
    private final List<BaseModule> modules = new ArrayList<>();
    private boolean fullScreenMode;

    private ViewDragHelper mDragHelper;
    private SizeChangedRelativeLayout mDraggingView;
    private boolean mIsTriggerDrag = false;
    private MotionEvent mDownEvent;
    private Point mDownPoint = new Point();
    private Handler mHandler = new Handler(Looper.getMainLooper());
    // 长按后触发拖拽：把按下事件交给ViewDragHelper并轻微偏移被拖拽的视图
    private Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.c(TAG, "trigger drag event");
            mIsTriggerDrag = true;
            mDragHelper.shouldInterceptTouchEvent(mDownEvent);
            View view = mDragHelper.findTopChildUnder((int) mDownEvent.getX(), (int) mDownEvent.getY());
            if (view != null) {
                if (view instanceof SizeChangedRelativeLayout) {
                    ((SizeChangedRelativeLayout) view).setDragging(true);
                    mDraggingView = (SizeChangedRelativeLayout) view;
                }
                ViewCompat.offsetLeftAndRight(view, 5);
                ViewCompat.offsetTopAndBottom(view, 5);
            }
        }
    };

    private GridLayout mLayoutCalculator;

    private static final String TAG = "ModuleGridLayout";

    public ModuleGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrag(context);
    }

    /**
     * Like canTriggerDrag, but also needs the long press to have fired.
     */
    private boolean isDragActive() {
        if (fullScreenMode) {
            return false;
        }

        return getChildCount() > 1 && mDragHelper != null && mIsTriggerDrag;
    }

    private void initDrag(Context context) {
        ViewDragCallback dragCallback = new ViewDragCallback();
        dragCallback.setContainer(this);
        dragCallback.setOnItemSwitchListener(new ViewDragCallback.OnItemSwitchListener() {
            @Override
            public void onItemSwitched(int fromPosition, int position) {
                Logger.c(TAG, "onItemSwitch from:" + fromPosition + " to:" + position);
                FridayUtil.trackEvent("server_screen_multi_adjust_order");

                // Out-of-range positions leave the list unchanged. After a swap, both modules get
                // their new index, so orderInScreen keeps matching the list position.
                if (ListUtil.isValidIndex(modules, fromPosition) && ListUtil.isValidIndex(modules, position)) {
                    Logger.c(TAG, "swap from:" + fromPosition + " to:" + position);
                    Collections.swap(modules, fromPosition, position);
                    BaseModule fromModule = modules.get(fromPosition);
                    fromModule.setOrderInScreen(fromPosition);
                    BaseModule toModule = modules.get(position);
                    toModule.setOrderInScreen(position);
                }
            }
        });
        if (!AppConfig.isX0Supported()) {
            mDragHelper = ViewDragHelper.create(this, 0.3f, dragCallback);
        }

        mLayoutCalculator = GridLayoutBase.create();
    }

    /**
     * A move over 5 px in x or y, or the end of the gesture, cancels a pending long press. So drag
     * starts only after a steady 300 ms hold.
     */
    private void cancelLongPressIfMoved(MotionEvent event) {
        boolean moved = event.getActionMasked() == MotionEvent.ACTION_MOVE &&
                (Math.abs(event.getX() - mDownPoint.x) > 5
                        || Math.abs(event.getY() - mDownPoint.y) > 5);
        if (moved || event.getActionMasked() == MotionEvent.ACTION_CANCEL
                || event.getActionMasked() == MotionEvent.ACTION_UP) {
            mHandler.removeCallbacks(mLongPressRunnable);
        }
    }

    /**
     * The layout pass puts the view back at its grid layout params, which drops the 5 px offset
     * and any drag offset.
     */
    private void resetDragging() {
        Logger.c(TAG, "resetOffset");

        if (mDraggingView != null) {
            mDraggingView.setDragging(false);
            mDraggingView.requestLayout();
        }
    }

    /**
     * Drag needs grid mode, at least two children, and a helper. The helper is null when
     * AppConfig.isX0Supported() is true, so drag never starts there.
     */
    private boolean canTriggerDrag() {
        if (fullScreenMode) {
            return false;
        }

        return getChildCount() > 1 && mDragHelper != null;
    }

    public void addModule(BaseModule module) {
        if (module == null || module.getView() == null) {
            return;
        }
        // The order is set before the add, so it equals the module's index in the list.
        module.setOrderInScreen(modules.size());
        modules.add(module);
        mLayoutCalculator.setItemCount(modules.size());
        ViewUtil.removeFromParent(module.getView());
        if (fullScreenMode) {
            // In full screen a new view is added at 1x1 so it stays out of sight. The 1x1 size
            // still passes the zero-size check in modifySurface.
            addView(module.getView(), new LayoutParams(1, 1));
            modifySurface(module, true);
        } else {
            // relayoutModules replaces these params when it sets each child's layout params.
            addView(module.getView(), mLayoutCalculator.getItemLayoutParams(modules.size()));
            relayoutModules(0, module);
        }
    }

    public void exitFullScreen(BaseModule module) {
        // The flags are cleared before the relayout so it uses the grid params.
        this.fullScreenMode = false;
        this.fullScreenModule = null;
        relayoutModules(3, module);
    }

    public void modifySurface(BaseModule module, boolean needLoading) {
        if (module.getView() != null) {
            ViewGroup.LayoutParams layoutParams = module.getView().getLayoutParams();
            // A zero width or height means the module has no usable size yet, so the surface is
            // left alone.
            if (layoutParams.width == 0 || layoutParams.height == 0) {
                Logger.c(TAG, "modifySurface module width or height is 0");
                return;
            }
            // Only command types 7 and 6 get the needLoading flag; other types ignore it.
            if (module.getCommandType() != 7 &&
                    module.getCommandType() != 6) {
                module.modifySurface();
            } else {
                module.modifySurface(needLoading);
            }
        } else {
            Logger.c(TAG, "modifySurface module view is null");
        }
    }

    public void notifySubsequentModulesRemoved(BaseModule module) {
        int indexToRemove = modules.indexOf(module);
        for (int i = indexToRemove + 1; i < modules.size(); i++) {
            modules.get(i).onModuleRemoved(indexToRemove);
        }
    }

    public void restoreModuleView(BaseModule module) {
        if (module.getView() == null) {
            return;
        }

        ViewUtil.removeFromParent(module.getView());
        int index = modules.indexOf(module);
        LayoutParams params = mLayoutCalculator.getItemLayoutParams(index);
        // The view goes back at its list index, so child order matches the modules order.
        addView(module.getView(), index, params);
        requestLayout();
    }

    public void restoreModuleViewWithPlaceholder(BaseModule module) {
        if (module.getView() == null) {
            return;
        }

        // The placeholder is removed first so it does not stay in the layout next to the restored
        // view.
        ViewUtil.removeFromParent(module.getPlaceHolderView());
        ViewUtil.removeFromParent(module.getView());
        int index = modules.indexOf(module);
        LayoutParams params = mLayoutCalculator.getItemLayoutParams(index);
        addView(module.getView(), index, params);
        requestLayout();

        modifySurface(module, true);
    }

    /**
     * Only scene 4 runs the surface update without loading. In full screen only the full-screen
     * module gets its surface updated.
     */
    public void relayoutModules(int scene, BaseModule module) {
        for (int i = 0; i < modules.size(); i++) {
            BaseModule currentModule = modules.get(i);

            boolean modifySurface = true;
            LayoutParams itemLayoutParams;
            if (fullScreenMode) {
                if (currentModule != fullScreenModule) {
                    itemLayoutParams = mLayoutCalculator.getItemLayoutParamsWithFlag(i, false);
                    modifySurface = false;
                } else {
                    itemLayoutParams = mLayoutCalculator.getItemLayoutParamsWithFlag(i, true);
                }
            } else {
                itemLayoutParams = mLayoutCalculator.getItemLayoutParams(i);
            }

            if (currentModule.getView() == null) {
                continue;
            }

            Logger.c(TAG, "relayout module " +
                    " width:" + itemLayoutParams.width +
                    " height:" + itemLayoutParams.height +
                    "margin:" + itemLayoutParams.leftMargin + " " +
                    itemLayoutParams.topMargin + " " +
                    itemLayoutParams.rightMargin + " " +
                    itemLayoutParams.bottomMargin +
                    " deviceName:" + currentModule.getDeviceName());
            currentModule.getView().setLayoutParams(itemLayoutParams);
            if (modifySurface) {
                if (fullScreenMode) {
                    // Removing and re-adding makes the full-screen view the last child, which
                    // FrameLayout draws on top.
                    removeView(currentModule.getView());
                    addView(currentModule.getView(), itemLayoutParams);
                }
                boolean needLoading = scene != 4;
                modifySurface(currentModule, needLoading);
            }
        }
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.c(TAG, "onInterceptTouchEvent " + ev.getAction() + " " + ev.getX() + " " + ev.getY());
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && canTriggerDrag()) {
            // A copy is kept because the runnable reads it up to 300 ms later, after this event
            // has been dispatched.
            if (mDownEvent != null) {
                mDownEvent.recycle();
            }
            mDownEvent = MotionEvent.obtain(ev);
            mDownPoint.set((int) ev.getX(), (int) ev.getY());
            // Each new gesture starts without drag; only the long-press runnable sets this back to
            // true.
            mIsTriggerDrag = false;
            mHandler.postDelayed(mLongPressRunnable, 300);
        }
        cancelLongPressIfMoved(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL || ev.getActionMasked() == MotionEvent.ACTION_UP) {
            resetDragging();
        }
        Logger.c(TAG, "onInterceptTouchEvent mIsTriggerDrag:" + mIsTriggerDrag);
        // Once drag is active, the helper's answer decides interception, so later moves reach
        // onTouchEvent and the helper.
        if (isDragActive()) {
            return mDragHelper.shouldInterceptTouchEvent(ev);
        }
        boolean ret = super.onInterceptTouchEvent(ev);
        Logger.c(TAG, "onInterceptTouchEvent ret:" + ret);
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Logger.c(TAG, "onTouchEvent " + ev.getAction() + " " + ev.getX() + " " + ev.getY());
        cancelLongPressIfMoved(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL || ev.getActionMasked() == MotionEvent.ACTION_UP) {
            mDownPoint.set(0, 0);
            resetDragging();
        }
        if (isDragActive()) {
            mDragHelper.processTouchEvent(ev);
        }
        // Always true so this layout keeps getting the rest of the gesture once it has it.
        return true;
    }

    public void removeModule(BaseModule module) {
        if (module == null) {
            return;
        }

        // This runs before the remove because it finds the index with indexOf on the list.
        notifySubsequentModulesRemoved(module);
        modules.remove(module);
        mLayoutCalculator.setItemCount(modules.size());
        removeView(module.getView());
        if (fullScreenMode) {
            if (fullScreenModule == module) {
                this.fullScreenModule = null;
                this.fullScreenMode = false;
                relayoutModules(1, module);
            } else {
                // With one module left, full-screen mode is cleared here, but no relayout runs in
                // this branch.
                if (modules.size() == 1) {
                    this.fullScreenModule = null;
                    this.fullScreenMode = false;
                }
                Logger.c(TAG, "removeModule is not full screen module");
            }
        } else {
            relayoutModules(1, module);
        }
    }

    /**
     * Only the calculator changes; the children move on the next relayout.
     */
    public void setGridSize(int x, int y) {
        mLayoutCalculator.setSize(x, y);
    }

    public void enterFullScreen(BaseModule module) {
        // The flags are set before the relayout so it uses the full-screen params.
        this.fullScreenMode = true;
        this.fullScreenModule = module;
        relayoutModules(2, module);
    }
}
