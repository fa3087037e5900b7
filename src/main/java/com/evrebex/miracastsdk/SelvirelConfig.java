/*
 * Process-wide static settings for the SDK. init sets up logging, measures the default display
 * once to derive the 1080p and 4K flags, and then initializes device config. The other flags start
 * false and change only through their setters. Resolution defaults and the render view read these
 * values, so init and the setters belong before those objects are created.
 */
package com.evrebex.miracastsdk;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import log.Logger;
import app.device.DeviceConfig;

public abstract class SelvirelConfig {

    private static Point screenSize;

    private static boolean refreshRateLimited;
    private static boolean retransmissionEnabled;

    private static boolean support1080p;
    private static boolean support4k;

    private static boolean dumpMirrorVideo;

    public static void init(Context context, boolean debug) {
        Logger.init(context, debug);

        initWindowSize(context);

        DeviceConfig.init(context);
    }

    /**
     * Measures only while screenSize is null, so later init calls keep the first size and flags
     * and just log them. For the same reason, a setSupport4k override is not undone by a later
     * init.
     */
    private static void initWindowSize(Context context) {
        if (screenSize == null) {
            // Fallback when no WindowManager is available: 1920x1080 gives support1080p true and
            // support4k false.
            screenSize = new Point(1920, 1080);

            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getSize(screenSize);
            }

            // Uses the shorter side so orientation does not matter. For example, 2340x1080 gives a
            // minimum of 1080, which enables 1080p but not 4K (that needs 2160).
            support1080p = Math.min(screenSize.x, screenSize.y) >= 1080;
            support4k = Math.min(screenSize.x, screenSize.y) >= 2160;
        }

        Logger.info("SelvirelSDK", "initWindowSize:" + screenSize + " isSupport1080p:" + support1080p + " isSupport4k:" + support4k);
    }

    public static boolean isDumpMirrorVideo() {
        return dumpMirrorVideo;
    }

    public static boolean isRefreshRateLimited() {
        return refreshRateLimited;
    }

    public static boolean isSupport1080p() {
        return support1080p;
    }

    public static boolean isSupport4k() {
        return support4k;
    }

    public static boolean isRetransmissionEnabled() {
        return retransmissionEnabled;
    }

    public static void setDumpMirrorVideo(boolean isDump) {
        Logger.info("SelvirelSDK", "setDumpMirrorVideo：" + isDump);
        dumpMirrorVideo = isDump;
    }

    public static void setRefreshRateLimited(boolean limited) {
        refreshRateLimited = limited;
    }

    public static void setSupport4k(boolean supported) {
        support4k = supported;
    }

    public static void setRetransmissionEnabled(boolean retransmissionEnabled) {
        SelvirelConfig.retransmissionEnabled = retransmissionEnabled;
    }
}
