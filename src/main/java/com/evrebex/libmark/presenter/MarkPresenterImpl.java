/*
 * Implements those operations with a single DrawState and a single MarkHistory, shared by a brush
 * controller and an eraser controller bound to the same MarkView. Each touch goes to the
 * controller chosen by the eraser flag. A controller that has not reported its gesture as finished
 * keeps receiving events, so a gesture begun with one tool continues with it. A background change
 * clears the marks, releases the draw state, sets or clears the background and redraws the whole
 * surface. Saving hands the DrawState bitmap to a save task whose finish listener can show a
 * success dialog.
 */
package com.evrebex.libmark.presenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;

import app.mark.SaveBitmapTask;
import app.mark.SaveDialogHelper;

import com.evrebex.libmark.view.MarkView;

import mark.MarkHistory;
import mark.SaveListener;

import board.DrawState;

import controller.BrushController;
import controller.EraserController;

public class MarkPresenterImpl implements MarkPresenter {

    private boolean eraserMode;
    private final BrushController brushController;
    private DrawState drawState;
    private final EraserController eraserController;
    private final MarkHistory markHistory;
    private SaveDialogHelper markSaver;
    private MarkView view;
    private boolean touchEnabled = true;

    private static final String TAG = "MarkPresenter";

    /**
     * DrawState and MarkHistory are built before the controllers because both controllers take
     * them in their constructors.
     */
    public MarkPresenterImpl(MarkView view, int initColor) {
        this.view = view;
        drawState = new DrawState(view.getContext());
        markHistory = new MarkHistory(view);
        brushController = new BrushController(this.view, drawState, initColor,
                markHistory);
        eraserController = new EraserController(this.view, drawState,
                markHistory);
        markSaver = new SaveDialogHelper(view.getContext());
    }

    private void refreshView() {
        view.redrawFullSurface();
    }

    @Override
    public void switchToScreenshotMode(Bitmap bitmap) {
        // Clearing and releasing first means strokes from the previous background do not carry
        // over to the new one.
        resetState();
        if (bitmap != null) {
            Log.d(TAG, "Success get screenshot bitmap.");
            drawState.setBackgroundBitmap(bitmap);
            drawState.applyBackground();
        } else {
            Log.d(TAG, "switchUseScreenshotMode decode bitmap null");
            drawState.clearBackground();
        }
        refreshView();
    }

    @Override
    public void drawMarks(Canvas canvas) {
        drawState.drawTo(canvas);
    }

    @Override
    public DrawState getDrawState() {
        return drawState;
    }

    @Override
    public void switchToEraser() {
        Log.d(TAG, "switchEraser:");
        eraserMode = true;
    }

    @Override
    public void undoMark() {
        markHistory.undo();
    }

    /**
     * 保存标注
     */
    @Override
    public void saveMarkFile(String baseName, final SaveDialogHelper.Callback2 successOp) {
        // The export's finish listener receives the saved name and passes it on, with the caller's
        // callback, to the success dialog.
        exportMark(baseName, saveName -> writeMarkFile(successOp, saveName));
    }

    private void writeMarkFile(SaveDialogHelper.Callback2 callback, String name) {
        Log.d(TAG, "saveMark:" + name);
        markSaver.showSaveSuccess(name, callback);
    }

    @Override
    public void exportMark(String saveName, SaveListener finishListener) {
        Bitmap bitmap = drawState.getBitmap();
        // The current DrawState bitmap is handed to the task together with the save name, the
        // finish listener and the saver used for dialogs.
        SaveBitmapTask task = new SaveBitmapTask(finishListener, saveName, markSaver);
        task.execute(bitmap);
    }

    @Override
    public void switchPencilColor(int color) {
        Log.d(TAG, "switchPencilColor:" + color);
        // Picking a color always leaves eraser mode. Only switchToEraser turns it back on.
        eraserMode = false;
        brushController.setPenType(PenType.PENCIL);
        brushController.setColor(color);
    }

    @Override
    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    @Override
    public void clearDrawing() {
        drawState.clearMarks();
        drawState.applyBackground();
        view.redrawFullSurface();
    }

    @Override
    public void enterDrawMode() {
        resetState();
        drawState.clearBackground();
        refreshView();
    }

    private void resetState() {
        clearDrawing();
        drawState.release();
    }

    @Override
    public void onCreate() {
        markHistory.init();
    }

    @Override
    public void onDestroy() {
        // Releases the state and clears the background, then repaints so the surface is left empty
        // before the history is released.
        drawState.release();
        drawState.clearBackground();
        view.redrawFullSurface();
        markHistory.release();
    }

    @Override
    public void onResume() {
        if (drawState.isDrawMode()) {
            enterDrawMode();
        } else {
            switchToScreenshotMode(null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are still reported as consumed while disabled, so DrawView's onTouchEvent
        // returns true and the parent does not handle them.
        if (!touchEnabled) {
            return true;
        }
        if (eraserMode) {
            // 画笔状态已结束时才交给橡皮处理
            if (brushController.isFinished()) {
                eraserController.handleTouch(event);
            } else {
                Log.e(TAG, "Enter eraser state, but last brush state not end.");
                brushController.handleTouch(event);
            }
        } else {
            // This mirrors the eraser branch. For example, if a pencil color is picked while an
            // eraser gesture is still in progress, the remaining events go to the eraser until it
            // reports finished, and only later touches reach the brush.
            if (eraserController.isFinished()) {
                brushController.handleTouch(event);
            } else {
                Log.e(TAG, "Enter brush state, but last eraser state not end.");
                eraserController.handleTouch(event);
            }
        }
        return true;
    }
}
