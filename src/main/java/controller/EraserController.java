package controller;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import board.DrawState;

import com.evrebex.libmark.view.MarkView;

import mark.MarkHistory;

/**
 * Rubs marks out (back to transparent) under the finger and shows the eraser there while it moves.
 */
public class EraserController extends StrokeController {
    private static final float ERASER_WIDTH = 48f;

    public EraserController(MarkView view, DrawState drawState, MarkHistory markHistory) {
        super(view, drawState, markHistory);
    }

    @Override
    protected Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(ERASER_WIDTH);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        return paint;
    }

    @Override
    protected void onStart(float x, float y) {
        view.showEraser();
        view.moveEraser(x - ERASER_WIDTH / 2, y - ERASER_WIDTH / 2);
    }

    @Override
    protected void onMove(float x, float y) {
        view.moveEraser(x - ERASER_WIDTH / 2, y - ERASER_WIDTH / 2);
    }

    @Override
    protected void onEnd() {
        view.hideEraser();
    }
}
