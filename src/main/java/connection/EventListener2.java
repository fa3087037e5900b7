package connection;

/**
 * Receives the events a listener was registered for, by name with their JSON body.
 */
public interface EventListener2 {
    void onEvent(String event, String body);
}
