/*
 * Keeps the server's in-memory registry of connected devices and tells the rest of the app about
 * every change by posting actions on the shared event bus. Each DeviceInfo2 record sits in
 * deviceSet and is found by either its ip or its getPassword identifier. ipIdentifiers maps ip to
 * uuid, and adminIp holds the key of the device currently marked admin. Devices enter through
 * addDevice, pass through request and authorization calls that add or remove per-command sessions,
 * and leave through removeDeviceInfo, either right away or 30 seconds later on the handler thread.
 * init must run before any method that touches handler.
 */
package com.renvivex.obvara.server.module.device;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.api.device.IDeviceManager;
import com.renvivex.obvara.server.module.base.component.action.ActionException;
import com.renvivex.obvara.server.module.base.component.action.ByodAction;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.CoordinateAction;
import com.renvivex.obvara.server.module.base.component.action.EncodeAction;
import com.renvivex.obvara.server.module.base.component.action.ExtraDataAction;
import com.renvivex.obvara.server.module.base.component.action.InfoAction;
import com.renvivex.obvara.server.module.base.component.action.ObjectAction;
import com.renvivex.obvara.server.module.base.component.action.PayloadAction;
import com.renvivex.obvara.server.module.base.component.action.PositionAction;
import com.renvivex.obvara.server.module.base.component.action.RequestAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.component.action.SettingsAction;
import com.renvivex.obvara.server.module.base.component.action.SimpleAction;
import com.renvivex.obvara.server.module.base.component.action.StatusAction;
import com.renvivex.obvara.server.module.base.database.DatabaseAdmin;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import app.common.FileUtils2;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.util.UUIDUtil;
import com.renvivex.obvara.server.module.base.util.VersionUtil;

import app.AppContext;
import app.device2.DeviceInfo2;
import log.Logger;
import app.screen.state.ScreenInfo;
import app.screen.state.ScreenState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Registered with ARouter under the shown path. Every lookup is a linear scan of deviceSet, so
 * records carry no index, and two records could match the same key if one's ip equals another's
 * identifier.
 */
@Route(path = "/device/deviceManager")
public class DeviceManager implements IDeviceManager {
    private static final String TAG = "DeviceManager";
    /**
     * Maps each device ip to the uuid passed to addDevice. Every access synchronizes on the map
     * itself, because the handler thread removes entries while callers read them.
     */
    private HashMap ipIdentifiers = new HashMap<>(6);
    /**
     * CopyOnWriteArraySet iterators walk a snapshot. Loops such as disconnectAllDevices can therefore
     * remove entries (disconnectDevice -> removeDeviceInfo) while iterating
     * without a ConcurrentModificationException. The handler thread also removes entries
     * concurrently with callers.
     */
    private final Set deviceSet = new CopyOnWriteArraySet<>();
    /**
     * Written by addDevice when a reconnecting record is already admin, and by setAdmin. setAdmin
     * stores whichever key it was given, which may be the ip or the identifier. A null value means
     * no admin, as hasAdmin reports.
     */
    private String adminIp;
    /**
     * Created and started in init and never replaced. Delayed removals run on its looper, not on
     * the caller's thread.
     */
    private HandlerThread handlerThread;
    private Handler handler;


    /**
     * Posts one status action for a device. The state numbers this class passes are 0 for a new
     * record, 1 for a known record that reconnects, 2 for a scheduled removal and 3 for an actual
     * removal. The identifier is the ip when SystemUtil.isAllowedState accepts the record's retry
     * count, otherwise getPassword.
     */
    private void notifyDeviceStatus(int state, ScreenState deviceInfo, boolean isNotifyAdminChange) {
        // notify device status change
        ConfigAction remoteWarnEvent = new ConfigAction("ConnectLogic.action_device_status");
        remoteWarnEvent.setRetries(state);
        remoteWarnEvent.setTitle(deviceInfo.getDeviceName());
        String name = SystemUtil.isAllowedState(deviceInfo.getRetryCount())
                ? deviceInfo.getIp() : deviceInfo.getPassword();
        remoteWarnEvent.setIdentifier(name);
        remoteWarnEvent.setObj(deviceInfo);
        remoteWarnEvent.setMuted(isNotifyAdminChange);
        action.EventBus.getInstance().post(remoteWarnEvent);
        // tracking event
        if (state == 2) {
            FridayUtil.trackEvent("server_devices_offline");
        }
    }

    /**
     * Picks how to end the connection. Device version at least 3.1.0, or protocol version 60 or
     * more, uses the in-protocol path; for example version "3.0.9" with protocol 55 falls to
     * removeClient instead. On the in-protocol path, retry count 15 posts a disconnect action
     * rather than sending a message.
     */
    private void disconnectDevice(ScreenState deviceInfo) {
        boolean isCaf = VersionUtil.compareVersion(deviceInfo.getDeviceVersion(), "3.1.0") >= 0
                || deviceInfo.getProtocolVersion() >= 60;
        Logger.info(TAG, "disconnectDevice ip:" + deviceInfo.getIp() + " isSupport:" + isCaf);
        if (isCaf) {
            if (deviceInfo.getRetryCount() == 15) {
                action.EventBus.getInstance().post(new ActionException("WebcastLogic.action_connect_disconnect", deviceInfo.getIp()));
            } else {
                // The built message is only sent to the device's ip through the command server;
                // the client connection is not removed on this branch.
                Message finishMessage = SystemUtil.buildMessageWithCommand(0,
                        (byte) 1, (byte) 102);
                (AppContext.getServerManager().getCommandServer()).sendToClient(deviceInfo.getIp(), finishMessage);
            }
        } else {
            (AppContext.getServerManager().getCommandServer()).removeClient(deviceInfo.getIp());
        }
        // Runs on every branch, with notifyRemove true, so the record and its received files go
        // even when only a message was sent.
        removeDeviceInfo(deviceInfo.getIp());
    }

