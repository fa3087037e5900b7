/*
 * Builds a mark toolbar with pen, clean, save and close buttons and a separate expand button,
 * anchored to the bottom-left or bottom-right by the styled position attribute. The constructor
 * inflates the layout, then initViews reads position and finds the child views, and only then can
 * updateGravity place the containers. showOperations and showExpandButton switch between the full
 * bar and the lone expand button, and the window-mode calls resize the icons through WindowUtil.
 * All five buttons report to one MarkBtnClickListener, which receives the bar and the pressed view
 * and must tell the buttons apart itself.
 */
package com.renvivex.obvara.server.module.display.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.renvivex.obvara.server.module.base.util.WindowUtil;
import com.renvivex.obvara.server.module.display.R;

public class PptMarkBarView extends FrameLayout implements View.OnClickListener {

    /**
     * Read from the styled attribute, default 0. Right-to-left layout is applied only when it
     * equals 1, while every non-zero value gets right gravity, so a value of 2 anchors right
     * without mirroring the inner container.
     */
    private int position;

    private View innerContainer;

    private View expandContainer;

    private View operationContainer;

    public ImageView penView;
    public ImageView cleanView;
    public ImageView saveView;
    public ImageView closeView;

    public ImageView expandButton;

    /**
     * The single receiver for every button; while it is null, clicks are ignored.
     */
    private MarkBtnClickListener markBtnClickListener;

    public PptMarkBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_mark_bar, this);
        initViews(attrs);
        // Must run after initViews, because it reads position and the two containers that
        // initViews fills.
        updateGravity();
    }

    /**
     * Picks the window-mode or the full set of width, height and padding dimensions for the close
     * button, with its bottom padding set apart from the other three sides; it edits the button's
     * existing layout params, so the views must already be found.
     */
    private void applyCloseStyle(boolean smallStyle) {
        ViewGroup.LayoutParams layoutParams = closeView.getLayoutParams();
        layoutParams.width = getResources().getDimensionPixelSize(smallStyle ? R.dimen.base_tools_item_mark_close_width_window : R.dimen.base_tools_item_mark_close_width);
        layoutParams.height = getResources().getDimensionPixelSize(smallStyle ? R.dimen.base_tools_item_size_window : R.dimen.base_tools_item_size);
        int padding = getResources().getDimensionPixelSize(smallStyle ? R.dimen.base_tools_item_mark_close_padding_window : R.dimen.base_tools_item_mark_close_padding);
        int paddingBottom = getResources().getDimensionPixelSize(smallStyle ? R.dimen.base_tools_item_mark_close_padding_bottom_window : R.dimen.base_tools_item_mark_close_padding_bottom);
        closeView.setPaddingRelative(padding, padding, padding, paddingBottom);
    }

    private void applyViewState(View view, boolean enable) {
        WindowUtil.setToolIconSize(getContext(), view, enable);
    }

    private void initViews(AttributeSet attrs) {
        innerContainer = findViewById(R.id.mark_operation_container_inner);

        // With null attrs the lookup falls back to defaults, so position ends up 0.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarkOperationView);
        position = typedArray.getInt(R.styleable.MarkOperationView_position, 0);
        if (position == 1) {
            // Lays the inner container out right-to-left so the bar reads from the right edge.
            innerContainer.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        // The TypedArray is recycled once position is read; it must not be used after this.
        typedArray.recycle();

        operationContainer = findViewById(R.id.mark_operation_container);
        expandContainer = findViewById(R.id.mark_expand);

        penView = findViewById(R.id.mark_pen_image_view);
        // Pen, clean, save, close and expand all share this view's onClick.
        penView.setOnClickListener(this);
        cleanView = findViewById(R.id.mark_clean_image_view);
        saveView = findViewById(R.id.mark_save_image_view);
        closeView = findViewById(R.id.mark_close_image_view);
        expandButton = findViewById(R.id.mark_expand_btn);

        cleanView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        expandButton.setOnClickListener(this);
    }

    /**
     * Both containers get the same corner, so switching between the full bar and the expand button
     * keeps them in the same place.
     */
    private void updateGravity() {
        if (position == 0) {
            LayoutParams layoutParams = (LayoutParams) operationContainer.getLayoutParams();
            layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            operationContainer.setLayoutParams(layoutParams);

            LayoutParams expandLayoutParam = (LayoutParams) expandContainer.getLayoutParams();
            expandLayoutParam.gravity = Gravity.BOTTOM | Gravity.LEFT;
            expandContainer.setLayoutParams(expandLayoutParam);
        } else {
            LayoutParams layoutParams = (LayoutParams) operationContainer.getLayoutParams();
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            operationContainer.setLayoutParams(layoutParams);

            LayoutParams expandLayoutParam = (LayoutParams) expandContainer.getLayoutParams();
            expandLayoutParam.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            expandContainer.setLayoutParams(expandLayoutParam);
        }
    }

    /**
     * Applies the small window-mode size to the pen, clean, save and expand icons and to the close
     * button; disableWindowMode restores the full sizes.
     */
    public void enableWindowMode(boolean enable) {
        applyViewState(penView, true);
        applyViewState(cleanView, true);
        applyViewState(saveView, true);
        applyViewState(expandButton, true);
        applyCloseStyle(true);
    }

    public void disableWindowMode(boolean enable) {
        applyViewState(penView, false);
        applyViewState(cleanView, false);
        applyViewState(saveView, false);
        applyViewState(expandButton, false);
        applyCloseStyle(false);
    }

    /**
     * These two are exclusive states: one container is shown and the other is removed from layout.
     */
    public void showOperations() {
        operationContainer.setVisibility(View.VISIBLE);
        expandContainer.setVisibility(View.GONE);
    }

    public void showExpandButton() {
        operationContainer.setVisibility(View.GONE);
        expandContainer.setVisibility(View.VISIBLE);
    }

    public void setPenIcon(int penIcon) {
        // A zero or negative resource id is ignored, so passing 0 keeps the current pen icon.
        if (penIcon <= 0) {
            return;
        }
        penView.setImageResource(penIcon);
    }

    @Override
    public void onClick(View v) {
        if (markBtnClickListener != null) {
            markBtnClickListener.onMarkBtnClick(this, v);
        }
    }

    public void setOnMarkBtnClickListener(MarkBtnClickListener markBtnClickListener) {
        this.markBtnClickListener = markBtnClickListener;
    }

    public interface MarkBtnClickListener {
        void onMarkBtnClick(PptMarkBarView markBarView, View markButton);
    }
}
