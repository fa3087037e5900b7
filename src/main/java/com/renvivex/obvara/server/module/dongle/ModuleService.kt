/*
 * ARouter service for the dongle module. It creates the module and answers SM04 version checks by
 * delegating to SM04Manager.
 */
package com.renvivex.obvara.server.module.dongle

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.renvivex.obvara.server.module.base.BaseModule
import com.renvivex.obvara.server.module.base.api.IModuleService
import com.renvivex.obvara.server.module.dongle.utils.SM04Manager

@Route(path = "/dongle/module/service")
class ModuleService : IModuleService {
    override fun init(context: Context?) {
    }

    override fun createModule(
        context: Context,
        uniqueIdentifier: String,
        commandType: Byte
    ): BaseModule {
        // commandType is ignored, and every call returns a new DongleModule.
        return DongleModule(context, uniqueIdentifier)
    }

    override fun checkSM04HasNewVersion(context: Context, version: String): Boolean {
        return SM04Manager.hasNewVersion(context, version)
    }
}
