/*
 * Returns 0 for a pressure within 1e-6 of 1.0. Otherwise it returns 1 or 2 from the lowest bit of
 * the pressure scaled by 2047 (0xFFFF >> 5).
 */
package app.touch;

import android.view.MotionEvent;

public class CoarsePressureDetector extends AbstractPressureDetector {

    public CoarsePressureDetector() {
        super(0xFFFF >> 5);
    }

    @Override
    public int getTouchType(MotionEvent event) {
        float pressure = event.getPressure(event.getActionIndex());
        if (Math.abs(pressure - 1.0f) < 0.000001f) {
            return 0;
        }
        // Index 0 is reserved for the default pressure
        return (scalePressure(pressure) & 0x1) + 1;
    }
}
