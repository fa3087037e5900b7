package listener;

/**
 * Takes the server ports the source named in its SETUP reply.
 */
public interface AuthHandler {
    void onServerPorts(int rtpPort, int rtcpPort);
}
