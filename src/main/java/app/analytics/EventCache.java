package app.analytics;

/**
 * Takes the events the queue hands on; FileEventCache keeps them until they are reported.
 */
public interface EventCache {
    void addEvent(Object event);
}
