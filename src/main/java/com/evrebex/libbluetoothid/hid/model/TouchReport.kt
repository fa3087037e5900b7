/*
 * Collects touch points keyed by index and flattens them into one byte payload. Adding a point
 * whose index is already present replaces the old one, and indices above 5 are dropped.
 * toByteArray joins each point's 6-byte form, so three points give 18 bytes.
 */
package com.evrebex.libbluetoothid.hid.model

import android.util.SparseArray

class TouchReport {
  private val touchPoints = SparseArray<TouchPoint>(5)

  fun addTouchPoint(touchPoint: TouchPoint) {
    if (touchPoint.index > 5) return
    touchPoints.put(touchPoint.index, touchPoint)
  }

  fun addTouchPoint(index: Int, x: Int, y: Int, pressure: Int = 0, pressed: Boolean = false) {
    if (index > 5) return
    touchPoints.put(index, TouchPoint(index, x, y, pressure, pressed))
  }

  fun clearTouchPoints() {
    touchPoints.clear()
  }

  fun getTouchPoint(index: Int): TouchPoint? = touchPoints.get(index)

  fun getTouchPointCount() = touchPoints.size()

  /**
   * Points come back in ascending index order, since SparseArray keeps its keys sorted.
   */
  fun getTouchPoints(): List<TouchPoint> = (0 until touchPoints.size()).map { touchPoints.valueAt(it) }

  fun removeTouchPoint(touchPoint: TouchPoint) {
    if (touchPoint.index > 5) return
    touchPoints.remove(touchPoint.index)
  }

  fun toByteArray(): ByteArray {
    val touchPointCount = getTouchPointCount()
    return ByteArray(touchPointCount * 6).apply {
      for (index in 0 until touchPointCount) {
        // The n-th point in key order lands at offset n*6; for example, the second point fills
        // bytes 6 through 11.
        System.arraycopy(touchPoints.valueAt(index).toByteArray(), 0, this, index * 6, 6)
      }
    }
  }

  override fun toString(): String {
    return "TouchReport(touchPoints=$touchPoints)"
  }
}
