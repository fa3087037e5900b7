/*
 * Base for views shown as overlay windows through WindowManager rather than inside an activity
 * layout. The constructor calls init, which builds the LayoutParams and inflates the subclass's
 * layout into this card; show then adds the view at most once, guarded by isAttach, and dismiss
 * removes it. When a subclass override or setNeedSetTouchArea asks for it, the view's area is
 * registered with OsdHelper and MarkHelper under one id after its first layout, and unregistered
 * on detach.
 */
package com.renvivex.obvara.server.module.res.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.MarkHelper;
import com.renvivex.obvara.server.module.base.util.OsdHelper;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import log.Logger;
import precheck.BluetoothPrecheck;

public abstract class BaseWindowView extends CardView {
    /**
     * Per-subclass simple name, used for logs and page tracking.
     */
    protected final String TAG = this.getClass().getSimpleName();

    protected View mRootView;
    protected WindowManager mWindowManager;
    protected WindowManager.LayoutParams mWmParams;
    /**
     * Id under which both touch areas are registered; MarkHelper gets it as a string.
     */
    private final int mWidgetId = this.hashCode();
    /**
     * Set by attachToWindow and cleared by detachToWindow; isShowing reports it, and it stops a
     * second addView of the same view.
     */
    protected boolean isAttach = false;

    private boolean isNeedSetTouchArea = false;

    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    public BaseWindowView(@NonNull Context context) {
        this(context, null);
    }

    public BaseWindowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWindowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Transparent background and no elevation leave only the inflated layout visible.
        setCardBackgroundColor(Color.TRANSPARENT);
        setCardElevation(0);
        // Runs inside the constructor, before subclass field initializers, so overrides of init
        // and getLayoutId must not rely on their own initialized fields.
        init(context);
    }

    private boolean shouldSetTouchArea() {
        return isNeedSetTouchArea() || isNeedSetTouchArea;
    }

    public void addMarkNoTouchArea() {
        if (!isShowing()) {
            return;
        }
        //inform mark new no touch rect
        MarkHelper.getInstance().notifyMarkViewPosition(String.valueOf(mWidgetId), this);
    }

    public void addNoteNoTouchArea() {
        if (!isShowing()) {
            return;
        }
        OsdHelper.getInstance(getContext()).addNoTouchAreaForView(mWidgetId, this);
    }

    public void attachToWindow() {
        Logger.debug(TAG,
                "attachToWindow call hashCode: " + this.hashCode() + " Settings.canDrawOverlays:"
                        + Settings.canDrawOverlays(getContext()));
        BluetoothPrecheck.check();

        // Needs the params built by init; a second call while attached adds nothing.
        if (mWindowManager != null && mWmParams != null && !isAttach) {
            mWindowManager.addView(this, mWmParams);
            Logger.i(TAG, "attachToWindow: true hashCode:" + this.hashCode());
            isAttach = true;
        }
    }

    public void detachToWindow() {
        Logger.debug(TAG, "detachToWindow call hashCode: " + this.hashCode());
        // removeView failures are logged, and isAttach is still cleared in finally so a later
        // attachToWindow can add the view again.
        try {
            mWindowManager.removeView(this);
            Logger.i(TAG, "detachToWindow: true hashCode:" + this.hashCode());
        } catch (Exception e) {
            Logger.e(TAG, "detachToWindow: " + e);
        } finally {
            isAttach = false;
        }
    }

    public void dismiss() {
        detachToWindow();
    }

    protected abstract @LayoutRes
    int getLayoutId();

    protected void init(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mWmParams = new WindowManager.LayoutParams();
        mWmParams.type = SystemUtil.getOverlayWindowType();
        mWmParams.format = PixelFormat.TRANSLUCENT;
        // WATCH_OUTSIDE_TOUCH delivers ACTION_OUTSIDE, which the movable subclass passes to
        // onTouchOutside; LAYOUT_NO_LIMITS lets positions extend past the screen.
        mWmParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        if (!AppConfig.isX0Supported()) {
            mWmParams.flags = mWmParams.flags | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }

        // Top-left gravity makes x and y plain offsets from the screen's top-left corner.
        mWmParams.gravity = Gravity.START | Gravity.TOP;

        mWmParams.x = 0;
        mWmParams.y = 0;

        mWmParams.width = LayoutParams.WRAP_CONTENT;
        mWmParams.height = LayoutParams.WRAP_CONTENT;

        // With attachToRoot true the inflated children are added to this card, and the returned
        // root is this view itself.
        mRootView = LayoutInflater.from(context).inflate(getLayoutId(), this, true);

        mRootView.setDefaultFocusHighlightEnabled(false);
    }

    protected boolean isNeedSetTouchArea() {
        return false;
    }

    public boolean isShowing() {
        return isAttach;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        FridayUtil.trackPageStart(TAG);
        Logger.debug(TAG, "onAttachedToWindow hashCode: " + this.hashCode());
    }

    @Override
    protected void onDetachedFromWindow() {
        FridayUtil.trackPageEnd(TAG);
        Logger.debug(TAG, "onDetachedFromWindow hashCode: " + this.hashCode());
        super.onDetachedFromWindow();
        // Both registrations are removed under the same condition show used to make them.
        if (shouldSetTouchArea()) {
            removeNoteNoTouchArea();
            removeMarkNoTouchArea();
        }
    }

    public void removeMarkNoTouchArea() {
        //inform hide, delete rect
        MarkHelper.getInstance().notifyMarkPositionChanged(String.valueOf(mWidgetId), new Rect());
    }

    public void removeNoteNoTouchArea() {
        OsdHelper.getInstance(getContext()).deleteNoTouchArea(mWidgetId);
    }

    public void setNeedSetTouchArea(boolean b) {
        this.isNeedSetTouchArea = b;
    }

    /**
     * The listener is created lazily and the same object is reused across show calls.
     */
    public void show() {
        attachToWindow();
        if (shouldSetTouchArea()) {
            if (mGlobalLayoutListener == null) {
                mGlobalLayoutListener = new NoTouchAreaListener();
            }
            getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    private class NoTouchAreaListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // Runs after a layout, when the view has its size and position, then removes itself so
            // the areas are sent once per show.
            addNoteNoTouchArea();
            addMarkNoTouchArea();
            if (getViewTreeObserver().isAlive()) {
                //移除监听
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }

}
