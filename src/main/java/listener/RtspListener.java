package listener;

/**
 * Hears how the RTSP session with a Miracast source goes: the connection, the source's video
 * formats, its WFD 2 mode and the disconnect (teardown or lost heartbeat).
 */
public interface RtspListener {
    void onConnected();

    void onConnectFailed();

    void onDisconnected();

    void onVideoFormatsReceived();

    void setWfd2Mode(boolean wfd2);
}
