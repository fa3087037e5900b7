package com.renvivex.obvara.server.module.nfc

import android.app.Application
import android.content.pm.PackageManager
import com.renvivex.obvara.server.module.base.BaseAppInit
import com.renvivex.obvara.server.module.dongle.utils.NfcPlatformConfig
import com.welrinor.nfclib.NfcApi
import log.Logger

/**
 * The NFC module of ModuleConfig: at the low-priority pass it gives the panel's NFC tag the
 * platform's connect URL and sender package, as the dongle pairing does for NFC dongles. A panel
 * without NFC has nothing to set.
 */
class NFCModuleApp : BaseAppInit {

    override fun initWithHighPriority(application: Application): Boolean {
        Logger.info(TAG, "initWithHighPriority===")
        return true
    }

    override fun initWithLowPriority(application: Application): Boolean {
        Logger.info(TAG, "initWithLowPriority===")
        if (!application.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)) {
            Logger.info(TAG, "no NFC on this panel")
            return false
        }
        NfcPlatformConfig.getInstance().init(application)
        val config = NfcPlatformConfig.getInstance().config
        NfcApi.getScreenNfc().config(config.url, config.pkg, config.custom)
        return true
    }

    companion object {
        private const val TAG = "NFCModuleApp"
    }
}
