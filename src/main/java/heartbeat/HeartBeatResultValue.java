package heartbeat;

import java.util.List;

/**
 * Fields are final and non-null; equals accepts any HeartBeatResult and compares through its
 * getters.
 */
final class HeartBeatResultValue extends HeartBeatResult {

  private final String userAgent;
  private final List<String> usedDates;

  /**
   * A null userAgent or usedDates throws NullPointerException naming the field.
   */
  HeartBeatResultValue(String userAgent, List<String> usedDates) {
    if (userAgent == null) {
      throw new NullPointerException("Null userAgent");
    }
    this.userAgent = userAgent;
    if (usedDates == null) {
      throw new NullPointerException("Null usedDates");
    }
    this.usedDates = usedDates;
  }

  @Override
  public List<String> getUsedDates() {
    return usedDates;
  }

  @Override
  public String getUserAgent() {
    return userAgent;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HeartBeatResult) {
      HeartBeatResult that = (HeartBeatResult) o;
      return (this.userAgent.equals(that.getUserAgent()))
          && (this.usedDates.equals(that.getUsedDates()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003, then xor in each field hash in turn; uses the same two fields as
    // equals.
    int h = 1;
    h *= 1000003;
    h ^= this.userAgent.hashCode();
    h *= 1000003;
    h ^= this.usedDates.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "HeartBeatResult{"
        + "userAgent=" + userAgent + ", "
        + "usedDates=" + usedDates
        + "}";
  }

}
