/*
 * Mutable settings for one screen recording: output path, whether system audio and the microphone
 * are captured, a volume for each, and a resolution code. RESOLUTION_720P and RESOLUTION_1080P
 * name the two resolution codes. A resolution left unset reads back as -1.
 */
package com.renvivex.sdk.model;

public class SDKScreenRecordConfig {
  public static final int RESOLUTION_720P = 0;
  public static final int RESOLUTION_1080P = 1;
  private String path;
  private boolean recordAudio;
  private boolean recordMicrophone;
  private int systemVolume;
  private int microphoneVolume;
  /**
   * Stays -1 when the no-argument or three-argument constructor is used, so -1 means neither
   * RESOLUTION_720P (0) nor RESOLUTION_1080P (1) was chosen.
   */
  private int resolution = -1;

  public SDKScreenRecordConfig() {
  }

  /**
   * Leaves resolution at -1 and both volumes at 0.
   */
  public SDKScreenRecordConfig(final String path, final boolean recordAudio, final boolean recordMicrophone) {
    this.path = path;
    this.recordAudio = recordAudio;
    this.recordMicrophone = recordMicrophone;
  }

  /**
   * The resolution is stored as given; nothing limits it to the two RESOLUTION_ constants.
   */
  public SDKScreenRecordConfig(String path, boolean recordAudio, boolean recordMicrophone, int resolution) {
    this.path = path;
    this.recordAudio = recordAudio;
    this.recordMicrophone = recordMicrophone;
    this.resolution = resolution;
  }

  public int getMicrophoneVolume() {
    return this.microphoneVolume;
  }

  public String getPath() {
    return this.path;
  }

  public int getResolution() {
    return this.resolution;
  }

  public int getSystemVolume() {
    return this.systemVolume;
  }

  public boolean isRecordAudio() {
    return this.recordAudio;
  }

  public boolean isRecordMicrophone() {
    return this.recordMicrophone;
  }

  /**
   * Stored as given; no range is checked here or in setSystemVolume.
   */
  public void setMicrophoneVolume(final int microphoneVolume) {
    this.microphoneVolume = microphoneVolume;
  }

  public void setPath(final String path) {
    this.path = path;
  }

  public void setRecordAudio(final boolean recordAudio) {
    this.recordAudio = recordAudio;
  }

  public void setRecordMicrophone(final boolean recordMicrophone) {
    this.recordMicrophone = recordMicrophone;
  }

  public void setResolution(int resolution) {
    this.resolution = resolution;
  }

  public void setSystemVolume(final int systemVolume) {
    this.systemVolume = systemVolume;
  }

  @Override
  public String toString() {
    // Prints the resolution under the label mResolution, not under the field name.
    return "SDKScreenRecordConfig{" +
            "path='" + this.path + '\''
            + ", isRecordAudio=" + this.recordAudio
            + ", isRecordMicrophone=" + this.recordMicrophone
            + ", systemVolume=" + this.systemVolume
            + ", microphoneVolume=" + this.microphoneVolume
            + ", mResolution=" + this.resolution
            + '}';
  }
}
