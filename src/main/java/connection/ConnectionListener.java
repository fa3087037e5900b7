package connection;

/**
 * Callbacks for the result of a connection attempt and a later drop.
 */
public interface ConnectionListener {

    void onSuccess();

    void onFailed();

    void onDisconnect(Exception e);
}
