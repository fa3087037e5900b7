package app.selvirel;

import android.content.Context;
import android.provider.Settings;

/**
 * The system's own Miracast (Wi-Fi Display) is on when the platform setting wifi_display_on is
 * set; it then has the Wi-Fi Direct link and this app's sink gives way.
 */
abstract class OsSelvirelUtil {

    static boolean isRunning(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "wifi_display_on", 0) == 1;
    }
}
