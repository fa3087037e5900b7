/*
 * Base LinearLayout for the module's screens. It tracks whether it is attached to a window,
 * reports page start and end to FridayUtil under the subclass name, and offers subclasses a close
 * listener and a back hook.
 */
package com.renvivex.obvara.server.module.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renvivex.obvara.server.module.base.util.FridayUtil;

import log.Logger;

public abstract class BaseView extends LinearLayout {

    private OnCloseListener mOnCloseListener;
    /**
     * Simple name of the concrete subclass, used both as the log tag and as the page name.
     */
    protected String TAG = getClass().getSimpleName();
    private boolean mIsViewAttachedToWindow = false;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getString(int id) {
        return getResources().getString(id);
    }

    public String getString(int id, Object... args) {
        return getResources().getString(id, args);
    }

    /**
     * Subclasses call this to signal closing. Nothing happens if no listener is set.
     */
    protected void fireCloseListener() {
        if (mOnCloseListener != null) {
            mOnCloseListener.onClose();
        }
    }

    public boolean isViewAttachedToWindow() {
        return mIsViewAttachedToWindow;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mIsViewAttachedToWindow = true;
        FridayUtil.trackPageStart(TAG);
        Logger.i(TAG, "onAttachedToWindow");
    }

    /**
     * Back hook: false means the press was not handled, and subclasses override it to consume the
     * press.
     */
    public boolean onBack() {
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        Logger.i(TAG, "onDetachedFromWindow");
        // The flag is cleared and the page end reported before super runs, the reverse of the
        // attach order.
        mIsViewAttachedToWindow = false;
        FridayUtil.trackPageEnd(TAG);
        super.onDetachedFromWindow();
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        mOnCloseListener = onCloseListener;
    }

    public interface OnCloseListener {
        void onClose();
    }
}
