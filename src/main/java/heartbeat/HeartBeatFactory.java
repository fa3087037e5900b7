package heartbeat;

import com.google.firebase.components.Component;

public abstract class HeartBeatFactory {
  /**
   * Each call builds a new anonymous HeartBeatModule, put into the HeartBeatModule set.
   */
  public static Component create() {
    return Component.intoSet(new HeartBeatModule() {}, HeartBeatModule.class);
  }
}
