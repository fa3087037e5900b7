/*
 * Writes a plain-text snapshot of device and build details into one file under the collector's
 * save directory. Each line is a separate write: Android Build fields first, then system
 * properties read by key, then values asked from the daemon service by path, MAC address and
 * serial number. The first write in the header block omits the append flag that every later write
 * passes as true, so the order of these calls decides what the file holds. Any exception stops the
 * remaining lines and appends its message to the same file.
 */
package com.renvivex.obvara.server.feedback

import android.content.Context
import android.os.Build
import activate.DeviceIdentity
import app.AppContext
import com.obvenia.logreporter.collector.ICollector
import com.obvenia.logreporter.utils.FileUtils
import com.renvivex.vcommons.data.SystemPropertyUtils
import log.Logger

class SystemInfoCollector: ICollector {

    override fun collect(context: Context, saveDir: String) {
        Logger.info(TAG, "start collect at thread: ${Thread.currentThread().name} time: ${System.currentTimeMillis()} saveDir: $saveDir")
        try {
            // Only this header write leaves out the append argument; every line after it appends
            // to what this one wrote.
            FileUtils.write2File("==============Build Properties=================\n", saveDir, SYSTEM_INFO_LOG)
            FileUtils.write2File("Build.BOARD: ${Build.BOARD}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("Build.FINGERPRINT: ${Build.FINGERPRINT}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("Build.HARDWARE: ${Build.HARDWARE}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("Build.ID: ${Build.ID}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("Build.MODEL: ${Build.MODEL}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("Build.PRODUCT: ${Build.PRODUCT}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("Build.VERSION.SDK_INT: ${Build.VERSION.SDK_INT}\n", saveDir, SYSTEM_INFO_LOG, true)
            // These values come from system properties looked up by key, unlike the fields above,
            // which are read directly from Build.
            FileUtils.write2File("Build.VERSION.TIME: ${SystemPropertyUtils.getStringProperty("ro.build.version.time")}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("Build.FLAVOR: ${SystemPropertyUtils.getStringProperty("ro.cvte.flavor.name")}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("Build.IC: ${SystemPropertyUtils.getStringProperty("ro.cvte.ic")}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("Build.OTA.SPECIAL: ${SystemPropertyUtils.getStringProperty("ro.cvte.ota.special")}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("Build.BRANCH: ${SystemPropertyUtils.getStringProperty("ro.cvte.system_branch")}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("Build.TOUCH_TYPE: ${SystemPropertyUtils.getStringProperty("ro.renvivex.touch_type")}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("Build.TOUCH_DRIVER: ${SystemPropertyUtils.getStringProperty("ro.cvte.hide_touch_driver")}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("Build.NET_PRO: ${SystemPropertyUtils.getStringProperty("persist.sys.net.both_eth_wifi")}\n", saveDir, SYSTEM_INFO_LOG, true)

            FileUtils.write2File("==============System Properties=================\n", saveDir, SYSTEM_INFO_LOG, true)
            // From here, values are fetched from the daemon service by path keys and from
            // DeviceIdentity, so each line depends on those services answering.
            FileUtils.write2File("systemVersion: ${AppContext.getDaemonService().getValue("/v1/system/version")}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("systemModel: ${AppContext.getDaemonService().getValue("/v1/system/model")}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("productVersion: ${AppContext.getDaemonService().getValue("/v1/system/product/version")}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("mac: ${DeviceIdentity.getMacAddress()}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("SerialNo: ${DeviceIdentity.getSerialNumber()}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("Boardname: ${AppContext.getDaemonService().getValue("/v1/device/boardname")}\n", saveDir, SYSTEM_INFO_LOG, true)
            FileUtils.write2File("MainCode: ${AppContext.getDaemonService().getValue("/v1/device/main/code/version")}\n", saveDir, SYSTEM_INFO_LOG, true)
        } catch (e: Exception) {
            FileUtils.write2File("exception: ${e.message}\n", saveDir, SYSTEM_INFO_LOG, true)
        }
    }

    override fun name(): String {
        return "SystemInfoCollector"
    }

    companion object {
        /**
         * Passed as the file name with saveDir on every write, so all lines of one collect call go
         * to the same file.
         */
        private const val SYSTEM_INFO_LOG = "/systemInfo.txt"

        private const val TAG = "SystemInfoCollector"

        /**
         * Built eagerly with the companion, though the public constructor still allows other
         * instances.
         */
        val INSTANCE: SystemInfoCollector = SystemInfoCollector()
    }
}
