/*
 * Acts as the application-wide IApp registry. It keeps the context passed to init, setter-stored
 * flags, lazily created single logic objects, and per-device logic objects cached in eight maps
 * keyed by device id through LogicCreator. init must come first, since it stores the context and
 * adds the eight maps to observerMaps. updateControlMode walks those maps, calling loadTipEnabled
 * on each BaseMessageLogic owner, then forwards to the BYOD logic if it exists. The remove methods
 * take an owner out of its map and call removeObserver on it. Several getters return null until
 * the matching create or get call has run.
 */
package com.renvivex.obvara.server;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvivex.obvara.server.activity.ScreenActivity;
import com.renvivex.obvara.server.logic.ActiveLogic;
import com.renvivex.obvara.server.logic.ConfigLogic;
import com.renvivex.obvara.server.logic.ConnectLogic;
import com.renvivex.obvara.server.logic.HeartbeatLogic;
import com.renvivex.obvara.server.logic.InfoInitialLogic;
import com.renvivex.obvara.server.module.base.BaseMessageLogic;
import com.renvivex.obvara.server.module.base.api.CallbackDispatcher;
import com.renvivex.obvara.server.module.base.api.ConnectInterceptor;
import com.renvivex.obvara.server.module.base.api.ContextReceiver;
import com.renvivex.obvara.server.module.base.api.IActiveHelper;
import com.renvivex.obvara.server.module.base.api.IApp;
import com.renvivex.obvara.server.module.base.api.IByodLogic;
import com.renvivex.obvara.server.module.base.api.IConfigLogic;
import com.renvivex.obvara.server.module.base.api.IScreenSyncClientLogic;
import com.renvivex.obvara.server.module.base.api.IScreenSyncServerLogic;
import com.renvivex.obvara.server.module.base.api.IWebcastManager;
import com.renvivex.obvara.server.module.base.api.IWidelyFileShareLogic;
import com.renvivex.obvara.server.module.base.api.network.PinNetInfo;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.vcommons.data.SystemPropertyUtils;
import com.renvivex.obvara.server.module.base.viewmodel.AppGlobalViewModel;
import com.renvivex.obvara.server.module.byod.ByodLogic;
import com.renvivex.obvara.server.module.chromecast.ChromecastLogic;
import com.renvivex.obvara.server.module.controller.ControlLogicController;
import com.renvivex.obvara.server.module.controller.ControlledLogicController;
import com.renvivex.obvara.server.module.file.widely.WidelyFileShareLogic;
import com.renvivex.obvara.server.module.pincode.PinCodeLogic;
import com.renvivex.obvara.server.module.screensync.main.MainScreenLogic;
import com.renvivex.obvara.server.module.screensync.secondary.SecondaryScreenLogic;
import com.renvivex.obvara.server.module.webcast.WebcastLogic;
import com.renvivex.vcommons.utils.BoardTypeUtils;

import app.AppContext;
import app.airplay.AirplayLogic;
import app.airplay.GlobalAirPlayLogic;
import app.filetransfer.FileTransferLogic;
import app.gate.FeatureGate;
import app.mirror4.MirroringSender;
import app.selvirel.SelvirelLogic;
import app.screen.ScreenShareHandler;
import app.util.DisplayUtils;
import app.webcast.WebcastConfig;
import app.webrtc.WebRtcMirrorController;

import action.ObserverOwner;

import im.ImServerHelper;

import log.Logger;

import update.UpdateManager;

import photo2.PhotoLogic;

import board.BoardInfo;

import dalletia.DalleTia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * ARouter registers this class under the path /main/app, so it can be looked up by that path
 * through ARouter.
 */
