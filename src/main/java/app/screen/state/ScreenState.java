package app.screen.state;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.connect.BaseGranted;
import com.renvivex.obvara.protocol.screen.MirrorStartStatisticsMessage;
import com.renvivex.obvara.server.module.base.model.FileState;

import java.util.List;
import java.util.Set;

/**
 * State and commands for one screen; reset, resetState and clear are separate members with no
 * order fixed here.
 */
public interface ScreenState {
    FileState getFileState();

    void setTitle(String title);

    void reset();

    void setStatus(int status);

    void setPaused(boolean paused);

    String getTitle();

    boolean isMuted();

    boolean isPaused();

    String getToken();

    boolean isSupported(byte action);

    Object getExtra(String key);

    void setDeviceName(String deviceName);

    BaseGranted getGrant();

    void setMuted(boolean muted);

    boolean canSend(byte id, int minApiLevel);

    boolean isOnline();

    int getSpeed();

    MirrorStartStatisticsMessage getMirrorStatistics();

    void setOnline(boolean online);

    int getStatus();

    void setLocked(boolean locked);

    /**
     * Raw List, since the element type is not fixed by this interface, so callers cast each
     * element.
     */
    List getClients();

    void setToken(String token);

    void setSpeed(int speed);

    void setPassword(String pwd);

    void clear();

    ScreenState copy();

    void setAllowed(boolean allowed);

    /**
     * Raw Set, with the same casting rule as getClients.
     */
    Set getSubscribers();

    void sendCommand(byte id);

    ScreenInfo getInfo(byte action);

    String getIp();

    byte getProtocolVersion();

    void setTimestamp(long ts);

    void setVolume(int volume);

    boolean isSelected();

    int getVolume();

    void setSelected(boolean selected);

    String getPassword();

    boolean setOption(String key, Object value);

    boolean isConnected();

    int getChannel();

    Message buildMessage(byte id);

    boolean isLocked();

    int getRetryCount();

    void setRecording(boolean isRecording);

    boolean isAllowed();

    void setLabel(String cast);

    void setChannel(int channel);

    void setQuality(int quality);

    void resetState();

    boolean isReady();

    void sendMessage(Message message, int timeout);

    void setPort(int port);

    void setEnabled(boolean enabled);

    String getSessionId();

    boolean isMirroring();

    void setPasswordValue(String password);

    int getWidth();

    int getHeight();

    String getName();

    boolean isActive();

    boolean isRunning();

    void setBrightness(int brightness);
}
