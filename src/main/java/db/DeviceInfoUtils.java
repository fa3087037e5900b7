package db;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** The device fields of an analytics report's common part. */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    public static Map getDeviceProperties() {
        HashMap<String, String> map = new HashMap<>();
        map.put("device_model", Build.MODEL);
        map.put("os", "Android");
        map.put("os_version", Build.VERSION.RELEASE);
        map.put("device_board", Build.BOARD);
        map.put("device_brand", Build.BRAND);
        map.put("device_manutime", String.valueOf(Build.TIME));
        map.put("device_manuid", Build.ID);
        map.put("device_name", Build.DEVICE);
        return map;
    }

    /** Offset from UTC in whole hours. */
    public static int getTimezoneOffset(Context context) {
        return TimeZone.getDefault().getRawOffset() / 3600000;
    }

    public static String getCpuInfo() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    /** "width*height" in pixels. */
    public static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /** Country first, then language. */
    public static String[] getCountryAndLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return new String[]{locale.getCountry(), locale.getLanguage()};
    }

    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    /** The active network's type name and subtype name; both empty when offline. */
    public static String[] getNetworkTypes(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null) {
            return new String[]{"", ""};
        }
        return new String[]{info.getTypeName(), info.getSubtypeName()};
    }
}
