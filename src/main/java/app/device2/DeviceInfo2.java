/*
 * Keeps the state of one device for ScreenState callers: its name, type, ip, identity, flags, file
 * state, extras and a list of command items that addMessage prepends. removeMessage,
 * setMessageState and resetState change that list. The first two also set the device's own state,
 * and removeMessage may refresh its timestamp. getGrant gathers identity, name, type, protocol
 * version, keyboard support and the functions derived from the list into a BaseGranted. compareTo
 * orders devices by state, then admins first, then the newest timestamp. copy duplicates the
 * scalar fields and file state, while the copy gets its own fresh collections.
 */
package app.device2;

import android.os.SystemClock;
import android.text.TextUtils;

import app.AppContext;
import app.screen.state.ScreenInfo;
import app.screen.state.ScreenState;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.connect.BaseGranted;
import com.renvivex.obvara.protocol.connect.Function;
import com.renvivex.obvara.protocol.screen.MirrorStartStatisticsMessage;
import com.renvivex.obvara.server.module.base.model.FileState;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.device.R;
import log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Per-device state behind ScreenState. getPassword reads the identity field and getRetryCount the
 * deviceType field. Equality and hashing use identity alone.
 */
public class DeviceInfo2 implements Comparable, ScreenState {
    private String deviceName;
    /**
     * Device kind code: getRetryCount returns it, getGrant sends it as the grant type, and
     * getDeviceIconResId and buildDefaultFunctions branch on it.
     */
    private int deviceType;

    /**
     * Device state, kept in step with the command items by addMessage, removeMessage and
     * setMessageState; compareWith sorts on it in ascending order.
     */
    private int state;

    private boolean selected;
    private boolean admin;
    private String deviceVersion;
    private boolean supportKeyboard;

    private String tipText;

    /**
     * Set from SystemClock.elapsedRealtime by addMessage and removeMessage; compareWith places
     * larger values first.
     */
    private long lastUpdateTime;


    private int udpChannelStatus;

    private int deviceStatus;

    private int desktopSyncStatus;

    private boolean ready;

    /**
     * Backs isAllowed and setAllowed.
     */
    private boolean verified;

    /**
     * While true, getFunctions reports one default function instead of the client list;
     * setMessageState sets it back to false.
     */
    private boolean synchronizing;

    /**
     * Used as the identity when setIdentity receives an empty value.
     */
    private String ip;

    private int connectMode;

    private int pendingCount;

    private int errorCount;

    /**
     * Backs isConnected: it starts true, reset sets it false, and copy carries it over directly.
     */
    private boolean available;

    private String identity;

    private byte protocolVersion;

    /**
     * copy rebuilds this from its getters, so two devices never share the same FileState.
     */
    private FileState fileState;
    private boolean promptShown;
    /**
     * Built once in the constructor and never null afterwards, which toString relies on when it
     * reads the timing getters; copy keeps the copy's own new message instead.
     */
    private MirrorStartStatisticsMessage statisticsMessage;

    private boolean offlineSupported;

    /**
     * Final map behind getExtra and putExtra; copy does not carry it over.
     */
    private final Map extras;

    /**
     * Command items, newest at index 0. removeMessage replaces this list object, while resetState
     * and clear edit it in place.
     */
    private List commandItems;

    /**
     * getReceivedFiles returns this same set, so callers change it directly.
     */
    private Set receivedFiles;

    /**
     * Defaults: connected, connect mode 1, udpChannelStatus 3, deviceStatus 1 and desktopSyncStatus 10.
     */
    public DeviceInfo2() {
        available = true;
        promptShown = false;
        connectMode = 1;
        udpChannelStatus = 3;
        offlineSupported = false;
        extras = new HashMap();
        // Creating the message here keeps statisticsMessage non-null for toString.
        statisticsMessage = SystemUtil.buildMessageWithType(MirrorStartStatisticsMessage.class, 0, (byte) 6, (byte) 114);
        commandItems = new ArrayList();
        receivedFiles = new HashSet();
        deviceStatus = 1;
        desktopSyncStatus = 10;
        fileState = new FileState(1, 0, 0, 100, 0);
    }

