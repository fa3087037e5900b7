/*
 * Builds the upload request for stored report entries. Headers come from FridayConfig. The JSON
 * body puts common properties under "$cp", the parsed entries under "$sp" and an empty object
 * under "$tp". Common properties combine thread, device, app and network info when auto tracking
 * is on, plus the configured properties. Device and app info are collected once and kept in static
 * maps, while network and "$tid" info are rebuilt on every call.
 */
package app.report;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.friday.FridayConfig;
import app.common.AppContextHolder;
import com.renvivex.obvara.server.module.base.util.PackageUtil;
import db.DeviceInfoUtils;

public abstract class ReportRequestBuilder
{
    /**
     * Process-wide static maps, returned directly to buildCommonJson and merged from there.
     */
    private static HashMap tidCache;
    private static HashMap deviceInfoCache;
    private static HashMap networkInfoCache;
    private static HashMap appInfoCache;

    static
    {
        tidCache = new HashMap();
        deviceInfoCache = new HashMap();
        networkInfoCache = new HashMap();
        appInfoCache = new HashMap();
    }

    private static JSONObject buildCommonJson(Context context)
    {
        HashMap jsonMap = new HashMap();
        if (FridayConfig.isAutoTrack())
        {
            jsonMap.putAll(getTidInfo(context));
            jsonMap.putAll(getDeviceInfo(context));
            jsonMap.putAll(getAppInfo(context));
            jsonMap.putAll(getNetworkInfo(context));
        }

        // Configured properties are merged last, so they replace any auto-tracked value with the
        // same key.
        jsonMap.putAll(FridayConfig.getProperties());
        return new JSONObject(jsonMap);
    }

    private static String getSessionCookie(){
        // The cookie is always the constant text "sessionId=1".
        return "sessionId=" + "1";
    }

    public static Map buildHeaders()
    {
        HashMap hashMap = new HashMap();
        hashMap.put("X-Friday-Appid", FridayConfig.getDeviceId());
        hashMap.put("X-Friday-Time", Long.toString(System.currentTimeMillis()));
        hashMap.put("X-Friday-Ver", FridayConfig.getVersionName());
        hashMap.put("Cookie",getSessionCookie());
        // Extras are merged last and replace any header above with the same name.
        hashMap.putAll(FridayConfig.getExtras());

        return hashMap;
    }

    /**
     * Each string must be JSON object text; a malformed entry throws JSONException from this
     * method. Example: ["{\"a\":1}"] yields {"$cp":{...},"$sp":[{"a":1}],"$tp":{}}.
     */
    public static JSONObject buildReportBody(List stringList) throws JSONException
    {
        HashMap jsonObjectMap = new HashMap();
        JSONObject commonJson = buildCommonJson(AppContextHolder.getContext());
        Iterator iter = stringList.iterator();
        ArrayList eventsJsonList = new ArrayList(stringList.size());
        while (iter.hasNext())
        {
            String eventJsonStr = (String) iter.next();
            eventsJsonList.add(new JSONObject(eventJsonStr));
        }
        JSONArray sp = new JSONArray(eventsJsonList);
        jsonObjectMap.put("$cp", commonJson);
        jsonObjectMap.put("$sp", sp);
        JSONObject tp = new JSONObject();
        jsonObjectMap.put("$tp", tp);
        return new JSONObject(jsonObjectMap);
    }

    private static HashMap getAppInfo(Context context)
    {
        // Filled only while empty, so the values read on the first call, including which optional
        // keys are present, stay for the life of the process.
        if (appInfoCache.size() == 0)
        {
            appInfoCache.clear();
            appInfoCache.put("version_code", String.valueOf(PackageUtil.getVersionCode(context, context.getPackageName())));
            appInfoCache.put("package_name", context.getPackageName());
            appInfoCache.put("app_version", PackageUtil.getVersionName(context));
            appInfoCache.put("sdk_type", "Android");
            String flavor = FridayConfig.getChannelId();
            // The three optional keys are added only for non-null values, so a value that is null
            // at first fill leaves its key out from then on.
            if (flavor != null)
            {
                appInfoCache.put("flavor", flavor);
            }
            String customOsVersion = FridayConfig.getUserId();
            if (customOsVersion != null)
            {
                appInfoCache.put("custom_os_version", customOsVersion);
            }
            String customDeviceModel = FridayConfig.getSessionId();
            if (customDeviceModel != null)
            {
                appInfoCache.put("custom_device_model", customDeviceModel);
            }
        }

        return appInfoCache;
    }

