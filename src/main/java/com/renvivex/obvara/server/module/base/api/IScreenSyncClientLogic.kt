/*
 * Client-side sync state: a settable connected master id, a master-screen flag and a control mode.
 */
package com.renvivex.obvara.server.module.base.api

interface IScreenSyncClientLogic {

    var connectedMasterId: String?

    val isMasterScreen: Boolean

    val controlMode: Int

    fun endCopying()
}
