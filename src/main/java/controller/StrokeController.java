package controller;

import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import board.DrawState;
import board.Stroke;

import com.evrebex.libmark.view.MarkView;

import java.util.Collections;

import mark.MarkHistory;

/**
 * Turns one finger's touches into a stroke: each move draws the new piece at once, and the whole
 * stroke goes to the history when the finger lifts.
 */
abstract class StrokeController {
    protected final MarkView view;
    protected final DrawState drawState;
    private final MarkHistory markHistory;
    private Path path;
    private Paint paint;
    private float lastX;
    private float lastY;
    private boolean finished = true;

    StrokeController(MarkView view, DrawState drawState, MarkHistory markHistory) {
        this.view = view;
        this.drawState = drawState;
        this.markHistory = markHistory;
    }

    /**
     * @return the paint of a new stroke
     */
    protected abstract Paint createPaint();

    public boolean isFinished() {
        return finished;
    }

    public void handleTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                finished = false;
                paint = createPaint();
                path = new Path();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                onStart(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (path == null) {
                    return;
                }
                Path piece = new Path();
                piece.moveTo(lastX, lastY);
                float midX = (lastX + x) / 2;
                float midY = (lastY + y) / 2;
                piece.quadTo(lastX, lastY, midX, midY);
                piece.lineTo(x, y);
                path.quadTo(lastX, lastY, midX, midY);
                path.lineTo(x, y);
                lastX = x;
                lastY = y;
                view.drawStrokes(Collections.singletonList(new Stroke(piece, paint)));
                onMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (path != null) {
                    markHistory.add(drawState, new Stroke(path, paint));
                }
                path = null;
                finished = true;
                onEnd();
                break;
            default:
                break;
        }
    }

    protected void onStart(float x, float y) {
    }

    protected void onMove(float x, float y) {
    }

    protected void onEnd() {
    }
}
