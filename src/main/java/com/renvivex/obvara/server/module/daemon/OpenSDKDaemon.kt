/*
 * Implements the SystemDaemon operations by handing them to the OpenSDK singletons: shell commands
 * go to ShellCommandApi, and serial and network queries go to DeviceSerialProvider and
 * NetworkInfoApi. connect starts the SDK and records the connection once its init callback runs.
 * The hardware queries check the SDK's own isConnected state, not the local flag. The two settings
 * writes always report failure.
 */
package com.renvivex.obvara.server.module.daemon

import android.content.Context
import android.text.TextUtils
import com.renvivex.obvara.server.module.base.api.daemon.CmdResult
import com.renvivex.obvara.server.module.base.api.daemon.callback.OnDaemonConnectListener
import com.renvivex.obvara.server.module.daemon.model.DaemonResult
import com.renvivex.sdk.DeviceSerialProvider
import com.renvivex.sdk.NetworkInfoApi
import com.renvivex.sdk.OpenSDK
import com.renvivex.sdk.ShellCommandApi
import com.renvivex.sdk.model.HardwareInfo
import log.Logger

class OpenSDKDaemon : SystemDaemon {
    companion object {
        private const val FORCE_INSTALL_COMMAND = "pm install -r -t %s"
        private const val TAG = "OpenSDKDaemon"
    }

    /**
     * Set only inside the init callback and cleared by disconnect; isDaemonConnected returns it.
     */
    private var isConnected: Boolean = false
    override fun connect(context: Context, listener: OnDaemonConnectListener) {
        OpenSDK.getInstance().init(context) {
            // The listener runs before the flag is set, so a listener that calls isDaemonConnected
            // right away still sees false.
            listener.onConnected()
            isConnected = true
        }
    }

    override fun disconnect() {
        // The SDK is released only if it holds a context, but the flag is cleared either way.
        if(OpenSDK.getInstance().getContext() != null){
            OpenSDK.getInstance().release()
        }
        isConnected = false
    }

    override fun executeShellCommand(cmd: String): DaemonResult<CmdResult> {
        val result = ShellCommandApi.instance.execShellCommand(cmd)
        // Only a null reply or code -1 counts as failure; any other code, such as 1, yields
        // DaemonResult(true, CmdResult(1, message or "")).
        if(result?.result == -1 || result == null){
            return DaemonResult(false)
        }
        return DaemonResult(true, CmdResult(result.result, result.message ?: ""))
    }

    override fun isDaemonConnected(): Boolean {
        return isConnected
    }

    override fun writeSystemSettings(key: String, value: String): DaemonResult<Boolean> {
        // Always fails without calling the SDK.
        return DaemonResult(false)
    }

    override fun writeSecuritySettings(key: String, value: String): DaemonResult<Boolean> {
        return DaemonResult(false)
    }

    override fun getMachineSN(): DaemonResult<String> {
        if(OpenSDK.getInstance().isConnected()){
            val serial = DeviceSerialProvider.instance.getMachineSN()
            // Success is true exactly when the serial is non-null.
            return DaemonResult(serial != null, serial)
        }
        // When the SDK is disconnected, SystemDaemon's default result is used.
        return super.getMachineSN()
    }

    override fun getWiredMacAddress(): DaemonResult<String> {
        if(OpenSDK.getInstance().isConnected()){
            val networkInfo = NetworkInfoApi.INSTANCE.getNetworkInfo()
            if(networkInfo == null){
                Logger.e(TAG, "OpenSDK getNetworkInfo return null")
                return DaemonResult(false)
            }
            val mac = networkInfo.cableNetWorkMac
            // A FAIL status ends the call before info is read.
            if (mac.status == HardwareInfo.HardwareStatus.FAIL) {
                return DaemonResult(false)
            }
            var info = mac.info
            // Multi-line MAC info is shown as HTML line breaks
            if (!TextUtils.isEmpty(info)) {
                if (info.contains("\n")) {
                    info = info.replace("\n", "<br>")
                }
            }
            // An empty or null info string gives failure.
            return DaemonResult(!TextUtils.isEmpty(info), info)
        }
        return DaemonResult(false)
    }

    override fun isEthernetConnect(): DaemonResult<Boolean> {
        val connect = if (OpenSDK.getInstance().isConnected()) {
            NetworkInfoApi.INSTANCE.isCableNetworkConnected()
        } else {
            false
        }
        Logger.info(TAG, "isEthernetConnect: $connect")
        // Success is always true; a disconnected SDK shows up only as the value false.
        return DaemonResult(true, connect)
    }

    override fun installApk(path: String): DaemonResult<Any> {
        // For example, "/sdcard/a.apk" becomes "pm install -r -t /sdcard/a.apk", with the path
        // inserted as-is.
        val cmd = String.format(FORCE_INSTALL_COMMAND, path)
        Logger.info(TAG, "installApk with command: $cmd")
        val installState = ShellCommandApi.instance.execShellCommand(cmd)
        if (installState != null) {
            val result = installState.result
            val message = installState.message
            Logger.info(TAG, "installApk result:$result message:$message")
        }
        var isSuccess = false
        // Only exit code 0 counts as installed; a null reply or any nonzero code gives false.
        if (installState != null && installState.result == 0) {
            isSuccess = true
        }
        return DaemonResult(isSuccess)
    }
}
