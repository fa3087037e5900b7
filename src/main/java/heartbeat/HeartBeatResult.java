package heartbeat;

import java.util.List;

public abstract class HeartBeatResult {
  /**
   * Neither argument may be null; the value class throws NullPointerException otherwise.
   */
  public static HeartBeatResult create(String userAgent, List<String> usedDates) {
    return new HeartBeatResultValue(userAgent, usedDates);
  }

  public abstract List<String> getUsedDates();

  public abstract String getUserAgent();
}
