package controller;

import android.graphics.Color;
import android.graphics.Paint;

import board.DrawState;

import com.evrebex.libmark.presenter.PenType;
import com.evrebex.libmark.view.MarkView;

import mark.MarkHistory;

/**
 * Draws with the pencil (solid) or the highlighter (wide and see-through) in the chosen colour.
 */
public class BrushController extends StrokeController {
    private static final float PENCIL_WIDTH = 4f;
    private static final float HIGHLIGHT_WIDTH = 24f;
    private static final int HIGHLIGHT_ALPHA = 0x60;
    private PenType penType = PenType.PENCIL;
    private int color;

    public BrushController(MarkView view, DrawState drawState, int initColor, MarkHistory markHistory) {
        super(view, drawState, markHistory);
        this.color = initColor;
    }

    public void setPenType(PenType penType) {
        this.penType = penType;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    protected Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (penType == PenType.HIGHLIGHT) {
            paint.setColor(Color.argb(HIGHLIGHT_ALPHA, Color.red(color), Color.green(color), Color.blue(color)));
            paint.setStrokeWidth(HIGHLIGHT_WIDTH);
        } else {
            paint.setColor(color);
            paint.setStrokeWidth(PENCIL_WIDTH);
        }
        return paint;
    }
}
