/*
 * Shows an icon centered in a rounded background, with a small circular count badge at the top
 * right that stays hidden until the count reaches a threshold. The child views are created in code
 * at construction. useWindowSizes and useNormalSizes swap the margin, badge size and text size
 * between two sets of dimensions.
 */
package com.renvivex.obvara.server.module.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.renvivex.obvara.server.module.base.R;

public class BubbleView extends FrameLayout {

    private ImageView imageView;
    private TextView textView;
    /**
     * Lowest displayed number at which the badge shows; below it the badge is GONE.
     */
    private int minShowBubble = 1;

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The children must exist before any setter runs, because every public method uses
        // imageView or textView.
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        Drawable bgRoundRect = ContextCompat.getDrawable(context, R.drawable.common_float_bg);
        setBackground(bgRoundRect);
        imageView = new ImageView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        int imgMargin = getResources().getDimensionPixelSize(R.dimen.base_tools_bubble_margin);
        layoutParams.setMargins(imgMargin, imgMargin, imgMargin, imgMargin);
        imageView.setLayoutParams(layoutParams);
        addView(imageView);

        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        // The size is given in pixels because the dimension is already resolved to pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.base_tools_bubble_text_size));
        textView.setBackgroundResource(R.drawable.circle_purple);
        int textWidth = getResources().getDimensionPixelSize(R.dimen.base_tools_bubble_text_width);
        LayoutParams textLp = new LayoutParams(textWidth, textWidth);
        textLp.gravity = Gravity.RIGHT | Gravity.TOP;
        textView.setLayoutParams(textLp);
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        addView(textView);
        // The badge starts hidden until setBubble shows it.
        textView.setVisibility(GONE);
    }

    /**
     * Changes the children's existing layout params in place and picks each dimension from the
     * window set or the normal set according to isWindow.
     */
    private void updateLayout(boolean isWindow) {
        final Resources res = getResources();

        int imgMargin = res.getDimensionPixelSize(isWindow ? R.dimen.base_tools_bubble_margin_window : R.dimen.base_tools_bubble_margin);
        LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        layoutParams.setMargins(imgMargin, imgMargin, imgMargin, imgMargin);

        // getDimensionPixelOffset truncates where getDimensionPixelSize rounds, so this badge
        // width can differ by a pixel from the one set in the constructor.
        int textWidth = res.getDimensionPixelOffset(isWindow ? R.dimen.base_tools_bubble_text_width_window : R.dimen.base_tools_bubble_text_width);
        ViewGroup.LayoutParams textLp = textView.getLayoutParams();
        textLp.width = textWidth;
        textLp.height = textWidth;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(isWindow ? R.dimen.base_tools_bubble_text_size_window : R.dimen.base_tools_bubble_text_size));
    }

    public void useWindowSizes() {
        updateLayout(true);
    }

    public void useNormalSizes() {
        updateLayout(false);
    }

    public void setBubble(int num) {
        // The number shown is one less than the argument: setBubble(3) shows 2. With the default
        // threshold of 1, setBubble(1) shows 0 and hides the badge.
        num = num - 1;
        textView.setText(String.valueOf(num));
        if(num < minShowBubble){
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
        }
    }

    public void setImageResource(@DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * Takes effect on the next setBubble call; the current visibility is not rechecked.
     */
    public void setMinShowBubble(int minShowBubble) {
        this.minShowBubble = minShowBubble;
    }
}
