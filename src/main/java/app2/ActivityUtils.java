/*
 * Static helpers that find the top activity, test whether named activities, services and packages
 * are present or running, and start activities or the mark service. The top activity is looked up
 * in three steps. A fixed mark name is used while the 2 bit of the working-writer flags is set,
 * then a system property, and finally the activity manager's top task. isActivityOnTop and the
 * running checks all build on that lookup. Each start helper sets flags and calls startActivity,
 * and a caught failure becomes false with a debug log.
 */
package app2;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.system.UserHandleCompat;
import app.system.UserIntentUtils;

import com.renvivex.vcommons.data.SystemPropertyUtils;

import java.util.List;

public abstract class ActivityUtils {

  /**
   * Broadcasts the close action to the current user, not the calling user, and checks no receiver
   * result.
   */
  public static void closeAnymark(Context context) {
    Intent intent = new Intent("com.evrebex.action.ANYMARK.close");
    UserIntentUtils.sendBroadcastAsUser(context, intent, UserHandleCompat.userCurrent);
  }

  private static String getTopActivityName() {
    // Passes a null context, which isMarkRunning never reads; while the mark bit is set the fixed
    // mark name wins over the property, otherwise a missing property yields null.
    return isMarkRunning(null) ? "com.renvivex.easimark.MarkActivity" : SystemPropertyUtils.getStringPropertyOrDefault("sys.current.visible.activity", null);
  }

  public static String getCurrentActivity(Context context) {
    // A non-empty name from the fast path is returned as is; only null or empty falls through to
    // the activity manager.
    String topActivityName = getTopActivityName();
    if (topActivityName != null && !topActivityName.isEmpty()) {
      return topActivityName;
    } else {
      ActivityManager mActivityManager = (ActivityManager)context.getSystemService("activity");
      // Asks for one task only; the result is that task's top activity class name, or null when no
      // task comes back.
      List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(1);
      return rti != null && !rti.isEmpty() ? rti.get(0).topActivity.getClassName() : null;
    }
  }

  private static void resumeMark(Context context, Intent intent) {
    // A missing start-type extra defaults to 4, so only an explicit 3 sends the resume broadcast.
    boolean isForeground = intent.getIntExtra("KEY_MARK_START_TYPE", 4) == 3;
    if (!isForeground) {
      return;
    }
    Intent resumeIntent = new Intent("com.evrebex.action.ANYMARK.resume");
    context.sendBroadcast(resumeIntent);
  }

  /**
   * 判断某个类名的Activity是否在栈顶
   *
   *
   * @param activityName 类名
   *
   * @return true 在栈顶
   */
  public static boolean isActivityOnTop(Context context, String activityName) {
    // Exact, case-sensitive match against the full class name; a null or empty top always gives
    // false.
    String topActivityName = getCurrentActivity(context);
    if (topActivityName != null && !topActivityName.isEmpty()) {
      return topActivityName.equals(activityName);
    } else {
      return false;
    }
  }

  public static boolean isAppEnabled(Context context, String packageName) {
    if (packageName == null || "".equals(packageName)) {
      return false;
    }
    try {
      PackageManager packageManager = context.getPackageManager();
      // Any setting except 2 counts as enabled; a lookup that throws, as for an unknown package,
      // is logged and gives false.
      return packageManager.getApplicationEnabledSetting(packageName) != 2;
    } catch (Exception e) {
      Log.i("ActivityUtils", packageName + " doesn't have label");
      return false;
    }
  }

  public static boolean isPackageAvailable(Context context, String packageName) {
    if (context != null && !TextUtils.isEmpty(packageName)) {
      try {
        PackageManager packageManager = context.getPackageManager();
        // The returned setting is ignored; the call only probes whether the package is known,
        // which the package manager signals with IllegalArgumentException.
        packageManager.getApplicationEnabledSetting(packageName);
        return true;
      } catch (IllegalArgumentException e) {
        return false;
      }
    } else {
      return false;
    }
  }

  public static boolean isEasiNoteRunning(Context context) {
    int workingWriter = SystemPropertyUtils.getWorkingWriter();
    // Each isActivityOnTop call repeats the full top-activity lookup; the 1 bit of the flags alone
    // also makes this true.
    return isActivityOnTop(context, "com.renvivex.easinote.PlainActivity") || isActivityOnTop(context, "com.renvivex.easinote.PlainWhiteboardActivity") || isActivityOnTop(context, "com.renvivex.easinote.PlainPairModeActivity") || (workingWriter & 1) == 1;
  }

