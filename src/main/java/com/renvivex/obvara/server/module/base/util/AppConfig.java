/*
 * Keeps process-wide server settings in static fields. Most are plain flags with a getter and
 * setter. The window limit and the selvirel and webcast limits are worked out from board checks,
 * flavor checks, preferences and system properties. Class loading runs the static block once: it
 * sets the defaults, picks the window limit, reads the freeform properties and calls initLimits.
 * setMaxScreenCount later repeats the limit step and posts an update action on the event bus. Many
 * capability checks here return constants and do not consult the board.
 */
package com.renvivex.obvara.server.module.base.util;

import com.renvivex.vcommons.data.SystemPropertyUtils;

import android.content.Context;
import android.os.Build;

import com.renvivex.obvara.server.module.base.R;
import com.renvivex.obvara.server.module.base.component.action.BoolAction;
import com.renvivex.obvara.server.module.base.component.action.SimpleAction;
import com.renvivex.sdk.OpenSDK;
import log.Logger;
import app.AppContext;
import board.BoardInfo;
import action.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Process-wide settings held in static fields. The static block at the end fixes the window limit
 * first, and the limits and stopSelvirelAfterReboot are derived from it, so that order matters.
 */
public abstract class AppConfig {
    /**
     * Wrapping the list in an ArrayList makes it resizable, unlike the fixed-size view that
     * Arrays.asList returns, so callers can add or remove sizes.
     */
    public static final List<Integer> presetSizes = new ArrayList(Arrays.asList(3, 4, 6, 7, 8, 9, 11));
    /**
     * This field is public and writable, but initLimits overwrites it on every call, so a direct
     * write lasts only until the next setMaxScreenCount.
     */
    public static int maxSelvirelLimit;
    public static boolean dumpMirrorVideo;
    public static int placeholderValue;
    public static boolean isLimitedMode;
    public static boolean isSecureMode;
    public static boolean isHotspotMode;
    /**
     * This is the window limit. isMultiScreenCapable and isSingleWindowMode compare it with 1, and
     * initLimits uses it as the cap for both other limits.
     */
    private static int maxScreenCount;
    public static int maxWebcastLimit;
    public static int minDevicesNum;
    public static int defaultMaxDevices;
    private static boolean sendStatsEnabled;
    private static boolean lowLatencyMode;
    private static boolean freeformEnabled;
    private static boolean bitrateFixed;
    private static boolean freeformFallback;
    private static boolean isSupportedFeature;
    /**
     * isPackageInstalled looks up this package name, and only the static block assigns it.
     */
    private static String servicePackageName;
    private static boolean isDualScreen;
    public static final Byte defaultType;
    /**
     * The static block reads this from preferences once. No setter exists here, so later
     * preference changes are not picked up unless something writes the public field.
     */
    public static boolean airplayNativeLog;
    private static boolean isFullScreenMode;
    private static boolean isPinEnabled;
    /**
     * This is the backing field for isRefreshDisabledTemp and setRefreshDisabledTemp.
     */
    private static boolean isLocked;
    private static boolean isAvailable;
    private static boolean isAutoStart;
    private static boolean isMultiCastOn;
    private static boolean isPushDebug;
    private static boolean isAirplayEnabled;
    /**
     * Set once during class load from computeStopSelvirelAfterReboot; it does not follow later
     * flag changes.
     */
    private static final boolean stopSelvirelAfterReboot;
    private static boolean isRemoteLogEnabled;
    private static boolean accessibilityPinSupported;

    public AppConfig() {
    }

    // Clamps the selvirel and webcast limits to the window limit and notifies listeners.
    private static void initLimits() {
        // The board defaults are set again on every call, so an earlier clamp is undone when the
        // limit grows. For example, raising the window limit from 1 to 9 brings selvirel back to
        // 2, or to 6 on mta_v2.
        initSelvirelLimit();
        initWebcastLimit();
        // Clamp after the per-board defaults are chosen. For example, a window limit of 1 on an
        // mta_v2 flavor turns selvirel 6 into 1 and webcast 4 into 1.
        if (maxSelvirelLimit > maxScreenCount) {
            maxSelvirelLimit = maxScreenCount;
        }

        if (maxWebcastLimit > maxScreenCount) {
            maxWebcastLimit = maxScreenCount;
        }

        Logger.d("Config", "init max window limit: " + maxScreenCount + " max selvirel limit:" + maxSelvirelLimit + " max webcast limit:" + maxWebcastLimit);
        // This action is posted on every call, including the first call from the static block. It
        // carries no values, so receivers must read the limit fields themselves.
        EventBus.getInstance().post(new SimpleAction("SelvirelLogic.action_update_max_devices_num"));
    }

