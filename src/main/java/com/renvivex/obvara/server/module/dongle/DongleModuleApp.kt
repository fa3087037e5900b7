/*
 * Module startup hook. The high-priority pass only logs, while the low-priority pass creates a
 * DongleLogic for the application and keeps it.
 */
package com.renvivex.obvara.server.module.dongle

import android.app.Application
import com.renvivex.obvara.server.module.base.BaseAppInit
import com.renvivex.obvara.server.module.dongle.logic.DongleLogic
import log.Logger

class DongleModuleApp : BaseAppInit {

    private var dongleLogic: DongleLogic? = null

    override fun initWithHighPriority(application: Application): Boolean {
        Logger.info(TAG, "initWithHighPriority===")
        return true
    }

    override fun initWithLowPriority(application: Application): Boolean {
        Logger.info(TAG, "initWithLowPriority===")
        // A repeated low-priority init keeps the first DongleLogic instead of building a second
        // one.
        if (dongleLogic == null) {
            dongleLogic = DongleLogic(application)
        }
        return true
    }

    companion object {
        private const val TAG = "DongleModuleApp"
    }
}
