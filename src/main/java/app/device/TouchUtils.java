package app.device;

import android.view.MotionEvent;

public abstract class TouchUtils {

    private static float getTouchScale() {
        // Computed as 2 × 32767 ÷ mean screen side ÷ 10. For example, 1920×1080 gives a mean of
        // 1500 and a scale of about 4.37.
        float scale = 2.0f / ((float) (DeviceConfig.screenWidth + DeviceConfig.screenHeight) / 2.0f / 32767.0f) / 10.0f;
        return scale;
    }

    /**
     * Returns {minor, major} for the pointer at the action index, both scaled. It returns {0, 0}
     * when the board size is unknown.
     */
    public static float[] getTouchSize(MotionEvent event) {
        float[] touchSize = new float[2];
        if (!isBoardSizeKnown()) {
            return touchSize;
        }

        int currentpointerindex = event.getActionIndex();
        float lx = event.getTouchMajor(currentpointerindex);
        float sx = event.getTouchMinor(currentpointerindex);
        float fscale = getTouchScale();
        sx *= fscale;
        lx *= fscale;
        touchSize[0] = sx;
        touchSize[1] = lx;
        return touchSize;
    }

    /**
     * Reads values set by DeviceConfig.init, so it is false before init has run.
     */
    public static boolean isBoardSizeKnown() {
        return DeviceConfig.hasBoardSize && DeviceConfig.boardWidthCm > 0 && DeviceConfig.boardHeightCm > 0;
    }
}
