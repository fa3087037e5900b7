/*
 * Service interface that creates a BaseModule for a unique identifier and checks a version string
 * against a Context.
 */
package com.renvivex.obvara.server.module.base.api

import android.content.Context
import com.renvivex.obvara.server.module.base.BaseModule
import com.renvivex.obvara.server.module.base.serviceloader.IServiceInterface

interface IModuleService : IServiceInterface {

    fun checkSM04HasNewVersion(context: Context, version: String) : Boolean

    /**
     * commandType defaults to 0 when a caller omits it.
     */
    fun createModule(context: Context, uniqueIdentifier: String, commandType: Byte = 0): BaseModule
}
