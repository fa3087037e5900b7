/*
 * Connects sensor callbacks to a remote sensor service looked up by the name "sensor_service".
 * Each registration looks the service up again, wraps the caller's callback in a Binder stub that
 * packs the six received floats into a fresh array, and remembers the callback locally only after
 * the remote call succeeds. reConnect replays every remembered registration against the current
 * service.
 */
package com.renvivex.sdk.sensor;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import app.service.SDKServiceManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SDKSensorManager implements ISDKSensorRegistry {
  private static SDKSensorManager instance;
  private Map callbacks;
  /**
   * Keeps the last service that was found; a later failed lookup does not clear it.
   */
  private ISensorSocketService service;

  public static SDKSensorManager getInstance() {
    if (instance == null) {
      instance = new SDKSensorManager();
    }

    return instance;
  }

  private SDKSensorManager() {
    this.callbacks = new HashMap();
  }

  private boolean bindSensorService() {
    boolean result = false;
    IBinder sensorService = SDKServiceManager.getInstance().getService("sensor_service");
    if (sensorService != null) {
      this.service = ISensorSocketService.Stub.asInterface(sensorService);
      result = true;
    }

    return result;
  }

  /**
   * Removes the local entry first, so the package is forgotten even if the remote call fails; a
   * RemoteException is only logged.
   */
  @Override
  public void unRegisterCallBack(String packageName) {
    Log.d("SDKSensorManager", "unRegisterCallBack: " + packageName);
    if (this.callbacks != null) {
      this.callbacks.remove(packageName);
    }
    if (this.service != null) {
      try {
        this.service.unregisterCallback(packageName);
      } catch (RemoteException e) {
        Log.e("SDKSensorManager", "unRegisterCallBack: ", e);
      }
    }

  }

  @Override
  public boolean registerCallBack(String packageName, final SensorDataCallback callback) {
    Log.d("SDKSensorManager", "registerCallBack: " + packageName);
    // A failed lookup leaves success false but may still register with an older service, and the
    // return value below stays false.
    boolean success = this.bindSensorService();
    if (this.service != null) {
      try {
        this.service.registerCallback(packageName, new ISensorSocketCallback.Stub() {
          @Override
          public void onSensorData(float x, float y, float z, float x2, float y2, float z2, long timestamp) {
            // A new array per reading, so unlike the local sensor path each callback owns its
            // data.
            float[] data = new float[]{x, y, z, x2, y2, z2};
            callback.onDataChanged(data, timestamp);
          }
        });
        if (this.callbacks != null) {
          // Stored only after the remote call returned without an exception, so reConnect replays
          // only registrations that once succeeded.
          this.callbacks.put(packageName, callback);
        }
      } catch (RemoteException e) {
        Log.e("SDKSensorManager", "registerCallBack: ", e);
      }
    }

    return success && this.service != null;
  }

  // Registers every known callback again, e.g. after the sensor service restarted
  public void reConnect() {
    Log.i("SDKSensorManager", "reConnect: ");
    if (this.callbacks != null && !this.callbacks.isEmpty()) {
      Iterator keys = this.callbacks.keySet().iterator();

      // registerCallBack puts into this same map, but replacing the value of an existing key is
      // not a structural change, so the iteration continues.
      while (keys.hasNext()) {
        String packageName = (String) keys.next();
        this.registerCallBack(packageName, (SensorDataCallback) this.callbacks.get(packageName));
      }
    }

  }
}
