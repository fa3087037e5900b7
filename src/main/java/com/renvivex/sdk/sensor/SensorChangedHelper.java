/*
 * Single-instance enum that turns raw six-value sensor readings into a screen orientation type and
 * a tilt angle, and posts both to listeners. initSensorType chooses the source: the local hardware
 * registry with DegreesHelper type 1 on Android P or later, otherwise the remote service registry
 * with type 3. requestSDKSensor registers one data callback. Each reading goes through
 * DegreesHelper, and only a change of more than 0.1 degrees triggers a type message followed by a
 * degree message on mHandler. unRequestSDKSensor removes the callback and clears every listener.
 */
package com.renvivex.sdk.sensor;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public enum SensorChangedHelper {
  I;
  public static final int SENSOR_ROTATE = 3;
  public static final int SENSOR_H = 1;
  private static final int DISTANCE = 2;
  private static final int WHAT_SENSOR_CHANGED = 2;
  private static final int WHAT_SENSOR_DEGREES_CHANGED = 1;
  public static final int SENSOR_V = 2;
  private DegreesHelper mDegreesHelper;
  /**
   * Created with the no-argument constructor, so it uses the looper of the thread that first
   * touches I, and listeners run on that thread.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      int type = msg.what;
      Iterator iterator;
      if (type == WHAT_SENSOR_DEGREES_CHANGED) {
        iterator = SensorChangedHelper.this.mOnSensorDegreesChangedListeners.iterator();

        while (iterator.hasNext()) {
          ((DegreesChangedListener) iterator.next()).onSensorDegreesChanged((Float) msg.obj);
        }
      } else if (type == WHAT_SENSOR_CHANGED) {
        iterator = SensorChangedHelper.this.mOnSensorChangedListeners.iterator();

        while (iterator.hasNext()) {
          ((SensorChangedListener) iterator.next()).onSensorChanged((Integer) msg.obj);
        }
      }

    }
  };
  private ISDKSensorRegistry mISDKSensorManager;
  /**
   * -1 means no angle has been reported yet.
   */
  private float mPreDegrees;
  private List<SensorChangedListener> mOnSensorChangedListeners;
  private boolean mRequested;
  private List<DegreesChangedListener> mOnSensorDegreesChangedListeners;
  private int mType;

  private SensorChangedHelper() {
    this.mType = -1;
    this.mPreDegrees = -1.0F;
    this.mOnSensorChangedListeners = new ArrayList();
    this.mOnSensorDegreesChangedListeners = new ArrayList();
    this.mRequested = false;
  }

  private void handleSensorChanged(int type) {
    Message msg = new Message();
    // Autoboxed to Integer, matching the cast in handleMessage.
    msg.obj = type;
    msg.what = WHAT_SENSOR_CHANGED;
    this.mHandler.sendMessage(msg);
  }

  private void handleSensorDegreesChanged(float degrees) {
    Message msg = new Message();
    msg.obj = degrees;
    msg.what = WHAT_SENSOR_DEGREES_CHANGED;
    this.mHandler.sendMessage(msg);
  }

  private boolean isFloatSame(float f1, float f2) {
    return Math.abs(f1 - f2) <= 0.1D;
  }

  private void sensorChanged(float[] sensor, long timeStamp) {
    DegreesHelper mDegreesHelper = this.mDegreesHelper;
    if (mDegreesHelper != null) {
      // Passes accelerometer X and Y (slots 0 and 1) and gyroscope Z (slot 5), following the array
      // layout the registries fill.
      float degree = mDegreesHelper.filterDegrees(sensor[0], sensor[1], sensor[5], timeStamp);
      float preDegrees = this.mPreDegrees;
      // Readings that differ from the last reported angle by 0.1 degrees or less are dropped
      // without notifying anyone.
      if (preDegrees == -1.0F || !this.isFloatSame(degree, preDegrees)) {
        // Near 0 degrees is horizontal, near +/-90 degrees is vertical, anything else is rotated
        if (degree <= 2.0F && degree >= -2.0F) {
          this.mType = SENSOR_H;
        } else if (degree <= 90.0F && degree >= 88.0F || degree >= -90.0F && degree <= -88.0F) {
          this.mType = SENSOR_V;
        } else {
          this.mType = SENSOR_ROTATE;
        }

        // The type message is queued before the degree message, so listeners get them in that
        // order.
        this.handleSensorChanged(this.mType);
        this.handleSensorDegreesChanged(degree);
        this.mPreDegrees = degree;
      }

    }
  }

  public void addSensorChangedListener(SensorChangedListener listener) {
    this.mOnSensorChangedListeners.add(listener);
  }

  public void addSensorDegreesChangedListener(DegreesChangedListener listener) {
    this.mOnSensorDegreesChangedListeners.add(listener);
  }

  /**
   * Returns 0 until the first angle has been reported.
   */
  public float getCurrentDegrees() {
    float degrees = this.mPreDegrees;
    if (degrees == -1.0F) {
      degrees = 0.0F;
    }

    return degrees;
  }

  /**
   * Returns SENSOR_H until the first reading has set a type.
   */
  public int getCurrentType() {
    int type = this.mType;
    if (type == -1) {
      type = SENSOR_H;
    }

    return type;
  }

  public void initSensorType() {
    SensorType type = SensorType.MCU;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      type = SensorType.ANDROID;
    }

    this.initSensorType(type);
  }

  public void initSensorType(SensorType sensorType) {
    if (sensorType == SensorType.ANDROID) {
      this.mISDKSensorManager = AndroidSensorManager.getInstance();
      // Type 1 keeps the raw angle, while type 3 for the MCU path mirrors it to 90 minus the
      // angle.
      this.mDegreesHelper = new DegreesHelper(1);
    } else if (sensorType == SensorType.MCU) {
      this.mISDKSensorManager = SDKSensorManager.getInstance();
      this.mDegreesHelper = new DegreesHelper(3);
    }

  }

  public void removeSensorChangedListener(SensorChangedListener listener) {
    this.mOnSensorChangedListeners.remove(listener);
  }

  public void removeSensorDegreesChangedListener(DegreesChangedListener listener) {
    this.mOnSensorDegreesChangedListeners.remove(listener);
  }

  /**
   * Chooses the sensor source by API level when none has been set. It registers only while
   * mRequested is false, and mRequested takes the registry's return value, so a false result lets
   * the next call register again.
   */
  public void requestSDKSensor(String packageName) {
    if (this.mISDKSensorManager == null) {
      this.initSensorType();
    }

    if (!this.mRequested) {
      this.mRequested = this.mISDKSensorManager.registerCallBack(packageName, new SensorDataCallback() {
        @Override
        public void onDataChanged(float[] data, long timestamp) {
          SensorChangedHelper.this.sensorChanged(data, timestamp);
        }
      });
    }

  }

  /**
   * Does nothing unless a request is recorded; it also drops every listener, so they must be added
   * again after the next request.
   */
  public void unRequestSDKSensor(String packageName) {
    if (this.mRequested) {
      ISDKSensorRegistry manager = this.mISDKSensorManager;
      if (manager != null) {
        manager.unRegisterCallBack(packageName);
        this.mOnSensorChangedListeners.clear();
        this.mOnSensorDegreesChangedListeners.clear();
        this.mRequested = false;
      }
    }

  }

  public interface DegreesChangedListener {
    void onSensorDegreesChanged(float degrees);
  }

  public interface SensorChangedListener {
    void onSensorChanged(int type);
  }

}