    /**
     * Turns each item from getClients into a Function holding its command type and its state
     * mapped through SystemUtil.mapState; the array follows list order, newest first.
     */
    private Function[] buildFunctions() {
        List clients = getClients();

        int size = clients.size();

        Function[] functions = new Function[size];

        for (int i = 0; i < size; i++) {
            functions[i] = new Function();

            ScreenInfo info = (ScreenInfo) clients.get(i);
            functions[i].setType(info.getMessage().getCommandType());

            functions[i].setState(SystemUtil.mapState(info.getState()));

            Logger.info("DeviceInfo", "getFunctions:  type: " + functions[i].getType() + " ,state: " + functions[i].getState());
        }
        return functions;
    }

    /**
     * Chooses the function list for getGrant: an empty array when there are no clients and no
     * sync, one default function while synchronizing even when clients exist, and otherwise one
     * Function per client.
     */
    private Function[] getFunctions() {
        if ((getClients().isEmpty()) && (!isSynchronizing())) {
            return new Function[0];
        }

        if (isSynchronizing()) return buildDefaultFunctions();

        return buildFunctions();
    }

    /**
     * Picks the type from the device type: 7 or 2 give 5, 8 gives 10, and any other gives 6; the
     * state is always 5. For example, deviceType 2 fails the first test, so type becomes 5.
     */
    private Function[] buildDefaultFunctions() {
        Function[] functions = {new Function()};
        int type = 6;

        if ((getRetryCount() != 7) && (getRetryCount() != 2)) {
            if (getRetryCount() == 8) type = 10;
        } else {
            type = 5;
        }

        functions[0].setType(type);
        functions[0].setState(5);

        Logger.info("DeviceInfo", "getFunctions:  type: " + functions[0].getType() + " ,state: " + functions[0].getState());
        return functions;
    }

    @Override
    public FileState getFileState() {
        return this.fileState;
    }

    /**
     * An empty or null identity falls back to the current ip, so
     * setIp must run first for that fallback to hold an address.
     */
    @Override
    public void setIdentity(String identity) {
        if (!TextUtils.isEmpty(identity)) {
            this.identity = identity;
        } else {
            this.identity = this.ip;
        }
    }

    @Override
    public void reset() {
        // Clears only the connected flag; the command items, state and other fields stay as they
        // were.
        this.available = false;
    }

    @Override
    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    @Override
    public void setReady(boolean isReady) {
        this.ready = isReady;
    }

    /**
     * Returns deviceName.
     */
    @Override
    public String getDeviceName() {
        return this.deviceName;
    }

    @Override
    public boolean isAllowed() {
        return this.verified;
    }

    @Override
    public boolean isConnected() {
        return this.available;
    }

    @Override
    public String getPassword() {
        return this.identity;
    }

    @Override
    public boolean removeMessage(byte commandType) {
        // Works on a copy and then swaps it in, so the previous list object keeps all its items.
        List infoList = new ArrayList(this.commandItems);
        Iterator iterator = infoList.iterator();

        // Holds the removed item's state for the timestamp check below.
        int state = 0;
        boolean found = false;
        while (iterator.hasNext()) {
            ScreenInfo info = (ScreenInfo) iterator.next();
            if (info.getMessage().getCommandType() == commandType) {
                found = true;

                state = info.getState();
                // Only the first match is removed, which is the newest because addMessage
                // prepends.
                iterator.remove();
                break;
            }
        }
        this.commandItems = infoList;

        // Nothing matched, so state and timestamp stay as they were, although commandItems still
        // points to the new copy.
        if (!found) {
            return false;
        }
        // With no items left, the device state becomes 3 and the timestamp is refreshed.
        if (infoList.isEmpty()) {
            setState(3);
            setTimestamp(SystemClock.elapsedRealtime());
        } else {
            // The device takes the head item's state. The timestamp moves only when that state is
            // higher than the removed item's. For example, removing a state-1 item with a state-2
            // head refreshes it, and a state-0 head leaves it alone.
            setState(((ScreenInfo) this.commandItems.get(0)).getState());

            if (state < ((ScreenInfo) this.commandItems.get(0)).getState()) {
                setTimestamp(SystemClock.elapsedRealtime());
            }

        }
        return true;
    }

