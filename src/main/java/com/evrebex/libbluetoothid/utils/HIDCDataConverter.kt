package com.evrebex.libbluetoothid.utils

import com.evrebex.libbluetoothid.hid.model.TouchReport

/**
 * TouchReport 数据转换器
 */
interface HIDCDataConverter {
    /**
     * 把 TouchReport 数据转换为 byteArray
     * @param report TouchReport
     * @return byteArray
     */
    fun convert(report: TouchReport): ByteArray
}
