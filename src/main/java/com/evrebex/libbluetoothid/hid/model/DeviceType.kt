/*
 * Source-retained int constants naming a report's device kind; lint limits annotated Int values to
 * these five, and nothing remains at runtime.
 */
package com.evrebex.libbluetoothid.hid.model

import androidx.annotation.IntDef

@IntDef(
  DeviceType.DEVICE_MOUSE,
  DeviceType.DEVICE_KEYBOARD,
  DeviceType.DEVICE_SCREEN,
  DeviceType.DEVICE_GLOBAL_MOUSE,
  DeviceType.DEVICE_NONE
)
@Retention(AnnotationRetention.SOURCE)
annotation class DeviceType {
  companion object {
    const val DEVICE_MOUSE = 0x01
    const val DEVICE_KEYBOARD = 0x02
    const val DEVICE_SCREEN = 0x03
    const val DEVICE_GLOBAL_MOUSE = 0x04
    const val DEVICE_NONE = 0x05
  }
}
