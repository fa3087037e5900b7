package com.renvivex.obvara.server.module.res.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that grows with its content up to a maximum width (the thumbnail strip of the
 * cast windows); beyond it the list scrolls.
 */
public class MaxSizeRecyclerView extends RecyclerView {

    private int maxWidth = Integer.MAX_VALUE;

    public MaxSizeRecyclerView(Context context) {
        super(context);
    }

    public MaxSizeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxSizeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = MeasureSpec.getSize(widthSpec);
        int mode = MeasureSpec.getMode(widthSpec);
        if (mode == MeasureSpec.UNSPECIFIED || size > maxWidth) {
            widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
