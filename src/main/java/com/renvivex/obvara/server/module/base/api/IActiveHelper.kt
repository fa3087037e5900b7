/*
 * Holds a LicenseInfo registration status and lets callers register observers and remove them.
 */
package com.renvivex.obvara.server.module.base.api

import app.license.LicenseInfo
import action.ObserverOwner

interface IActiveHelper : ObserverOwner {

    val registerStatus: LicenseInfo

    fun registerObserver()

    override fun removeObserver()
}
