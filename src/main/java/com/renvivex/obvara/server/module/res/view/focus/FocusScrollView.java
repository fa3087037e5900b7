package com.renvivex.obvara.server.module.res.view.focus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scrolling, and that can take the up/down keys itself (scrolling a
 * third of its height) instead of moving the focus among its children.
 */
public class FocusScrollView extends ScrollView {

    public interface ScrollChangeListener {
        void scrollChanged(int l, int t, int oldl, int oldt);
    }

    private ScrollChangeListener scrollChangeListener;
    private boolean interceptKeyEvent;

    public FocusScrollView(Context context) {
        super(context);
    }

    public FocusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollChangeListener(ScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    public void setInterceptKeyEvent(boolean intercept) {
        interceptKeyEvent = intercept;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.scrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        if (interceptKeyEvent && (code == KeyEvent.KEYCODE_DPAD_UP || code == KeyEvent.KEYCODE_DPAD_DOWN)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                int step = getHeight() / 3;
                smoothScrollBy(0, code == KeyEvent.KEYCODE_DPAD_UP ? -step : step);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
