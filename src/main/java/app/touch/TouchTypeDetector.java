/*
 * Base detector whose getTouchType returns 0 for every event; subclasses override it.
 */
package app.touch;

import android.view.MotionEvent;

public class TouchTypeDetector {

    public int getTouchType(MotionEvent event) {
        return 0;
    }
}
