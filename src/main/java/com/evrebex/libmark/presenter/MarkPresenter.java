/*
 * Declares what an annotation screen drives: switching between a blank surface and a screenshot
 * background, choosing a pencil color or the eraser, undo and clear, routing touches, painting
 * marks onto a canvas, and saving or exporting them.
 */
package com.evrebex.libmark.presenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.mark.SaveDialogHelper;

import mark.SaveListener;

import board.DrawState;

/**
 * 标注
 */

public interface MarkPresenter {

    void switchToScreenshotMode(Bitmap bitmap);

    void clearDrawing();

    void drawMarks(Canvas canvas);

    void enterDrawMode();

    DrawState getDrawState();

    void onCreate();

    void onDestroy();

    void onResume();

    void setTouchEnabled(boolean touchEnabled);

    void switchToEraser();

    void switchPencilColor(int color);

    void undoMark();

    boolean onTouchEvent(MotionEvent event);

    void saveMarkFile(String path, SaveDialogHelper.Callback2 callback);

    void exportMark(String path, SaveListener listener);
}
