/*
 * Static settings store read by the reporting agent. It holds the server host and strategy URL,
 * each resolved from an Android system property with a built-in default, plus feature flags,
 * identity fields and two extra maps. Most values are plain fields with getters. The device id is
 * looked up lazily from the context in AppContextHolder unless setDeviceId supplied one, so that
 * context must be set before the first lookup. All state is static and shared across the process
 * with no synchronization.
 */
package analytics.friday;

import android.os.SystemProperties;
import android.util.Log;

import com.renvivex.fridayreport.R;

import app.util3.DeviceIdHelper;
import fridayutil.Logger;

import app.common.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

public abstract class FridayConfig {

    /**
     * 服务器地址
     */
    private static String serverHost = "https://report.example";

    /**
     * Used by getBlackListUrl only when the strategy property is unset or empty.
     */
    private static String blackListUrl = "https://strategy.example/buz/strategy/ip";

    /** The settings that point the report and strategy servers at a server ("http://host:port"). */
    public static final String SERVER_URL_PROPERTY = "persist.sys.report.server_url";
    public static final String STRATEGY_URL_PROPERTY = "persist.sys.strategy.server_url";

    /**
     * Returned as-is by getProperties, so callers share and can mutate this map; putProperty
     * overwrites an existing key.
     */
    private static Map properties = new HashMap(); // extra properties

    /**
     * 功能开关
     */
    private static boolean loggable = false; // default off
    private static boolean cacheEnabled = false;
    private static boolean crashReportEnabled = false;
    private static boolean wifiOnly = false;
    private static boolean reportEnabled = true;
    private static boolean locationEnabled = true;
    private static boolean sendLaunchEvent = true;// 默认true
    private static boolean anrEnabled = false;
    private static boolean autoTrack = true;

    private static String deviceId; // device id
    private static String appSecret;
    private static String userName = null; // user name
    private static String userId = null; // user id
    private static String sessionId = null;
    private static String channelId = null;
    public static String platformName = "ifp-android-friday";
    private static String processName = null;
    private static String productName = "friday";
    private static HashMap extras = new HashMap();

    /**
     * Starts at 0. setUploadInterval accepts only values above 30000 ms, so any value set later is
     * greater than 30 seconds.
     */
    private static long uploadInterval = 0l;
    /**
     * 30 * 1000 gives 30000 ms; no setter is declared here.
     */
    private static long sessionTimeout = 30 * 1000l;


    /**
     * 获取用户名
     */
    public static String getUserName() {
        return userName;
    }

    /**
     * 获取appSecret
     */
    public static String getAppSecret() {
        return appSecret;
    }

    /**
     * 缓存设置
     */
    public static void setCacheEnabled(boolean flag) {
        cacheEnabled = flag;
    }

    public static String getDeviceId() {
        // Cached after the first lookup. setDeviceId overrides the cache, and passing null brings
        // back the lazy lookup.
        if (deviceId == null) {
            deviceId = DeviceIdHelper.getDeviceId(AppContextHolder.getContext());
        }
        return deviceId;
    }

    public static String getServerHost() {
        // Read on every call, so a changed persist property applies without a restart; when it is
        // unset or empty, the default host is used.
        return SystemProperties.get(SERVER_URL_PROPERTY, serverHost);
    }


    /**
     * exception handler status
     */
    public static boolean isExceptionHandlerEnabled() {
        // Returns the loggable field. setLogEnabled changes only Logger and leaves this field
        // untouched.
        return loggable;
    }

    /**
     * logging enabled or not
     */
    public static void setLogEnabled(boolean flag) {
        Logger.setEnabled(flag);
    }

    /**
     * Get the extra properties
     *
     * @return properties
     */
    public static Map getProperties() {
        return properties;
    }

    /**
     * Get session id
     */
    public static String getSessionId() {
        return sessionId;
    }

    /**
     * Get user id
     */
    public static String getUserId() {
        return userId;
    }

    /**
     * Get channel id
     */
    public static String getChannelId() {
        return channelId;
    }

    public static void setUserName(String name) {
        userName = name;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static void setChannelId(String id) {
        channelId = id;
    }

    /**
     * Get product name
     *
     * @return product name
     */
    public static String getProductName() {
        return productName;
    }

    public static boolean isReportEnabled() {
        return reportEnabled;
    }

    public static Map getExtras() {
        return extras;
    }

    public static String getBlackListUrl() {
        String server = SystemProperties.get(STRATEGY_URL_PROPERTY, "");
        return server.isEmpty() ? blackListUrl : server + "/buz/strategy/ip";
    }

    public static long getUploadInterval() {
        return uploadInterval;
    }

    public static void setUploadInterval(long interval) {
        // For example, 60000 is stored, while 30000 or less is silently ignored and the previous
        // value kept.
        if (interval > 30000) {
            uploadInterval = interval;
        }
    }

    public static void putProperty(String key, Object value) {
        properties.put(key, value);
    }

    public static long getSessionTimeout() {
        return sessionTimeout;
    }

    public static String getProcessName() {
        return processName;
    }

    public static String getVersionName() {
        try {
            // Any failure, such as no context or a missing resource, is logged and the method
            // returns "".
            return AppContextHolder.getContext().getString(R.string.version_name);
        } catch (Throwable e) {
            Log.e("", e.getMessage());
        }
        return "";
    }

    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public static boolean isCrashReportEnabled() {
        return crashReportEnabled;
    }

    public static boolean isLocationEnabled() {
        return locationEnabled;
    }

    public static boolean isSendLaunchEvent() {
        return sendLaunchEvent;
    }

    public static boolean isAutoTrack() {
        return autoTrack;
    }
}
