package com.renvivex.obvara.server.module.res.view.focus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renvivex.obvara.server.module.res.R;

/**
 * TextView for long texts (the update notes) on key-driven panels: it takes the focus only when
 * its text does not fit, so the keys can scroll it, and shows a focus border inside its root
 * parent while it has the focus.
 */
public class FocusTextView extends TextView {

    private FocusCallback focusBorder;

    public FocusTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * After the next layout, makes the view focusable if its text is taller than the view.
     */
    public void enableFocusIfScrollableDeferred() {
        post(() -> {
            boolean scrollable = getLayout() != null
                    && getLayout().getHeight() > getHeight() - getPaddingTop() - getPaddingBottom();
            setFocusable(scrollable);
        });
    }

    /**
     * The group the focus border is drawn in: the outermost ViewGroup above this view.
     */
    public ViewGroup getRootParent() {
        ViewGroup root = null;
        for (ViewParent parent = getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
            root = (ViewGroup) parent;
        }
        return root;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focusBorder == null && focused && getRootParent() != null) {
            focusBorder = new ColorFocusBorder.Builder(getContext())
                    .setBorderWidth(R.dimen.focus_border_width)
                    .setBorderRadius(R.dimen.focus_border_radius)
                    .setBorderColor(R.color.base_color_theme_main)
                    .build(getRootParent());
        }
        if (focusBorder != null) {
            focusBorder.onFocus(focused ? this : null);
        }
    }
}