    private static Map getDeviceInfo(Context context)
    {
        // Filled once as well, so later changes to timezone, locale or resolution are not picked
        // up.
        if (deviceInfoCache.size() == 0)
        {
            Map deviceInfoMap = DeviceInfoUtils.getDeviceProperties();
            deviceInfoCache.put("device_model", (String) deviceInfoMap.get("device_model"));
            deviceInfoCache.put("os", (String) deviceInfoMap.get("os"));
            deviceInfoCache.put("os_version", (String) deviceInfoMap.get("os_version"));
            deviceInfoCache.put("device_board", (String) deviceInfoMap.get("device_board"));
            deviceInfoCache.put("device_brand", (String) deviceInfoMap.get("device_brand"));
            deviceInfoCache.put("device_manutime", (String) deviceInfoMap.get("device_manutime"));
            deviceInfoCache.put("device_manuid", (String) deviceInfoMap.get("device_manuid"));
            deviceInfoCache.put("device_name", (String) deviceInfoMap.get("device_name"));

            int timezone = DeviceInfoUtils.getTimezoneOffset(context);
            String deviceTimeZone = Integer.toString(timezone);
            // Positive offsets get an explicit plus sign: 8 becomes "+8", while -5 stays "-5" and
            // 0 stays "0".
            if (timezone > 0)
            {
                deviceTimeZone = "+" + deviceTimeZone;
            }
            deviceInfoCache.put("timezone", deviceTimeZone);
            deviceInfoCache.put("cpu", DeviceInfoUtils.getCpuInfo());
            deviceInfoCache.put("res", DeviceInfoUtils.getResolution(context));
            String[] countryAndLanguage = DeviceInfoUtils.getCountryAndLanguage(context);
            // Index 0 of the returned array is stored as country and index 1 as language.
            deviceInfoCache.put("country", countryAndLanguage[0]);
            deviceInfoCache.put("language", countryAndLanguage[1]);
        }

        return deviceInfoCache;
    }

    private static HashMap getNetworkInfo(Context context)
    {
        // Cleared and rebuilt on every call, so the carrier and network type are current for each
        // request.
        networkInfoCache.clear();
        String carrier = DeviceInfoUtils.getCarrier(context);
        networkInfoCache.put("carrier", carrier);
        String[] networkTypes = DeviceInfoUtils.getNetworkTypes(context);

        String networkType = networkTypes[0];
        // A null or empty type becomes "" so the key is always present; the carrier, by contrast,
        // is stored exactly as returned.
        if (TextUtils.isEmpty(networkType))
        {
            networkType = "";
        }
        networkInfoCache.put("access", networkType);
        String networkSubType = networkTypes[1];
        if (TextUtils.isEmpty(networkSubType))
        {
            networkSubType = "";
        }
        networkInfoCache.put("access_subtype", networkSubType);
        return networkInfoCache;
    }

    private static Map getTidInfo(Context context)
    {
        // Cleared on every call, so "$tid" drops out of the common properties whenever reporting
        // is disabled.
        tidCache.clear();

        if (FridayConfig.isReportEnabled())
        {
            String threadName = FridayConfig.getProcessName();
            if (TextUtils.isEmpty(threadName))
            {
                threadName = "";
            }
            // The process name goes under "$tid", with null or empty normalized to "".
            tidCache.put("$tid", threadName);
        }
        return tidCache;
    }
}
