/*
 * Registers the file-share module's startup hooks; both high- and low-priority initialization do
 * nothing and report success by returning true.
 */
package com.renvivex.obvara.server.module.file

import android.app.Application

import com.renvivex.obvara.server.module.base.BaseAppInit

class FileShareApp : BaseAppInit {
    override fun initWithHighPriority(application: Application): Boolean {
        return true
    }

    override fun initWithLowPriority(application: Application): Boolean {
        return true
    }
}
