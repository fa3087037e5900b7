/*
 * Reports whether screen capture uses VDS, which is true only when the persisted property reads
 * exactly "1".
 */
package sysutil;

import android.os.SystemProperties;

public abstract class CaptureUtils {
    /**
     * 获取是否使用VDS采集屏幕
     * @return true:使用VDS采集屏幕，false:不使用VDS采集屏幕
     */
    public static boolean isVdsCaptureEnabled() {
        return "1".equals(SystemProperties.get("persist.sys.capture_from_vds", "0"));
    }
}
