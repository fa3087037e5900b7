/*
 * Lists what the presenter and its controllers need from the drawing view: its context, repainting
 * strokes, a region or the whole surface, a device check, and showing, hiding and moving the
 * eraser cursor.
 */
package com.evrebex.libmark.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.List;

public interface MarkView {

    Context getContext();

    void drawStrokes(List strokes);

    void drawMarksInRect(Rect rect);

    /**
     * 重绘指定区域的标注并绘制位图
     */
    void drawBitmapOnSurface(Bitmap bitmap, Rect src, Rect dst, Rect dirtyRect);

    /**
     * 重绘整个Surface
     */
    void redrawFullSurface();

    boolean isBoardDevice();

    void showEraser();

    void hideEraser();
    void moveEraser(float x, float y);
}
