package com.renvivex.commons.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the context's display.
 */
public abstract class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
