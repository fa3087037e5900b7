/*
 * Classifies a touch by the two values TouchUtils.getTouchSize returns. It gives 1 when both are
 * at most 3, and 0 when touchLevel exceeds 2 and both lie in (7, 13]. Every other case gives 2.
 */
package app.touch;

import android.view.MotionEvent;

import app.device.TouchUtils;

public final class AreaTouchDetector extends TouchTypeDetector {

    private int touchLevel;

    public AreaTouchDetector(int touchLevel) {
        this.touchLevel = touchLevel;
    }

    @Override
    public int getTouchType(MotionEvent event) {
        float [] size = TouchUtils.getTouchSize(event);
        if(size[0] <= 3 && size[1] <= 3) {
            return 1;
        } else if (touchLevel > 2 && (size[0] > 7 && size[0] <= 13) && (size[1] > 7 && size[1] <= 13)) {
            return 0;
        } else {
            return 2;
        }
    }
}
