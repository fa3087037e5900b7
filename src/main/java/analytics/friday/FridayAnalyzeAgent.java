/*
 * Static entry point for event reporting. init stores the context, starts a lazily created
 * AnalyticsAgent, may install a crash handler and an ANR watchdog, and then queues an async fetch
 * of the event blacklist. Every other public method except fetchBlackList logs a warning and
 * returns until init has run, so init must be called first. trackEvent, reportEventValue and
 * reportEventParams drop codes found in BlackList. reportEvent, reportJavaCrash and the page and
 * lifecycle calls skip that check. The blacklist response also turns reporting on or off through
 * setNetworkEnabled.
 */
package analytics.friday;

import android.content.Context;

import crash.CrashHandler;

import app.analytics.AnalyticsAgent;
import app.common.AppContextHolder;
import app.http.JsonRequest;

import app.anr.AnrWatchdog;

import com.renvivex.fridayreport.util.http.error.ResponseError;

import app.common.Md5Utils;
import fridayutil.Logger;

import network.RequestQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FridayAnalyzeAgent {

    /**
     * Set once by init and never cleared here; every reporting method checks it first.
     */
    private static boolean initialized = false;
    /**
     * Created on first use by getAnalytics and then kept for the life of the process.
     */
    private static AnalyticsAgent analytics;

    /**
     * Assigns the agent before returning, so the result is never null.
     */
    private static AnalyticsAgent getAnalytics() {
        if (analytics == null) {
            analytics = new AnalyticsAgent();
        }
        return analytics;
    }

    /**
     * get signature
     */
    private static String sign(long timeMillis) {
        // The signature is the MD5 of the decimal millisecond time followed by the app secret; for
        // example, time 12345 hashes "12345" + secret.
        StringBuilder builder = new StringBuilder();
        builder.append(timeMillis);
        builder.append(FridayConfig.getAppSecret());
        return Md5Utils.md5(builder.toString());
    }

    public static void init(Context context) {
        // Later calls only log, so the handler, watchdog and fetch are set up once.
        if (initialized) {
            Logger.info("FridayAnalyzeAgent has been initialized");
            return; 
        }
        // Set before the steps below, so if one of them throws, init still counts as done and
        // later calls do not retry.
        initialized = true;
        // Must precede fetchBlackList, because FridayConfig.getDeviceId reads the context from
        // AppContextHolder when it builds the URL and headers.
        AppContextHolder.setContext(context);
        getAnalytics().start();
        if (FridayConfig.isExceptionHandlerEnabled()) {
            // Replaces any default uncaught-exception handler already set for the process.
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
        }
        if (FridayConfig.isCrashReportEnabled()) {
            AnrWatchdog.getInstance().startWatching();
        }
        // Runs last, once the context is stored and the agent has started.
        fetchBlackList();
    }

    private static boolean isBlack(String eventCode) {
        if (BlackList.isBlackCode(eventCode)) {
            Logger.warn(eventCode + " is black code, can not send!!!");
            return true;
        }
        return false;
    }

    /**
     * 同步黑名单
     */
    public static void fetchBlackList() {

        // Without a secret no x-sign can be computed, so the fetch is skipped and the current
        // blacklist stays unchanged.
        if (FridayConfig.getAppSecret() == null) {
            Logger.debug("appsecret is null, please use AnalyzeConfig.setAppCon() set appsecret to get black list");
            return;
        }
        String url = BlackList.buildBlackListUrl();
        // Request with a null body; the success callback casts the response to JSONObject, and
        // failures go to handleBlackListError.
        JsonRequest jsonObjectRequest = new JsonRequest(0, url, null,
                response -> handleBlackListResponse((JSONObject) response),
                error -> handleBlackListError(error)) {
            @Override
            public Map getHeaders() {
                Map<String, String> headerParams = new HashMap();
                long time = System.currentTimeMillis();
                String sign = sign(time);
                headerParams.put("x-app-code", FridayConfig.getDeviceId());
                headerParams.put("x-time", "" + time);
                headerParams.put("x-sign", sign);
                headerParams.put("Content-Type", "application/x-www-form-urlencoded");
                Logger.verbose("send headerParams" + headerParams);
                return headerParams;
            }
        };
        // Only queues the request; events tracked before the response arrives are not filtered
        // yet.
        RequestQueue.getInstance().add(jsonObjectRequest);
    }

    private static void handleBlackListResponse(JSONObject response) {
        if (response == null) {
            Logger.debug("onResponse response = null");
            return;
        }
        Logger.debug("onResponse|response|" + response);
        try {
            // getInt throws JSONException when "code" is absent; the catch below logs it and
            // leaves both the blacklist and the reporting flag unchanged.
            int code = response.getInt("code");
            switch (code) {
                case 0:
                    // Code 0 enables reporting and appends each string in "data" to BlackList.
                    setNetworkEnabled(true);
                    ArrayList blackCodes = new ArrayList();
                    JSONArray jsonArray = response.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        blackCodes.add((String) jsonArray.get(i));
                    }
                    BlackList.addBlackCodes(blackCodes);
                    break;
                // Codes 40999 and 40998 switch reporting off. Code 20999 only logs and leaves the
                // flag as it is.
                case 40999:
                    setNetworkEnabled(false);
                    Logger.error("Friday black list error",
                            new Throwable(FridayConfig.getDeviceId() + " Friday Appid error!!"));
                    break;
                case 40998:
                    setNetworkEnabled(false);
                    Logger.error("Friday black list error",
                            new Throwable(FridayConfig.getDeviceId() + " Friday Appid unable to use!!"));
                    break;
                case 20999:
                    Logger.error("Friday black list error",
                            new Throwable(FridayConfig.getDeviceId() + " Friday Appid is limiting!!"));
                    break;
                default:
                    // getString throws when "message" is missing; the same catch handles that.
                    String msg = response.getString("message");
                    Logger.debug("onResponse|code:" + code + "|msg:" + msg);
                    break;
            }
        } catch (JSONException e) {
            Logger.error("onResponse|JSONException", e);
        }
    }

    private static void handleBlackListError(ResponseError error) {
        // Network failures are only logged; nothing here retries the fetch.
        Logger.debug("onErrorResponse|Error:" + error.toString());
    }

    /**
     * Java 崩溃上报
     */
    public static void reportJavaCrash(String value) {
        if (!initialized) {
            Logger.warn("FridayAnalyzeAgent had not been initialized.");
            return;
        }
        // Sent under the event code "JavaCrash" through reportEvent, so the blacklist does not
        // apply.
        reportEvent("JavaCrash", value);
    }

    /**
     * Report custom error event.
     */
    public static void reportEvent(String eventCode, String value) {
        if (!initialized) {
            Logger.warn("FridayAnalyzeAgent had not been initialized.");
            return;
        }
        if (getAnalytics() != null) {
            // Goes to onError without a blacklist check, unlike the track and report-params paths.
            getAnalytics().onError(eventCode, value);
        }
    }

    /**
     * 上报事件
     */
    public static void trackEvent(String eventCode) {
        if (!initialized) {
            Logger.warn("FridayAnalyzeAgent had not been initialized.");
            return;
        }
        // A blacklisted code is logged and dropped before it reaches the agent.
        if (isBlack(eventCode)) return;
        if (getAnalytics() != null) {
            getAnalytics().onEvent(eventCode);
        }
    }

    /**
     * 上报事件
     */
    public static void reportEventValue(String eventCode, String parameterKey, Object parameterValue) {
        if (!initialized) {
            Logger.warn("FridayAnalyzeAgent had not been initialized.");
            return;
        }
        if (isBlack(eventCode)) return;
        // Wraps the single pair in a one-entry map; for example, ("login", "user", "a") becomes
        // {"user": "a"} and is passed to reportEventParams, which checks the blacklist again.
        HashMap params = new HashMap();
        params.put(parameterKey, parameterValue);
        reportEventParams(eventCode, params);
    }

    /**
     * 上报带参数的事件
     */
    public static void reportEventParams(String eventCode, Map params) {
        if (!initialized) {
            Logger.warn("FridayAnalyzeAgent had not been initialized.");
            return;
        }
        if (isBlack(eventCode)) return;
        if (getAnalytics() != null) {
            getAnalytics().onEventWithMap(eventCode, params);
        }
    }

    public static void flush() {
        if (!initialized) {
            Logger.warn("FridayAnalyzeAgent had not been initialized.");
            return;
        }
        if (getAnalytics() != null) {
            // Delegates to the agent's onExit.
            getAnalytics().onExit();
        }
    }

    /**
     * 界面开启时间  请和trackPageEnd配套使用
     */
    public static void trackPageStart(String pageName) {
        if (!initialized) {
            Logger.warn("FridayAnalyzeAgent had not been initialized.");
            return;
        }
        if (getAnalytics() != null) {
            // Each page name given here is matched by trackPageEnd with the same name.
            getAnalytics().onPageStart(pageName);
        }
    }

    /**
     * 界面结束时间
     */
    public static void trackPageEnd(String pageName) {
        if (!initialized) {
            Logger.warn("FridayAnalyzeAgent had not been initialized.");
            return;
        }
        if (getAnalytics() != null) {
            getAnalytics().onPageStop(pageName);
        }
    }

    /**
     * Activity 启动时间
     */
    public static void onResume(Context context) {
        if (!initialized) {
            Logger.warn("FridayAnalyzeAgent had not been initialized.");
            return;
        }
        if (getAnalytics() != null) {
            getAnalytics().onResume(context);
        }
    }

    /**
     * Activity 结束  时间
     */
    public static void onPause(Context context) {
        if (!initialized) {
            Logger.warn("FridayAnalyzeAgent had not been initialized.");
            return;
        }
        if (getAnalytics() != null) {
            getAnalytics().onPause(context);
        }
    }

    /**
     * 立即上报
     */
    public static void reportSession() {
        if (!initialized) {
            Logger.warn("FridayAnalyzeAgent had not been initialized.");
            return;
        }
        if (getAnalytics() != null) {
            getAnalytics().report();
        }
    }


    /**
     * 开关设置
     */
    public static void setNetworkEnabled(boolean flag) {
        // Before init this call is ignored, so a blacklist response that arrives for a
        // fetchBlackList made before init cannot change reporting.
        if (!initialized) {
            Logger.warn("FridayAnalyzeAgent had not been initialized.");
            return;
        }
        if (getAnalytics() != null) {
            // Changes only the agent's flag; FridayConfig.reportEnabled is a separate field and is
            // not touched.
            getAnalytics().setReportEnabled(flag);
        }
    }
}