    private static void initSelvirelLimit() {
        if (FlavorUtils.isMtaV2()) {
            maxSelvirelLimit = 6;
        } else {
            maxSelvirelLimit = 2;
        }

    }

    private static void initWebcastLimit() {
        if (BoardTypeUtils.isV982()) {
            maxWebcastLimit = 2;
        } else {
            maxWebcastLimit = 4;
        }

    }

    /**
     * isAlwaysTrue is a constant, so this reduces to the API check: API 28 or later gives true.
     */
    public static boolean isSelvirelSupported() {
        return isAlwaysTrue() && Build.VERSION.SDK_INT >= 28;
    }

    public static boolean useLegacyCompat() {
        return isLegacyCompat();
    }

    public static boolean isLegacyCompat() {
        return false;
    }

    public static boolean isAlwaysTrue() {
        return true;
    }

    public static boolean isCustomBuild() {
        return false;
    }

    public static boolean isOemBuild() {
        return false;
    }

    public static boolean isSignageBuild() {
        return false;
    }

    public static boolean isNonV972Board() {
        return !BoardTypeUtils.isV972();
    }

    public static boolean isScreenShareEnabled() {
        return true;
    }

    public static boolean isCommboxOverride() {
        return false;
    }

    public static boolean needHideTouchDriver() {
        return SystemUtil.needHideTouchDriver();
    }

    /**
     * Any limit above 1 gives true. With a limit of 0 or below, both this and isSingleWindowMode
     * are false.
     */
    public static boolean isMultiScreenCapable() {
        return maxScreenCount > 1;
    }

    public static int getMaxScreens() {
        return maxScreenCount;
    }

    /**
     * Any value is accepted. The selvirel and webcast limits are rebuilt from their board defaults
     * and then clamped, so a window limit of 0 makes both 0.
     */
    public static void setMaxScreenCount(int windowLimit) {
        maxScreenCount = windowLimit;
        initLimits();
    }

    public static boolean isRemoteLogEnabled() {
        return isRemoteLogEnabled;
    }

    public static boolean isPinEnabled() {
        return isPinEnabled;
    }

    /**
     * Since isSelvirelSupported is true on API 28 and above, this is always false there. It can
     * only be true on older API levels and only when none of the listed flavors or builds apply.
     */
    private static boolean computeStopSelvirelAfterReboot() {
        // The && chain stops at the first check that fails. On API 28 or later, evaluation
        // therefore ends at the isSelvirelSupported term.
        return !FlavorUtils.isCommbox() && !isCustomBuild() && !isOemBuild() && !isSignageBuild() && !isSelvirelSupported() && !FlavorUtils.isRestrictedBoard() && !isConferenceBuild() && !isRetailBuild() && !isDemoBuild() && !FlavorUtils.isOnlineBuild() && !FlavorUtils.isVidis() && !FlavorUtils.isVsBoxEdla() && !FlavorUtils.isEmko() && !FlavorUtils.isAvocor();
    }

    public static boolean isRetailBuild() {
        return false;
    }

    public static boolean isStandardBoard() {
        return !BoardTypeUtils.isV982() && !BoardTypeUtils.isHisiV811();
    }

    public static void setFreeformFallback(boolean isFreeformFallback) {
        freeformFallback = isFreeformFallback;
    }

    public static boolean isFreeformFallbackEnabled() {
        // Both board exclusions take priority over the stored flag. On those two board types,
        // setFreeformFallback(true) still reads back as false.
        return !BoardTypeUtils.isRk3399Flag() && !BoardTypeUtils.isRk3288() && freeformFallback;
    }

    public static boolean isFullScreenMode() {
        return isFullScreenMode;
    }

    public static void setFullScreenMode(boolean isFullScreenMode) {
        AppConfig.isFullScreenMode = isFullScreenMode;
    }

    public static void setLowLatencyMode(boolean lowLatencyMode) {
        AppConfig.lowLatencyMode = lowLatencyMode;
    }

    public static boolean isAtLeastApi11(int sdkInt) {
        return sdkInt >= 11;
    }

    public static boolean isAtLeastApi63(int sdkInt) {
        return sdkInt >= 63;
    }

    public static boolean isDemoBuild() {
        return false;
    }

    public static boolean isLowLatencyMode() {
        return lowLatencyMode;
    }

    public static boolean isConferenceBuild() {
        return false;
    }

