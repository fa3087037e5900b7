package com.renvivex.obvara.server.module.base.api.device;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.serviceloader.IServiceInterface;

import app.screen.state.ScreenInfo;
import app.screen.state.ScreenState;

import java.util.List;

/**
 * Device registry keyed by deviceId. BaseMessageLogic uses it to remove a device's message and to
 * check mastering state.
 */
public interface IDeviceManager extends IServiceInterface {
    /**
     * Used by findDevices. accept returns true to keep a device in the result.
     */
    interface DeviceFilter {
        boolean accept(ScreenState info);
    }

    void resetDevices();

    void setDeviceOnline(ScreenState device, boolean online);

    boolean isSupportTouchControl(String deviceId);

    String getDeviceAlias(String deviceId);

    /**
     * Returns a boolean. BaseMessageLogic ignores it and goes on to post the tip.
     */
    boolean removeDeviceMessage(String deviceId, byte commandType);

    void disconnectAllDevices();

    /** Marks that the device was asked to show its screen (it then offers only that function). */
    void updateSessionState(String deviceId, boolean requested);

    /** Sets whether the device mirrors its screen to the panel (ScreenState.isAllowed). */
    void setMirroring(String deviceId, boolean mirroring);

    /**
     * Creates the entry and returns it. uuid is the value ThirdPartyModule later matches
     * against un-active events.
     */
    ScreenState addDevice(String ip, String uuid, int deviceType, String deviceName, byte flags, String deviceVersion, boolean displayFeature);

    void disconnectDevice(String deviceId);

    void setAdmin(String deviceId, boolean isAdmin);

    List getDeviceSnapshot();

    boolean addDeviceMessage(String deviceId, Message message);

    void onRejectAuthorized(String deviceId, Message message, String source);

    boolean hasAdmin();

    int getOnlineCount();

    List getDeviceAddresses();

    int getMaxDeviceCount();

    List getLocalDevices();

    int getDeviceCount();

    ScreenInfo getDeviceSession(String moduleId, byte code);

    void modifyDeviceMessageState(String deviceId, byte commandType, int state, boolean notifyAdmin);

    List<ScreenState> findDevices(DeviceFilter deviceFilter);

    int getDeviceStatus();

    String getDeviceName(String moduleId);

    void onAgreeAuthorized(String deviceId, ScreenInfo info, String source);

    /**
     * Queried for every message that reaches shouldNotify. True suppresses the tip.
     */
    boolean isDeviceMastering(String deviceId);

    boolean hasDevices();

    void setDeviceMastering(String deviceId, boolean mastering);

    boolean isDeviceConnected();

    boolean addAuthorizedDeviceMessage(String deviceId, Message message);


    List getDeviceListAll();

    ScreenState getDeviceInfo(String deviceId);

    String getAdminIp();

    /**
     * Removes the entry for deviceId at once, or after a delay that a reconnect within it cancels.
     */
    ScreenState scheduleRemoveDeviceInfo(String deviceId, boolean notifyClient, boolean immediately);

    ScreenState removeDeviceInfo(String deviceId);

    List getOnlineDevices();
    List getConnectedDevices();
}
