package com.renvivex.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemProperties;
import android.util.DisplayMetrics;
import android.util.Log;

import com.zenvarel.app.ScreenControlManager;
import com.renvivex.sdk.internal.command.media.CmdMedia;
import com.renvivex.sdk.internal.command.media.SDKMediaType;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKResponse;

import callback.ScreenshotCallback2;
import sysutil.CaptureUtils;
import sysutil.ChipUtils;
import sysutil.Logger;
import sysutil.ParseUtils;
import sysutil.SdkUtils;
import app.virtualdisplay.ScreenCapture;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * ScreenShotHelper class provides functionality to capture screenshots of the device's screen
 * using various screen capture methods based on the device's hardware configuration.
 */
public class ScreenShotHelper {
    /**
     * Eager singleton. Its context is taken from the first screenshot call.
     */
    public static final ScreenShotHelper instance = new ScreenShotHelper();
    private Context context;

    // Legacy method to capture screen for devices with API level <= 27 (Android 8.1)
    private Bitmap screenshotLegacy(int width, int height) {
        Bitmap bitmap = null;
        try {
            // Hidden SurfaceControl API reached by reflection. Any failure is logged and yields
            // null.
            Class<?> surfaceControlClass = Class.forName("android.view.SurfaceControl");
            Method methodScreenShot = surfaceControlClass.getMethod("screenshot", int.class, int.class);
            bitmap = (Bitmap) methodScreenShot.invoke(null, width, height);
        } catch (Exception e) {
            Log.e("ScreenShotApi", "screenshot error!", e);
        }
        return bitmap;
    }

    // Method to capture screen for devices with API level > 27 and < 32 (Android 9 to 12)
    private Bitmap screenshotSdk28(int width, int height) {
        Log.i("ScreenShotApi", "invokeScreenshotSDK28: " );

        // An empty crop and zero rotation are passed to the hidden method as they are.
        Rect crop = new Rect(0, 0, 0, 0);
        int rotation = 0;

        Bitmap bitmap = null;
        try {
            Class<?> surfaceControlClass = Class.forName("android.view.SurfaceControl");
            Method methodScreenshot = surfaceControlClass.getDeclaredMethod(
                    "screenshot",
                    new Class<?>[]{
                            Rect.class,
                            int.class,
                            int.class,
                            int.class
                    }
            );
            bitmap = (Bitmap) methodScreenshot.invoke(
                    null,
                    new Object[]{
                            crop,
                            width,
                            height,
                            rotation
                    }
            );
        } catch (Exception e) {
            Log.e("ScreenShotApi", "screenshot error!", e);
        }
        return bitmap;
    }

    /**
     * 截取本机屏幕，适用于 sdk32 及以上的截屏方法
     *
     * @param width  指定的目标截图宽
     * @param height 指定的目标截图高
     * @return 返回截屏Bitmap, 可能为null
     */
    public static Bitmap screenshotSdk32(int width, int height) {
        // Reflection chain: internal display token, then DisplayCaptureArgs, then captureDisplay,
        // then asBitmap. Any Throwable is logged and yields null.
        Log.i("ScreenShotApi", "invokeScreenshotSDK32: " + width + "x" + height);
        try {
            Class<?> surfaceControlClazz = Class.forName("android.view.SurfaceControl");

            Method getInternalDisplayTokenMethod = surfaceControlClazz.getDeclaredMethod(
                    "getInternalDisplayToken"
            );

            IBinder displayToken = (IBinder) getInternalDisplayTokenMethod.invoke(null);

            Object captureArgs = buildDisplayCaptureArgs(displayToken, width, height);

            Method captureDisplayMethod = surfaceControlClazz.getDeclaredMethod(
                    "captureDisplay",
                    captureArgs.getClass()
            );

            Object result = captureDisplayMethod.invoke(
                    null,
                    captureArgs
            );

            // A null capture result also yields null.
            if (result != null) {
                Method bitmapCaptureMethod = result.getClass().getDeclaredMethod("asBitmap");
                return (Bitmap) bitmapCaptureMethod.invoke(result);
            }
        } catch (Throwable tr) {
            Log.e("ScreenShotApi", "invokeScreenshotSDK32 error!", tr);
        }
        return null;
    }

    /**
     * Counts the process only while it is visible or foreground.
     */
    private boolean isHiGalleryRunning(Context context) {
        return isProcessRunning(context, "com.hisilicon.higallery");


    }

