/*
 * Server-side sync queries and actions: member checks by IP or by ScreenState, the shared-to-main
 * count, service and broadcast status, and ending copying or sharing.
 */
package com.renvivex.obvara.server.module.base.api

import app.screen.state.ScreenState

interface IScreenSyncServerLogic {

    fun endShareToMain(deviceInfo: ScreenState)

    fun isCurrentSyncMemberDevice(ip: String): Boolean

    fun isCurrentSyncMemberDevice(deviceInfo: ScreenState): Boolean

    /**
     * onlyToMain is a nullable Boolean, so callers can pass null as a third choice besides true
     * and false.
     */
    fun isSyncMemberDevice(onlyToMain: Boolean?): Boolean

    fun endCopying()

    fun getSharedToMainDeviceCount(): Int

    fun isServiceRegistered(): Boolean

    fun isBroadcasting(): Boolean
}
