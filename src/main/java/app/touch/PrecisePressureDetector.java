/*
 * Returns 0 for the default pressure of 1.0. Otherwise it returns 1 or 2 from the lowest bit of
 * the pressure scaled by 32767.
 */
package app.touch;

import android.view.MotionEvent;

public class PrecisePressureDetector extends AbstractPressureDetector {

    public PrecisePressureDetector() {
        super(0xFFFF >> 1);
    }

    private static boolean isDefaultPressure(float pressure) {
        // The tolerance is smaller than float spacing near 1.0, so in practice only exactly 1.0
        // matches.
        return Math.abs(pressure - 1.0f) <= 0.00000001f;
    }

    @Override
    public int getTouchType(MotionEvent event) {
        float pressure = event.getPressure(event.getActionIndex());
        if (isDefaultPressure(pressure)) {
            return 0;
        }
        // For example, 0.5 scales to 16384, an even value, giving 1.
        return (scalePressure(pressure) & 0x1) + 1;
    }

}
