/*
 * Source-retained int constants for a report's send state; lint limits values annotated with it to
 * these four.
 */
package com.evrebex.libbluetoothid.hid.model

import androidx.annotation.IntDef

@IntDef(DataState.SENDING, DataState.SENDED, DataState.FAILED, DataState.NONE)
@Retention(AnnotationRetention.SOURCE)
annotation class DataState {
  companion object {
    const val SENDING = 1
    const val SENDED = 2
    const val FAILED = 3
    const val NONE = 4
  }
}
