/*
 * Declares integer network-type and network-setting constants in a companion object; the interface
 * has no members to implement.
 */
package com.renvivex.obvara.server.module.base.pin

interface IPinProducer {
    companion object {
        const val NETWORK_WIFI = 1
        const val NETWORK_ETHERNET = 3
        const val NETWORK_AP = 13
        const val NETWORK_OTHERS = 14
        const val NETWORK_DISABLE_TYPE = 21
        const val NETWORK_NO_PORTMAP_TYPE = 22
        const val NETWORK_ENABLED = 23
    }
}
