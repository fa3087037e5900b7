/*
 * Adds and removes webcast mirroring modules by identifier and reports WAN support.
 */
package com.renvivex.obvara.server.module.base.api

interface IWebcastManager {

    fun isSupportWan(): Boolean

    fun addWebcastMirroringModule(identifier: String): IWebcastMirroringModule

    fun removeWebcastMirroringModule(identifier: String)
}
