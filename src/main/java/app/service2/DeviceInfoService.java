/*
 * Publishes the platform, device name and app version on the Crcp device-info offer when built.
 * refreshDeviceName re-reads only the name.
 */
package app.service2;

import android.content.Context;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.info.DeviceInfoOffer;
import com.evrebex.maxhub.crcp.info.SystemProperties;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;

import log.Logger;

public class DeviceInfoService extends DeviceInfoOffer {
    public DeviceInfoService(Crcp crcp, Context context) {
        super(crcp);
        setProperty("platform", getPlatform());
        setProperty("deviceName", getDeviceName());
        setVersion(readVersionName(context));
    }

    private String getDeviceName() {
        // A stored "device_name" preference wins; otherwise the ro.product.device property is
        // used.
        return PreferenceStore.getString("device_name", SystemProperties.get("ro.product.device"));
    }

    private String getPlatform() {
        return SystemProperties.get("ro.cvte.flavor.name");
    }

    private String readVersionName(Context context) {
        try {
            // Any failure is logged and the version becomes "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            Logger.exception("InfoOfferService", "getVersion error", e);
        }
        return "";
    }

    public void refreshDeviceName() {
        // Platform and version stay as set in the constructor.
        setProperty("deviceName", getDeviceName());
    }
}
