package mark;

import board.DrawState;
import board.Stroke;

import com.evrebex.libmark.view.MarkView;

import java.util.ArrayList;
import java.util.List;

/**
 * The finished strokes in drawing order, so the last one can be undone: the picture is rebuilt
 * from the background and the strokes that remain.
 */
public class MarkHistory {
    private final MarkView view;
    private final List<Stroke> strokes = new ArrayList<>();
    private DrawState drawState;

    public MarkHistory(MarkView view) {
        this.view = view;
    }

    public void init() {
        strokes.clear();
    }

    public void add(DrawState state, Stroke stroke) {
        drawState = state;
        strokes.add(stroke);
    }

    public void undo() {
        if (strokes.isEmpty() || drawState == null) {
            return;
        }
        strokes.remove(strokes.size() - 1);
        drawState.clearMarks();
        drawState.applyBackground();
        view.drawStrokes(new ArrayList<>(strokes));
    }

    public void release() {
        strokes.clear();
        drawState = null;
    }
}
