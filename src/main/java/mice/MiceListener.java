/*
 * Callbacks made for each ready or stop message received.
 */
package mice;

public interface MiceListener {
    void onStop(String remoteIp, String sessionCode);

    void onSourceReady(String remoteIp, int port, String sourceName, String sessionCode);
}
