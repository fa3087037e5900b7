/*
 * Turns accelerometer X and Y plus a rotation rate into a tilt angle between 0 and 90 degrees.
 * Each call first low-pass filters X and Y, using a weight that shrinks as the rotation rate
 * grows. It then takes the arctangent of their ratio and, for sensor type 3, mirrors it to 90
 * minus the angle. A filter then holds the previous angle against sudden jumps and small
 * reversals, and the result is snapped to 0 or 90 near the ends. State carries over between calls,
 * so one instance must see a single stream of readings in time order.
 */
package com.renvivex.sdk.sensor;

import sysutil.Logger;

public class DegreesHelper {
  /**
   * True after the last accepted move of 3 degrees or more went down.
   */
  private boolean descending = false;
  private float lastDegrees;
  private long lastTimestamp;
  private float[] smoothed = new float[2];
  private int sensorType;

  public DegreesHelper(int type) {
    this.sensorType = type;
  }

  // Smoothing weight that drops as the rotation rate grows
  private float computeWeight(float z) {
    // Weight falls linearly from 0.8 at a rate of 0 to 0 at a rate of about 30.5; for example, |z|
    // = 15.258789 gives 0.8 - 0.4 = 0.4. The max() keeps the clamped value from going below 0.
    float absZ = Math.min(Math.abs(z), 30.517578F);
    return Math.max(0.0F, 0.8F - absZ / 38.146973F);
  }

  private float normalizeDegrees(float degrees) {
    Logger.debug("DegreesHelper", "degress: " + degrees);
    // Snaps only the returned value; lastDegrees keeps the unsnapped angle, so the filter still
    // works on the true readings.
    if (degrees <= 5.0F) {
      degrees = 0.0F;
    } else if (degrees >= 85.0F) {
      degrees = 90.0F;
    }

    return degrees;
  }

  private float computeRawDegrees(float x, float y, float z) {
    float weight = this.computeWeight(z);
    this.smoothed[0] = this.smoothed[0] * weight + x * (1.0F - weight);
    this.smoothed[1] = this.smoothed[1] * weight + y * (1.0F - weight);
    // atan gives -90 to 90 degrees; a smoothed Y of 0 with positive X gives 90.
    float degrees = (float) Math.toDegrees(Math.atan(this.smoothed[0] / this.smoothed[1]));
    // Negative angles become 0 or 90 depending on which side of 45 they fall, so the result always
    // lies between 0 and 90.
    if (degrees < 0.0F) {
      if (Math.abs(degrees) > 45.0F) {
        degrees = 90.0F;
      } else {
        degrees = 0.0F;
      }
    }

    if (3 == this.sensorType) {
      // Mirrors the angle, so 30 becomes 60 for this sensor type.
      degrees = 90.0F - Math.abs(degrees);
    }

    return degrees;
  }

  // Keeps the previous angle for sudden jumps within 120 ms and for small moves against the last direction
  public float filterDegrees(float x, float y, float z, long timestamp) {
    float degrees = this.computeRawDegrees(x, y, z);
    // Timestamps are in nanoseconds, so 120000000 is the 120 ms window. The first call compares
    // with a last timestamp of 0, so real readings usually pass.
    if (Math.abs(degrees - this.lastDegrees) >= 3.0F && timestamp - this.lastTimestamp < 120000000L) {
      degrees = this.lastDegrees;
    } else if (this.descending && degrees - this.lastDegrees > 0.0F && degrees - this.lastDegrees < 3.0F) {
      degrees = this.lastDegrees;
    } else if (!this.descending && degrees - this.lastDegrees < 0.0F && degrees - this.lastDegrees > -3.0F) {
      degrees = this.lastDegrees;
    } else {
      // The direction flips only on moves of 3 degrees or more; a move of exactly 0 still lands
      // here and refreshes the timestamp.
      if (degrees - this.lastDegrees >= 3.0F) {
        this.descending = false;
      } else if (degrees - this.lastDegrees <= -3.0F) {
        this.descending = true;
      }

      this.lastDegrees = degrees;
      this.lastTimestamp = timestamp;
    }

    return this.normalizeDegrees(degrees);
  }
}