@Route(path = "/main/app")
public class App implements IApp
{
    private Context context;
    private boolean controlEnabled;
    private boolean desktopSyncMode;
    private boolean screenLocked = false;
    private boolean forceRefresh = false;
    /**
     * Volatile, so a value written by setCameraRecording on one thread is seen by
     * isCameraRecording on another without locking.
     */
    private volatile boolean cameraRecording;
    /**
     * Plain int stored by setScreenSyncRole; it is 0 until that runs, and no range is checked
     * here.
     */
    private int screenSyncRole = 0;
    private Point pinCodePosition;
    private AppViewModelStoreOwner viewModelStoreOwner;
    /**
     * Lists the per-device maps for updateControlMode; it stays empty until init adds them.
     */
    private List<Map<String, ? extends ObserverOwner>> observerMaps = new ArrayList<>();
    /**
     * Each per-device map is keyed by device id and receives entries only through LogicCreator,
     * which stores at most one owner per key.
     */
    private Map<String, ? extends ObserverOwner> webRtcMirrorControllers = new HashMap<>();
    private Map<String, ? extends ObserverOwner> photoLogics = new HashMap<>();
    private Map<String, ? extends ObserverOwner> fileTransferLogics = new HashMap<>();
    private Map<String, ? extends ObserverOwner> dalleTias = new HashMap<>();
    private Map<String, ? extends ObserverOwner> screenShareHandlers = new HashMap<>();
    private Map<String, ? extends ObserverOwner> airplayLogics = new HashMap<>();
    private Map<String, ? extends ObserverOwner> controlLogicControllers = new HashMap<>();
    private Map<String, ? extends ObserverOwner> controlledLogicControllers = new HashMap<>();
    private IActiveHelper activeHelper;
    private CallbackDispatcher encoderCallbackDispatcher;
    private ConnectLogic connectLogic;
    private GlobalAirPlayLogic globalAirPlayLogic;
    private PinCodeLogic pinCodeLogic;
    private HeartbeatLogic heartbeatLogic;
    private ConfigLogic configLogic;
    private SelvirelLogic selvirelLogic;
    private SecondaryScreenLogic secondaryScreenLogic;
    private MainScreenLogic mainScreenLogic;
    private ChromecastLogic chromecastLogic;
    private WebcastLogic webcastLogic;
    private WidelyFileShareLogic widelyFileShareLogic;
    private InfoInitialLogic infoInitialLogic;
    private ByodLogic byodLogic;
    private PinNetInfo netInfo;

    @Override
    public void setScreenSize(Point size) {
        // size must be non-null: toString is called for the log before the field is set, so null
        // throws and nothing is stored.
        Logger.info("App", "update pin code view position: " + size.toString());
        pinCodePosition = size;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Created on the first call and reused afterwards, so every view model fetched through
        // this owner shares one ViewModelStore.
        if (viewModelStoreOwner == null) {
            viewModelStoreOwner = new AppViewModelStoreOwner();
        }
        return viewModelStoreOwner;
    }

    @Override
    public IScreenSyncServerLogic getScreenSyncServerLogic() {
        // Lazy single instance: registerObserver runs only in the call that creates it, so
        // repeated calls do not register again. getScreenSyncServer returns this same field
        // without creating it.
        if (mainScreenLogic == null) {
            mainScreenLogic = new MainScreenLogic();
            mainScreenLogic.registerObserver();
        }
        return mainScreenLogic;
    }

    @Override
    public ObserverOwner createWebRtcMirrorController(String deviceId) {
        // Returns the cached controller for deviceId, creating and storing it on the first call
        // for that id through LogicCreator.
        return LogicCreator.creator.getOrCreateLogic(WebRtcMirrorController.class, webRtcMirrorControllers, deviceId);
    }

    @Override
    public IWidelyFileShareLogic getFileShareLogic() {
        // Uses the cached instance if present; otherwise getServerFileShareLogic creates, caches
        // and registers it.
        return widelyFileShareLogic == null ? getServerFileShareLogic() : widelyFileShareLogic;
    }

    @Override
    public void setSilentMode(boolean mode)
    {
        // The flag stored here is the value isConnected returns.
        forceRefresh = mode;
    }