    public static void setSupportedFeature(boolean isSupportedFeature) {
        AppConfig.isSupportedFeature = isSupportedFeature;
    }

    public static boolean isSupportedFeature() {
        return isSupportedFeature;
    }

    public static boolean isFreeformOn() {
        return freeformEnabled;
    }

    public static boolean isDualScreen() {
        return isDualScreen;
    }

    public static void setDualScreen(boolean isDualScreen) {
        AppConfig.isDualScreen = isDualScreen;
    }

    public static boolean isRuntimeReady() {
        return FlavorUtils.isSatsukiNoAndroid();
    }

    public static void setDumpMirrorVideo(boolean dumpMirrorVideo) {
        Logger.d("Config", "setDumpMirrorVideo:" + dumpMirrorVideo);
        AppConfig.dumpMirrorVideo = dumpMirrorVideo;
        // Both preferences are read and logged on every call, after the field has already been
        // updated.
        boolean isChromecastEnable = PreferenceStore.isChromecastEnabled();
        Logger.d("Config", "isGoogleCastEnabled: " + isChromecastEnable);
        boolean isSelvirelEnable = PreferenceStore.isSelvirelEnabled();
        Logger.d("Config", "isSelvirelEnable: " + isSelvirelEnable);
        // The flag is stored either way, but the debug action is posted only when selvirel or
        // Chromecast is enabled in preferences.
        if (isSelvirelEnable || isChromecastEnable) {
            BoolAction action = new BoolAction("DebugAction.action_change_dump_mirror_video_state");
            action.setActive(dumpMirrorVideo);
            EventBus.getInstance().post(action);
        }

    }

    public static boolean isWebcastDebug() {
        // The preference is read on each call rather than cached, so a change takes effect at the
        // next query. isPushMessageDebug works the same way.
        return PreferenceStore.getBoolean2("key_is_webcast_debug", false);
    }

    public static boolean isPushMessageDebug() {
        return PreferenceStore.getBoolean2("key_is_push_message_debug", false);
    }

    public static boolean isOpenSdkReady() {
        // This reports the SDK connection state at the moment of the call; nothing is cached in
        // AppConfig.
        return OpenSDK.getInstance().isConnected();
    }

    public static boolean isRefreshDisabledTemp() {
        return isLocked;
    }

    public static void setRefreshDisabledTemp(boolean isLocked) {
        AppConfig.isLocked = isLocked;
    }

    public static boolean isAvailable() {
        return isAvailable;
    }

    public static void setAirplayEnabled(boolean enabled) {
        isAirplayEnabled = enabled;
    }

    public static void setAutoStart(boolean bAutoStart) {
        isAutoStart = bAutoStart;
    }

    public static boolean isAutoStart() {
        return isAutoStart;
    }

    public static boolean isMultiCastOn() {
        return isMultiCastOn;
    }

    public static void setMultiCastOn(boolean bMultiOn) {
        isMultiCastOn = bMultiOn;
    }

    public static boolean isPushDebugEnabled() {
        return isPushDebug;
    }

    public static void setPushDebug(boolean enable) {
        isPushDebug = enable;
    }

    public static boolean isAirplayEnabled() {
        return isAirplayEnabled;
    }

    public static boolean isStopSelvirelAfterReboot() {
        return stopSelvirelAfterReboot;
    }

    public static boolean isHighPerformanceBoard() {
        // The ternary inverts the conjunction. The result is true when any of the four board
        // checks or the no-touch check holds, and false only when all five fail.
        return !BoardTypeUtils.isHisiV811() && !BoardTypeUtils.isRk3399() && !BoardTypeUtils.isRk3568() && !BoardTypeUtils.isV982() && !SystemUtil.isNoTouchDevice() ? false : true;
    }

    public static void setBitrateFixed(boolean value) {
        bitrateFixed = value;
    }

    public static void setRemoteLogEnabled(boolean value){
        isRemoteLogEnabled = value;
    }

    public static boolean isSendStatsEnabled() {
        return sendStatsEnabled;
    }

    public static void setSendStatsEnabled(boolean enabled) {
        sendStatsEnabled = enabled;
    }

    public static boolean isPackageInstalled() {
        // The lookup uses the process-wide application context from AppContext, not a context from
        // the caller.
        return PackageUtil.isServiceAvailable(AppContext.getApp().getContext(), servicePackageName);
    }

    public static boolean isBitrateFixed() {
        return bitrateFixed;
    }

    public static boolean isPortrait(Context context) {
        // The value 1 is Configuration.ORIENTATION_PORTRAIT, so landscape and undefined
        // orientations both give false.
        return context.getResources().getConfiguration().orientation == 1;
    }

