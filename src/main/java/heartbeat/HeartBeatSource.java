package heartbeat;

import tasks.PendingOperation;

public interface HeartBeatSource {
  /**
   * Callers receive the heartbeat work as a PendingOperation.
   */
  PendingOperation getTask();
}
