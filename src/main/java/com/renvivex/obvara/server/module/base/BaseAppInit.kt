/*
 * Module initializer contract with separate high- and low-priority startup steps, each returning
 * Boolean.
 */
package com.renvivex.obvara.server.module.base

import android.app.Application

/**
 * 所有模块的AppInit接口
 *
 * 目前只是分高低优先级的Init
 */
interface BaseAppInit {

    fun initWithHighPriority(application: Application): Boolean

    fun initWithLowPriority(application: Application): Boolean
}