    /**
     * remainTime lands in offsetX; the only caller passes the record's retry count as that value.
     */
    private void notifyMasteringTip(String ip, ScreenInfo messageInfo, int remainTime) {
        ScreenSettingAction event = new ScreenSettingAction("ConfigLogic.action_notify_mastering_tip",
                ip, messageInfo.getMessage());
        event.setPosX(1);
        event.setOffsetX(remainTime);
        action.EventBus.getInstance().post(event);
    }

    /**
     * Posts the same action name as notifyMasteringTip, but keyed by the identifier alone with no
     * message. It is called when a device is marked offline and when a known device reconnects.
     */
    private void dismissRequestDialog(ScreenState deviceInfo) {
        Logger.info(TAG, "dismissRequestDialog:" + deviceInfo);
        ScreenSettingAction event = new ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", deviceInfo.getPassword());
        event.setPosX(1);
        event.setOffsetX(deviceInfo.getRetryCount());
        action.EventBus.getInstance().post(event);
    }

    /**
     * Counts sessions, not devices. It counts sessions in state 2 on records whose retry count
     * equals type, and skips records whose client list is null. For example, with type 12, one
     * record holding sessions in states 2 and 1 and another holding one in state 2 gives 2.
     */
    private int countMessagesWithState(int type) {
        int count = 0;
        for (Object item : deviceSet) {
            DeviceInfo2 info = (DeviceInfo2) item;
            if (info.getRetryCount() == type && (info.getClients() != null)) {
                for (ScreenInfo messageInfo : (List<ScreenInfo>) info.getClients()) {
                    if (messageInfo.getState() == 2) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    private boolean isDeviceSupported(ScreenState deviceInfo) {
        // Requires retry count 3 or 4, keyboard support, and protocol 70 or higher. The result is
        // stored with setSelected in addDevice.
        return (deviceInfo.getRetryCount() == 4 || deviceInfo.getRetryCount() == 3)
                && SystemUtil.isKeyboardSupported()
                && deviceInfo.getProtocolVersion() >= 70;
    }

    /**
     * toArray makes a copy, so clearing the set right after does not affect the paths handed to
     * asynchronous deletion. An empty set returns before any call. Elements must be Strings, or
     * the array store fails.
     */
    private void deleteFilesInSet(Set data) {
        if (data.isEmpty()) {
            return;
        }
        String[] files = (String[]) data.toArray(new String[0]);
        FileUtils2.deleteFilesAsync(files);
        data.clear();
    }

    /**
     * A module registered under the device's ip is finished and nothing else is done. Otherwise
     * the session to stop is the first client, or the stored type-18 session when the list is
     * empty. With neither, it returns silently. The tip is shown before stopRemoteScreen is called
     * for that session's command type.
     */
    private void stopCommand(DeviceInfo2 deviceInfo) {
        // Any exception is printed and swallowed, so one bad entry cannot abort the loops in
        // resetDevices and disconnectAllDevices.
        try {
            BaseModule module = AppContext.getScreenHelper().getModuleByName(deviceInfo.getIp());
            if (module != null) {
                module.finish();
                return;
            }
            ScreenInfo upnpHelper;
            if (deviceInfo.getClients().isEmpty()) {
                Logger.info(TAG, "messageInfo list empty");
                upnpHelper = deviceInfo.getInfo((byte) 18);
                if (upnpHelper == null) {
                    return;
                }
            } else {
                upnpHelper = (ScreenInfo) deviceInfo.getClients().get(0);
            }
            notifyMasteringTip(deviceInfo.getPassword(), upnpHelper, deviceInfo.getRetryCount());
            byte type = upnpHelper.getMessage().getCommandType();
            AppContext.getMasteringHelper().stopRemoteScreen(deviceInfo.getIp(), type);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }


    /**
     * Follows stopCommand's steps, then adds two extra cases. For a type-4 session it also stops
     * types 3 and 4, so type 4 gets a second stop call. For type 18 it posts the ByodLogic stop
     * action with arg1 1 and obj true.
     */
    private void stopCommandAndByod(DeviceInfo2 deviceInfo) {
        try {
            BaseModule module = AppContext.getScreenHelper().getModuleByName(deviceInfo.getIp());
            if (module != null) {
                module.finish();
                return;
            }
            ScreenInfo mirrorCase;
            if (deviceInfo.getClients().isEmpty()) {
                Logger.info(TAG, "messageInfo list empty");
                mirrorCase = deviceInfo.getInfo((byte) 18);
                if (mirrorCase == null) {
                    return;
                }
            } else {
                mirrorCase = (ScreenInfo) deviceInfo.getClients().get(0);
            }
            notifyMasteringTip(deviceInfo.getPassword(), mirrorCase, deviceInfo.getRetryCount());
            byte type = mirrorCase.getMessage().getCommandType();
            AppContext.getMasteringHelper().stopRemoteScreen(deviceInfo.getIp(), type);
            if (type == 4) {
                AppContext.getMasteringHelper().stopRemoteScreen(deviceInfo.getIp(), (byte) 3);
                AppContext.getMasteringHelper().stopRemoteScreen(deviceInfo.getIp(), (byte) 4);
            }

            if (type == 18) {
                ByodAction byodEvent = new ByodAction("ByodLogic.action_stop_byod", deviceInfo.getPassword(), null, deviceInfo.getIp(),
                        null, null, null, null);
                byodEvent.setArg1(1);
                byodEvent.setObj(true);
                action.EventBus.getInstance().post(byodEvent);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Keeps records with protocol version at least 13 and a retry count other than 13 or 15. They
     * are returned in set order, unsorted.
     */
    @Override
    public List getOnlineDevices() {
        List devices = new ArrayList();
        for (Object item : deviceSet) {
            DeviceInfo2 deviceInfo = (DeviceInfo2) item;
            if (deviceInfo.getProtocolVersion() >= 13 && deviceInfo.getRetryCount() != 13
                    && deviceInfo.getRetryCount() != 15) {
                devices.add(deviceInfo);
            }
        }
        return devices;
    }

    /**
     * Changes no record. It only posts a device-list action keyed by ip, with the identifier as
     * hint and zoom and fps of -1.
     */
    @Override
    public void setDeviceOnline(ScreenState device, boolean masterChanged) {
        ScreenSettingAction event = new ScreenSettingAction("ConfigLogic.action_notify_device_list",
                device.getIp());
        event.setHint(device.getPassword());
        event.setLocked(masterChanged);
        event.setZoom(-1);
        event.setFps(-1);
        action.EventBus.getInstance().post(event);
    }

    /**
     * Always marks the record status 2, resets it and dismisses its dialog, even when a removal is
     * already pending. It returns the record whether the removal was immediate, deferred or
     * already queued, and null for an unknown key. The immediate path removes by identifier and
     * posts no status 2 action.
     */
    @Override
    public ScreenState scheduleRemoveDeviceInfo(String remoteName, boolean isNotifyClient, boolean immediately) {
        Logger.info(TAG, "schedule remove device info identifier: " + remoteName);
        ScreenState deviceInfo = getDeviceInfo(remoteName);
        if (deviceInfo != null) {
            deviceInfo.setDeviceStatus(2);
            deviceInfo.resetState();
            dismissRequestDialog(deviceInfo);
            if (immediately) {
                removeDeviceInfo(deviceInfo.getPassword(), isNotifyClient);
                return deviceInfo;
            }

            // Handler matches obj by reference, so this check and later removeMessages calls find
            // the message only if getPassword returns the same String instance each time. At most
            // one such message is queued per identifier.
            if (!handler.hasMessages(1, deviceInfo.getPassword())) {
                Logger.info(TAG, "send msg MSG_REMOVE_INFO " + deviceInfo.getPassword());
                android.os.Message removeDeviceMessage = android.os.Message.obtain(handler, 1, deviceInfo.getPassword());

                // arg1 carries isNotifyClient to the handler, which turns it back into a boolean
                // with arg1 == 1.
                removeDeviceMessage.arg1 = isNotifyClient ? 1 : 0;
                Logger.info(TAG, "put message: " + deviceInfo.getPassword().hashCode());
                // The 30000 ms delay gives a device time to come back. addDevice with the same
                // uuid, or disconnectDevice(String), cancels the queued message.
                handler.sendMessageDelayed(removeDeviceMessage, 30000L);
                notifyDeviceStatus(2, deviceInfo, false);
                setDeviceOnline(deviceInfo, false);
            }
        }
        return deviceInfo;
    }

    /**
     * Accepts the ip or the identifier, like every getDeviceInfo lookup; an unknown key is
     * ignored.
     */
    @Override
    public void updateSessionState(String ip, boolean requested) {
        ScreenState deviceInfo = getDeviceInfo(ip);
        if (deviceInfo != null) {
            deviceInfo.setSynchronizing(requested);
        }
    }

    /**
     * Writes the same flag that addDevice sets from displayFeature.
     */
    @Override
    public void setMirroring(String ip, boolean mirroring) {
        ScreenState deviceInfo = getDeviceInfo(ip);
        if (deviceInfo != null) {
            deviceInfo.setAllowed(mirroring);
        }
    }

    /**
     * Uses the same retry-count-10 test as getConnectedDevices, but stops at the first match.
     */
    @Override
    public boolean isDeviceConnected() {
        for (Object item : deviceSet) {
            DeviceInfo2 info = (DeviceInfo2) item;
            if (info.getRetryCount() == 10) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void disconnectAllDevices() {
        Logger.info(TAG, "disconnectAllDevices");
        // finish all casting
        action.EventBus.getInstance().post(new ConfigAction("ConnectLogic.action_finish_all_cast"));
        // Counted before the loop because stopping the sessions below changes this count. A count
        // of 2 or more triggers the Selvirel restart further down.
        int onlineCount = getOnlineCount();
        // Iterates a snapshot, so records removed by disconnectDevice during the loop are still
        // visited once. Pending delayed removals are not cancelled here; when they fire,
        // removeDeviceInfo finds nothing and returns null.
        for (Object item : deviceSet) {
            DeviceInfo2 info = (DeviceInfo2) item;
            if (info.getRetryCount() == 13) {
                Logger.warn(TAG, "Board receiver, continue and skip");
                continue;
            }
            // Sessions are stopped before disconnectDevice removes the record, because stopping
            // reads the record's client list.
            stopCommandAndByod(info);
            disconnectDevice(info);
        }
        // refresh pin code
        action.EventBus.getInstance().post(new ScreenSettingAction("ConfigLogic.action_refresh_pin_code"));
        if (onlineCount > 1) {
            Logger.info(TAG, "Selvirel count exceed, recreate group to avoid reconnect:" + onlineCount);
            action.EventBus.getInstance().post(new SimpleAction("SelvirelLogic.action_restart"));
        }
    }

    /**
     * Keeps only retry-count-13 records, and drops the one whose identifier equals this device's
     * own id from UUIDUtil.
     */
    @Override
    public List getDeviceListAll() {
        List affectedDevices = new ArrayList();
        for (Object item : deviceSet) {
            DeviceInfo2 deviceInfo = (DeviceInfo2) item;
            if (deviceInfo.getRetryCount() == 13
                    && !UUIDUtil.getId(AppContext.getApp().getContext())
                    .equals(deviceInfo.getPassword())) {
                affectedDevices.add(deviceInfo);
            }
        }
        return affectedDevices;
    }

    @Override
    public void onRejectAuthorized(String ip, Message message, String source) {
        Logger.info(TAG, "onRejectAuthorized: " + message.getSequence() + " ip:" + ip);
        // The pending request is cleared before the -102 rejection is sent. Command 15 and command
        // 20 then also notify Selvirel and the upload manager of the refusal.
        removeDeviceMessage(ip, message.getCommandType());
        // -102 is passed to the screen helper as the answer code for this request.
        AppContext.getScreenHelper().sendMessage(message, ip, -102, source);
        if (message.getCommandType() == 15) {
            SimpleAction selvirelEvent = new SimpleAction("SelvirelLogic.action_request", ip);
            selvirelEvent.setObj(false);
            action.EventBus.getInstance().post(selvirelEvent);
        }

        if (message.getCommandType() == 20) {
            // Answers the upload with false, keyed by ip; onAgreeAuthorized answers with the
            // identifier instead.
            AppContext.getApp().getServerFileShareLogic().answerUploadRequest(ip, false, 2);
        }
    }

    @Override
    public boolean hasAdmin() {
        return this.adminIp != null;
    }

    /**
     * Returns false and posts nothing when neither an ip nor an identifier matches.
     */
    @Override
    public boolean addDeviceMessage(String ip, Message message) {
        Logger.info(TAG, "addDeviceMessage ip:" + ip + ", message:" + message.toString());
        ScreenState deviceInfo = getDeviceInfo(ip);
        if (deviceInfo != null) {
            // Mode 0 and fps 1 here, against mode 1 and fps 2 in addAuthorizedDeviceMessage. Command type 18 is
            // always posted with locked=false.
            deviceInfo.addMessage(message, 0);
            ScreenSettingAction event = new ScreenSettingAction("ConfigLogic.action_notify_device_list", ip);
            event.setHint(ip);
            event.setLocked(18 != message.getCommandType());
            event.setZoom(message.getCommandType());
            event.setFps(1);
            action.EventBus.getInstance().post(event);
            return true;
        }
        return false;
    }

    @Override
    public ScreenInfo getDeviceSession(String ip, byte commandType) {
        ScreenState deviceInfo = getDeviceInfo(ip);
        // Null either for an unknown device or when the device holds no session of that command
        // type.
        return (deviceInfo == null) ? null : deviceInfo.getInfo(commandType);
    }

    @Override
    public int getDeviceCount() {
        // Counts records with a retry count other than 13. It builds and sorts getLocalDevices'
        // list only to take its size.
        return getLocalDevices().size();
    }

    /**
     * Creates a record, or refreshes one found by uuid. For a known record it cancels the pending
     * removal, drops the old ip mapping, posts the close action and later posts status 1 and a
     * dialog dismissal. A new record posts status 0. All fields are then overwritten, the
     * ip-to-uuid mapping is written, and a device-list action is posted.
     */
    @Override
    public ScreenState addDevice(String ip, String uuid, int deviceType, String deviceName, byte flags, String deviceVersion, boolean displayFeature) {
        boolean isOfflineState = true;
        boolean isConnectedState = false;
        Logger.info(TAG, "addDeviceInfo: ip: " + ip + " uuid:" + uuid + " deviceType: " + deviceType + " deviceName: " + deviceName +
                " deviceVersion: " + deviceVersion + " useVenom: " + displayFeature);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.nameUUIDFromBytes(ip.getBytes()).toString();
        }
        // The uuid is matched against both ip and identifier, so an ip equal to an existing
        // identifier would also match.
        ScreenState deviceInfo = getDeviceInfo(uuid);
        if (deviceInfo != null) {
            Logger.info(TAG, "has device info: " + uuid + " remove schedule remove message");
            deviceInfo.setDeviceStatus(1);
            // Cancels the delayed removal queued by scheduleRemoveDeviceInfo, so a device that
            // reconnects within 30 seconds keeps its record.
            handler.removeMessages(1, deviceInfo.getPassword());
            synchronized (ipIdentifiers) {
                // Drops the mapping for the ip stored on the old record, since the device may be
                // back on a different ip; the current ip is mapped just below.
                ipIdentifiers.remove(deviceInfo.getIp());
            }
            action.EventBus.getInstance().post(new InfoAction("DesktopMirroringLogic.action_close_desktop_mirroring", uuid));
            isOfflineState = false;
            isConnectedState = true;
        } else {
            deviceInfo = new DeviceInfo2();
        }
        synchronized (ipIdentifiers) {
            ipIdentifiers.put(ip, uuid);
        }
        deviceInfo.setIp(ip);
        deviceInfo.setIdentity(uuid);
        deviceInfo.setDeviceType(deviceType);
        deviceInfo.setDeviceName(deviceName);
        // flags is a byte, so protocol versions above 127 cannot be passed here. The thresholds
        // used in this class, such as 13, 60, 62 and 70, all fit.
        deviceInfo.setProtocolVersion(flags);
        deviceInfo.setTimestamp(SystemClock.elapsedRealtime());
        deviceInfo.setState(3);
        deviceInfo.setDeviceVersion(deviceVersion);
        deviceInfo.setAllowed(displayFeature);
        // Must follow setProtocolVersion above, because isDeviceSupported reads the protocol
        // version as well as the retry count.
        deviceInfo.setSupportKeyboard(isDeviceSupported(deviceInfo));
        // When that config check is true, touch permission is read from the database by uuid on
        // every add; the second read is the value actually stored.
        if (AppConfig.isAlwaysTrue()) {
            DatabaseAdmin manager = DatabaseAdmin.INSTANCE;

            Logger.info(TAG, "touch enable: " + manager.isTouchEnabled(uuid));
            deviceInfo.setReady(manager.isTouchEnabled(uuid));
        }

        // A reconnecting record keeps its earlier admin flag, so adminIp follows it to the new ip.
        if (deviceInfo.isAdmin()) {
            this.adminIp = ip;
        }
        // Re-adding the instance already in the set leaves the set unchanged.
        deviceSet.add(deviceInfo);

        if (isOfflineState) {
            notifyDeviceStatus(0, deviceInfo, false);
        }

        if (isConnectedState) {
            notifyDeviceStatus(1, deviceInfo, false);
            dismissRequestDialog(deviceInfo);
        }

        ScreenSettingAction event = new ScreenSettingAction("ConfigLogic.action_notify_device_list",
                ip);
        event.setHint(ip);
        // Retry-count-13 records are posted unlocked; every other record is posted locked.
        event.setLocked(deviceInfo.getRetryCount() == 13 ? false : true);
        event.setZoom(-1);
        event.setFps(-1);
        action.EventBus.getInstance().post(event);

        synchronized (ipIdentifiers) {
            Logger.info(TAG, "current device dic: " + ipIdentifiers.toString());
        }
        return deviceInfo;
    }

    @Override
    public ScreenState removeDeviceInfo(String id) {
        // Removal through this overload always passes notifyRemove true to the status action.
        return removeDeviceInfo(id, true);
    }

    @Override
    public String getDeviceName(String ip) {
        synchronized (ipIdentifiers) {
            // Returns the uuid mapped to the ip, or the ip itself when there is no mapping, so
            // callers always get a non-null string for a non-null ip.
            return ipIdentifiers.containsKey(ip) ? (String) ipIdentifiers.get(ip) : ip;
        }
    }

    @Override
    public List getConnectedDevices() {
        // Returned in set order and unsorted, unlike getLocalDevices.
        List filteredList = new ArrayList(6);
        for (Object item : deviceSet) {
            DeviceInfo2 info = (DeviceInfo2) item;
            if (info.getRetryCount() == 10) {
                filteredList.add(info);
            }
        }
        return filteredList;
    }


    @Override
    public int getOnlineCount() {
        // Counts state-2 sessions on retry-count-12 records, not devices. disconnectAllDevices
        // compares this value with 1.
        return countMessagesWithState(12);
    }

    @Override
    public List getDeviceAddresses() {
        // Returns records, not addresses: retry count 3 or 4 and protocol at least 62. It is a
        // looser test than isDeviceSupported, which needs 70 and keyboard support.
        List result = new ArrayList(6);
        for (Object item : deviceSet) {
            DeviceInfo2 deviceInfo = (DeviceInfo2) item;
            if (((deviceInfo.getRetryCount() == 4 || deviceInfo.getRetryCount() == 3)
                    && deviceInfo.getProtocolVersion() >= 62)) {
                result.add(deviceInfo);
            }
        }
        return result;
    }

    @Override
    public boolean isDeviceMastering(String id) {
        ScreenState deviceInfo = getDeviceInfo(id);
        // An unknown id reads as not mastering; removeDeviceInfo depends on this before it calls
        // setAdmin.
        return (deviceInfo == null) ? false : deviceInfo.isAdmin();
    }

    @Override
    public void modifyDeviceMessageState(String ip, byte messageType, int actionState, boolean displayTip) {
        Logger.info(TAG, "modifyDeviceMessageState: " + ip + " commandType: " + messageType + " messageState: " + actionState + " isNotifyAdmin: " + displayTip);
        ScreenState deviceInfo = getDeviceInfo(ip);
        if (deviceInfo == null) {
            Logger.error(TAG, "modifyDeviceMessageState: deviceInfo is null");
            return;
        }

        ScreenInfo messageInfo = deviceInfo.getInfo(messageType);
        if (messageInfo == null) {
            Logger.error(TAG, "modifyDeviceMessageState: deviceMessageInfo is null");
        } else {
            deviceInfo.setMessageState(messageType, actionState);
            ScreenSettingAction event = new ScreenSettingAction("ConfigLogic.action_notify_device_list",
                    ip);
            event.setHint(ip);

            if (displayTip) {
                event.setLocked(18 == messageType ? false : true);
                event.setZoom(messageType);
                // The stored actionState is translated through SystemUtil.mapState before it
                // becomes fps.
                event.setFps(SystemUtil.mapState(actionState));
            } else {
                event.setLocked(false);
                event.setZoom(-1);
                event.setFps(-1);
            }
            action.EventBus.getInstance().post(event);
        }
    }

    @Override
    public int getMaxDeviceCount() {
        // Counts records that report a pending command, leaving out retry count 13.
        int count = 0;
        for (Object item : deviceSet) {
            DeviceInfo2 deviceInfo = (DeviceInfo2) item;
            if (deviceInfo.hasPendingCommand()
                    && deviceInfo.getRetryCount() != 13) {
                count++;
            }
        }
        return count;
    }

    @Override
    public List findDevices(DeviceFilter filter) {
        List matchingDevices = new ArrayList();
        for (Object item : deviceSet) {
            DeviceInfo2 deviceInfo = (DeviceInfo2) item;
            if (filter.accept(deviceInfo)) {
                matchingDevices.add(deviceInfo);
            }
        }
        Logger.info(TAG, "getSortDeviceListWithFilter: " + matchingDevices.size());
        return matchingDevices;
    }


    @Override
    public void disconnectDevice(String id) {
        ScreenState deviceInfo = getDeviceInfo(id);
        if (deviceInfo == null) {
            Logger.error(TAG, "disconnectDevice fail with ip:" + id);
        } else {
            if (handler.hasMessages(1, deviceInfo.getPassword())) {
                Logger.info(TAG, "has schedule remove device, remove the message");
                handler.removeMessages(1, deviceInfo.getPassword());
            }
            disconnectDevice(deviceInfo);
        }
    }

    @Override
    public String getDeviceAlias(String ip) {
        String alias = ip;
        synchronized (ipIdentifiers) {
            for (Object item : ipIdentifiers.keySet()) {
                String identifier = (String) item;
                if (identifier.equals(ip) || identifier.startsWith(ip + ":")) {
                    alias = (String) ipIdentifiers.get(identifier);
                    break;
                }
            }
        }
        return alias;
    }

    @Override
    public void setDeviceMastering(String ip, boolean needLock) {
        ScreenState deviceInfo = getDeviceInfo(ip);
        if (deviceInfo != null) {
            deviceInfo.setSynchronizing(needLock);
            // fps is 5 when locking and 6 when unlocking. zoom is 5 for retry count 7 or 2, 10 for
            // retry count 8, and 6 otherwise; for example, retry count 8 while locking posts zoom
            // 10 and fps 5. The action is always posted locked.
            int fps = needLock ? 5 : 6;
            int zoom = 7 != deviceInfo.getRetryCount()
                    && 2 != deviceInfo.getRetryCount()
                    ? 8 == deviceInfo.getRetryCount()
                    ? 10
                    : 6
                    : 5;

            ScreenSettingAction event = new ScreenSettingAction("ConfigLogic.action_notify_device_list",
                    ip);
            event.setHint(ip);
            event.setLocked(true);
            event.setZoom(zoom);
            event.setFps(fps);
            action.EventBus.getInstance().post(event);
        }
    }

    @Override
    public boolean hasDevices() {
        for (Object item : deviceSet) {
            DeviceInfo2 info = (DeviceInfo2) item;
            if (info.getRetryCount() == 9 && info.getClients() != null) {
                for (ScreenInfo messageInfo : (List<ScreenInfo>) info.getClients()) {
                    if (messageInfo.getState() == 2) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Posts status 3 first, while the record can still be found. The id may be an ip or an
     * identifier; the list action is keyed by that id, with the identifier as hint. An unknown id
     * returns null and posts nothing. notifyRemove only reaches setMuted on the status action.
     */
    public ScreenState removeDeviceInfo(String id, boolean notifyRemove) {
        Logger.info(TAG, "removeDeviceInfo: " + id);
        ScreenState deviceInfo = getDeviceInfo(id);
        if (deviceInfo != null) {
            notifyDeviceStatus(3, deviceInfo, notifyRemove);
            // Mastering is checked and cleared while the entry is still in deviceSet, because
            // setAdmin looks the device up by id and would find nothing after the
            // remove below.
            boolean isLocked = isDeviceMastering(id);
            if (isLocked) {
                setAdmin(id, false);
            }
            synchronized (ipIdentifiers) {
                ipIdentifiers.remove(deviceInfo.getIp());
            }
            deviceSet.remove(deviceInfo);
            // The device's remote control (its controlled logic and control module) goes with it.
            AppContext.getApp().removeDevice(deviceInfo.getPassword());
            ScreenSettingAction event = new ScreenSettingAction("ConfigLogic.action_notify_device_list",
                    id);
            event.setHint(deviceInfo.getPassword());
            event.setLocked(deviceInfo.getRetryCount() == 13 ? false : true);
            event.setZoom(-1);
            event.setFps(-1);
            action.EventBus.getInstance().post(event);
            // The received files are deleted after the entry is removed from the set. Their
            // deletion runs asynchronously.
            deleteFilesInSet(deviceInfo.getReceivedFiles());
            return deviceInfo;
        } else {
            return null;
        }
    }

    @Override
    public ScreenState getDeviceInfo(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return null;
        } else {
            for (Object item : deviceSet) {
                DeviceInfo2 info = (DeviceInfo2) item;
                if (ip.equals(info.getIp()) || ip.equals(info.getPassword())) {
                    return info;
                }
            }
            return null;
        }
    }

    @Override
    public void setAdmin(String ip, boolean isLocked) {
        ScreenState deviceInfo = getDeviceInfo(ip);
        if (deviceInfo == null) {
            Logger.error(TAG, "setAdmin is null");
        } else if (deviceInfo.isAdmin() == isLocked) {
            return;
        } else {
            deviceInfo.setAdmin(isLocked);
            deviceInfo.setTimestamp(SystemClock.elapsedRealtime());
            if (isLocked) {
                adminIp = ip;
            } else {
                adminIp = null;
            }
            ScreenSettingAction event = new ScreenSettingAction("ConfigLogic.action_notify_device_list", ip);
            event.setHint(ip);
            event.setLocked(false);
            event.setZoom(-1);
            event.setFps(-1);
            action.EventBus.getInstance().post(event);
        }
    }

    @Override
    public int getDeviceStatus() {
        // Counts state-2 sessions on retry-count-15 records.
        return countMessagesWithState(15);
    }

    @Override
    public void init(Context context) {
        handlerThread = new HandlerThread("InfoOp");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                if (msg.what == 1) {
                    Logger.info(TAG, "receive msg MSG_REMOVE_INFO, true remove device info");
                    // obj is the identifier queued by scheduleRemoveDeviceInfo; if the record is
                    // already gone, this returns null quietly.
                    removeDeviceInfo((String) msg.obj, msg.arg1 == 1);
                }
            }
        };
    }

    @Override
    public List getDeviceSnapshot() {
        // toArray copies the set, and Arrays.asList wraps that copy in a fixed-size list, so
        // sorting never touches deviceSet. Sorting needs DeviceInfo2 to be Comparable.
        List deviceList = Arrays.asList(deviceSet.toArray());
        Collections.sort(deviceList);
        return deviceList;
    }

    @Override
    public boolean addAuthorizedDeviceMessage(String ip, Message message) {
        Logger.info(TAG, "addAuthorizedDeviceMessage ip:" + ip + ", message:" + message.toString());
        ScreenState deviceInfo = getDeviceInfo(ip);
        if (deviceInfo != null) {
            // Mode 1 and fps 2 here, the same fps that onAgreeAuthorized posts for an accepted
            // request.
            deviceInfo.addMessage(message, 1);
            ScreenSettingAction event = new ScreenSettingAction("ConfigLogic.action_notify_device_list", ip);
            event.setHint(ip);
            event.setLocked(18 == message.getCommandType() ? false : true);
            event.setZoom(message.getCommandType());
            event.setFps(2);
            action.EventBus.getInstance().post(event);
            return true;
        }
        return false;
    }

    @Override
    public boolean isSupportTouchControl(String ip) {
        ScreenState deviceInfo = getDeviceInfo(ip);
        if (deviceInfo == null) {
            Logger.error(TAG, "isSupportTouchControl fail with ip:" + ip);
            return false;
        }
        // Uses the same 3.1.0 threshold as disconnectDevice, without the protocol-version
        // fallback. An unknown device gives false.
        return VersionUtil.compareVersion(deviceInfo.getDeviceVersion(), "3.1.0") >= 0;
    }

    @Override
    public String getAdminIp() {
        return adminIp;
    }


    @Override
    public boolean removeDeviceMessage(String ip, byte messageType) {
        Logger.info(TAG, "removeDeviceMessage: " + ip + " commandType: " + messageType);
        ScreenState deviceInfo = getDeviceInfo(ip);
        if (deviceInfo != null) {
            // fps 0 marks the removed session in the posted action. An unknown device returns
            // false.
            boolean isSupported = deviceInfo.removeMessage(messageType);
            // An event is posted only when removeMessage returns true, and that same result is
            // returned.
            if (isSupported) {
                ScreenSettingAction event = new ScreenSettingAction("ConfigLogic.action_notify_device_list",
                        ip);
                event.setHint(ip);
                event.setLocked(18 == messageType ? false : true);
                event.setZoom(messageType);
                event.setFps(0);
                action.EventBus.getInstance().post(event);
            }
            return isSupported;
        }
        return false;
    }

    @Override
    public List getLocalDevices() {
        List list = new ArrayList();
        for (Object item : deviceSet) {
            DeviceInfo2 deviceInfo = (DeviceInfo2) item;
            if (deviceInfo.getRetryCount() != 13) {
                list.add(deviceInfo);
            }
        }
        Collections.sort(list);
        return list;
    }


    @Override
    public void resetDevices() {
        for (Object item : deviceSet) {
            DeviceInfo2 info = (DeviceInfo2) item;
            if (info.getRetryCount() == 13) {
                Logger.warn(TAG, "Board receiver, do not terminate");
            } else {
                stopCommand(info);
            }
        }
    }

    @Override
    public void onAgreeAuthorized(String ip, ScreenInfo info, String source) {
        Logger.info(TAG, "onAgreeAuthorized ip: " + ip + " deviceMessageInfo: " + info + " window: " + source);
        // Returns early if the device is unknown, if it has no stored session of the request's
        // command type, or if that session is already in state 2, so a repeated agree posts
        // nothing.
        ScreenState deviceInfo = getDeviceInfo(ip);
        if (deviceInfo == null) {
            Logger.error(TAG, "onAgreeAuthorized deviceInfo is null ");
            return;
        }

        ScreenInfo messageInfo = deviceInfo.getInfo(info.getMessage().getCommandType());
        if (messageInfo == null) {
            Logger.error(TAG, "onAgreeAuthorized messageInfo is null ");
            return;
        }

        if (messageInfo.getState() == 2) {
            Logger.warn(TAG, "onAgreeAuthorized deviceInfo already authorized");
            return;
        }

        // The device goes to state 1 with a fresh timestamp, and state 1 is written to the info
        // object passed in.
        deviceInfo.setState(1);
        deviceInfo.setTimestamp(SystemClock.elapsedRealtime());
        info.setState(1);
        ScreenSettingAction event = new ScreenSettingAction("ConfigLogic.action_notify_device_list", ip);
        event.setHint(ip);
        // The lock flag comes from the stored session's command type, while zoom comes from the
        // passed info's type.
        event.setLocked(18 == messageInfo.getMessage().getCommandType() ? false : true);
        event.setZoom(info.getMessage().getCommandType());
        event.setFps(2);
        action.EventBus.getInstance().post(event);
        byte commandType = info.getMessage().getCommandType();
        // Type 20 answers the upload request by identifier. Types 3 to 16 each post their own
        // authorized or request action. Any other type posts nothing beyond the list action above.
        if (commandType != 20) {
            switch (commandType) {
                case 3:
                    action.EventBus.getInstance().post(new StatusAction("ControlledLogic.action_authorized", ip));
                    break;
                case 4:
                    action.EventBus.getInstance().post(new InfoAction("DesktopMirroringLogic.action_authorized", ip));
                    break;
                case 5:
                    ExtraDataAction airplayEvent = new ExtraDataAction("AirPlayLogic.action_authorized", ip);
                    action.EventBus.getInstance().post(airplayEvent);
                    break;
                case 6:
                case 7:
                    EncodeAction screenEvent = new EncodeAction("ScreenLogic.action_authorized", ip);
                    // Types 6 and 7 share one action, which carries the command type through
                    // setFormat.
                    screenEvent.setFormat(commandType);
                    action.EventBus.getInstance().post(screenEvent);
                    break;
                case 8:
                    action.EventBus.getInstance().post(new RequestAction("DalleTia.action_authorized", ip));
                    break;
                case 9:
                    action.EventBus.getInstance().post(new CoordinateAction("PhotoLogic.action_authorized", ip));
                    break;
                case 11:
                    action.EventBus.getInstance().post(new PositionAction("FileTransferLogic.action_authorized", ip));
                    break;
                case 10:
                    action.EventBus.getInstance().post(new PayloadAction("ChromeLogic.action_authorized", ip));
                    break;
                case 12:
                    action.EventBus.getInstance().post(new ObjectAction("ChromecastLogic.action_request", info.getMessage(),
                            ip, true, 1));
                    break;
                case 13:
                    ExtraDataAction airPlayEvent = new ExtraDataAction("AirPlayLogic.action_global_request", ip);
                    airPlayEvent.setObj(true);
                    action.EventBus.getInstance().post(airPlayEvent);
                    break;
                case 14:
                    SettingsAction dongleOperation = new SettingsAction("DongleLogic.action_request", ip);
                    dongleOperation.setObj(true);
                    dongleOperation.setRetries(1);
                    // This action also carries the full request message and a retries value of 1.
                    dongleOperation.setMessage(info.getMessage());
                    action.EventBus.getInstance().post(dongleOperation);
                    break;
                case 15:
                    SimpleAction selvirelEvent = new SimpleAction("SelvirelLogic.action_request", ip);
                    selvirelEvent.setObj(true);
                    action.EventBus.getInstance().post(selvirelEvent);
                    break;
                case 16:
                    ActionException webcastEvent = new ActionException("WebcastLogic.action_request", ip);
                    webcastEvent.setObj(true);
                    action.EventBus.getInstance().post(webcastEvent);
                    break;
                default:
                    break;
            }
        } else {
            AppContext.getApp().getServerFileShareLogic().answerUploadRequest(deviceInfo.getPassword(), true, 2);
        }

        // Tracking is sent only when source is non-empty, so a null or "" source skips it.
        if (!TextUtils.isEmpty(source)) {
            Map eventMap = new HashMap();
            eventMap.put("source", source);
            eventMap.put("popup_selection", "Agree");
            FridayUtil.trackEventMap("server_request", eventMap);
        }
    }

}
