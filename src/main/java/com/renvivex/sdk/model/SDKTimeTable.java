/*
 * A time of day (hour and minute) plus the weekdays it repeats on. It is built only through the
 * validating newInstance factory.
 */
package com.renvivex.sdk.model;

import java.util.List;

public class SDKTimeTable {
  public List<SDKWeekDay> repeatingDays;
  public int targetHour;
  public int targetMinus;

  private SDKTimeTable() {
  }

  /**
   * Returns null when either time value is negative or the day list is null or empty; for example,
   * newInstance(7, 30, emptyList) gives null. Upper bounds are not checked.
   */
  public static SDKTimeTable newInstance(int targetHour, int targetMinus, List<SDKWeekDay> repeatingDays) {
    return targetHour >= 0 && targetMinus >= 0 && repeatingDays != null && !repeatingDays.isEmpty()
      ? new SDKTimeTable(targetHour, targetMinus, repeatingDays) : null;
  }

  private SDKTimeTable(int targetHour, int targetMinus, List repeatingDays) {
    this();
    this.targetHour = targetHour;
    this.targetMinus = targetMinus;
    // Keeps the caller's list reference, so later changes to that list show up in this table.
    this.repeatingDays = repeatingDays;
  }

  @Override
  public String toString() {
    return " HOUR: " + this.targetHour + " MINUS: " + this.targetMinus + " REPEAT: " + this.repeatingDays;
  }
}
