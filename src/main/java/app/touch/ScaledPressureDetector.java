/*
 * Returns the low three bits of the pressure scaled by 32767, giving values 0 to 7. For example,
 * 0.5 scales to 16384, and 16384 & 7 is 0.
 */
package app.touch;

import android.view.MotionEvent;

public final class ScaledPressureDetector extends AbstractPressureDetector {

    public ScaledPressureDetector() {
        super(0xFFFF >> 1);
    }

    @Override
    public int getTouchType(MotionEvent event) {
        return getScaledPressure(event, event.getActionIndex()) & 0x7;
    }
}
