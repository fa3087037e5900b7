/*
 * Returns 0 when the acting pointer's tool type is finger, and 1 for any other tool type,
 * including stylus, mouse or unknown.
 */
package app.touch;

import android.view.MotionEvent;

public final class StylusDetector extends TouchTypeDetector {

    @Override
    public int getTouchType(MotionEvent event) {
        return event.getToolType(event.getActionIndex()) == MotionEvent.TOOL_TYPE_FINGER ? 0 : 1;
    }
}
