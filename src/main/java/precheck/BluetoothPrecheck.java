package precheck;

import android.content.Context;

import com.renvivex.vcommons.data.PreferencesUtils;

import app.common.AppContextHolder;
import board.BoardInfo;
import log.Logger;

/**
 * The gate every window, toast, device list and the home and about pages pass before they show:
 * while the panel is in secure mode nothing of the app may show, so check refuses with a
 * SecurityException. On a restricted device the app also runs without its privacy permissions.
 */
public final class BluetoothPrecheck {
    private static final String TAG = "BluetoothPrecheck";

    private BluetoothPrecheck() {
    }

    public static boolean isRestrictedDevice() {
        return BoardInfo.isRestrictedBoard();
    }

    public static void check() {
        Context context = AppContextHolder.getContext();
        if (context != null && PreferencesUtils.isSecureMode(context)) {
            Logger.info(TAG, "secure mode, refused");
            throw new SecurityException("secure mode");
        }
    }

    public static void refresh() {
        check();
    }

    public static void onHomeShow() {
        check();
    }

    public static void onAboutClick() {
        check();
    }
}
