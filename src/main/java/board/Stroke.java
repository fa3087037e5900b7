package board;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One line drawn by a pen or the eraser: its path and the paint it is drawn with.
 */
public class Stroke {
    private final Path path;
    private final Paint paint;

    public Stroke(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }

    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
