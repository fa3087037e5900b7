/*
 * Callback passed to IDaemonControlService.connect; onConnected is its only method.
 */
package com.renvivex.obvara.server.module.base.api.daemon.callback

interface OnDaemonConnectListener {
    fun onConnected()
}
