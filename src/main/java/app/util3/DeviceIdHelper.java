/*
 * Supplies a per-install device id and reads manifest meta-data. getDeviceId returns the id stored
 * in preferences under "device_id". If none is stored, it builds one by MD5-hashing the Android ID
 * joined with a random UUID, then saves it. The Android ID is read once and kept in a static
 * field.
 */
package app.util3;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.renvivex.library.mc.data.PreferencesHelper;

import java.security.MessageDigest;
import java.util.UUID;

public abstract class DeviceIdHelper {
	/**
	 * Shared by all calls. It stays null if no ContentResolver was available, so the concatenation
	 * below then hashes the text "null" plus the UUID.
	 */
	static private String cachedAndroidId;

	static public String getDeviceId(final Context context) {
		String deviceId = PreferencesHelper.getString(context, "device_id");
		if (deviceId == null) {
	    	final ContentResolver cr = context.getContentResolver();
	    	if (cr != null && cachedAndroidId == null) {
	    		cachedAndroidId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
	    	}
	    	// The random UUID makes each new id unique even when the Android ID repeats or is
	    	// missing. Persisting the result keeps later calls stable.
	    	final String uuid = UUID.randomUUID().toString();
	    	deviceId = md5Hex(cachedAndroidId + uuid);
			PreferencesHelper.put(context, "device_id", deviceId);
	    	MessageLog.debugInfo("androidId: " + cachedAndroidId + ", uuid: " + uuid);
		}
    	MessageLog.debugInfo("deviceId: " + deviceId);
    	return deviceId;
	}

	/**
	 * Returns null when the package is not found, the app has no meta-data bundle, or the key is
	 * absent.
	 */
	static public Object getMetaData(final Context context, final String name) {
		final String packageName = context.getPackageName();
		ApplicationInfo appInfo = null;
		try {
			final PackageManager packageManager = context.getPackageManager();
			appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
		} catch (final PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		Object metaData = null;
		if (appInfo != null && appInfo.metaData != null) {
			metaData = appInfo.metaData.get(name);
		}
		return metaData;
	}
	
	/**
	 * Produces 32 uppercase hex characters for the 16-byte MD5 digest, or an empty string if
	 * hashing fails.
	 */
	static private String md5Hex(final String input) {
    	final char HEX_CHARS[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            final byte[] bytes = input.getBytes();
            final MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            final byte byteData[] = md.digest();
            final char[] output = new char[byteData.length * 2];
            int i = 0;
            for (final byte b : byteData) {
                // The mask is needed because b is sign-extended. For b = 0xA3, b >>> 4 is
                // 0x0FFFFFFA and & 0xF gives 0xA, so 'A' is written and then '3'.
                output[i++] = HEX_CHARS[b >>> 4 & 0xF];
                output[i++] = HEX_CHARS[b & 0xF];
            }
            return new String(output);
        } catch (final Exception e){
        	e.printStackTrace();
            return "";
        }
	}
}