    public static boolean isVisibleSelvirel(Context context) {
        // Either the resource flag or isSelvirelSupported can make selvirel visible. The
        // secure-flavor check hides it in every case.
        return (context.getResources().getBoolean(R.bool.default_is_visible_selvirel) || isSelvirelSupported()) && !FlavorUtils.isSaharaSecure();
    }

    /**
     * The method returns the value it was given, so a caller can store the flag and test it in one
     * expression.
     */
    public static boolean setAccessibilityPinSupported(boolean enabled) {
        accessibilityPinSupported = enabled;
        return enabled;
    }

    public static boolean isAccessibilityPinSupported() {
        return accessibilityPinSupported;
    }

    // Maps a stored max-screens id to the number of windows.
    public static int getMaxScreenCount(int typeId) {
        // Ids 0 to 4 map to 1, 2, 4, 6 and 9 windows. Any other id, negative ones included, logs a
        // warning and falls back to 6. The static block's missing-preference ids 3 and 2 therefore
        // give 6 and 4 windows.
        switch(typeId) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 6;
            case 4:
                return 9;
            default:
                Logger.w("Config", "getMaxScreenCount with unsupported maxScreensId: " + typeId);
                return 6;
        }
    }

    public static boolean isAirplayNativeLogEnabled() {
        return airplayNativeLog;
    }

    public static final byte DEFAULT_MAX_FPS = 60;
    public static boolean isDebug;
    private static boolean decoderDebugEnabled;
    private static boolean forceSoftDecoder;
    private static boolean forceUpdateDongle;
    private static boolean internalMicAllowed;
    private static boolean selvirelCastInfoEnabled;
    private static boolean selvirelDisconnectionNoticeEnabled;
    /**
     * This is the only flag in this group that starts as true.
     */
    private static boolean noticeEnabled = true;
    private static boolean shareDaemonInstalled;
    private static boolean mcuServiceInstalled;
    private static boolean homeViewRestarted;
    private static boolean initSkipped;
    private static boolean messageFetched;

    public static boolean isDebugMode() {
        return isDebug;
    }

    public static boolean isAdaptiveFpsEnabled() {
        return true;
    }

    /** Boards driven by remote keys rather than touch: views take focus and show a focus border. */
    public static boolean isX0Supported() {
        return SystemUtil.isNoTouchDevice();
    }

    public static boolean isSingleWindowMode() {
        return maxScreenCount == 1;
    }

    public static boolean isNotZOrC() {
        return true;
    }

    public static boolean isNotCompatible() {
        return false;
    }

    public static boolean isNotSupportedBoard() {
        return false;
    }

    public static boolean isNotDefaultDevice() {
        return false;
    }

    public static boolean isDisabledByDefault() {
        return false;
    }

    public static boolean isDisabledOnBoard() {
        return false;
    }

    public static boolean isRestartOnUserForeground() {
        return false;
    }

    public static boolean isTestMode() {
        return false;
    }

    public static boolean isDecoderDebugEnabled() {
        return decoderDebugEnabled;
    }

    public static void setDecoderDebugEnabled(boolean enabled) {
        decoderDebugEnabled = enabled;
    }

    public static boolean isForceSoftDecoder() {
        return forceSoftDecoder;
    }

    public static void setForceSoftDecoder(boolean force) {
        forceSoftDecoder = force;
    }

    public static boolean isForceUpdateDongle() {
        return forceUpdateDongle;
    }

    public static void setForceUpdateDongle(boolean force) {
        forceUpdateDongle = force;
    }

    public static boolean isInternalMicAllowed() {
        return internalMicAllowed;
    }

    public static void setInternalMicAllowed(boolean allowed) {
        internalMicAllowed = allowed;
    }

    public static boolean isSelvirelCastInfoEnabled() {
        return selvirelCastInfoEnabled;
    }

    public static void setSelvirelCastInfoEnabled(boolean enabled) {
        selvirelCastInfoEnabled = enabled;
    }

    public static boolean isSelvirelDisconnectionNoticeEnabled() {
        return selvirelDisconnectionNoticeEnabled;
    }

    public static void setSelvirelDisconnectionNoticeEnabled(boolean enabled) {
        selvirelDisconnectionNoticeEnabled = enabled;
    }

    public static boolean isNoticeEnabled() {
        return noticeEnabled;
    }

    public static void setNoticeEnabled(boolean enabled) {
        noticeEnabled = enabled;
    }

    public static boolean isShareDaemonInstalled() {
        return shareDaemonInstalled;
    }

    public static void setShareDaemonInstalled(boolean installed) {
        shareDaemonInstalled = installed;
    }

    public static void setMcuServiceInstalled(boolean installed) {
        mcuServiceInstalled = installed;
    }

    public static void setHomeViewRestarted(boolean restarted) {
        homeViewRestarted = restarted;
    }

    public static void setInitSkipped(boolean skipped) {
        initSkipped = skipped;
    }

    public static boolean isMessageFetched() {
        return messageFetched;
    }

    public static void setMessageFetched(boolean fetched) {
        messageFetched = fetched;
    }

    static {
        dumpMirrorVideo = false;
        placeholderValue = 666;
        isLimitedMode = false;
        isSecureMode = false;
        isHotspotMode = false;
        minDevicesNum = 2;
        defaultMaxDevices = 4;
        servicePackageName = "com.obvenia.udi.server.service";
        defaultType = 30;
        sendStatsEnabled = true;
        lowLatencyMode = false;
        bitrateFixed = false;
        freeformFallback = false;
        isSupportedFeature = false;
        isDualScreen = false;
        isFullScreenMode = false;
        isPinEnabled = false;
        isRemoteLogEnabled = false;
        isLocked = false;
        isAvailable = true;
        isAutoStart = false;
        isMultiCastOn = false;
        isPushDebug = false;
        isAirplayEnabled = false;
        // The first matching branch sets the window limit. One flavor uses a stored id, one board
        // uses a stored count, portrait uses 8 and high-performance boards use 9. Otherwise the
        // open-file limit decides: at least 2048 gives 9, anything lower gives 4. For example, a
        // landscape device that fails every check and has a limit of 1024 gets 4.
        if (FlavorUtils.isSharp()) {
            // If the preference is missing, id 3 maps to 6 windows, and writing the id back stores
            // that default for later reads.
            int maxScreensId = PreferenceStore.getInt("max_screen", 3);
            maxScreenCount = getMaxScreenCount(maxScreensId);
            PreferenceStore.putValue("max_screen", maxScreensId);
        } else if (BoardTypeUtils.isMsd8386()) {
            boolean multiCastSupported = BoardInfo.isMultiCastSupported();
            // This preference holds a window count directly, not an id, so it bypasses
            // getMaxScreenCount and is not range-checked. The default is 9 with multi-cast support
            // and 1 without.
            maxScreenCount = PreferenceStore.getInt("key_is_multi_cast_enable", multiCastSupported ? 9 : 1);
        } else if (isPortrait(AppContext.getApp().getContext())) {
            maxScreenCount = 8;
        } else if (isHighPerformanceBoard()) {
            maxScreenCount = 9;
        } else {
            maxScreenCount = SystemUtil.getMaxOpenFiles() >= 2048L ? 9 : 4;
        }

        // This check runs after the chain and replaces whatever the chain chose. When the
        // preference is missing, id 2 gives 4 windows.
        if (BoardTypeUtils.isV982Sdk33() || BoardTypeUtils.isMtk9679()) {
            int maxScreensId = PreferenceStore.getInt("max_screen", 2);
            maxScreenCount = getMaxScreenCount(maxScreensId);
            PreferenceStore.putValue("max_screen", maxScreensId);
        }

        // Freeform counts as enabled if either the shared property or the platform-specific one is
        // true. Both default to false when unset.
        String freeformProperty = com.renvivex.vcommons.utils.BoardTypeUtils.isCtmPropertyPlatform() ? "persist.ctm.freeform" : "persist.sys.freeform";
        freeformEnabled = SystemPropertyUtils.getBooleanProperty("persist.cvte.freeform", false) || SystemPropertyUtils.getBooleanProperty(freeformProperty, false);
        initLimits();
        stopSelvirelAfterReboot = computeStopSelvirelAfterReboot();
        airplayNativeLog = PreferenceStore.getBoolean2("key_is_airplay_native_log_enabled", false);
        Logger.d("Config", "freeform:" + freeformEnabled + " isStopSelvirelAfterReboot:" + stopSelvirelAfterReboot);
        // One board type forces full-screen mode on after the false default above.
        // setFullScreenMode can still change it later.
        if (BoardTypeUtils.isRk3588()) {
            isFullScreenMode = true;
        }

        // The status-bar state is captured once at load. setAccessibilityPinSupported can
        // overwrite it afterwards.
        accessibilityPinSupported = SystemUtil.isStatusBarShown();
        Logger.d("Config", "sIsSupportAccessibilityPin: " + accessibilityPinSupported);
    }
}
