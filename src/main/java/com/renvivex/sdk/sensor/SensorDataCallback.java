package com.renvivex.sdk.sensor;

/**
 * Receives tilt sensor values with their timestamp.
 */
public interface SensorDataCallback {
    void onDataChanged(float[] data, long timestamp);
}