    @Override
    public Object getExtra(String key) {
        return this.extras.get(key);
    }

    @Override
    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    @Override
    public BaseGranted getGrant() {
        // getPassword supplies the identity, getRetryCount the type, and getFunctions the function
        // list, so the grant reflects synchronizing and the current command items.
        BaseGranted grant = new BaseGranted();
        grant.setIdentity(getPassword());
        grant.setName(getDeviceName());

        grant.setType(getRetryCount());

        grant.setProtoVersion(getProtocolVersion());
        grant.setDeviceVersion(getDeviceVersion());
        grant.setFunctions(getFunctions());

        grant.setSupportKeyboard(isSupportKeyboard());
        Logger.debug("TEST", "getBaseGranted: " + grant.getIdentity());
        return grant;
    }

    @Override
    public void setPromptShown(boolean val) {
        this.promptShown = val;
    }

    /**
     * Updates only the first item of this type and sets the device state to match. It also clears
     * the synchronizing flag, which getFunctions reads through isSynchronizing.
     */
    @Override
    public boolean setMessageState(byte commandType, int state) {
        for (ScreenInfo info : (List<ScreenInfo>) this.commandItems) {
            if (info.getMessage().getCommandType() == commandType) {
                info.setState(state);

                setState(state);

                setSynchronizing(false);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isSynchronizing() {
        return this.synchronizing;
    }


    @Override
    public int getDesktopSyncStatus() {
        return this.desktopSyncStatus;
    }

    @Override
    public MirrorStartStatisticsMessage getMirrorStatistics() {
        return this.statisticsMessage;
    }

    @Override
    public void setSynchronizing(boolean synchronizing) {
        this.synchronizing = synchronizing;
    }

    @Override
    public int getUdpChannelStatus() {
        return this.udpChannelStatus;
    }

    @Override
    public void setAdmin(boolean isAdmin) {
        this.admin = isAdmin;
    }

    // Every command item except those of command type 18
    @Override
    public List getClients() {
        // Builds a new list on each call, so editing the result leaves commandItems unchanged.
        List filteredList = new ArrayList();

        for (ScreenInfo info : (List<ScreenInfo>) this.commandItems) {
            if (info.getMessage().getCommandType() != 18) {
                filteredList.add(info);
            }
        }
        return filteredList;
    }

    /**
     * Orders by state ascending, then admins before non-admins, then the larger lastUpdateTime
     * first.
     */
    public int compareWith(DeviceInfo2 deviceInfo) {
        int result = this.state - deviceInfo.state;

        if (result != 0) {
            return result;
        }
        if (isAdmin() && !deviceInfo.isAdmin()) return -1;
        if (deviceInfo.isAdmin() && !isAdmin()) return 1;

        // The long difference is negated before the cast. For example, this=500 and other=200
        // gives -300, so this device sorts first.
        return (int) (-(this.lastUpdateTime - deviceInfo.lastUpdateTime));
    }

    /**
     * An admin device gets icon_admin. Otherwise the icon depends on whether the device manager
     * already has an admin.
     */
    public int getIconResId() {
        return isAdmin() ?
                R.drawable.icon_admin : AppContext.getDeviceManager().hasAdmin() ?
                R.drawable.icon_admin_change : R.drawable.icon_admin_enable;
    }

    @Override
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getTipText() {
        return this.tipText;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * True when any command item is still in state 0, whatever its command type.
     */
    public boolean hasPendingCommand() {
        for (ScreenInfo info : (List<ScreenInfo>) this.commandItems) {
            if (info.getState() == 0) return true;
        }
        return false;
    }

    @Override
    public void clear() {
        // Drops only the items; the device's state and timestamp are not reset.
        if (this.commandItems != null) this.commandItems.clear();
    }

    @Override
    public int compareTo(Object object) {
        // The unchecked cast throws ClassCastException for anything other than a DeviceInfo2.
        return compareWith((DeviceInfo2) object);
    }

    /**
     * Copies field values through the setters. The command items, extras, received-file set and
     * statistics message are not copied, so the copy starts with them empty.
     */
    @Override
    public ScreenState copy() {
        DeviceInfo2 device2 = new DeviceInfo2();
        // Must come before setIdentity so that an empty identity falls back to the copied ip.
        device2.setIp(this.ip);
        device2.setDeviceName(this.deviceName);
        device2.setDeviceType(this.deviceType);
        device2.setState(this.state);
        device2.setTimestamp(this.lastUpdateTime);
        device2.setAdmin(this.admin);
        device2.setReady(this.ready);
        device2.setSupportKeyboard(this.supportKeyboard);
        device2.setProtocolVersion(this.protocolVersion);
        device2.setSynchronizing(this.synchronizing);
        device2.setIdentity(this.identity);
        device2.setSelected(this.selected);
        device2.setTipText(this.tipText);
        device2.setDeviceVersion(this.deviceVersion);
        device2.setPromptShown(this.promptShown);
        // Rebuilt from the getters so that later changes to either device's file state do not
        // reach the other.
        device2.fileState = this.fileState.copy(this.fileState.getCurrentState(), this.fileState.getTotalFileSize(),
                this.fileState.getTransferredSize(), this.fileState.getMaxProgress(), this.fileState.getCurrentProgress());
        // Runs after setProtocolVersion, so the source's offlineSupported overrides any value that
        // call set.
        device2.setOfflineSupported(this.offlineSupported);

        device2.setDesktopSyncStatus(this.desktopSyncStatus);

        device2.setUdpChannelStatus(this.udpChannelStatus);
        device2.setDeviceStatus(this.deviceStatus);
        // These four are assigned directly, bypassing setAllowed, reset and any setter.
        device2.verified = this.verified;
        device2.available = this.available;
        device2.pendingCount = this.pendingCount;
        device2.errorCount = this.errorCount;
        device2.connectMode = this.connectMode;
        return device2;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setOfflineSupported(boolean isOfflineSupported) {
        this.offlineSupported = isOfflineSupported;
    }

    @Override
    public Set getReceivedFiles() {
        return this.receivedFiles;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            // Compares identity only; a null identity equals only another null identity.
            return Objects.equals(this.identity, ((DeviceInfo2) obj).identity);
        }
        return false;
    }

    // Protocol version 61 and above supports offline handling
    @Override
    public void setProtocolVersion(byte protocolVersion) {
        // A lower version set later never clears the flag again; only setOfflineSupported can.
        if (protocolVersion >= 0x3D) {
            Logger.info("Fun-Reconnect", "set protocol version: " + protocolVersion + " support offline handle");
            this.offlineSupported = true;
        }
        this.protocolVersion = protocolVersion;
    }

    /**
     * Returns the first item of this type, which is the newest because addMessage prepends, or
     * null.
     */
    @Override
    public ScreenInfo getInfo(byte commandType) {
        for (ScreenInfo info : (List<ScreenInfo>) this.commandItems) {
            if (info.getMessage().getCommandType() == commandType) {
                return info;
            }
        }
        return null;
    }

    @Override
    public String getIp() {
        return this.ip;
    }

    @Override
    public byte getProtocolVersion() {
        return this.protocolVersion;
    }

    @Override
    public void setTimestamp(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public int hashCode() {
        // Hashes identity alone to match equals. If identity changes while the device is a hash
        // key, lookups use the new hash and miss the old entry.
        return Objects.hash(this.identity);
    }

    @Override
    public void setUdpChannelStatus(int udpChannelStatus) {
        this.udpChannelStatus = udpChannelStatus;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public int getDeviceStatus() {
        return this.deviceStatus;
    }

    @Override
    public void setSupportKeyboard(boolean supportKeyboard) {
        this.supportKeyboard = supportKeyboard;
    }

    @Override
    public String getDeviceVersion() {
        return this.deviceVersion;
    }

    @Override
    public boolean putExtra(String key, Object value) {
        // Returns whether the stored value now equals the argument, null included.
        this.extras.put(key, value);
        return Objects.equals(extras.get(key), value);
    }

    @Override
    public boolean isOfflineSupported() {
        return this.offlineSupported;
    }

    @Override
    public int getDeviceIconResId() {
        // deviceType 14 and any code not listed fall to the phone icon, like 1, 2 and 7.
        switch (this.deviceType) {
            case 1:
            case 2:
            case 7: {
                return R.drawable.icon_device_phone;
            }
            case 3:
            case 4: {
                return R.drawable.icon_device_pc;
            }
            case 5:
            case 6:
            case 11: {
                return R.drawable.icon_device_dongle;
            }
            case 8:
            case 9: {
                return R.drawable.icon_device_chromecast;
            }
            case 10: {
                return R.drawable.icon_device_airplay;
            }
            case 12: {
                return R.drawable.icon_device_selvirel;
            }
            case 13: {
                return R.drawable.icon_device_ifp_small;
            }
            case 15: {
                return R.drawable.icon_device_webcast;
            }
            default: {
                return R.drawable.icon_device_phone;
            }
        }
    }

    @Override
    public Message getAuthorizedMessage(byte commandType) {
        // Returns the first item of this type that is in state 1; items of the type in other
        // states are skipped, not returned.
        for (ScreenInfo info : (List<ScreenInfo>) this.commandItems) {
            if ((info.getMessage().getCommandType() == commandType) && (info.getState() == 1)) {
                return info.getMessage();
            }
        }
        return null;
    }

    @Override
    public boolean isReady() {
        return this.ready;
    }

    @Override
    public int getRetryCount() {
        return this.deviceType;
    }

    @Override
    public void setAllowed(boolean verified) {
        this.verified = verified;
    }

    @Override
    public boolean isSupportKeyboard() {
        return this.supportKeyboard;
    }

    @Override
    public String toString() {
        // Reads statisticsMessage without a null check; the constructor always sets it.
        return "DeviceInfo:[ip: " + this.ip + "\n mDeviceName: "
                + this.deviceName + "\n mDeviceType: " + this.deviceType + "\n mSupportKeyboard: " +
                this.supportKeyboard + "\n mState: "
                + this.state + "\n mIsAdmin: " + this.admin
                +
                "\n deviceVersion: " + this.deviceVersion
                + "\n supportOffline: " + this.offlineSupported +
                "\n deviceStatus: " + this.deviceStatus + "\n desktopSyncStatus: "
                + this.desktopSyncStatus + "\n uuid: "
                + this.identity + "\n protocolVersion: " + this.protocolVersion + "\n fileState: " +
                this.fileState + "\n statisticsMessage: [receiveStartCommandTime: "
                + this.statisticsMessage.getReceiveStartCommandTime() + " firstFrameRenderedTime: "
                + this.statisticsMessage.getFirstFrameRenderedTime() + " firstInputCodecTime: "
                + this.statisticsMessage.getFirstInputCodecTime() + "]"; }

    @Override
    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    @Override
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public void setDesktopSyncStatus(int desktopSyncStatus) {
        this.desktopSyncStatus = desktopSyncStatus;
    }

    // Keeps only the command items whose state is 2
    @Override
    public void resetState() {
        // Removes items in place through the iterator and, unlike removeMessage, leaves the
        // device's state and timestamp untouched.
        Iterator infoIter = this.commandItems.iterator();

        while (infoIter.hasNext()) {
            ScreenInfo info = (ScreenInfo) infoIter.next();
            if (info.getState() != 2) infoIter.remove();
        }
    }

    @Override
    public boolean isAdmin() {
        return this.admin;
    }

    @Override
    public void addMessage(Message message, int status) {
        // The device state and timestamp follow the newest message and are set before the item is
        // stored.
        setState(status);
        setTimestamp(SystemClock.elapsedRealtime());
        // Wraps the message in a DeviceMessageInfo, which the other methods read back through
        // ScreenInfo casts.
        DeviceMessageInfo deviceMessageInfo = new DeviceMessageInfo();
        deviceMessageInfo.setMessage(message);
        deviceMessageInfo.setState(status);
        // Prepending keeps index 0 as the latest item, which removeMessage treats as the head.
        this.commandItems.add(0, deviceMessageInfo);
    }
}
