/*
 * Contract for device connection state: identity, ip, name, version and protocol version;
 * connected, ready, selected, admin and allowed flags; status codes for device, UDP channel and
 * desktop sync; plus received files, clients, grant, mirror statistics and a string-keyed extras
 * map. It also holds protocol messages with int states, added as whole messages and then addressed
 * by a byte command type.
 */
package app.screen.state;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.connect.BaseGranted;
import com.renvivex.obvara.protocol.screen.MirrorStartStatisticsMessage;
import com.renvivex.obvara.server.module.base.model.FileState;

import java.util.List;
import java.util.Set;

public interface ScreenState {
    FileState getFileState();

    void setDeviceVersion(String deviceVersion);

    void reset();

    void setUdpChannelStatus(int udpChannelStatus);

    void setPromptShown(boolean promptShown);

    boolean isSupportKeyboard();

    /**
     * The command-type operations report their outcome as a boolean, so callers can tell whether
     * anything matched.
     */
    boolean removeMessage(byte commandType);

    Object getExtra(String key);

    void setIdentity(String identity);

    BaseGranted getGrant();

    void setSynchronizing(boolean synchronizing);

    boolean setMessageState(byte commandType, int state);

    int getDeviceStatus();

    MirrorStartStatisticsMessage getMirrorStatistics();

    void setAdmin(boolean admin);

    List getClients();

    void setIp(String ip);

    void clear();

    ScreenState copy();

    void setAllowed(boolean allowed);

    Set getReceivedFiles();

    void setProtocolVersion(byte protocolVersion);

    /**
     * Takes a byte action and returns a ScreenInfo, which pairs an int state with a label and a
     * message.
     */
    ScreenInfo getInfo(byte action);

    String getIp();

    byte getProtocolVersion();

    void setTimestamp(long ts);

    boolean isSelected();

    int getDeviceIconResId();

    void setSupportKeyboard(boolean supportKeyboard);

    String getPassword();

    /**
     * putExtra reports its outcome as a boolean, and getExtra returns Object, so callers cast the
     * values themselves.
     */
    boolean putExtra(String key, Object value);

    boolean isConnected();

    Message getAuthorizedMessage(byte commandType);

    boolean isAdmin();

    int getRetryCount();

    void setSelected(boolean selected);

    boolean isAllowed();

    void setDeviceName(String deviceName);

    void setDeviceType(int deviceType);

    void setState(int state);

    void resetState();

    boolean isSynchronizing();

    void addMessage(Message message, int state);

    void setDeviceStatus(int deviceStatus);

    void setReady(boolean ready);

    String getDeviceName();

    void setTipText(String tipText);

    int getDesktopSyncStatus();

    int getUdpChannelStatus();

    String getDeviceVersion();

    boolean isOfflineSupported();

    boolean isReady();

    void setDesktopSyncStatus(int desktopSyncStatus);
}
