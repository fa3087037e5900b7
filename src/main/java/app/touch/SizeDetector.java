/*
 * Classifies a touch by the MotionEvent size of the acting pointer, in one of two modes chosen by
 * the constructor. The one-value form returns 2 above the threshold and 1 otherwise. The range
 * form returns 1 at or below min, 2 in (min, max] and 0 above max. Each call logs the size.
 */
package app.touch;

import android.util.Log;
import android.view.MotionEvent;

public final class SizeDetector extends TouchTypeDetector {

    private float sizeThreshold;
    private float smallSizeLimit = Float.MAX_VALUE;
    private float largeSizeLimit = Float.MAX_VALUE;
    /**
     * Set to 1 by the one-value constructor and to 2 by the range constructor; getTouchType treats
     * any value other than 2 as threshold mode.
     */
    private  int mode = 0;

    public SizeDetector(float limit) {
        sizeThreshold = limit;
        mode = 1;
    }

    public SizeDetector(float min, float max) {
        sizeThreshold = Float.MAX_VALUE;
        smallSizeLimit = min;
        largeSizeLimit = max;
        mode = 2;
    }

    @Override
    public int getTouchType(MotionEvent event) {
        float size = event.getSize(event.getActionIndex());
        Log.i("SizeDetector", SizeDetector.class.getSimpleName() + " getTouchType size = " + size);
        // For example, with min 0.1 and max 0.3, a size of 0.2 gives 2, 0.05 gives 1 and 0.5 gives
        // 0.
        if (mode == 2) {
            if (size > smallSizeLimit && size <= largeSizeLimit) {
                return 2;
            } else if (size <= smallSizeLimit) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return size > sizeThreshold ? 2 : 1;
        }
    }
}
