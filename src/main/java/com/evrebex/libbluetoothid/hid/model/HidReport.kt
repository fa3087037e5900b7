/*
 * Holds one report: device kind, report id, payload bytes and a mutable send state.
 */
package com.evrebex.libbluetoothid.hid.model

data class HidReport(
  @DeviceType
  val deviceType: Int,
  val reportId: Int,
  val data: ByteArray,
  @DataState
  var dataState: Int = DataState.NONE
) {
  // dataState is left out of equality and hashing
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as HidReport

    if (deviceType != other.deviceType) return false
    if (reportId != other.reportId) return false
    // Compares array contents, so two reports with equal bytes match even as different arrays.
    if (!data.contentEquals(other.data)) return false

    return true
  }

  override fun hashCode(): Int {
    var result = deviceType
    result = 31 * result + reportId
    // contentHashCode keeps hashing consistent with contentEquals above.
    result = 31 * result + data.contentHashCode()
    return result
  }
}
