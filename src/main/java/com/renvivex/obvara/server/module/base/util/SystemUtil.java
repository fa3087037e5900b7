/*
 * Static helpers for the server module. They build storage paths under the public download root
 * and under app-specific directories, read board, model and system properties, and work out
 * network addresses from Wi-Fi, the access point or Ethernet. They also measure the screen to size
 * and centre windows, and build protocol messages. The path constants are computed when the class
 * initializes, so AppContext.getApp() must be ready before any member of this class is first
 * touched. Screen size, app directories, device UUID and platform type are cached lazily in static
 * fields without locking; resetScreenSize is the only way to refresh the screen cache.
 */
package com.renvivex.obvara.server.module.base.util;

import com.renvivex.vcommons.data.SystemPropertyUtils;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StatFs;
import android.os.SystemClock;
import android.os.UserManager;
import android.provider.Settings;
import android.system.Os;
import android.system.OsConstants;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.renvivex.commons.utils.DensityUtils;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.connect.BaseGranted;
import com.renvivex.obvara.protocol.connect.FlexibleMessage;
import com.renvivex.obvara.protocol.connect.Function;
import com.renvivex.obvara.server.module.base.R;
import com.renvivex.obvara.server.module.base.ap.ApInfoWrapper;

import app.AppContext;
import hotspot.ApManager;
import io.netty.channel.Channel;
import log.Logger;
import navigation.ActivityHelper;
import app.screen.state.ScreenState;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;

public abstract class SystemUtil {
    /**
     * Must stay declared above the external* constants: static fields initialize in source order,
     * and if this one came later those paths would start with "null".
     */
    public static final String downloadRootDir = getDownloadRootPath();
    /**
     * Relative root from the server name with its spaces removed, e.g. "My Server" gives
     * "MyServer/". The external* constants join it under downloadRootDir.
     */
    public static final String rootDir = AppContext.getApp().getServerName().replace(" ", "")
        + File.separator;
    public static final String markDir = rootDir + "Mark" + File.separator;
    /**
     * Absolute path with a trailing separator, e.g. the download root, then "/MyServer/Mark/".
     */
    public static final String externalMarkDir = downloadRootDir + File.separator + markDir;
    public static final String fileShareDir = rootDir + "file_share" + File.separator;
    public static final String externalFileShareDir = downloadRootDir + File.separator + fileShareDir;
    public static final String rootDownloadApkDir = rootDir + "download_apk" + File.separator;
    public static final String externalDownloadApkDir = downloadRootDir + File.separator + rootDownloadApkDir;
    /** The OTA package of an earlier run, deleted at each start (it was installed or is outdated). */
    public static final String staleFilePath = externalDownloadApkDir;
    public static final String sspDir = downloadRootDir + File.separator + "SSP";
    public static final String talretecShareDir = downloadRootDir + File.separator + "TalretecShare";
    /**
     * Lazily filled caches: screenSize by initScreenSize, the directory strings by their getters
     * on first call, and deviceUuid by getDeviceUuid.
     */
    private static Point screenSize;
    private static String fileDir;
    private static String imgDir;
    private static String shareDir;
    private static String feedbackDir;
    private static String cacheDir;
    private static String downloadApkDir;
    private static String veldeNorDir;
    private static String logDir;
    private static String deviceUuid;

    /**
     * Sentinel meaning the platform property has not been read yet; hasCvteIc replaces it on first
     * call, with "" when the property is absent.
     */
    private static String platformType = "default_undefined_platform";

    /**
     * Chosen once at class initialization from the board type, so a board check made later cannot
     * switch the key.
     */
    public static final String TITLE_DIR_PROPERTY = BoardTypeUtils.isHisiV551() ? "persist.ctm.win.title_dir" : "persist.sys.win.title_dir";

