/*
 * Holds an IP, network name, pin code, and integer network status and type.
 */
package com.renvivex.obvara.server.module.base.api.network

data class PinNetInfo(
    val ip: String,
    val networkName: String,
    val pinCode: String,
    val netStatus:Int,
    val netType:Int
)
