/*
 * Declares the operations GlobalAirPlayLogic uses to drive an AirPlay server: naming, starting and
 * stopping, active IP, connection control, pending-request cancellation and a callback for session
 * information.
 */
package app.airplay;

public interface AirPlayServer2 {
    void setDeviceName(String deviceName);

    void startServer();

    void stop();

    boolean isServerRunning();

    void closeConnection(String ip);

    void release();

    void setActiveIp(String address);

    AirPlayServiceFactory getFactory();

    void requestKeyFrame(String target);

    void setCallback(AirPlayServer2.AirPlayServerCallback callback);

    void cancelPending();

    public interface AirPlayServerCallback {
        void onSessionInfo(String actionKey, String deviceName, String model, String deviceId);
    }
}
