/*
 * App-wide service contract. It gives the Context, mode flags and settings, and shared helpers
 * such as active helpers, connect interceptors, screen-sync, file-share and config logic. It also
 * has factory methods that build per-device or global logic objects, all returned as
 * ObserverOwner. BaseMessageLogic reads isMasteringTipEnabled, and ThirdPartyModule reads the
 * active helper's registered auth status.
 */
package com.renvivex.obvara.server.module.base.api;

import android.content.Context;
import android.graphics.Point;

import androidx.lifecycle.ViewModelStoreOwner;

import com.renvivex.obvara.server.module.base.api.network.PinNetInfo;
import com.renvivex.obvara.server.module.base.serviceloader.IServiceInterface;

import action.ObserverOwner;

public interface IApp extends IServiceInterface {
    ViewModelStoreOwner getViewModelStoreOwner();

    Context getContext();

    ContextReceiver getUpdateInstaller();

    void setScreenSyncRole(int role);

    int getScreenSyncRole();

    void removeControlLogicController(String deviceId);

    String getServerName();

    void setAnalyticsEnabled(boolean enabled);


    ConnectInterceptor getConnectHandler();

    ConnectInterceptor getConnectInterceptor();

    /**
     * ThirdPartyModule treats getRegisterStatus().getAuth() equal to "01" as authorized. Any other
     * value starts the un-active dialog and auto-disconnect.
     */
    IActiveHelper getActiveHelper();

    IActiveHelper getActiveHelperFallback();

    void removeDevice(String deviceId);
    void startScreenActivity();

    boolean isNetworkReady();

    /**
     * Factories return ObserverOwner, so callers can later end a created object's subscriptions
     * through removeObserver. Some are keyed by deviceId and some are global.
     */
    ObserverOwner createControlLogicController(String deviceId);

    ObserverOwner createDalleTia(String deviceId);

    ObserverOwner createAirplayLogic(String deviceId);

    ObserverOwner createConnectLogic();

    ObserverOwner createScreenShareHandler(String deviceId);
    void setDesktopSyncMode(boolean desktopSyncMode);
    void setSilentMode(boolean isPrivacyEnabled);

    ObserverOwner createFileTransferLogic(String deviceId);

    ObserverOwner createHeartbeatLogic();
    ObserverOwner createConfigLogic();

    ObserverOwner createControlledLogicController(String deviceId);

    ObserverOwner createWebRtcMirrorController(String key);

    ObserverOwner createPhotoLogic(String deviceId);

    ObserverOwner createGlobalAirPlayLogic();

    void updateControlMode();

    IScreenSyncServerLogic getScreenSyncServerLogic();

    IScreenSyncClientLogic getScreenSyncClientLogic();

    IWidelyFileShareLogic getFileShareLogic();

    String getAppKey();

    boolean isTrialMode();

    ObserverOwner createChromecastLogic();
    ObserverOwner createSelvirelLogic();
    ObserverOwner createWebcastLogic();

    void setPinNetInfo(PinNetInfo pinNetInfo);
    PinNetInfo getPinNetInfo();

    boolean isConnected();

    IScreenSyncServerLogic getScreenSyncServer();

    IScreenSyncClientLogic getRemoteScreenSyncClient();

    IWidelyFileShareLogic getServerFileShareLogic();

    /**
     * mixAudioMode is passed through to the created audio source together with the device.
     */
    ObserverOwner createAudioSource(String deviceId, boolean mixAudioMode);

    ObserverOwner createInfoInitialLogic();

    /**
     * BaseMessageLogic reads this only when constructed and in loadTipEnabled.
     */
    boolean isMasteringTipEnabled();

    /**
     * Permission mode: a sender's cast request waits for the panel's answer instead of going
     * straight to the device.
     */
    boolean isMasteringMode();

    IConfigLogic getConfigLogic();

    /**
     * The returned dispatcher is itself a VideoEncoder2.Callback2, so it can be handed to
     * VideoEncoder2.addCallback.
     */
    CallbackDispatcher getEncoderCallbackDispatcher();

    boolean isSecureMode();

    IWebcastManager getWebcastManager();

    IByodLogic getByodLogic();

    void setDebugMode(boolean mDebugMode);

    boolean isEthernetConnect();

    boolean isDesktopSyncMode();

    void setScreenSize(Point point);

    /** Set while a BYOD camera capture session runs. */
    void setCameraRecording(boolean recording);

    /** True while the camera already streams; an MTK9950 board opens one camera stream at a time. */
    boolean isCameraRecording();
}
