package callback;

/**
 * Told when the message center's connection to its server comes up or goes down.
 */
public interface ConnectionChangedListener {
    void onConnectionChanged(boolean isConnected);
}
