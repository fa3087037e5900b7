/*
 * View callbacks for starting a download and for completing a new version.
 */
package com.renvivex.obvara.server.module.base.view.common

interface IAboutView {
    fun startDownload()

    fun onNewVersionComplete()
}
