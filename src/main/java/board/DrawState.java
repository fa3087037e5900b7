package board;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import app.mark.ScreenSize;

/**
 * The annotation picture: a screen-sized bitmap holding the background (a screenshot, or nothing
 * in draw mode) with the marks drawn over it.
 */
public class DrawState {
    private final Bitmap bitmap;
    private final Canvas canvas;
    private Bitmap background;
    private boolean drawMode = true;
    private boolean eraseMode;
    private boolean finished;

    public DrawState(Context context) {
        Point size = ScreenSize.getInstanceWith(context).getScreenSize();
        bitmap = Bitmap.createBitmap(Math.max(1, size.x), Math.max(1, size.y), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    /**
     * Copies the picture onto a surface's canvas, replacing what it showed.
     */
    public void drawTo(Canvas target) {
        target.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        target.drawBitmap(bitmap, 0, 0, null);
    }

    public void setBackgroundBitmap(Bitmap background) {
        this.background = background;
    }

    /**
     * Paints the background (if any) over the whole picture.
     */
    public void applyBackground() {
        if (background != null && !background.isRecycled()) {
            canvas.drawBitmap(background, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        }
    }

    /**
     * Drops the background and leaves the picture empty.
     */
    public void clearBackground() {
        background = null;
        clearMarks();
    }

    public void clearMarks() {
        bitmap.eraseColor(Color.TRANSPARENT);
    }

    /**
     * Frees the background bitmap; the picture keeps what was painted from it.
     */
    public void release() {
        if (background != null && !background.isRecycled()) {
            background.recycle();
        }
        background = null;
    }

    public boolean isDrawMode() {
        return drawMode;
    }

    public void setDrawMode(boolean drawMode) {
        this.drawMode = drawMode;
    }

    public boolean isEraseMode() {
        return eraseMode;
    }

    public void setEraseMode(boolean eraseMode) {
        this.eraseMode = eraseMode;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
