/*
 * Captures the screen into a Bitmap, choosing the path from the capture type and the API level.
 * OSD-only captures call SurfaceControl screenshot APIs through reflection: captureDisplay on
 * level 33 and up, screenshot(Rect,int,int,int) on 28 to 32, and screenshot(int,int) below that.
 * Video and video-plus-OSD captures go through the native library, reached via a singleton whose
 * constructor connects native screen control. Native pixel bytes are copied into an ARGB_8888
 * bitmap and turned 180 degrees when the panel config marks the panel as reversed. Failures are
 * logged and give null.
 */
package com.zenvarel.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceControl;
import android.view.WindowManager;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKShotType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import reflect.Reflect;
import sysutil.Logger;

public class ScreenControlManager implements SDKParsable {
    /**
     * Values passed as capture_mode to the native capture; captureAmlogic maps SDKShotType
     * ordinals onto them.
     */
    public static final int AMLOGIC_CAPTURE_VIDEO_ONLY = 0;
    public static final int AMLOGIC_CAPTURE_VIDEO_AND_OSD = 1;
    public static final int AMLOGIC_CAPTURE_OSD_ONLY = 2;
    private static final String TAG = "ScreenControlManager";
    /**
     * API levels compared against Build.VERSION.SDK_INT to choose the OSD screenshot path.
     */
    private static final int SDK_VERSION_ANDROID_13 = 33;
    private static final int SDK_VERSION_ANDROID_9 = 28;

    static {
        // Loaded at class initialization, so the native methods are bound before the constructor
        // calls native_ConnectScreenControl.
        System.loadLibrary("screencontrol_jni");
    }

    private ScreenControlManager() {
        native_ConnectScreenControl();
    }
    /**
     * Holder class that the JVM initializes on the first read of INSTANCE.instance, so the native
     * connection is made once, on the first native capture, under class-init locking.
     */
    private static class INSTANCE {
        private static final ScreenControlManager instance = new ScreenControlManager();
    }

    /**
     * Returns raw pixel bytes or null; captureAmlogic copies them into an ARGB_8888 bitmap, so
     * they must cover dst_width*dst_height*4 bytes, e.g. 1920x1080 needs 8294400.
     */
    private native byte[] native_ScreenCapBuffer(int x, int y, int src_width, int src_height,
                                                 int dst_width, int dst_height, int capture_mode);
    private native int native_ScreenCap(int x, int y, int src_width, int src_height,
                                        int dst_width, int dst_height, int capture_mode,
                                        String outputPath);
    private native int native_ScreenRecord(int x, int y, int src_width, int src_height,
                                           int dst_width, int dst_height, String outputPath);
    private native void native_ForceStop();
    private native void native_ConnectScreenControl();

