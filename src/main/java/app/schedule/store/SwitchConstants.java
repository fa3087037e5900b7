/*
 * Scheduled power on/off constants: a task interval read once at class load, and the task content
 * URI.
 */
package app.schedule.store;

import android.net.Uri;
import android.os.SystemProperties;

public abstract class SwitchConstants {
    /**
     * 定时开关机的设置项“任务间隔”，默认5
     */
    protected static final int taskIntervalSeconds = SystemProperties.getInt("persist.sys.task_interval", 5);
    public static final Uri taskUri = Uri.parse("content://com.renvivex.vcommons.onoffsetting/task");
}
