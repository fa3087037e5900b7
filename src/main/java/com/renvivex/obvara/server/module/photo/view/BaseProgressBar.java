/*
 * A View base class holds a maximum and a current progress, both behind synchronized accessors. It
 * draws the progress as an arc that starts at the top and sweeps clockwise. Subclasses supply the
 * paint and the bounds and choose the style.
 */
package com.renvivex.obvara.server.module.photo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * BaseProgressBar
 * <ul>
 * <strong>默认属性</strong>
 * <li>progress默认当前进度为0</li>
 * </ul>
 */
public class BaseProgressBar extends View {
    // 最大进度
    protected int max;
    // 当前进度
    protected int progress;

    public BaseProgressBar(Context context) {
        super(context);
    }

    public BaseProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Style 0 draws an open stroked arc, style 1 a filled wedge through the centre, and any other
     * value draws nothing. The sweep uses integer math: progress 25 with max 100 gives 360*25/100
     * = 90 degrees from 270, the 12 o'clock position. The max > 0 check avoids division by zero.
     * The result stays exact while 360*progress fits in an int.
     */
    protected void drawProgressArc(Paint paint, int style, Canvas canvas, RectF rectF) {
        switch (style) {
            case 0 : { // 线形进度条
                paint.setStyle(Paint.Style.STROKE);
                if (max > 0) {
                    // 根据进度画圆弧
                    canvas.drawArc(rectF, 270, 360 * progress / max, false, paint);
                }
                break;
            }
            case 1 : { // 实心进度条
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // The filled style also skips progress 0, so no empty wedge is drawn.
                if (progress != 0 && max > 0) {
                    canvas.drawArc(rectF, 270, 360 * progress / max, true, paint); // 根据进度画圆弧
                }
                break;
            }
            default :
                break;
        }
    }

    // 获取进度
    public synchronized int getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    // 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped. With max 100, setProgress(150) stores 100.
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            // postInvalidate schedules a redraw from any thread, so progress can be set off the UI
            // thread.
            postInvalidate();
        }
    }

}
