/*
 * Registers or removes one sensor data callback per package name, and hides whether readings come
 * from local hardware or a remote service.
 */
package com.renvivex.sdk.sensor;

public interface ISDKSensorRegistry {
  void unRegisterCallBack(String packageName);
  /**
   * The boolean reports whether the registration took effect, as each implementation decides.
   */
  boolean registerCallBack(String packageName, SensorDataCallback callback);
}
