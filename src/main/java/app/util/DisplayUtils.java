/*
 * Static device checks: screen size with a board-specific height, channel tests that compare the
 * R.string.channel resource with fixed names, a board test on a system property and a
 * preference-backed flag.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.window.layout.WindowMetricsCalculator;

import app.gate.FeatureGate;
import com.renvivex.obvara.server.R;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.vcommons.data.SystemPropertyUtils;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

public abstract class DisplayUtils {

    /**
     * Returns {width, height} in pixels. From API 31 it uses the activity's current window bounds;
     * before that it uses the application's display metrics, with the height replaced by
     * SystemUtil.getScreenHeight() on the SWH5191 board.
     */
    public static int[] getScreenSize(Activity activity) {
        if (Build.VERSION.SDK_INT >= 31) {
            int[] ints = new int[2];
            final Rect bounds = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).getBounds();
            ints[0] = bounds.width();
            ints[1] = bounds.height();
            return ints;
        } else {
            DisplayMetrics dm = activity.getApplication().getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            if (isSwh5191Board()) {
                height = SystemUtil.getScreenHeight();
            }
            return new int[]{width, height};
        }
    }

    /**
     * Each channel check needs FeatureGate to provide an app context and matches the resource
     * value exactly, case included.
     */
    public static boolean isCleverChannel() {
        Context context = FeatureGate.getAppContext();
        return "clever".equals(context.getString(R.string.channel));
    }

    public static boolean isCollageChannel() {
        Context context = FeatureGate.getAppContext();
        return "collage".equals(context.getString(R.string.channel));
    }

    public static boolean isSwh5191Board() {
        // A substring match, so any board name that contains SWH5191 counts.
        return SystemPropertyUtils.getStringProperty("ro.build.signway.board").contains("SWH5191");
    }

    public static boolean isSpecialDevice() {
        return PreferenceStore.isMasteringEnabled();
    }

    public static boolean isMaxhubEduOrMeeting() {
        return "maxhubedu".equals(FeatureGate.getAppContext().getString(R.string.channel)) ||
                "meeting".equals(FeatureGate.getAppContext().getString(R.string.channel));
    }

    public static boolean isSamsungChannel() {
        return "samsung".equals(FeatureGate.getAppContext().getString(R.string.channel));
    }
}
