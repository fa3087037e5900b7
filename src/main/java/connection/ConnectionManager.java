package connection;

import java.util.Map;
import java.util.Set;

/**
 * Starts, tracks and tears down sessions. Disconnect is by device id.
 */
public interface ConnectionManager {

    void start();

    Map getSessions();

    void connect(Set<String> listeners, EventListener2 callback);

    void disconnect(String deviceId);

    void destroy();
}
