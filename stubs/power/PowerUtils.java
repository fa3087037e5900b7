/*
 * Stand-in for the panel vendor's power library (power.PowerUtils), which is not available: only
 * the member the app calls. The panel's "fake power-off" mode (display and sound off while the
 * system keeps running) is a state of the panel's own power manager; a host without that manager is
 * never in it.
 */
package power;

import android.content.Context;

public final class PowerUtils {
    private PowerUtils() {
    }

    /** Whether the panel is in fake power-off mode; the host has none. */
    public static boolean isFakePower(Context context) {
        return false;
    }
}
