/*
 * Pairs an integer type code with a string value as one system data entry, and implements
 * SDKParsable.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKSystemData implements SDKParsable {
  private int type;
  private String value;

  /**
   * Private, so every instance gets its type and value through the public constructor.
   */
  private SDKSystemData() {
  }

  public SDKSystemData(int type, String value) {
    this();
    this.type = type;
    this.value = value;
  }

  public int getType() {
    return this.type;
  }

  public String getValue() {
    return this.value;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
