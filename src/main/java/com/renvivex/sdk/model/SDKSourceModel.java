/*
 * Describes one input source for display. It holds the source item, its original name, a display
 * name that may differ, and flags for visibility, current signal and hiding when there is no
 * signal. Identity comes only from the source item.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;

public class SDKSourceModel {
  public ISDKSourceHelper.SDKSourceItem sourceItem;
  public String name;
  public String originName;
  public boolean visible = true;
  public boolean hasSignal = false;
  public boolean hideWhenNoSignal = false;

  public SDKSourceModel() {
  }

  /**
   * The chained three-argument constructor already sets sourceItem, originName and name, so this
   * constructor only changes visible.
   */
  public SDKSourceModel(ISDKSourceHelper.SDKSourceItem sourceItem, String originName, String name, boolean visible) {
    this(sourceItem, originName, name);
    this.sourceItem = sourceItem;
    this.originName = originName;
    this.name = name;
    this.visible = visible;
  }

  public SDKSourceModel(ISDKSourceHelper.SDKSourceItem sourceItem, String originName, String name) {
    this.sourceItem = sourceItem;
    this.originName = originName;
    this.name = name;
  }

  public SDKSourceModel(ISDKSourceHelper.SDKSourceItem sourceItem, String originName, String name, boolean visible, boolean hideWhenNoSignal) {
    this(sourceItem, originName, name, visible);
    this.hideWhenNoSignal = hideWhenNoSignal;
  }

  /**
   * The display name starts out equal to originName.
   */
  public SDKSourceModel(ISDKSourceHelper.SDKSourceItem sourceItem, String originName) {
    this.sourceItem = sourceItem;
    this.originName = originName;
    this.name = originName;
  }

  /**
   * sourceItem must not be null, because its name() becomes both originName and the display name.
   */
  public SDKSourceModel(ISDKSourceHelper.SDKSourceItem sourceItem) {
    this.sourceItem = sourceItem;
    this.originName = sourceItem.name();
    this.name = this.originName;
  }

  @Override
  public boolean equals(Object o) {
    // Compares sourceItem with ==, so two models are equal when they hold the same item instance,
    // whatever their names or flags.
    return o != null && getClass() == o.getClass() && this.sourceItem == ((SDKSourceModel) o).sourceItem;
  }

  @Override
  public int hashCode() {
    // Hashes only the item, which keeps hashCode in line with equals; a null item hashes to 0.
    ISDKSourceHelper.SDKSourceItem item = this.sourceItem;
    return item != null ? item.hashCode() : 0;
  }

  @Override
  public String toString() {
    // Calls sourceItem.name(), so a model built without an item throws NullPointerException here.
    return "SourceModel{name='" + this.name + "', sourceItem=" + this.sourceItem.name() + ", originName='" + this.originName + "', visible='" + this.visible + "', hasSignal='" + this.hasSignal + "', hideWhenNoSignal='" + this.hideWhenNoSignal + "'}";
  }
}
