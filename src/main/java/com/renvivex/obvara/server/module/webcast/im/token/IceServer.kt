package com.renvivex.obvara.server.module.webcast.im.token

/**
 * One ICE server: serverType 1 is TURN, any other STUN; expireAt is in epoch milliseconds (0 or
 * less: no expiry); the port may be empty.
 */
data class IceServer(
    val host: String?,
    val port: String?,
    val serverType: Int,
    val username: String?,
    val password: String?,
    val expireAt: Long
)
