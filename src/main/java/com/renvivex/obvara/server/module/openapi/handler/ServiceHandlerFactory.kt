/*
 * Maps a request namespace to its handler, creating each handler on first request and returning
 * the cached instance afterward; an unknown namespace throws IllegalArgumentException.
 */
package com.renvivex.obvara.server.module.openapi.handler

object ServiceHandlerFactory {
    private val cacheHandler = mutableMapOf<String, IServiceHandler>()

    fun getServiceHandler(namespace: String): IServiceHandler {
        cacheHandler[namespace]?.let { return it }
        val serviceHandler = when (namespace) {
            "share.activate" -> ActivateServiceHandler()
            "share.settings" -> SettingsServiceHandler()
            "share.pincodeinfo" -> PinCodeServiceHandler()
            else -> throw IllegalArgumentException("Unknown namespace: $namespace")
        }
        // Only a matched namespace is cached, so a failed lookup leaves the map unchanged.
        cacheHandler[namespace] = serviceHandler
        return serviceHandler
    }
}
