/*
 * Base for detectors that turn a touch pressure into an integer by multiplying it by a fixed scale
 * and rounding.
 */
package app.touch;

import android.view.MotionEvent;

abstract class AbstractPressureDetector extends TouchTypeDetector {

    private final int scale;

    public AbstractPressureDetector(int scale) {
        this.scale = scale;
    }

    /**
     * Adding 0.5 before truncating rounds nonnegative values to the nearest integer. For example,
     * 0.5 with scale 32767 gives 16383.5 + 0.5, which truncates to 16384.
     */
    protected final int scalePressure(float pressure) {
        return (int) (pressure * scale + 0.5f);
    }

    protected final int getScaledPressure(MotionEvent event, int idx) {
        return scalePressure(event.getPressure(idx));
    }
}
