package com.renvivex.obvara.server.module.res.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Root layout of a cast window: forwards each size change to a single optional listener (as
 * SizeChangedFrameLayout does) and, while the window is being dragged to another slot
 * (ViewDragCallback), keeps the touches from its children, so the drag gesture does not reach
 * the sender as remote touches.
 */
public class SizeChangedRelativeLayout extends RelativeLayout {

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    private OnSizeChangedListener listener;
    private boolean dragging;
    private boolean touchEnabled = true;

    public SizeChangedRelativeLayout(Context context) {
        super(context);
    }

    public SizeChangedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeChangedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.listener = listener;
    }

    /** Drops the size listener, as a closing window does before it goes. */
    public void clearListener() {
        this.listener = null;
    }

    /**
     * Off while the window floats: the touch listener set on this layout (the window's own
     * gestures) is then skipped, so the touches only move the floating window.
     */
    public void setEnableTouch(boolean enabled) {
        this.touchEnabled = enabled;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        super.setOnTouchListener(l == null ? null : (v, event) -> touchEnabled && l.onTouch(v, event));
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragging || super.onInterceptTouchEvent(ev);
    }
}
