package com.renvivex.libdiscovery

/** A service to publish: its type, name, the address it is reached at, port and text record. */
data class ServiceInfoBean(
    val serviceType: String,
    val friendlyName: String,
    val ip: String,
    val port: Int,
    val attr: HashMap<String, String>
)
