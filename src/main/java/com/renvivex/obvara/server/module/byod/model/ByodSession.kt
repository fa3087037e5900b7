/*
 * Mutable per-session record keyed by sessionId; its var fields can be changed in place after the
 * session is built from a prepare request.
 */
package com.renvivex.obvara.server.module.byod.model

import com.renvivex.obvara.protocol.byod.ByodPrepareRequest

data class ByodSession(
    val sessionId: String,
    var videoDeviceId: String? = "",
    var audioDeviceId: String? = "",
    var channelIp: String = "",
    var deviceIdentifier: String = "",
    var status: Int = SessionStatus.STATUE_WAITING_VERIFY
) {
    companion object {
        /**
         * Copies only the session id and the two device ids, so channelIp and deviceIdentifier
         * stay empty and status starts at STATUE_WAITING_VERIFY.
         */
        fun copyFrom(prepareRequest: ByodPrepareRequest): ByodSession {
            return ByodSession(
                prepareRequest.sessionId,
                prepareRequest.videoDeviceId,
                prepareRequest.audioDeviceId
            )
        }
    }
}
