package connection;

/**
 * Work that runs once the OpenSDK service is connected.
 */
public interface ConnectAction {
    void onConnected();
}
