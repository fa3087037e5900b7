/*
 * A strip of presentation controls: forward and backward buttons come from the main layout, while
 * exit and mark buttons are inflated separately and placed according to the position attribute.
 * Clicks on the four buttons are routed by view id to one PptOperationListener. dim and
 * restoreAlpha fade the whole strip, and enableButtons and disableButtons swap the icon sizes
 * through WindowUtil.
 */
package com.renvivex.obvara.server.module.display.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.renvivex.commons.utils.DensityUtils;
import com.renvivex.obvara.server.module.base.util.WindowUtil;
import com.renvivex.obvara.server.module.display.R;

public class PptOperationView extends LinearLayout implements View.OnClickListener {
    /**
     * 0 (the default) puts exit first and mark after the strip; any other value reverses both.
     * Callers read it through getPosition.
     */
    private int position;

    private ImageView exitView;
    private ImageView forwardView;
    private ImageView backwardView;
    private ImageView markView;

    private PptOperationListener listener;

    public interface PptOperationListener {
        void onMarkClick(PptOperationView pptOperationView);
        void onExitClick(PptOperationView pptOperationView);
        void onBackwardClick(PptOperationView pptOperationView);
        void onForwardClick(PptOperationView pptOperationView);
    }

    public PptOperationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_ppt_operation, this);
        initViews(attrs);
    }

    private void applyViewState(View view, boolean enable) {
        WindowUtil.setToolIconSize(getContext(), view, enable);
    }

    private void initViews(AttributeSet attrs) {
        // Wrap-content params on the view itself; a parent that adds this view with its own params
        // replaces them.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarkOperationView);
        position = typedArray.getInt(R.styleable.MarkOperationView_position, 0);
        typedArray.recycle();

        LinearLayout operationView = findViewById(R.id.ppt_operation_ly);

        // Inflated with no parent, so the root layout attributes of these two layouts are not
        // applied; the mark button gets explicit params below.
        View exitView = LayoutInflater.from(getContext()).inflate(R.layout.layout_ppt_operation_exit_btn, null);
        View markView = LayoutInflater.from(getContext()).inflate(R.layout.layout_ppt_operation_mark_btn, null);
        LayoutParams linearLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A 4dp gap in pixels, always placed on the mark button's side that faces the rest of the
        // strip.
        int margin = DensityUtils.dip2px(getContext(), 4.0F);
        // Position 0 inserts exit at the front of the operation row and appends mark after it with
        // a left margin; otherwise exit goes at the end of the row and mark is inserted first with
        // a right margin.
        if (position == 0) {
            operationView.addView(exitView, 0);
            linearLayoutParams.setMargins(margin, 0, 0, 0);
            addView(markView, linearLayoutParams);
        } else {
            linearLayoutParams.setMargins(0, 0, margin, 0);
            operationView.addView(exitView);
            addView(markView, 0, linearLayoutParams);
        }

        // These lookups come after the addView calls, so the search also covers the separately
        // inflated views. The fields are set through this because local variables of the same
        // names shadow them.
        this.exitView = findViewById(R.id.ppt_exit_image_view);
        forwardView = findViewById(R.id.ppt_forward_image_view);
        backwardView = findViewById(R.id.ppt_backward_image_view);
        this.markView = findViewById(R.id.ppt_mark_view);

        this.exitView.setOnClickListener(this);
        forwardView.setOnClickListener(this);
        backwardView.setOnClickListener(this);
        this.markView.setOnClickListener(this);
    }

    /**
     * Fades the whole strip, children included, to 30% opacity; restoreAlpha brings it back to
     * full.
     */
    public void dim() {
        this.setAlpha(0.3f);
    }

    public void enableButtons(boolean enable) {
        applyViewState(exitView, true);
        applyViewState(forwardView, true);
        applyViewState(backwardView, true);
        applyViewState(markView, true);
    }

    public void disableButtons(boolean enable) {
        applyViewState(exitView, false);
        applyViewState(forwardView, false);
        applyViewState(backwardView, false);
        applyViewState(markView, false);
    }

    public void restoreAlpha() {
        this.setAlpha(1f);
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are dropped; ids other than the four buttons are ignored.
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ppt_exit_image_view) {
            listener.onExitClick(this);
        } else if (id == R.id.ppt_forward_image_view) {
            listener.onForwardClick(this);
        } else if (id == R.id.ppt_backward_image_view) {
            listener.onBackwardClick(this);
        } else if (id == R.id.ppt_mark_view) {
            listener.onMarkClick(this);
        }
    }

    public void setPptOperationListener(PptOperationListener listener) {
        this.listener = listener;
    }
}
