/*
 * Wraps the Friday analytics SDK behind static helpers that share two flags: `initialized`, set
 * once `initFriday` has configured and started the SDK, and `enabled`, which gates every tracking
 * call. Callers first run `initFriday`, then turn tracking on with `setEnabled(true)`. Until then,
 * each `track*`, `startTracking`, `stopTracking` and `flushTracking` call is silently dropped.
 * `setServerEnvironment` writes the device id that `isFridaySdkValid` later checks.
 */
package com.renvivex.obvara.server.module.base.util;

import android.content.Context;

import analytics.friday.FridayAnalyzeAgent;
import analytics.friday.FridayConfig;
import app.common.AppContextHolder;
import app.AppContext;
import log.Logger;

import java.util.Map;

public abstract class FridayUtil {

    private static final String TAG = "FridayUtil";
    /**
     * Checked by every tracking method, so events reach the SDK only after `setEnabled(true)`; it
     * starts false.
     */
    private static boolean enabled = false;
    private static boolean initialized = false;

    public static void putAnalyticsParam(String key, Object value) {
        FridayConfig.putProperty(key, value);
    }

    public static void initFriday(Context context) {
        String channel = AppContext.getApp().getAppKey();
        Logger.info(TAG, "init:" + channel);
        // The app key doubles as the channel id for all reported data.
        setAppChannel(channel);
        FridayUtil.putAnalyticsParam("platform", "Android");
        FridayUtil.putAnalyticsParam("platform_type", "Server");
        FridayUtil.putAnalyticsParam("screen_size", SystemUtil.getScreenSize());
        FridayUtil.putAnalyticsParam("mem", SystemUtil.getMemorySize());
        FridayUtil.putAnalyticsParam("os_bit", SystemUtil.getOsBit());

        // Upload interval is in milliseconds, so 60000 means one upload per minute. All config and
        // common properties are set before `FridayAnalyzeAgent.init` runs.
        FridayConfig.setUploadInterval(60000L);
        FridayConfig.setLogEnabled(false);
        FridayConfig.setUserName("ifp-android-friday");

        FridayAnalyzeAgent.init(context);
        // Set only after the agent's init call returns, so an exception in init leaves the flag
        // false.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isFridaySdkValid() {
        Context context = AppContextHolder.getContext();
        // A null application context is reported as an uninitialized SDK instead of reading the
        // config.
        if (context == null) {
            Logger.error(TAG, "Friday sdk not init.");
            return false;
        }

        String id = FridayConfig.getDeviceId();

        // Valid only when the configured device id equals one of two fixed values. The value
        // written by `setServerEnvironment(true)` is one of them.
        return "YOUR_FRIDAY_APP_KEY_1".equals(id) || "YOUR_FRIDAY_APP_KEY_2".equals(id);
    }

    public static void trackEvent(String episode) {
        if (FridayUtil.enabled) {
            FridayAnalyzeAgent.trackEvent(episode);
        }
    }

    public static void trackEventWithValue(String type, String episode, Object value) {
        if (FridayUtil.enabled) {
            FridayAnalyzeAgent.reportEventValue(type, episode, value);
        }
    }

    public static void trackEventMap(String type, Map params) {
        if (FridayUtil.enabled) {
            FridayAnalyzeAgent.reportEventParams(type, params);
        }
    }

    public static void trackPageStart(String episode) {
        if (FridayUtil.enabled) {
            FridayAnalyzeAgent.trackPageStart(episode);
        }
    }

    public static void trackPageEnd(String episode) {
        if (FridayUtil.enabled) {
            FridayAnalyzeAgent.trackPageEnd(episode);
        }
    }

    /**
     * Forwards to the agent's resume and pause hooks, so these should be paired with the host's
     * own resume and pause.
     */
    public static void startTracking(Context context) {
        if (FridayUtil.enabled) {
            FridayAnalyzeAgent.onResume(context);
        }
    }

    public static void stopTracking(Context context) {
        if (FridayUtil.enabled) {
            FridayAnalyzeAgent.onPause(context);
        }
    }

    /**
     * Asks the agent to report the current session; it does nothing while tracking is disabled.
     */
    public static void flushTracking() {
        if (FridayUtil.enabled) {
            FridayAnalyzeAgent.reportSession();
        }
    }

    public static void setEnabled(boolean enabled) {
        Logger.info(TAG, "setEnable:" + enabled);
        FridayUtil.enabled = enabled;
    }

    public static void setAppChannel(String channel) {
        FridayConfig.setChannelId(channel);
    }

    /**
     * Chooses the device id from the debug flag; it should run before events are sent so they
     * carry the intended id.
     */
    public static void setServerEnvironment(boolean isDebug) {
        if (isDebug) {
            FridayConfig.setDeviceId("YOUR_FRIDAY_APP_KEY_2");
        } else {
            FridayConfig.setDeviceId("YOUR_FRIDAY_APP_KEY_3");
        }
    }
}
