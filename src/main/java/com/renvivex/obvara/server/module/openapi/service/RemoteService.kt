/*
 * Remote service contract: optional lifecycle hooks plus the exposed service object.
 */
package com.renvivex.obvara.server.module.openapi.service

interface RemoteService {

    fun onCreate() {}

    fun onDestroy() {}

    fun getService(): Any
}