    /**
     * Rotates about the centre into a new bitmap with the source's width and height, which keeps
     * the whole image only for 180 degrees, the one angle used here.
     */
    private static Bitmap adjustRotation(Bitmap bm, final int rotation) {
        Matrix m = new Matrix();
        m.postRotate(rotation, bm.getWidth() / 2.0F, bm.getHeight() / 2.0F);
        Bitmap bm1 = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm1);
        canvas.drawBitmap(bm, m, null);
        return bm1;
    }
    /**
     * Writes the default display's width into screenInfo[0] and its height into screenInfo[1], so
     * the array needs at least two slots.
     */
    public static void getScreenInfo(Context context, int[] screenInfo) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(point);
        screenInfo[0] = point.x;
        screenInfo[1] = point.y;
    }

    public static Bitmap captureAmlogic(Context context, int screenW, int screenH, int captureType) {
        // Any captureType other than the VIDEO_ONLY or OSD_ONLY ordinals, including unknown
        // values, falls back to video plus OSD.
        int type = AMLOGIC_CAPTURE_VIDEO_AND_OSD;
        if(captureType == SDKShotType.VIDEO_ONLY.ordinal()) {
            type = AMLOGIC_CAPTURE_VIDEO_ONLY;
        } else if(captureType == SDKShotType.OSD_ONLY.ordinal()) {
            type = AMLOGIC_CAPTURE_OSD_ONLY;
        }
        // OSD-only capture never touches the native library or the singleton.
        if (type ==  AMLOGIC_CAPTURE_OSD_ONLY) {
            if (Build.VERSION.SDK_INT >= SDK_VERSION_ANDROID_13) {
                return invokeScreenshotSDK33(context, screenW, screenH);
            } else if (Build.VERSION.SDK_INT >= SDK_VERSION_ANDROID_9) {
                return invokeScreenshotSDK28(screenW, screenH);
            }  else {
                // The hidden screenshot(int, int) of API levels before 28 is not in the compile SDK.
                try {
                    return (Bitmap) Reflect.invokeStatic(SurfaceControl.class, "screenshot", screenW, screenH);
                } catch (Exception e) {
                    Log.e(TAG, "screenshot error!", e);
                    return null;
                }
            }
        }
        Log.i(TAG, "captureAmlogic:type " + type);
        // Source and destination sizes are equal, so the native side crops from the origin without
        // scaling.
        byte[] values = INSTANCE.instance.native_ScreenCapBuffer(0, 0, screenW, screenH,
                          screenW, screenH, type);
        if (values == null) {
            Log.i(TAG, "captureAmlogic: " +values);
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(screenW, screenH, Bitmap.Config.ARGB_8888);
        ByteBuffer buffer = ByteBuffer.wrap(values);
        bitmap.copyPixelsFromBuffer(buffer);
        // The config file is read again on every native capture.
        if (isReverseScreen()) {
            Bitmap adjustBitmap = adjustRotation(bitmap, 180);
            // The unrotated bitmap is recycled because only the rotated copy is returned.
            bitmap.recycle();
            bitmap = adjustBitmap;
        }
        return bitmap;
    }

    /**
     * Chain: default display, its DisplayAddress, the physical display id, the physical display
     * token, then a DisplayCaptureArgs builder with crop and size, captureDisplay, and asBitmap on
     * the returned buffer. Any reflective failure, such as a default display whose address is not
     * Physical, is caught and yields null.
     */
    private static Bitmap invokeScreenshotSDK33(Context context, int Width, int Height) {
        Object result = null;
        try {
            DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            Display defaultDisplay = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
            Object displayAddress = defaultDisplay.getClass().getMethod("getAddress").invoke(defaultDisplay);
            Class<?> physicalDisplayAddressClass = Class.forName("android.view.DisplayAddress$Physical");
            Object displayId = physicalDisplayAddressClass.getMethod("getPhysicalDisplayId").invoke(displayAddress);
            Method getPhysicalDisplayTokenMethod = SurfaceControl.class.getMethod("getPhysicalDisplayToken", long.class);
            IBinder displayToken = (IBinder) getPhysicalDisplayTokenMethod.invoke(null, new Object[] { displayId });
            Class<?> displayCaptureArgsBuilderClass = Class.forName("android.view.SurfaceControl$DisplayCaptureArgs$Builder");
            Object builder = displayCaptureArgsBuilderClass.getConstructor(IBinder.class).newInstance(new Object[] {displayToken});
            displayCaptureArgsBuilderClass.getMethod("setSourceCrop", Rect.class).invoke(
                    builder, new Rect(0, 0, Width, Height));
            displayCaptureArgsBuilderClass.getMethod("setSize", int.class, int.class).invoke(builder, Width, Height);
            Object displayArgs = displayCaptureArgsBuilderClass.getMethod("build").invoke(builder);
            // Looked up by the runtime class of the built args, which getMethod must match
            // exactly.
            Method captureDisplayMethod = SurfaceControl.class.getMethod("captureDisplay", new Class[] {displayArgs.getClass()});
            Object screenshotBuffer = captureDisplayMethod.invoke(null, new Object[] {displayArgs});
            Method asBitmapMethod = screenshotBuffer.getClass().getMethod("asBitmap");
            result = (Bitmap) asBitmapMethod.invoke(screenshotBuffer);
        } catch (Exception e) {
            Log.e(TAG, "captureScreen failed", e);
        }

        return (Bitmap)result;
    }

    /**
     * Calls SurfaceControl.screenshot(Rect, int, int, int) with an empty crop rect, the requested
     * width and height, and rotation 0; any reflection error is logged and yields null.
     */
    private static Bitmap invokeScreenshotSDK28(int Width, int Height) {
        Log.i(TAG, "invokeScreenshotSDK28: ");
        Object result = null;
        Rect rect = new Rect(0,0,0,0);
        try {
            Class ServiceManager = Class.forName("android.view.SurfaceControl");
            Method getHideScreenshot = ServiceManager.getDeclaredMethod("screenshot",
                new Class[]{Rect.class,int.class,int.class, int.class});
            result = (Bitmap) getHideScreenshot.invoke(null, rect, Width, Height, 0);
        } catch (Exception e) {
            Log.e(TAG, "screenshot error!", e);
        }

        return (Bitmap)result;
    }

    // Reads the panel config to detect a panel mounted upside down.
    private static boolean isReverseScreen() {
        // A missing config file means the panel is treated as not reversed.
        File file = new File("/factorydata/tvconfig/panel/vbyone_1region.ini");
        if (!file.exists()) return false;
        BufferedReader reader = null;
        InputStream inputStream = null;
        boolean reverse = false;
        try {
            inputStream = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = null;
            while ((line = reader.readLine()) != null) {
                String l = line.trim();
                // Matches after trimming and ignoring case, so "  PANEL_REVERSE=1 " counts but
                // "panel_reverse = 1" does not; the first match ends the scan.
                if (l.equalsIgnoreCase("panel_reverse=1")) {
                    reverse = true;
                    break;
                }
            }
        } catch (IOException e) {
            Logger.errorWithThrowable(TAG, e);
        } finally {
            // Reader and stream are closed separately so the stream is still closed when building
            // the reader failed and left reader null.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                Logger.errorWithThrowable(TAG, e);
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    Logger.errorWithThrowable(TAG, e);
                }
            }
        }
        // After a read error the result is whatever was found before it, false unless a match was
        // already seen.
        return reverse;
    }
}
