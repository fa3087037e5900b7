/*
 * Gates share start and stop requests passing through an interceptor chain. For a start code, a
 * MirrorRequest flagged to pass audit goes straight on. Otherwise SessionManager's session
 * provider must exist and allow the session id; on approval the provider is told the share started
 * and the message proceeds. A denied or unready start returns false without proceeding, while stop
 * codes and all other codes always proceed.
 */
package com.renvivex.obvara.server.module.dongle.maxhub.service

import app.mirror.SessionManager
import com.renvivex.obvara.server.module.dongle.maxhub.service.base.MirrorRequest
import interceptor.Interceptor
import log.Logger

class AuditInterceptor : Interceptor {
    companion object {
        private const val TAG = "AuditInterceptor"
    }

    // request codes that start a share
    private val startMessage =
        listOf(
            1,
            16,
            18
        )

    // request codes that stop a share
    private val endMessage =
        listOf(
            2,
            17,
            19
        )

    override fun dispatch(chain: Interceptor.Chain?): Boolean {
        val message = chain!!.message()
        Logger.info(
            TAG,
            "requestCode = ${message.code()}"
        )
        val msg = message.body()
        if (message.code() in startMessage) {
            Logger.info(
                TAG,
                "audit onShareStarted ${message.sessionId()}"
            )
            // A bypassed start skips both the isAllowed check and onShareStarted, so the provider
            // never records this share.
            if (msg is MirrorRequest && msg.isPassAudit) {
                Logger.info(
                    TAG,
                    "audit could be passed by controller, device id is ${msg.sessionId}"
                )
                return chain.proceed(message)
            }
            if (SessionManager.getInstance().sessionProvider == null) {
                Logger.warn(
                    TAG,
                    "crcp service is not ready."
                )
                return false
            }
            return if (!SessionManager.getInstance().sessionProvider.isAllowed(message.sessionId())) {
                Logger.info(
                    TAG,
                    "audit denied this request!"
                )
                false
            } else {
                Logger.info(
                    TAG,
                    "audit pass this request!"
                )
                SessionManager.getInstance().sessionProvider.onShareStarted(message.sessionId())
                chain.proceed(message)
            }
        } else if (message.code() in endMessage) {
            Logger.info(
                TAG,
                "audit onShareStopped ${message.sessionId()}"
            )
            // Unlike the start path, a missing provider here does not stop the message; it still
            // proceeds below.
            SessionManager.getInstance().sessionProvider?.onShareStopped(message.sessionId())
        }
        return chain.proceed(message)
    }
}
