/*
 * Reads the device accelerometer and gyroscope and fans each reading out to callbacks keyed by
 * package name. The first registration lazily starts a dedicated handler thread for sensor events
 * and registers a broadcast receiver for offset corrections. Each event writes its three values
 * into one shared six-slot array: accelerometer in slots 0-2, gyroscope in slots 3-5. The whole
 * array then goes to every callback, and the accelerometer X and Y values have calibration offsets
 * from system properties taken off. Removing the last callback stops sensor delivery, but the
 * thread and receiver stay.
 */
package com.renvivex.sdk.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemProperties;
import android.util.Log;

import com.renvivex.sdk.OpenSDK;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AndroidSensorManager implements ISDKSensorRegistry {
  private static AndroidSensorManager instance;
  private float offsetX;
  private float offsetY;
  private SensorManager sensorManager;
  private Handler handler;
  /**
   * Maps package name to SensorDataCallback. It is a ConcurrentHashMap, so null keys or values
   * throw NullPointerException.
   */
  private Map callbacks;
  /**
   * The same array instance goes to every callback on every event and is overwritten in place, so
   * callbacks that need a snapshot must copy it.
   */
  private float[] sensorData;
  private SensorEventListener sensorListener = new SensorEventListener() {
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
      // Accelerometer fills slots 0-2, gyroscope fills slots 3-5
      if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
        // X is negated before the offset is removed; for example, a raw X of 1.5 with offsetX 0.5
        // stores -2.0.
        AndroidSensorManager.this.sensorData[0] = -event.values[0] - AndroidSensorManager.this.offsetX;
        AndroidSensorManager.this.sensorData[1] = event.values[1] - AndroidSensorManager.this.offsetY;
        AndroidSensorManager.this.sensorData[2] = event.values[2];
        AndroidSensorManager.this.dispatchSensorData(event.timestamp);
      } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
        AndroidSensorManager.this.sensorData[3] = event.values[0];
        AndroidSensorManager.this.sensorData[4] = event.values[1];
        AndroidSensorManager.this.sensorData[5] = event.values[2];
        AndroidSensorManager.this.dispatchSensorData(event.timestamp);
      }

    }
  };

  private void dispatchSensorData(long timestamp) {
    // The lookup below can return null if another thread removed the key after the iterator
    // returned it, so null is skipped.
    Iterator keys = this.callbacks.keySet().iterator();

    while (keys.hasNext()) {
      String key = (String) keys.next();
      SensorDataCallback callback = (SensorDataCallback) this.callbacks.get(key);
      if (callback != null) {
        callback.onDataChanged(this.sensorData, timestamp);
      }
    }

  }

  /**
   * Reloads the X and Y offsets each time the correction broadcast registered in initSensors
   * arrives.
   */
  private BroadcastReceiver accOffsetReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      AndroidSensorManager.this.loadAccOffsets();
    }
  };

  /**
   * Lazily creates one shared instance on first call.
   */
  public static AndroidSensorManager getInstance() {
    if (instance == null) {
      instance = new AndroidSensorManager();
    }

    return instance;
  }

  private AndroidSensorManager() {
    this.callbacks=new ConcurrentHashMap();
    this.sensorData=new float[6];
    // Offsets are read once at construction so the first events are already corrected.
    this.loadAccOffsets();
  }

  private void initSensors() {
    this.sensorManager = (SensorManager) OpenSDK.getInstance().getContext().getSystemService("sensor");
    // Sensor events are delivered on this thread's looper, not on the caller's thread.
    HandlerThread thread = new HandlerThread("AndroidSensorManager");
    thread.start();
    this.handler = new Handler(thread.getLooper());
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.renvivex.action.ACC_OFFSET_CORRECTION");
    OpenSDK.getInstance().getContext().registerReceiver(this.accOffsetReceiver, filter);
  }

  /**
   * Runs on every registration; initSensors runs only while sensorManager is still null, so the
   * thread and receiver are set up once.
   */
  private void registerSensors() {
    if (this.sensorManager == null) {
      this.initSensors();
    }

    this.sensorManager.registerListener(this.sensorListener, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST, this.handler);
    this.sensorManager.registerListener(this.sensorListener, this.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_FASTEST, this.handler);
  }

  private void unregisterSensors() {
    if (this.sensorManager != null) {
      this.sensorManager.unregisterListener(this.sensorListener);
    }

  }

  /**
   * Missing properties default to "0.0"; a non-numeric value makes Float.valueOf throw
   * NumberFormatException.
   */
  private void loadAccOffsets() {
    this.offsetX = Float.valueOf(SystemProperties.get("persist.sys.acc.offsetX", "0.0"));
    this.offsetY = Float.valueOf(SystemProperties.get("persist.sys.acc.offsetY", "0.0"));
  }

  @Override
  public void unRegisterCallBack(String packageName) {
    Log.d("AndroidSensorManager", "unRegisterCallBack: " + packageName);
    this.callbacks.remove(packageName);
    // Sensors are released only when no package is left.
    if (this.callbacks.isEmpty()) {
      this.unregisterSensors();
    }

  }

  @Override
  public boolean registerCallBack(String packageName, SensorDataCallback callback) {
    Log.d("AndroidSensorManager", "registerCallBack: " + packageName);
    this.callbacks.put(packageName, callback);
    // Always true right after the put, so the sensors are registered again on every call.
    if (!this.callbacks.isEmpty()) {
      this.registerSensors();
    }

    // Returns false whatever happens, so callers that store this result will see a failed request.
    return false;
  }
}
