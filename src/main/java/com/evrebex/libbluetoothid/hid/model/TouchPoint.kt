package com.evrebex.libbluetoothid.hid.model

import android.os.SystemClock

/**
 * Touch State
 *
 * @param index 0 ~ 5
 * @param x
 * @param y
 * @param pressed
 */
data class TouchPoint(
  val index: Int,
  var x: Int,
  var y: Int,
  var pressure: Int = 0,
  var pressed: Boolean = false,
  var scanTime: Int = SystemClock.uptimeMillis().toInt()
) {
  /**
   * Splits the low 16 bits big-endian, e.g. 0x1234 gives [0x12, 0x34]; higher bits are dropped.
   */
  private fun toByteArray(value: Int) = byteArrayOf(
    (value shr 8 and 0xFF).toByte(),
    (value and 0xFF).toByte()
  )

  // 6 bytes: pressed | index | x lsb | x msb | y lsb | y msb
  fun toByteArray(): ByteArray {
    val xBytes = toByteArray(x)
    val yBytes = toByteArray(y)
    // Emitted little-endian, e.g. x = 300 (0x012C) gives 0x2C then 0x01.
    return byteArrayOf(
      (if (pressed) 0x01 else 0x00).toByte(), // pressed -> 1
      index.toByte(),
      xBytes[1], // x lsb
      xBytes[0], // x msb
      yBytes[1], // y lsb
      yBytes[0], // y msb
    )
  }

  override fun toString(): String {
    return "TouchPoint(index=$index, x=$x, y=$y)"
  }
}