    @Override
    public ContextReceiver getUpdateInstaller() {
        return UpdateManager.getInstance();
    }

    @Override
    public ObserverOwner createPhotoLogic(String deviceId)
    {
        return LogicCreator.creator.getOrCreateLogic(PhotoLogic.class, photoLogics, deviceId);
    }

    @Override
    public int getScreenSyncRole()
    {
        // Returns the value stored by setScreenSyncRole.
        return screenSyncRole;
    }

    @Override
    public ConnectInterceptor getConnectInterceptor()
    {
        // Null until getConnectHandler has created the PinCodeLogic; after that, both methods
        // return the same field.
        return pinCodeLogic;
    }

    @Override
    public ObserverOwner createAudioSource(String deviceId, boolean mode)
    {
        // Builds a new controller on every call and does not put it in controlledLogicControllers,
        // so removeDevice, isNetworkReady and updateControlMode never see it.
        return new ControlledLogicController(deviceId, mode);
    }

    @Override
    public void removeDevice(String deviceId)
    {
        // Removes a camera source, the map filled by createControlledLogicController.
        removeObserverByKey(controlledLogicControllers, deviceId);
    }

    @Override
    public void removeControlLogicController(String deviceId)
    {
        // Removes a device source, the map filled by createControlLogicController.
        removeObserverByKey(controlLogicControllers, deviceId);
    }

    @Override
    public IByodLogic getByodLogic() {
        if (byodLogic == null)
        {
            // Passes the application context derived from the init context; context is null before
            // init, so calling this first throws NullPointerException.
            byodLogic = new ByodLogic(context.getApplicationContext());
            byodLogic.registerObserver();
        }
        return byodLogic;
    }

    @Override
    public ObserverOwner createConnectLogic() {
        // Created once and reused; no registerObserver call is made here, as with the config,
        // heartbeat and global AirPlay logic.
        if (connectLogic == null) {
            connectLogic = new ConnectLogic();
        }
        return connectLogic;
    }

    @Override
    public IScreenSyncClientLogic getScreenSyncClientLogic() {
        // Returns null until getRemoteScreenSyncClient has created the SecondaryScreenLogic; this
        // getter never creates one itself.
        return secondaryScreenLogic;
    }

    @Override
    public ObserverOwner createControlLogicController(String deviceId)
    {
        return LogicCreator.creator.getOrCreateLogic(ControlLogicController.class, controlLogicControllers, deviceId);
    }

    @Override
    public ObserverOwner createDalleTia(String deviceId)
    {
        return LogicCreator.creator.getOrCreateLogic(DalleTia.class, dalleTias, deviceId);
    }

    @Override
    public IScreenSyncClientLogic getRemoteScreenSyncClient() {
        if (secondaryScreenLogic == null) {
            secondaryScreenLogic = new SecondaryScreenLogic();
            secondaryScreenLogic.registerObserver();
        }
        return secondaryScreenLogic;
    }

    @Override
    public void setPinNetInfo(PinNetInfo info) {
        netInfo = info;
        // Also pushes the value to the global view model; the default object built by
        // getPinNetInfo is never pushed there.
        AppGlobalViewModel.INSTANCE.setPinNetInfo(info);
    }

    @Override
    public IConfigLogic getConfigLogic() {
        // Null until createConfigLogic has created it.
        return configLogic;
    }

    @Override
    public ObserverOwner createScreenShareHandler(String deviceId) {
        return LogicCreator.creator.getOrCreateLogic(ScreenShareHandler.class, screenShareHandlers, deviceId);
    }

    @Override
    public ObserverOwner createAirplayLogic(String deviceId) {
        return LogicCreator.creator.getOrCreateLogic(AirplayLogic.class, airplayLogics, deviceId);
    }

