package com.renvivex.obvara.server.module.res.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvivex.obvara.server.module.base.view.common.IPinCodeFrameView;

/**
 * Shows a PIN code one digit per framed box, as the web cast guide presents it.
 */
public class PinCodeFrameView extends LinearLayout implements IPinCodeFrameView {

    private static final int BOX_DP = 40;
    private static final int GAP_DP = 6;

    public PinCodeFrameView(Context context) {
        this(context, null);
    }

    public PinCodeFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void setPinCode(String pinCode) {
        removeAllViews();
        if (pinCode == null) {
            return;
        }
        int box = dp(BOX_DP);
        for (int i = 0; i < pinCode.length(); i++) {
            TextView digit = new TextView(getContext());
            digit.setText(String.valueOf(pinCode.charAt(i)));
            digit.setGravity(Gravity.CENTER);
            digit.setTextColor(Color.WHITE);
            digit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(dp(4));
            frame.setStroke(dp(1), Color.WHITE);
            digit.setBackground(frame);
            LayoutParams params = new LayoutParams(box, box);
            if (i > 0) {
                params.leftMargin = dp(GAP_DP);
            }
            addView(digit, params);
        }
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
