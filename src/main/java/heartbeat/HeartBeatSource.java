package heartbeat;

import com.google.android.gms.tasks.Task;

public interface HeartBeatSource {
  /**
   * Callers receive the heartbeat work as a Task.
   */
  Task getTask();
}