  public static boolean isEasiPalletRunning(Context context) {
    int workingWriter = SystemPropertyUtils.getWorkingWriter();
    return isActivityOnTop(context, "com.renvivex.easipallet.MainActivity") || (workingWriter & 32) == 32;
  }

  public static boolean isMarkRunning(Context context) {
    int workingWriter = SystemPropertyUtils.getWorkingWriter();
    // Only the 2 bit is tested and the context is unused, so null is accepted.
    if ((workingWriter & 2) == 2) {
      return true;
    }
    return false;
  }

  public static boolean isNoteVersion2OrLater() {
    String noteVersion = SystemPropertyUtils.getStringProperty("persist.sys.easinote.version");
    float version = 0.0F;
    try {
      // A missing or unparseable value, null included, is logged and leaves version at 0, giving
      // false; e.g. "2.0" gives true, "1.9" false.
      version = Float.parseFloat(noteVersion);
    } catch (Exception e) {
      Log.e("ActivityUtils", "isNoteVersionLargeThan2 parse noteVersion fail ", e);
    }
    return Float.compare(version, 2.0F) >= 0;
  }

  public static boolean isServiceRunning(Context context, String className) {
    ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
    // Requests every running service and matches by class name only, ignoring the package.
    List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
    for (int i = 0; i < serviceList.size(); ++i) {
      if (serviceList.get(i).service.getClassName().equals(className)) {
        return true;
      }
    }
    return false;
  }

  public static boolean startActivitySafely(Context context, Intent intent) {
    // setFlags replaces any flags the caller set, mutating the caller's intent; only
    // ActivityNotFoundException is caught.
    intent.setFlags(270532608);
    try {
      context.startActivity(intent);
      return true;
    } catch (ActivityNotFoundException e) {
      Log.d("ActivityUtils", "ActivityNotFoundException when startActivitySafely", e);
      return false;
    }
  }

  /**
   * 启动Activity
   *
   */
  public static boolean startActionSafely(Context context, String action) {
    Intent intent = new Intent(action);
    intent.setFlags(270532608);
    try {
      context.startActivity(intent);
      return true;
    } catch (ActivityNotFoundException e) {
      Log.d("ActivityUtils", "ActivityNotFoundException when startActivitySafely", e);
      return false;
    }
  }

  public static boolean startLauncherActivity(Context context, String packageName, String activityName) {
    ComponentName comp = new ComponentName(packageName, activityName);
    Intent launchIntent = new Intent("android.intent.action.MAIN");
    launchIntent.addCategory("android.intent.category.LAUNCHER");
    launchIntent.setComponent(comp);
    launchIntent.setFlags(270532608);
    try {
      context.startActivity(launchIntent);
      return true;
    } catch (ActivityNotFoundException e) {
      Log.d("ActivityUtils", "catch a ActivityNotFoundException when start " + packageName + " activity: " + activityName, e);
    } catch (SecurityException e) {
      Log.d("ActivityUtils", "catch a SecurityException when startActivitySafely", e);
    }
    return false;
  }

  public static boolean startEasiNote(Context context) {
    String action = "com.renvivex.easinote";
    Intent intent = new Intent(action);
    // Only the new-task flag is set here, unlike the shared flag value of the other start helpers.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent);
      return true;
    } catch (ActivityNotFoundException e) {
      Log.d("ActivityUtils", "catch a ActivityNotFoundException when start ", e);
    } catch (SecurityException e) {
      Log.d("ActivityUtils", "catch a SecurityException when startActivitySafely", e);
    }
    return false;
  }

  public static void sendToMark(Context context, Intent intent) {
    // If marking is off the intent is redirected to the mark service for the current user, with a
    // start failure logged and toasted. If it is on, the intent is not delivered and at most a
    // resume broadcast goes out.
    if (!isMarkRunning(context)) {
      intent.setComponent(new ComponentName("com.renvivex.easimark", "com.renvivex.easimark.MarkService"));

      try {
        UserIntentUtils.startServiceAsUser(context, intent, UserHandleCompat.userCurrent);
      } catch (Exception e) {
        Log.e("ActivityUtils", "Exception", e);
        Toast.makeText(context, "can't start application.", Toast.LENGTH_SHORT).show();
      }

    } else {
      resumeMark(context, intent);
    }
  }
}