    @Override
    public ObserverOwner createChromecastLogic() {
        if (chromecastLogic == null) {
            chromecastLogic = new ChromecastLogic();
            chromecastLogic.registerObserver();
        }
        return chromecastLogic;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public IActiveHelper getActiveHelper() {
        return activeHelper;
    }

    @Override
    public ObserverOwner createGlobalAirPlayLogic() {
        if (globalAirPlayLogic == null) {
            globalAirPlayLogic = new GlobalAirPlayLogic();
        }
        return globalAirPlayLogic;
    }

    @Override
    public IActiveHelper getActiveHelperFallback() {
        // Creates an ActiveLogic only when none is set; getActiveHelper returns the same field but
        // stays null until this runs.
        if (activeHelper == null) {
            activeHelper = new ActiveLogic();
        }
        return activeHelper;
    }

    @Override
    public void startScreenActivity() {
        // Uses the context from FeatureGate rather than the field set by init.
        ScreenActivity.startFromCode(FeatureGate.getAppContext(), true);
    }

    @Override
    public void setAnalyticsEnabled(boolean enabled)
    {
        controlEnabled = enabled;
    }

    @Override
    public IWebcastManager getWebcastManager() {
        return ImServerHelper.getInstance();
    }

    /**
     * Must run before any context-dependent call: getByodLogic, getServerName, getAppKey,
     * isMasteringTipEnabled and createInfoInitialLogic read this context. Calling it twice adds every map to
     * observerMaps again, so updateControlMode would visit each owner twice.
     */
    @Override
    public void init(Context context) {
        this.context = context;
        // Adds references, not copies, so owners created later by the create methods are visible
        // through observerMaps.
        observerMaps.add(webRtcMirrorControllers);
        observerMaps.add(photoLogics);
        observerMaps.add(fileTransferLogics);
        observerMaps.add(dalleTias);
        observerMaps.add(screenShareHandlers);
        observerMaps.add(airplayLogics);
        observerMaps.add(controlLogicControllers);
        observerMaps.add(controlledLogicControllers);
        // encoderCallbackDispatcher stays null when webcast is unsupported, so getEncoderCallbackDispatcher then
        // returns null.
        if (WebcastConfig.supported) {
            // WebcastConfig.supported is read only here, so a change after init does not create or
            // drop the dispatcher.
            encoderCallbackDispatcher = new MirroringSender();
        }
    }

    @Override
    public boolean isEthernetConnect() {
        return AppContext.getDaemonService().isEthernetConnect();
    }

    @Override
    public ObserverOwner createWebcastLogic() {
        if (webcastLogic == null) {
            webcastLogic = new WebcastLogic();
            webcastLogic.registerObserver();
        }
        return webcastLogic;
    }

    /**
     * True only while no owner created by createControlledLogicController remains. removeDevice is the only
     * call here that shrinks that map.
     */
    @Override
    public boolean isNetworkReady() {
        return controlledLogicControllers.isEmpty();
    }

    @Override
    public ObserverOwner createFileTransferLogic(String deviceId)
    {
        return LogicCreator.creator.getOrCreateLogic(FileTransferLogic.class, fileTransferLogics, deviceId);
    }

    @Override
    public ObserverOwner createConfigLogic() {
        if (configLogic == null) {
            configLogic = new ConfigLogic();
        }
        return configLogic;
    }

    @Override
    public ConnectInterceptor getConnectHandler()
    {
        if (pinCodeLogic == null)
        {
            pinCodeLogic = new PinCodeLogic();
        }
        return pinCodeLogic;
    }

    @Override
    public IScreenSyncServerLogic getScreenSyncServer() {
        return mainScreenLogic;
    }

    @Override
    public IWidelyFileShareLogic getServerFileShareLogic()
    {
        if (widelyFileShareLogic != null) {
            return widelyFileShareLogic;
        }
        // ViewModelProvider returns the instance already in the store for this class if one
        // exists, so the cached field and the store hold the same object; registerObserver runs
        // once, when the field is first filled.
        widelyFileShareLogic = new ViewModelProvider(AppContext.getApp().getViewModelStoreOwner())
                .get(WidelyFileShareLogic.class);
        widelyFileShareLogic.registerObserver();
        return widelyFileShareLogic;
    }

    @Override
    public ObserverOwner createHeartbeatLogic() {
        if (heartbeatLogic == null) {
            heartbeatLogic = new HeartbeatLogic();
        }
        return heartbeatLogic;
    }

    @Override
    public void setDesktopSyncMode(boolean mode)
    {
        Logger.info("App", "set desktop sync mode: " + mode);
        desktopSyncMode = mode;
    }

    @Override
    public boolean isSecureMode()
    {
        return controlEnabled;
    }

    @Override
    public ObserverOwner createInfoInitialLogic() {
        if (infoInitialLogic == null) {
            // getContext returns the init context, so this must follow init or the logic receives
            // null.
            infoInitialLogic = new InfoInitialLogic(getContext());
        }
        return infoInitialLogic;
    }

    @Override
    public String getServerName() {
        // Reads a string resource through the init context, which throws before init.
        return context.getString(R.string.app_name);
    }

    @Override
    public void setCameraRecording(boolean recording) {
        cameraRecording = recording;
    }

    @Override
    public boolean isCameraRecording() {
        return cameraRecording;
    }

    @Override
    public void setDebugMode(boolean mode)
    {
        screenLocked = mode;
    }

    @Override
    public boolean isMasteringTipEnabled() {
        // The resource flag is the base answer; the board and customer check below can only turn
        // it off, never on.
        boolean config = context.getResources().getBoolean(R.bool.is_float_connect_code_enabled);
        Logger.info("App", "float connect code view configEnable: " + config);
        // On this board/customer combination the floating view is only allowed when SELinux is not enforcing
        if (BoardTypeUtils.isMtk9950() && isSpecialCustomer()) {
            // Reads the property as a boolean, with false as the default when it is unset.
            // Example: config true and enforce true gives false; config true and enforce false
            // gives true.
            boolean enforce = SystemPropertyUtils.getBooleanProperty("persist.ctm.is.enforcing", false);
            Logger.info("App", "9950 board and Contoso customer, check selinux status: " + enforce);
            return !enforce && config;
        }
        return config;
    }

    @Override
    public boolean isMasteringMode() {
        return PreferenceStore.isMasteringEnabled();
    }

    private boolean isSpecialCustomer() {
        // Lower-cases with Locale.ROOT so the substring test does not vary with the device locale;
        // getCustomerCode must not return null.
        return BoardInfo.getCustomerCode().toLowerCase(Locale.ROOT).contains("sharp");
    }

    @Override
    public boolean isConnected()
    {
        return forceRefresh;
    }

    @Override
    public void setScreenSyncRole(int role)
    {
        screenSyncRole = role;
    }

    @Override
    public void updateControlMode()
    {
        // Before init, observerMaps is empty, so only the BYOD step below runs.
        for (Map<String, ? extends ObserverOwner> observerMap : observerMaps)
        {
            for (ObserverOwner owner : observerMap.values())
            {
                // Owners of other ObserverOwner types are skipped.
                if (owner instanceof BaseMessageLogic) {
                    ((BaseMessageLogic) owner).loadTipEnabled();
                }
            }
        }
        // byodLogic is set only by getByodLogic, so nothing is forwarded until that has run.
        if (byodLogic != null) {
            byodLogic.updateControlMode();
        }
    }

    @Override
    public String getAppKey() {
        return context.getString(R.string.channel);
    }

    @Override
    public ObserverOwner createSelvirelLogic()
    {
        if (selvirelLogic == null)
        {
            selvirelLogic = new SelvirelLogic();
            selvirelLogic.registerObserver();
        }
        return selvirelLogic;
    }

    @Override
    public boolean isTrialMode() {
        return DisplayUtils.isSpecialDevice();
    }

    @Override
    public PinNetInfo getPinNetInfo() {
        if (netInfo == null) {
            // Default object so callers get a non-null value before setPinNetInfo; it is cached,
            // so later calls return the same instance until setPinNetInfo replaces it.
            netInfo = new PinNetInfo("", "", "", -1, -1);
        }
        return netInfo;
    }

    @Override
    public boolean isDesktopSyncMode()
    {
        // Returns the value stored by setDesktopSyncMode.
        return desktopSyncMode;
    }

    @Override
    public ObserverOwner createControlledLogicController(String deviceId)
    {
        return LogicCreator.creator.getOrCreateLogic(ControlledLogicController.class, controlledLogicControllers, deviceId);
    }

    @Override
    public CallbackDispatcher getEncoderCallbackDispatcher() {
        return encoderCallbackDispatcher;
    }

    private void removeObserverByKey(Map<String, ? extends ObserverOwner> map, String key)
    {
        // TextUtils.isEmpty is true for both null and "", so such keys are ignored.
        if (TextUtils.isEmpty(key))
        {
            return;
        }
        if (map.containsKey(key))
        {
            Logger.info("LogicObserver", "remove key:" + key);
            // remove returns the owner stored under key, and removeObserver detaches it before it
            // is dropped. Example: removeDevice("tv1") after
            // createControlledLogicController("tv1") removes that entry, and isNetworkReady then
            // returns true if no other key remains.
            ObserverOwner owner = map.remove(key);
            if (owner != null) {
                owner.removeObserver();
            }
        }
    }

    // Creates a logic of the given class once per key and caches it in the map
    interface LogicCreator
    {
        /**
         * creator is an implicitly public static final field holding a lambda that forwards to
         * createLogic; every per-device create call goes through it.
         */
        LogicCreator creator = (clazz, map, key) -> createLogic(clazz, map, key);

        /**
         * Matches clazz by identity against the eight supported classes and calls the constructor
         * that takes the key.
         */
        private static ObserverOwner createLogic(Class clazz, Map<String, ? extends ObserverOwner> map, String key)
        {
            // Only an absent key builds an owner, so a second call with the same key returns the
            // first instance.
            if (!map.containsKey(key))
            {
                Logger.info("LogicObserver", "create:" + clazz.getSimpleName() + "，key " + key);
                ObserverOwner owner = null;
                if (clazz == WebRtcMirrorController.class)
                {
                    owner = new WebRtcMirrorController(key);
                }
                else if (clazz == PhotoLogic.class)
                {
                    owner = new PhotoLogic(key);
                }
                else if (clazz == FileTransferLogic.class)
                {
                    owner = new FileTransferLogic(key);
                }
                else if (clazz == DalleTia.class)
                {
                    owner = new DalleTia(key);
                }
                else if (clazz == ScreenShareHandler.class)
                {
                    owner = new ScreenShareHandler(key);
                }
                else if (clazz == AirplayLogic.class)
                {
                    owner = new AirplayLogic(key);
                }
                else if (clazz == ControlLogicController.class)
                {
                    owner = new ControlLogicController(key);
                }
                else if (clazz == ControlledLogicController.class)
                {
                    owner = new ControlledLogicController(key);
                }
                // owner stays null for a class not in the list, and then nothing is stored. The
                // wildcard map type cannot accept put, hence the raw cast before storing.
                if (owner != null)
                {
                    ((Map<String, ObserverOwner>) map).put(key, owner);
                    return owner;
                }
            }
            // Reached for an existing key or an unsupported class. Example: a second
            // createPhotoLogic("a") skips creation and returns the PhotoLogic made by the first
            // call; an unsupported class yields null.
            return map.get(key);
        }

        /**
         * The single abstract method, which is what allows the lambda to be assigned to creator.
         */
        ObserverOwner getOrCreateLogic(Class clazz, Map<String, ? extends ObserverOwner> map, String key);
    }
}
