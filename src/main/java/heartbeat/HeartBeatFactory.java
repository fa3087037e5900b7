package heartbeat;

import di.ComponentEntry;

public abstract class HeartBeatFactory {
  /**
   * Each call builds a new anonymous HeartBeatModule, registered under the HeartBeatModule type.
   */
  public static ComponentEntry create() {
    return ComponentEntry.create(new HeartBeatModule() {}, HeartBeatModule.class);
  }
}
