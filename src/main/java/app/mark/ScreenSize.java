/*
 * Caches the physical display size in a lazily created singleton and returns it for the current
 * orientation. getInstanceWith(Context) must run first, because it stores the application context
 * that getInstance() needs. The real size is kept as a long-by-short point and a short-by-long
 * point, and getScreenSize picks one by the display rotation.
 */
package app.mark;

import android.content.Context;
import android.graphics.Point;
import android.view.Surface;
import android.view.WindowManager;

public class ScreenSize {

    private static ScreenSize instance;
    private static Context appContext;
    private WindowManager windowManager;
    private Point landscapeSize;
    private Point portraitSize;

    private ScreenSize(Context c) {
        appContext = c.getApplicationContext();
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);

        updateSize();
    }

    public static ScreenSize getInstance() {
        if (null == appContext) throw new
                IllegalArgumentException("please set context before call getInstance()");
        if (null == instance) instance = new ScreenSize(appContext);
        return instance;
    }

    public static ScreenSize getInstanceWith(Context c) {
        if (null == instance) instance = new ScreenSize(c);
        return instance;
    }

    private void updateSize() {
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        int longSide = Math.max(point.x, point.y);
        int shortSide = Math.min(point.x, point.y);

        landscapeSize = new Point(longSide, shortSide);
        portraitSize = new Point(shortSide, longSide);
    }

    private boolean isRotated() {
        int rotation = windowManager.getDefaultDisplay().getRotation();
        return Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation;
    }

    public Point getScreenSize() {
        if (null == landscapeSize || null == portraitSize) {
            updateSize();
        }

        // A rotation of 90 or 270 degrees returns the (short, long) point, and any other rotation
        // returns (long, short). For example, a 1920x1080 display at ROTATION_90 gives (1080,
        // 1920).
        return isRotated() ? portraitSize : landscapeSize;
    }
}
