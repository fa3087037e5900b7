/*
 * Sets up the application process, but only in the main process, whose name equals the package
 * name. onCreate starts primary services, crash reporting, update handling and logging, runs the
 * module initializers in two passes, and initializes the core subsystems. initCore connects the
 * daemon service with onDaemonConnected as its callback. That callback grants runtime permissions
 * and app-ops through daemon shell commands, records device identity and posts the sticky
 * daemon-connected event that MainActivity waits for. The static instance is set partway through
 * onCreate, so getInstance returns null before then and in other processes. shutdownServices is
 * reached from destroy and onTerminate and stops the servers and services started here.
 */
package com.renvivex.obvara.server;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.talretec.libpincode.PinCodeManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixlatro.libandroidrender.RenderView;
import com.renvivex.obvara.server.module.base.BaseAppInit;
import com.renvivex.obvara.server.module.base.ModuleConfig;
import com.renvivex.obvara.server.module.base.api.daemon.CmdResult;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import app.common.FileUtils2;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.OsdHelper;
import com.renvivex.obvara.server.module.base.util.PackageUtil;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.util.UserExperienceUtil;
import com.renvivex.obvara.server.module.res.view.render.CustomRenderTypeScheduler;
import com.renvivex.obvara.server.module.screen.service.ScreenMirroringService;
import com.renvivex.obvara.server.service.ObvaRaService;
import com.renvivex.libdiscovery.DiscoveryManager;
import com.renvivex.libmediacodec.AsyncVideoDecoder;

import activate.DeviceIdentity;
import activate.PreferenceStore;
import app.AppContext;
import app.gate.FeatureGate;
import app.register.RegisterManager;
import app.system.UserHandleCompat;
import app.util.NetworkUtils2;
import app.util.ServiceUtils;
import board.BoardInfo;
import action.DecoderManager;
import action.EventBus;
import log.Logger;
import precheck.BluetoothPrecheck;
import startup.PrimaryServices;
import update.UpdateManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.weishu.reflection.Reflection;

public class WirelessApplication extends Application {
    private static final String logTag = WirelessApplication.class.getSimpleName();
    /**
     * Assigned in onCreate after initModules(true) and initCore, and only in the main process; it
     * stays null in any other process.
     */
    private static WirelessApplication instance;

    /**
     * Stops the servers, OSD, mirroring and multi-user service before disconnecting the daemon.
     * The process kill is handed to ObvaRaService.destroyCallback rather than done here, so it
     * happens only when that callback is run. The launch service is released last.
     */
    private void shutdownServices() {
        Logger.info(logTag, "destroy");
        AppContext.getCommonViewProvider().getPinCodeView(this, false, false).removeNoTouchArea();
        AppContext.getServerManager().getCommandServer().stop();
        AppContext.getServerManager().getCtcpServer().stop();
        OsdHelper.getInstance(this).releaseOsd();
        ScreenMirroringService.stopMirroring(this);
        ServiceUtils.stopMultiUserService(this);
        AppContext.getDaemonService().disconnect();
        ObvaRaService.destroyCallback = WirelessApplication::killCurrentProcess;
        AppContext.getServiceBuilder().stopService(this);
    }

