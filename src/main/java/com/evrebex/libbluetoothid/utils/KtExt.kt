/*
 * Formats each byte as two uppercase hex digits plus a space, with a newline after every
 * countEachLine bytes.
 */
package com.evrebex.libbluetoothid.utils

fun ByteArray.toHexString(countEachLine: Int):String{
    val sb = StringBuilder()
    var i:Int = 0
    this.forEach {
        sb.append(String.format("%02X ", it))
        if (++i == countEachLine) {
            sb.append("\n")
            i = 0
        }
    }
    return sb.toString()
}
