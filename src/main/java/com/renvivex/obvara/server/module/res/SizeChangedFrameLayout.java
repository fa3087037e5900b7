/*
 * A FrameLayout that passes every size change, with the new and the previous width and height in
 * pixels, to one optional listener after the framework has handled it.
 */
package com.renvivex.obvara.server.module.res;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SizeChangedFrameLayout extends FrameLayout {

    public interface OnSizeChangedListener {
         void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    private OnSizeChangedListener listener;

    public SizeChangedFrameLayout(Context context) {
        super(context);
    }

    public SizeChangedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeChangedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // super runs first so the layout has its new size before the listener reacts; on the first
        // layout the old sizes are 0.
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        // Holds only one listener; passing null stops the callbacks.
        this.listener = listener;
    }
}