    /**
     * On API 30 and later this is the public Downloads directory; before that it is the root of
     * external storage.
     */
    private static String getDownloadRootPath() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        }
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * Falls back to 1 when the property is missing or not an integer, because Integer.parseInt
     * throws NumberFormatException for both null and text. For example "4" gives 4 and "" gives 1.
     */
    public static int getTilingValue() {
        String result = SystemPropertyUtils.getStringProperty(TITLE_DIR_PROPERTY);
        int tilingValue = 1;
        try {
            tilingValue = Integer.parseInt(result);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return tilingValue;
    }

    /**
     * True only on the two V982 board variants, and only while the compatibility config allows it
     * and the board is not Mtk9950.
     */
    public static boolean isSpecialBoard() {
        return (BoardTypeUtils.isV982Sdk30() || BoardTypeUtils.isV982()) && !AppConfig.isNotCompatible() && !BoardTypeUtils.isMtk9950();
    }

    /**
     * Returns 0 when there is no connection info. Otherwise the address is packed with the first
     * octet in the lowest byte, which is the order intToIp decodes.
     */
    public static int getWifiIpAddress() {
        WifiInfo info = getWifiInfo();
        if (null == info) {
            return 0;
        }

        return info.getIpAddress();
    }

    public static boolean isWifi24G() {
        WifiInfo info = getWifiInfo();
        if (null == info) {
            return false;
        }
        int frequency = info.getFrequency();
        Logger.info("SystemUtil", "isWifi24G frequency:" + frequency);
        // Both bounds are exclusive: 2437 MHz gives true, while 5180 MHz or an unknown frequency
        // (for example -1) gives false.
        return 2400 < frequency && frequency < 2500;
    }

    private static WifiInfo getWifiInfo() {
        final WifiManager mgr = (WifiManager) AppContext.getApp().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return mgr.getConnectionInfo();
    }

    /**
     * Temporarily switches location to high accuracy when it is off, then polls Wi-Fi info up to
     * six times, 15 ms apart, until the SSID is non-empty and contains neither "unknown" nor "0x".
     * The surrounding quotes are stripped, so "\"Office\"" becomes "Office". "<unknown ssid>"
     * becomes "unknown ssid" and keeps the loop going. After six tries the last value is returned
     * as it is.
     */
    public static String getWifiName() {
        int tryTimes = 0;
        String ssid = "";
        WifiInfo info;
        int locationMode = getLocationMode(AppContext.getApp().getContext());
        if (locationMode == Settings.Secure.LOCATION_MODE_OFF) {
            Logger.info("SystemUtil", "Location mode is off, set to high accuracy");
            AppContext.getDaemonService().writeSecuritySettings(Settings.Secure.LOCATION_MODE, String.valueOf(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY));
        }
        while ((TextUtils.isEmpty(ssid) || ssid.contains("unknown") || ssid.contains("0x")) && tryTimes < 6) {
            Logger.info("SystemUtil", "try to get wifi name, tryTimes:" + tryTimes);
            info = getWifiInfo();
            if (null != info) {
                ssid = info.getSSID();
                if (ssid != null && ssid.length() > 2) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
            }
            tryTimes++;
            SystemClock.sleep(15);
        }
        Logger.info("SystemUtil", "getWifiName wifiName:" + ssid + " locationMode:" + locationMode);
        // Writes back the location mode read before the loop. This runs even when the mode was
        // never changed, so the system setting ends where it started.
        AppContext.getDaemonService().writeSecuritySettings(Settings.Secure.LOCATION_MODE, String.valueOf(locationMode));
        return ssid;
    }

    /**
     * Parity of the tiling value: the default 1 gives false, 2 or 4 gives true.
     */
    public static boolean isEvenMode() {
        int tilingValue = getTilingValue();
        return tilingValue % 2 == 0;
    }

    /**
     * An unset setting reads as 0, which is the same as LOCATION_MODE_OFF, so a missing value
     * counts as location disabled.
     */
    private static int getLocationMode(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, 0);
    }

    /**
     * Tries the location source settings screen first and falls back to the general settings
     * screen. The result is true only if one of the two activities started.
     */
    public static boolean jumpLocationSettings(Context context) {
        boolean isSucceed = ActivityUtils.startActionSafely(context, Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (!isSucceed) {
            isSucceed = ActivityUtils.startActionSafely(context, Settings.ACTION_SETTINGS);
        }

        Logger.info("SystemUtil", "jumpLocationModeSetting isSucceed: " + isSucceed);
        return isSucceed;
    }

    public static boolean isLocationEnabled() {
        int locationMode = getLocationMode(AppContext.getApp().getContext());
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * A null helper is ignored, and hide is called only while the bar is visible, so repeated
     * calls do nothing.
     */
    private static void hideNavigationBar(ActivityHelper helper) {
        if (null != helper) {
            if (helper.navigationBar.getVisibility() == View.VISIBLE) {
                Logger.info("SystemUtil", "NavigationBar visible and hide!");
                helper.hide();
            }
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one, normally the main thread. The legacy navigation bar is hidden through the helper
     * after 1000 ms. On API 30 and later all system bars are also hidden at once through the
     * insets controller. The helper is returned so the caller keeps a reference to it.
     */
    public static ActivityHelper hideNavigationBarDelayed(Activity activity) {
        Handler handler = new Handler();
        final ActivityHelper helper = ActivityHelper.create(activity);
        handler.postDelayed(() -> {
            SystemUtil.hideNavigationBar(helper);
        }, 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(
                activity.getWindow(),
                activity.getWindow().getDecorView()
            );
            controller.hide(
                WindowInsetsCompat.Type.navigationBars() | WindowInsetsCompat.Type.statusBars()
                    | WindowInsetsCompat.Type.systemBars());
        }
        return helper;
    }

    public static int getOverlayWindowType() {
        return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }

    /**
     * Before API 31, or when UserManager is unavailable, the current user is assumed to be in the
     * foreground.
     */
    public static boolean isUserForeground() {
        UserManager userManager = (UserManager) AppContext.getApp().getContext().getSystemService(Context.USER_SERVICE);
        if (userManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return userManager.isUserForeground();
        }
        return true;
    }

    public static boolean isDeviceLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) AppContext.getApp().getContext().getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isDeviceLocked();
    }

    /**
     * Shifts 0, 1 and 2 up to 1, 2 and 3. Any other input, such as -1 or 7, maps to 0.
     */
    public static int mapState(int state) {
        switch (state) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                return 0;
        }
    }

    public static boolean isAllowedState(int state) {
        return containsState(state, true);
    }

    /**
     * True when state is one of ShareTypeNames.supportedTypeIds. With reversed set, states 5 and 6
     * always give false: an empty list returns false anyway, and otherwise the first iteration
     * rejects them before any comparison.
     */
    public static boolean containsState(int state, boolean reversed) {
        for (Integer includedState : ShareTypeNames.supportedTypeIds) {
            if (reversed && (state == 5 || state == 6)) {
                return false;
            }
            if (includedState == state) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a broadcast carrying the task id and anim=false, and returns without knowing whether
     * any receiver handled it. Ids of 0 or below are logged and skipped.
     */
    public static void minimizeTask(Context context, int taskId) {
        Logger.info("SystemUtil", "minimize taskId: " + taskId);
        if (taskId <= 0) {
            Logger.warn("SystemUtil", "minimize taskId is false." + taskId);
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction("com.renvivex.freeform.TASK_MINSIZE");
            intent.putExtra("taskId", taskId);
            intent.putExtra("anim", false);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            Logger.error("SystemUtil", "minimize resize task error.", e);
        }
    }

    /**
     * On API 30 and later this uses the shared Mark directory, created if missing. Older releases
     * use the app-specific ".img" directory. Both results end with a separator.
     */
    public static String getImageDirPath() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            return getExternalMarkDirPath();
        } else {
            return SystemUtil.getImgDir() + File.separator;
        }
    }

    /**
     * Resolved through getAppDir on first call and then served from the static cache; the ".img",
     * ".file", "share", ".cache" and other getters below follow the same pattern.
     */
    public static String getImgDir() {
        if (null == imgDir) {
            imgDir = getAppDir(".img");
        }
        return imgDir;
    }

    public static String getShareDir() {
        if (null == shareDir) {
            shareDir = getAppDir("share");
        }
        return shareDir;
    }

    public static String getFileDir() {
        if (null == fileDir) {
            fileDir = getAppDir(".file");
        }
        return fileDir;
    }

    /**
     * Creates the directory tree first if it does not exist, then returns the constant path.
     */
    public static String getExternalDownloadApkDir() {
        String externalDownloadApkDir = SystemUtil.externalDownloadApkDir;
        ensureDir(externalDownloadApkDir);
        return externalDownloadApkDir;
    }

    /**
     * Not cached, unlike getFileDir, and uses "file" without a leading dot, so it is a different
     * directory.
     */
    public static String getFileSubDir() {
        return getAppDir("file");
    }

    public static String getImgSubDir() {
        return getAppDir("img");
    }

    /**
     * Reads only the first line of /proc/cpuinfo and reports 64 when it contains "arch64", e.g.
     * "AArch64 Processor rev 4". A missing, empty or unreadable file leaves the default of 32.
     */
    public static int getOsBit() {
        int bitCount = 32;
        File file = new File("/proc/cpuinfo");
        if (file.exists()) {
            InputStream is = null;
            BufferedReader br = null;
            try {
                is = new FileInputStream(file);
                br = new BufferedReader(new InputStreamReader(is), 512);
                String line = br.readLine();
                if (line != null && line.length() > 0) {
                    String lineLowercase = line.toLowerCase(Locale.US);
                    if (lineLowercase.contains("arch64")) {
                        bitCount = 64;
                    }
                }
            } catch (Throwable e) {
                // an unreadable cpuinfo is treated as 32-bit
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return bitCount;
    }

    public static boolean isKeyboardSupported() {
        return AppConfig.isShareDaemonInstalled();
    }

    public static boolean isGeneralBoard() {
        return !(BoardTypeUtils.isRk3288() || BoardTypeUtils.isHisiV551()
            || BoardTypeUtils.isRk3399() || BoardTypeUtils.isHisiV510());
    }

    /**
     * The view is focused before showSoftInput is called because the input method manager shows
     * the keyboard for the focused view. Nothing happens if the manager is unavailable.
     */
    public static void showSoftInput(Context context, View view) {
        InputMethodManager manager =
            (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (null != manager) {
            view.requestFocus();
            manager.showSoftInput(view, 0);
        }
    }

    /**
     * Uses the view's window token, so the view must be attached to a window for the keyboard to
     * close.
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager manager =
            (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (null != manager) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Starts from the default dimen size. A portrait source (height >= width) switches to the mini
     * width. The height follows the source aspect but never drops below the default. The app bar
     * height is added below without moving the top edge. For example, with width 800, default
     * height 450 and a 1080x1920 source at mini width 360, the height is 360*1920/1080 = 640. A
     * zero width or height keeps the defaults.
     */
    public static Rect calcWindowRect(Context context, int videoWidth, int videoHeight, boolean isShowAppBarEnable) {
        Resources res = context.getResources();
        int windowWidth = res.getDimensionPixelSize(R.dimen.screen_window_default_width);
        int windowHeight = res.getDimensionPixelSize(R.dimen.screen_window_default_height);
        int defaultAppBarHeight = 28;
        int appBarHeight = isShowAppBarEnable ? DensityUtils.dip2px(context, defaultAppBarHeight) : 0;
        Logger.info("SystemUtil", "Module source width:" + videoWidth + " height:" + videoHeight);
        if (videoWidth != 0 && videoHeight != 0) {
            boolean isPortraitScreen = videoHeight >= videoWidth;
            if (isPortraitScreen) {
                windowWidth = res.getDimensionPixelSize(R.dimen.screen_window_mini_width);
            }

            int height = (int) ((float) windowWidth * videoHeight / videoWidth);
            windowHeight = height >= windowHeight ? height : windowHeight;
        }

        // Centres the window on the real screen size. With a 1920x1080 screen and an 800x450
        // window, left is 560 and top is 315.
        int left = (SystemUtil.getScreenWidth() - windowWidth) / 2;
        int top = (SystemUtil.getScreenHeight() - windowHeight) / 2;
        return new Rect(left, top, left + windowWidth, top + windowHeight + appBarHeight);
    }

    /**
     * Returns the width that fits the origin aspect inside the new box. Zero for both dimensions
     * keeps the origin width. Zero width scales by height: 1920x1080 with newHeight 540 gives 960.
     * Zero height returns newWidth unchanged. Otherwise the width shrinks when it would overflow
     * the height: origin 1920x1080 (ratio 0.5625) into 1000x500 needs 562.5 > 500, so the result
     * is (int)(500/0.5625) = 888.
     */
    public static int calcScaledSize(int newWidth, int newHeight, int originWidth, int originHeight) {
        if (newWidth == 0 && newHeight == 0) {
            return originWidth;
        }

        if (newWidth == 0) {
            return (int) (originWidth * ((double) newHeight / originHeight));
        }

        if (newHeight == 0) {
            return newWidth;
        }

        double ratio = (double) originHeight / originWidth;
        if (newWidth * ratio > newHeight) {
            return (int) (newHeight / ratio);
        }
        return newWidth;
    }

    /**
     * Takes the second whitespace-separated token of the first /proc/meminfo line (the MemTotal
     * value in kB), converts it to GiB and rounds up to a whole number. For example 3918652 kB /
     * 1048576 = 3.74, which gives 4.0. If the file cannot be read or parsed the result stays 0.
     */
    public static double getMemorySize() {
        BufferedReader localBufferedReader = null;
        FileReader localFileReader = null;
        double totalMemory = 0;
        String memTotalKb = null;
        try {
            localFileReader = new FileReader("/proc/meminfo");
            localBufferedReader = new BufferedReader(localFileReader, 8192);
            memTotalKb = localBufferedReader.readLine().split("\\s+")[1];
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (localFileReader != null) {
                try {
                    localFileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (memTotalKb != null) {
            // MemTotal is given in kB
            totalMemory =
                (int) Math.ceil(new Float(Float.valueOf(memTotalKb) / (1024f * 1024)).doubleValue());
        }
        return totalMemory;
    }

    /**
     * Rounds half up at the given number of decimals, e.g. 13.768 at one decimal gives 13.8 and
     * 2.25 gives 2.3.
     */
    private static double roundDouble(double value, int decimal) {
        BigDecimal bigDecimal = new BigDecimal(value);
        return bigDecimal.setScale(decimal, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Case-insensitive substring match on Build.PRODUCT, so any product name containing "wb05"
     * matches.
     */
    public static boolean isWb05Product() {
        final String productWb05 = "wb05";
        final String productProperty = Build.PRODUCT;
        return productProperty.toLowerCase(Locale.ROOT).contains(productWb05);
    }

    /**
     * Both dimensions are checked in their current orientation, so a portrait 2160x3840 screen is
     * not treated as 4K.
     */
    public static boolean is4kScreen() {
        initScreenSize();
        Point screenSize = SystemUtil.screenSize;
        return (screenSize.x >= 3840 && screenSize.y >= 2160);
    }

    public static int getScreenWidth() {
        initScreenSize();
        return screenSize.x;
    }

    public static int getScreenHeight() {
        initScreenSize();
        return screenSize.y;
    }

    /**
     * The real size includes system decorations. The cached value is not updated on rotation or
     * display change unless resetScreenSize is called.
     */
    private static void initScreenSize() {
        if (null == screenSize) {
            screenSize = new Point();
            WindowManager manager = getWindowManager();
            manager.getDefaultDisplay().getRealSize(screenSize);
        }
    }

    /**
     * Looks up the framework dimen by name and returns 0 when no such resource exists.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void resetScreenSize() {
        screenSize = null;
        initScreenSize();
    }

    private static WindowManager getWindowManager() {
        return (WindowManager) AppContext.getApp().getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static boolean isStatusBarShown() {
        return SystemPropertyUtils.getBooleanProperty("persist.sys.show_statusbar", false);
    }

    /**
     * Checks memory first, then preferences, and otherwise generates a random UUID and stores it.
     * The id therefore stays the same across restarts as long as the preferences are kept.
     */
    public static String getDeviceUuid() {
        if (null == deviceUuid) {
            deviceUuid = PreferenceStore.getString("uuid", "");
            if (TextUtils.isEmpty(deviceUuid)) {
                deviceUuid = UUID.randomUUID().toString();
                PreferenceStore.putValue("uuid", deviceUuid);
            }
        }
        return deviceUuid;
    }

    /**
     * Resolves the address in this order: the Wi-Fi address when it is non-zero, then the access
     * point's host IP when the AP is open and its info is valid, then getDeviceIp, and finally "".
     * An open AP with invalid info falls through to getDeviceIp.
     */
    public static String getLocalIp() throws RemoteException, IOException {
        int ip = getWifiIpAddress();
        if (ip != 0) {
            return intToIp(ip);
        } else if (ApManager.isApOpened()) {
            final ApInfoWrapper ap = ApManager.getApInfo();
            if (ap != null && ap.isValidInfo()) {
                return ap.getApInfo().getHostIp();
            }
        }

        String ipStr = getDeviceIp();
        if (!TextUtils.isEmpty(ipStr)) {
            return ipStr;
        }

        return "";
    }

    /**
     * Returns "" when the package lookup fails or the package has no version name.
     */
    public static String getAppVersionName() {
        String versionName = "";
        try {
            PackageManager pm = AppContext.getApp().getContext().getPackageManager();
            PackageInfo packageInfo =
                pm.getPackageInfo(AppContext.getApp().getContext().getPackageName(), 0);
            if (null != packageInfo) {
                versionName = packageInfo.versionName;
            }
        } catch (Exception e) {
            Logger.warn("VersionInfo", "Exception" + e);
        }

        return versionName;
    }

    public static boolean isTilingEnabled() {
        return SystemPropertyUtils.getBooleanProperty("persist.sys.tiling_enable", false);
    }

    public static String getRemoteAddress(Channel channel) {
        InetSocketAddress socketAddress = (InetSocketAddress) channel.remoteAddress();
        return socketAddress.getAddress().getHostAddress() + ":" + socketAddress.getPort();
    }

    public static int getRemotePort(Channel channel) {
        InetSocketAddress socketAddress = (InetSocketAddress) channel.remoteAddress();
        return socketAddress.getPort();
    }

    /**
     * Wraps the payload with a fixed command type and command id, so every payload built here is
     * sent under the same command.
     */
    public static Message buildFlexibleMessage(String payload) {
        FlexibleMessage message = new FlexibleMessage();
        message.setPayload(payload);
        message.setCommandType((byte) 1);
        message.setCommandId((byte) 67);
        return message;
    }

    /**
     * Multiplies in long, so large cards do not overflow: 1,000,000 free blocks of 4096 bytes give
     * 4,096,000,000 bytes.
     */
    public static long getAvailableSdSize() {
        String pathName = Environment.getExternalStorageDirectory().getPath();
        StatFs mStatFs = new StatFs(pathName);
        long availableBlocks = mStatFs.getAvailableBlocksLong();
        long blockSize = mStatFs.getBlockSizeLong();
        return availableBlocks * blockSize;
    }

    /**
     * Requires both a model name containing "wb06" and a V982 board.
     */
    public static boolean isWb06Model() {
        String productModel = SystemPropertyUtils.getStringProperty("ro.product.model");
        return productModel.toLowerCase().contains("wb06") && BoardTypeUtils.isV982();
    }

    /**
     * A null context, no active network, or any exception while querying all give false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (null == context) {
            return false;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (null != info) {
                return info.isAvailable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Prefers the first interface, then the second, when its helper reports connect state 2. When
     * neither does, the slot setting decides which helper is used.
     */
    private static RockchipEthernetHelper selectEthernetHelper() {
        RockchipEthernetHelper helperEth = new RockchipEthernetHelper(AppContext.getApp().getContext(), RockchipEthernetHelper.EthernetType.ETHERNET);
        RockchipEthernetHelper helperEth2 = new RockchipEthernetHelper(AppContext.getApp().getContext(), RockchipEthernetHelper.EthernetType.ETHERNET_2);
        if (helperEth.getConnectState() == 2) {
            return helperEth;
        }
        if (helperEth2.getConnectState() == 2) {
            return helperEth2;
        }
        if (DeviceRegistry.isSlotEth0Enabled(AppContext.getApp().getContext())) {
            return helperEth;
        } else {
            return helperEth2;
        }
    }

    public static String getEthernetIpFromHelper() {
        RockchipEthernetHelper ethernetHelper = selectEthernetHelper();
        return ethernetHelper.getIpAddress();
    }

    /**
     * The first call replaces the sentinel with the property value, or "" when absent, so the
     * property is read only once. The result is true when that value is non-empty.
     */
    public static boolean hasCvteIc() {
        if ("default_undefined_platform".equals(platformType)) {
            platformType = SystemPropertyUtils.getStringPropertyOrDefault("ro.cvte.ic", "");
        }
        return !TextUtils.isEmpty(platformType);
    }

    /**
     * Hides the touch driver when the touch type is NULL_TOUCH, the hide property is set, or the
     * device has no touch. wb05 products are always excluded.
     */
    public static boolean needHideTouchDriver() {
        return (SystemPropertyUtils.getStringProperty("ro.renvivex.touch_type").equalsIgnoreCase("NULL_TOUCH") || SystemPropertyUtils.getBooleanProperty("ro.cvte.hide_touch_driver", false) || SystemUtil.isNoTouchDevice()) && !SystemUtil.isWb05Product();
    }

    public static boolean isSa05aModel() {
        return BoardTypeUtils.isRk3399() && "sa05a".equals(Build.MODEL.toLowerCase(Locale.ROOT));
    }

    public static boolean isNoTouchDevice() {
        return FlavorUtils.isLed() || isSWH5191Board();
    }

    public static boolean isSWH5191Board() {
        String signWayBoard = SystemPropertyUtils.getStringProperty("ro.build.signway.board");
        return signWayBoard.contains("SWH5191");
    }

    public static boolean isEthernetConnected() {
        return AppContext.getApp().isEthernetConnect();
    }

    /**
     * Needs both API 33 or later and a non-empty ic property.
     */
    public static boolean isAndroid13WithCvte() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && hasCvteIc();
    }

    public static boolean isIInputSupported() {
        return AppContext.getDaemonService().supportIInput();
    }

    public static long getMaxOpenFiles() {
        return Os.sysconf(OsConstants._SC_OPEN_MAX);
    }

    /**
     * Accepts either the settings check or a live overlay probe, and always reports true on V982
     * boards.
     */
    public static boolean hasOverlayPermission(Context context) {
        boolean canDrawOverlays = Settings.canDrawOverlays(context) || canShowOverlayWindow(context);

        return canDrawOverlays || BoardTypeUtils.isV982();
    }

    // Probes the overlay permission by adding and removing an empty overlay view
    public static boolean canShowOverlayWindow(Context context) {
        // The probe view is 0x0, transparent, and neither focusable nor touchable, so it is
        // invisible and takes no input. It is removed at once. Any exception, such as a denied
        // overlay permission, gives false.
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) {
                return false;
            }
            View viewToAdd = new View(context);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
            viewToAdd.setLayoutParams(params);
            wm.addView(viewToAdd, params);
            wm.removeView(viewToAdd);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Prefers the app-specific external files directory, which the system creates if needed. When
     * that is null or throws, it falls back to an internal private directory from getDir, which
     * Android names with an "app_" prefix.
     */
    public static String getAppDir(String subDir) {
        File path = null;
        try {
            path = AppContext.getApp().getContext().getExternalFilesDir(subDir);
        } catch (Exception e) {
            Logger.warn("SystemUtil", "catch exception\n" + e);
        }
        return (null != path) ? path.getPath() : AppContext.getApp().getContext().getDir(subDir, Context.MODE_PRIVATE).getAbsolutePath();
    }

    public static String getCacheDir() {
        if (null == cacheDir) {
            cacheDir = getAppDir(".cache");
        }
        return cacheDir;
    }

    public static String getDownloadApkDir() {
        if (null == downloadApkDir) {
            downloadApkDir = getAppDir("download_apk");
        }
        return downloadApkDir;
    }

    public static String getVeldeNorDir() {
        if (null == veldeNorDir) {
            veldeNorDir = getAppDir(".dongle_update");
        }
        return veldeNorDir;
    }

    public static String getFeedbackDir() {
        if (null == feedbackDir) {
            feedbackDir = getAppDir("feedback");
        }
        return feedbackDir;
    }

    public static String getLogDir() {
        if (null == logDir) {
            logDir = getAppDir("log");
        }
        return logDir;
    }

    /**
     * Tries the selected Rockchip Ethernet helper, then the generic EthernetHelper, then a scan of
     * network interfaces. Exceptions from the first two are logged and skipped. The last step can
     * return null.
     */
    public static String getDeviceIp() {
        String ip = "";
        try {
            ip = getEthernetIpFromHelper();
        } catch (Exception e) {
            Logger.info("SystemUtil", "catch exception\n" + e);
        }
        if (TextUtils.isEmpty(ip)) {
            try {
                ip = getDeviceMac();
            } catch (Exception e) {
                Logger.info("SystemUtil", "catch exception\n" + e);
            }
            if (TextUtils.isEmpty(ip)) {
                ip = getEthernetIp();
            }
        }

        return ip;
    }

    public static String getDeviceMac() {
        EthernetHelper helper = new EthernetHelper(AppContext.getApp().getContext());
        return helper.getIpAddress();
    }

    /**
     * Returns the first non-loopback IPv4 address on the first up interface whose display name
     * starts with "eth". It returns null when there is none or when enumeration fails.
     */
    public static String getEthernetIp() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface current = interfaces.nextElement();
                String displayName = current.getDisplayName();
                if (!current.isUp() || !displayName.startsWith("eth")) {
                    continue;
                }
                Enumeration<InetAddress> addresses = current.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && (address instanceof Inet4Address)) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Logger.warn("SystemUtil", "getEthernetIp error " + e);
        }
        return null;
    }

    public static String getExternalMarkDirPath() {
        String externalMarkDir = SystemUtil.externalMarkDir;
        ensureDir(externalMarkDir);
        return externalMarkDir;
    }

    /**
     * InetAddress.getByName parses a numeric literal directly but may do a DNS lookup for a host
     * name. Returns 0 when resolution fails.
     */
    public static int ipStringToInt(String ip) {
        try {
            return ipToInt(InetAddress.getByName(ip));
        } catch (UnknownHostException e) {
            Logger.warn("SystemUtil", "ipToIntByString " + e);
        }
        return 0;
    }

    public static int ipToInt(InetAddress address) {
        byte[] bytes = address.getAddress();
        if (bytes.length != 4) {
            return 0;
        }
        int result = (bytes[3] & 0xFF) << 24
            | (bytes[2] & 0xFF) << 16
            | (bytes[1] & 0xFF) << 8
            | (bytes[0] & 0xFF);
        return result;
    }

    public static String intToIp(int ipAddress) {
        return (ipAddress & 0xFF) + "." +
            ((ipAddress >> 8) & 0xFF) + "." +
            ((ipAddress >> 16) & 0xFF) + "." +
            (ipAddress >> 24 & 0xFF);
    }

    /**
     * True when the path already exists or mkdirs created it together with any missing parents.
     */
    public static boolean ensureDir(String fileDirPath) {
        File fileDir = new File(fileDirPath);
        if (!fileDir.exists()) {
            return fileDir.mkdirs();
        }
        return true;
    }

    /**
     * Computes the diagonal in inches from real pixels divided by dpi per axis, rounded to one
     * decimal. For example 1920x1080 at 160 dpi gives 12 by 6.75 inches, about 13.77, which rounds
     * to 13.8. Any exception gives 0.
     */
    public static double getScreenSize() {
        double inches = 0;
        try {
            Display mDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            mDisplay.getMetrics(displayMetrics);

            Point point = new Point();
            mDisplay.getRealSize(point);

            int mWidthPixel = point.x;
            int mHeightPixel = point.y;

            float x = mWidthPixel / displayMetrics.xdpi;
            float y = mHeightPixel / displayMetrics.ydpi;
            inches = Math.sqrt(x * x + y * y);
            inches = roundDouble(inches, 1);
        } catch (Exception e) {
            e.printStackTrace();
            inches = 0;
        }

        return inches;
    }

    /**
     * Does nothing when the path is empty or the file is missing. The FileProvider authority must
     * be the package name plus ".fileProvider" and must cover the file's directory, otherwise
     * getUriForFile throws IllegalArgumentException. setFlags comes before addFlags because
     * setFlags replaces all flags, so the reverse order would drop NEW_TASK.
     */
    public static void installApk(Context context, String filePath) {
        Logger.info("SystemUtil", "installPackage filePath:" + filePath);
        if (TextUtils.isEmpty(filePath)) {
            Logger.warn("SystemUtil", "installPackage error, filePath null:");
            return;
        }
        File apkFile = new File(filePath);
        if (!apkFile.exists()) {
            Logger.warn("SystemUtil", "exception occur for installPackage() called but there is no file exist");
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apkFile);
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException activityNotFoundException) {
            Logger.error("SystemUtil", "ActivityNotFoundException when startActivity", activityNotFoundException);
        }
    }

    /**
     * Scales by the display density and truncates, e.g. 28 dp at density 2.0 gives 56 px.
     */
    public static int dpToPx(final int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            AppContext.getApp().getContext().getResources().getDisplayMetrics());
    }

    /**
     * Sets only the fixed protocol version byte and the sequence; command fields stay at their
     * defaults.
     */
    public static Message buildMessage(int sequenceId) {
        Message message = new Message();
        message.setVersion((byte) 71);
        message.setSequence(sequenceId);
        return message;
    }

    /**
     * Same version byte, and buildBaseMessage also fills in the command type, command id and
     * sequence.
     */
    public static Message buildMessageWithCommand(int sequenceId, byte commandType,
                                                  byte commandId) {
        Message message = new Message();
        message.setVersion((byte) 71);
        message.buildBaseMessage(commandType, commandId, sequenceId);
        return message;
    }

    /**
     * msgType must be a Message subclass with a public no-argument constructor, because it is
     * created by reflection and then cast to Message.
     */
    @SuppressWarnings("unchecked")
    public static <T> T buildMessageWithType(Class<T> msgType, int sequenceId, byte commandType,
                                              byte commandId) {
        Message message = null;
        try {
            Constructor constructor = msgType.getConstructor();
            message = (Message) constructor.newInstance();
        } catch (Exception e) {
            Logger.error("SystemUtil", "buildMessage error", e);
        }
        message.setVersion((byte) 71);
        message.buildBaseMessage(commandType, commandId, sequenceId);

        return (T) message;
    }

    /**
     * Always uses sequence 1.
     */
    public static <T> T buildMessageOfClass(Class<T> msgType, byte commandType, byte commandId) {
        return buildMessageWithType(msgType, 1, commandType, commandId);
    }

    /**
     * Does nothing when the function array is null or empty. When any function has type 4 and
     * state 3, it appends a type 3 entry whose state is 3 when the screen is ready and 0
     * otherwise. No entry is added when screenState is null or its retry count is 15. The array is
     * replaced only in the matching case. The list is copied because Arrays.asList is fixed-size.
     */
    public static void fillGrantedFunctions(BaseGranted granted, ScreenState screenState) {
        if (granted.getFunctions() == null || granted.getFunctions().length == 0) {
            return;
        }
        boolean screenRecord = false;
        ArrayList<Function> list = new ArrayList<>(Arrays.asList(granted.getFunctions()));
        for (Function item : list) {
            if (item.getType() == 4
                && item.getState() == 3) {
                screenRecord = true;
                break;
            }
        }
        if (screenRecord) {
            if (null != screenState && screenState.getRetryCount() != 15) {
                Function screenStateFun = new Function();
                screenStateFun.setType(3);
                screenStateFun.setState(screenState.isReady() ? 3 : 0);
                list.add(screenStateFun);
            }
            granted.setFunctions(list.toArray(new Function[]{}));
        }
    }

    /**
     * Renames the SSP folder to TalretecShare when it exists. renameTo returns false without
     * throwing, for example when the target is already present, and that result is only logged.
     */
    public static void checkAndUpgradeFolder() {
        Logger.info("SystemUtil", "checkAndUpgradeFolder==");
        File sspFolder = new File(sspDir);
        if (sspFolder.exists()) {
            Logger.info("SystemUtil", "old ssp folder exist, try to rename");
            File targetFolder = new File(talretecShareDir);
            boolean isSucceed = sspFolder.renameTo(targetFolder);
            Logger.info("SystemUtil", "rename succeed: " + isSucceed);
        } else {
            Logger.info("SystemUtil", "old ssp folder not exist, no need to rename");
        }
    }
}
