package com.renvivex.obvara.server.module.webcast.im.token

/**
 * The cloud's answer with the ICE (STUN/TURN) servers for web cast peers, as Gson reads it:
 * data.services[]. IceUtil turns it into WebRTC ICE servers and its earliest expiry.
 */
data class IceServerResponse(val data: Data?) {
    data class Data(val services: List<IceServer>?)
}
