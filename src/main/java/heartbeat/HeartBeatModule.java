package heartbeat;

/**
 * Marks a component that takes part in heartbeats; HeartBeatFactory puts one into the set.
 */
public interface HeartBeatModule {
}