    /**
     * Fetches the current ActivityThread by reflection and sets its mHiddenApiWarningShown flag to
     * true, so the platform treats the hidden-API warning as already shown. Any failure, such as a
     * missing class, method or field, is only printed, so startup goes on.
     */
    private void disableHiddenApiWarning() {
        try {
            final Class<?> clazz = Class.forName("android.app.ActivityThread");
            final Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            final Object activityThread = currentActivityThread.invoke(null);

            final Field warningShownField = clazz.getDeclaredField("mHiddenApiWarningShown");
            warningShownField.setAccessible(true);
            warningShownField.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Invokes StrictMode.disableDeathOnFileUriExposure by reflection so that StrictMode's file-URI
     * exposure check does not end the process. Any reflection error is printed and ignored.
     */
    private void disableFileUriExposureCheck() {
        try {
            final Method disableDeathOnFileUriExposure = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
            disableDeathOnFileUriExposure.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches this process's pid against the running app processes reported by ActivityManager and
     * returns that entry's name. It returns null when the list is null or has no matching pid, and
     * onCreate then treats the process as not the main one and skips all setup.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        if (processInfos == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

    public static WirelessApplication getInstance() {
        return instance;
    }

    /**
     * Builds the list of app-ops to allow: the overlay op only when overlays are not yet allowed,
     * the all-files storage op only on Android 11 and later when not yet granted, and the
     * restricted-settings op every time. Each op is sent as its own appops command through the
     * daemon. A null result or a nonzero exit code is only logged, so one failure does not stop
     * the rest. Example: on Android 13 with overlay allowed and storage not, two commands run.
     */
    private void grantAppOpsPermissions() {
        List<String> requestOps = new ArrayList<>();
        if (!Settings.canDrawOverlays(this)) {
            requestOps.add("SYSTEM_ALERT_WINDOW");
        }
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager())) {
            requestOps.add("MANAGE_EXTERNAL_STORAGE");
        }
        requestOps.add("ACCESS_RESTRICTED_SETTINGS");
        for (String op:requestOps) {
            String cmd = "appops set --uid " + getPackageName() + " "+ op + " allow";
            CmdResult result = AppContext.getDaemonService().executeShellCommand(cmd);
            if (result != null && result.getResult() == 0) {
                Logger.info(logTag, "Grant appops success: " + cmd);
            } else {
                Logger.info(logTag, "Grant appops failed: " + cmd);
            }
        }
    }

    // Grants missing runtime permissions through the daemon's shell
    private void grantRuntimePermissions() {
        // Wrapped in an ArrayList because the fixed-size Arrays.asList view would reject the add
        // and remove calls below.
        List<String> neededPermissions = new ArrayList<>(Arrays.asList(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_PHONE_STATE",
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO",
                "android.permission.INTERACT_ACROSS_USERS"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            neededPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            neededPermissions.add("android.permission.POST_NOTIFICATIONS");
            neededPermissions.add("android.permission.CHANGE_SETTINGS");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            neededPermissions.add("android.permission.FOREGROUND_SERVICE_REMOTE_MESSAGING");
        }
        // Restricted devices drop location, storage, camera, microphone and notification
        // permissions after the version-specific additions, so they are removed at any SDK level.
        // remove does nothing for an entry never added, such as POST_NOTIFICATIONS below Android
        // 13.
        if (BluetoothPrecheck.isRestrictedDevice()) {
            neededPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
            neededPermissions.remove("android.permission.ACCESS_FINE_LOCATION");
            neededPermissions.remove("android.permission.READ_EXTERNAL_STORAGE");
            neededPermissions.remove("android.permission.WRITE_EXTERNAL_STORAGE");
            neededPermissions.remove("android.permission.CAMERA");
            neededPermissions.remove("android.permission.RECORD_AUDIO");
            neededPermissions.remove("android.permission.POST_NOTIFICATIONS");
        }
        for (String perm: neededPermissions) {
            // Only denied permissions get a pm grant command for the current user id, so already
            // granted ones cost no shell call.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), perm) == PackageManager.PERMISSION_DENIED) {
                String cmd = "pm grant --user " + UserHandleCompat.myUserId() + " " + getPackageName() + " " + perm;
                CmdResult result = AppContext.getDaemonService().executeShellCommand(cmd);
                if (result != null) {
                    Logger.info(logTag, "grantPermission cmd: " + cmd
                            + "\nresult:" + result.getResult()
                            + " msg:" + result.getMessage());
                    // Only a successful fine-location grant posts the network refresh action. A
                    // failed grant, or a grant of any other permission, posts nothing.
                    if ("android.permission.ACCESS_FINE_LOCATION".equals(perm)) {
                        if(result.getResult() == 0) {
                            EventBus.getInstance().post(new ConfigAction("ConnectLogic.action_network_refresh"));
                        }
                    }
                }else {
                    Logger.info(logTag, "Error when execute: " + cmd);
                }
            }
        }
    }

    /**
     * Starts discovery and the logger, then runs the initializer steps in a fixed order ending
     * with initFinish, and only after that connects the daemon. onDaemonConnected is handed to
     * connect as the callback for when the connection is made.
     */
    private void initCore() {
        DiscoveryManager.INSTANCE.initialize(this);
        Logger.init(getApplicationContext(), false, true, 7);
        // init osd
        OsdHelper.getInstance(this);
        AppContext.getInitializer().initDeviceInfo();
        AppContext.getInitializer().initNetwork();
        AppContext.getInitializer().initDisplay();
        AppContext.getInitializer().initAudio();
        AppContext.getInitializer().initStorage();
        AppContext.getInitializer().initPinCode();
        AppContext.getInitializer().initMirroring();
        AppContext.getInitializer().initCasting();
        AppContext.getInitializer().initRemoteControl();
        AppContext.getInitializer().initNotifications();
        AppContext.getInitializer().initFinish();
        AppContext.getDaemonService().connect(this, this::onDaemonConnected);
        // Outside single-window mode the register manager writes through the preference store; in
        // single-window mode no writer is set here.
        if(!AppConfig.isSingleWindowMode()) {
            RegisterManager.getInstance().setWriter(PreferenceStore.getInstance());
        }
        // The folder check runs on its own thread and the stale-file deletion is asynchronous, so
        // neither blocks onCreate.
        startWorkerThread();
        FileUtils2.deleteFilesAsync(new String[]{SystemUtil.staleFilePath});
    }

    /**
     * Instantiates each class named in the module-init map through its no-arg constructor, calls
     * its high- or low-priority hook, then marks the entry true. onCreate calls this twice, so a
     * fresh instance of each module class is made per pass. Reflection errors are printed and
     * leave that entry unchanged. Exceptions thrown inside a hook are not caught here.
     */
    private void initModules(boolean highPriority) {
        for (String key : ModuleConfig.getModuleInit().keySet()) {
            try {
                BaseAppInit appInit = (BaseAppInit) Class.forName(key).newInstance();
                if (highPriority) {
                    appInit.initWithHighPriority(this);
                } else {
                    appInit.initWithLowPriority(this);
                }
                ModuleConfig.getModuleInit().put(key, true);
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    private void initPrimaryServices() {
        PrimaryServices.init(this);
    }

    /**
     * Kills this app's own process; the shown code uses it only as ObvaRaService.destroyCallback.
     */
    private static void killCurrentProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Called by the daemon service on connect; the grants and the serial number lookup all go
     * through that daemon. Permissions are granted first, then identity is filled in. The MAC
     * address and serial number are set in single-window mode or when the share daemon package is
     * installed, and left unset here otherwise. The sticky event is posted after the grants, so a
     * waiting MainActivity rechecks the overlay permission once they have run.
     */
    private void onDaemonConnected() {
        Logger.info(logTag, "DaemonControlService onConnect()");
        grantRuntimePermissions();
        grantAppOpsPermissions();
        DeviceIdentity.setMultiScreenCapable(AppConfig.isMultiScreenCapable());
        // Single-window mode also checks the board for a manual OSD reset before setting identity.
        if (AppConfig.isSingleWindowMode()) {
            resetOsdIfNeeded();
            DeviceIdentity.setMacAddress(NetworkUtils2.getWiredMacAddress2());
            DeviceIdentity.setSerialNumber(AppContext.getDaemonService().getMachineSN());
        } else if (AppConfig.isShareDaemonInstalled()) {
            DeviceIdentity.setMacAddress(NetworkUtils2.getWiredMacAddress2());
            DeviceIdentity.setSerialNumber(AppContext.getDaemonService().getMachineSN());
        }
        AppContext.getDaemonService().ignoreBatteryOptimization(getPackageName());
        EventBus.getInstance().postSticky(new ScreenSettingAction("ConfigLogic.action_daemon_service_connected"));
        ServiceUtils.startMultiUserService(this);
    }

    /**
     * Releases the OSD only on one board combination, where, per the log message, the watchdog
     * does not reset it. On every other board this does nothing.
     */
    private void resetOsdIfNeeded() {
        if (BoardTypeUtils.isHisiV811() && BoardInfo.isLg()) {
            Logger.info(logTag, "Is lg && 811, opensdk watch dog is not working, reset osd manual");
            OsdHelper.getInstance(this).releaseOsd();
        }
    }

    /**
     * Firebase is initialized before the Crashlytics instance is fetched. Collection follows the
     * user-experience setting as read at startup.
     */
    private static void initCrashlytics(Application application) {
        FirebaseApp.initializeApp(application);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(UserExperienceUtil.isUepOn());
    }

    /**
     * Friday is initialized only when the user-experience setting is on, but its enabled flag is
     * always set, so with the setting off it is disabled without being initialized.
     */
    private void initLogger() {
        if (UserExperienceUtil.isUepOn() ) {
            FridayUtil.initFriday(this);
        }
        FridayUtil.setEnabled(UserExperienceUtil.isUepOn());
    }

    private void startWorkerThread() {
        new Thread(SystemUtil::checkAndUpgradeFolder).start();
    }

    /**
     * Runs before onCreate, so FeatureGate has a context and Reflection.unseal has lifted
     * hidden-API restrictions before any later reflective call such as disableHiddenApiWarning.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        FeatureGate.setAppContext(this);
        Reflection.unseal(base);
    }

    /**
     * Public teardown entry, used by MainActivity when the start conditions fail.
     */
    public void destroy() {
        shutdownServices();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Any other process, including the null-name case, returns here, so no setup runs and
        // instance stays null there.
        if (!getPackageName().equals(getCurrentProcessName(this))) {
            return;
        }
        initPrimaryServices();
        PinCodeManager.setupEnv(!AppConfig.isWebcastDebug());
        // These installed-package flags are stored in AppConfig before initCore, so
        // onDaemonConnected can later read the share-daemon flag.
        AppConfig.setMcuServiceInstalled(PackageUtil.isPackageInstalled(this, "com.renvivex.mcuservice"));
        AppConfig.setShareDaemonInstalled(PackageUtil.isPackageInstalled(this, "com.talretec.share.daemon"));
        initCrashlytics(this);
        initCoreSdk();
        initLogger();
        initModules(true);
        initCore();
        instance = this;
        disableHiddenApiWarning();
        // Decoder and render schedulers are set after the core init but before the low-priority
        // module hooks run.
        AsyncVideoDecoder.Companion.setSDecoderScheduler(DecoderManager.getInstance());
        RenderView.setSDefaultScheduler(CustomRenderTypeScheduler.INSTANCE);
        Logger.info(logTag, "current devices max fd num: " + SystemUtil.getMaxOpenFiles());
        disableFileUriExposureCheck();
        // Low-priority hooks run last, after the core, the schedulers and the StrictMode change
        // are in place.
        initModules(false);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.getDefaultNightMode());
    }

    @Override
    public void onLowMemory() {
        Glide.get(this).onLowMemory();
        Logger.warn(logTag, "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, so on a device teardown
        // normally comes through destroy.
        shutdownServices();
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        Glide.get(this).onTrimMemory(level);
        Logger.warn(logTag, "onTrimMemory level:" + level);
        super.onTrimMemory(level);
    }

    /**
     * Only initializes UpdateManager, before logging and modules; InstallActivity later reads its
     * downloaded APK path.
     */
    public void initCoreSdk() {
        UpdateManager.getInstance().init(this);
    }

}
