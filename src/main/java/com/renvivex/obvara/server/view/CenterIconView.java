/*
 * Wraps a single ImageView centered in a RelativeLayout and takes its drawable from the view's own
 * src styleable attribute. Enabling or disabling the wrapper is passed on to the icon, so
 * state-dependent drawables follow the container.
 */
package com.renvivex.obvara.server.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renvivex.obvara.server.R;

public class CenterIconView extends RelativeLayout {

    private ImageView iconView;

    public CenterIconView(Context context) {
        this(context, null, 0);
    }

    public CenterIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        iconView = new ImageView(context);
        // Wrap-content size plus CENTER_IN_PARENT keeps the icon at its natural size in the
        // middle, whatever size the layout is.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconView.setLayoutParams(layoutParams);
        addView(iconView);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CenterIconView);
        iconView.setImageDrawable(typedArray.getDrawable(R.styleable.CenterIconView_src));
        // The typed array is recycled right after the drawable is read, as the framework requires.
        typedArray.recycle();
    }

    /**
     * Without passing the state on, the inner ImageView would keep its own enabled state when the
     * container changes.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        iconView.setEnabled(enabled);
    }
}
