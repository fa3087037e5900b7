/*
 * Reports the two listening ports that a proxy server exposes to callers.
 */
package com.renvivex.obvara.server.module.network.proxy

interface IProxyServer {

    fun getProxyPort():Int

    fun getLocalSocketPort():Int

}
