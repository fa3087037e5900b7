/*
 * Reads system properties that describe the device vendor and whether the opensdk feature is
 * switched on.
 */
package sysutil;

import android.os.SystemProperties;

public abstract class SdkUtils {
    /**
     * 判断厂商是否为Droidlogic或Amlogic，或已开启mlg名称修改属性
     */
    public static boolean isZenvarelOrAmlogic() {
        String manufacturer = SystemProperties.get("ro.product.manufacturer", "");
        // The manufacturer must match "Zenvarel" or "Amlogic" exactly, including case; the mlg
        // property alone is also enough to return true.
        return "Zenvarel".equals(manufacturer) || "Amlogic".equals(manufacturer) || isChangeMlgNameEnabled();
    }

    /**
     * 读取persist.sys.change.mlg.name属性是否为true
     */
    private static boolean isChangeMlgNameEnabled() {
        // Only lowercase "true" counts here, unlike SystemPropertiesCompat.getBoolean, which
        // ignores case.
        return SystemProperties.get("persist.sys.change.mlg.name", "false").equals("true");
    }

    /**
     * 查询设备是否开启opensdk特性，如果查询失败，默认该值为false
     */
    public static boolean isOpenSdkEnabledByDefault() {
        // Passes true as the default, so an unset property or a failed read reports the feature as
        // enabled.
        return isOpenSdkEnabled(true);
    }

    /**
     * 查询设备是否开启opensdk特性，该值为可配置项，默认值与defaultEnable一样。
     */
    public static boolean isOpenSdkEnabled(boolean defaultEnable) {
        // defaultEnable applies while the property is unset or the read itself fails.
        return SystemPropertiesCompat.getBoolean("persist.sys.opensdk.system", defaultEnable);
    }
}
