/*
 * Before passing each message on, resets the screen helper's modules when a code-1 cast request
 * carries mode MODE_TERMINAL_OTHERS; every message then proceeds.
 */
package com.renvivex.obvara.server.module.dongle.maxhub.service

import app.AppContext
import com.renvivex.obvara.server.module.dongle.maxhub.service.base.MirrorRequest
import interceptor.Interceptor
import log.Logger

class CastModeInterceptor : Interceptor {
    companion object {
        private const val TAG = "CastModeInterceptor"

        const val MODE_TERMINAL_OTHERS = 1
    }

    override fun dispatch(chain: Interceptor.Chain): Boolean {
        val message = chain.message()
        // terminal cast request
        if (message.code() == 1) {
            // A code-1 body that is not a MirrorRequest throws ClassCastException here.
            val request = message.body() as MirrorRequest
            Logger.info(TAG, "mode: ${request.mode}")
            if (MODE_TERMINAL_OTHERS == request.mode) {
                AppContext.getScreenHelper().resetModules()
            }
        }
        return chain.proceed(message)
    }
}