    private boolean isProcessRunning(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
            if ((processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE || processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                    && processName.equals(processInfo.processName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 组装DisplayCaptureArgs 对象，并设置解析宽，高
     */
    private static Object buildDisplayCaptureArgs(IBinder displayToken, int width, int height) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Nested builder class; getConstructor needs a public constructor taking the display
        // token.
        Class<?> displayCaptureArgsClazz = Class.forName("android.view.SurfaceControl$DisplayCaptureArgs$Builder");

        Constructor<?> builderConstructor = displayCaptureArgsClazz.getConstructor(IBinder.class);

        Method setSize = displayCaptureArgsClazz.getDeclaredMethod("setSize", int.class, int.class);

        Object displayCaptureArgsBuilder = builderConstructor.newInstance(displayToken);
        setSize.invoke(displayCaptureArgsBuilder, width, height);

        Method setBuild = displayCaptureArgsClazz.getDeclaredMethod("build");
        return setBuild.invoke(displayCaptureArgsBuilder);
    }

    /**
     * Captures the screen and returns the screenshot as a Bitmap.
     * This method handles different methods for capturing the screen based on the device's hardware configuration.
     *
     * @param shotType The type of screenshot to capture.
     * @return The captured screen as a Bitmap.
     */
    private synchronized Bitmap captureScreen(int shotType) {
        // Synchronized because the last branch writes system properties around the capture and
        // restores them afterward. Concurrent captures would interleave those writes.
        Bitmap bitmap = null;
        // These chips return at once and never touch the shot properties; shotType is not used
        // here.
        if (ChipUtils.isRk3588() || ChipUtils.isMtk8195() || CaptureUtils.isVdsCaptureEnabled()) {
            Logger.info("ScreenShotApi", "screenShot:SDKVirtualDisplay ");
            return ScreenCapture.getInstance().captureScreen(context);
        } else if (SdkUtils.isZenvarelOrAmlogic() || ChipUtils.isV972() || ChipUtils.isV982()) {
            Logger.info("ScreenShotApi", "screenShot:for972 ");
            // The screen size is filled into a two-element array, width at index 0 and height at
            // index 1.
            int[] screenSize = new int[2];
            ScreenControlManager.getScreenInfo(context, screenSize);
            int width = screenSize[0];
            int height = screenSize[1];
            return ScreenControlManager.captureAmlogic(context, width, height, shotType);
        } else {
            // Saves the current value, defaulting to 2, so it can be restored after the capture.
            int shotTypeBackup = SystemProperties.getInt("persist.sys.shot_type", 2);
            Log.i("ScreenShotApi", "Before the screenshot, set persist.sys.shot_type to " + shotType + " - " + context.getPackageName());
            SystemProperties.set("persist.sys.shot_type", Integer.toString(shotType));
            // mark_type is set to 1 only while the gallery process is visible or foreground.
            int markNum = isHiGalleryRunning(context) ? 1 : 0;
            SystemProperties.set("persist.sys.mark_type",Integer.toString(markNum));
            try {
                DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
                // API 32 and up, 28 to 31, and 27 and below each use a different hidden capture
                // method.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                    bitmap = screenshotSdk32(displaymetrics.widthPixels, displaymetrics.heightPixels);

                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                    bitmap = screenshotSdk28(displaymetrics.widthPixels, displaymetrics.heightPixels);
                } else {
                    bitmap = screenshotLegacy(displaymetrics.widthPixels, displaymetrics.heightPixels);
                }


            } catch (Exception e) {
                Log.e("ScreenShotApi", "Screen shot fail!", e);
            }
            // Runs after any Exception from the capture, because that is caught above. The
            // property is rewritten only if it was changed.
            if (shotType != shotTypeBackup) {
                Log.i("ScreenShotApi", "After the screenshot, set persist.sys.shot_type to " + shotTypeBackup + " - " + context.getPackageName());
                SystemProperties.set("persist.sys.shot_type", Integer.toString(shotTypeBackup));
            }
            // mark_type is reset to 0 whenever it is nonzero, whatever it was before this call.
            if (SystemProperties.getInt("persist.sys.mark_type", 0) != 0) {
                SystemProperties.set("persist.sys.mark_type",Integer.toString(0));
            }
        }
        return bitmap;
    }

    /**
     * Check whether the screen data is being obtained.
     *
     * @return True if the screen data is being obtained; otherwise, false.
     */
    public boolean isObtainingScreenData() {
        // Blocking command; a success status means screen data is being obtained.
        SDKResponse sdkResponse = OpenSDK.getInstance().sendCommand(CmdMedia.obtain(SDKMediaType.IS_OBTAINING_SCREEN_DATA));
        return ParseUtils.isSuccess(sdkResponse);
    }

    /**
     * Save a screenshot using a specified path and passes the result through the {@link ScreenshotCallback2}.
     * The {@link ScreenshotCallback2} is called once the save operation is completed.
     *
     * @param path     The file path where the screenshot will be saved.
     * @param callback A callback that will be called with the result of the operation.
     */
    public void saveSnapshot(final String path, final ScreenshotCallback2 callback) {
        // Asynchronous; the callback is optional and receives the response as a string.
        OpenSDK.getInstance().postCommand(CmdMedia.obtain(SDKMediaType.SAVE_SNAPSHOT_WITH_PATH, path), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse sdkResponse) {
                if (callback != null) {
                    callback.onResult(ParseUtils.getString(sdkResponse));
                }
            }
        });
    }

    /**
     * Captures a screenshot of the current screen.
     * The method is designed to capture the screen through different mechanisms based on the device's hardware configuration.
     *
     * @param context Context
     * @return A Bitmap representing the captured screen or null if unable to capture.
     */
    public Bitmap screenshot(Context context) {
        // The application context is kept from the first call; contexts passed later are ignored.
        if(this.context == null)
            this.context = context.getApplicationContext();
        // Always captures with shot type 2.
        return captureScreen(2);
    }
}
