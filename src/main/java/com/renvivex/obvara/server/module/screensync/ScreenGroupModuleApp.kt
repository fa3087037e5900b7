/*
 * Module initializer whose high- and low-priority init steps both do nothing and report success.
 */
package com.renvivex.obvara.server.module.screensync

import android.app.Application
import com.renvivex.obvara.server.module.base.BaseAppInit

class ScreenGroupModuleApp : BaseAppInit {
    override fun initWithHighPriority(application: Application): Boolean {
        return true
    }

    override fun initWithLowPriority(application: Application): Boolean {
        return true
    }
}
