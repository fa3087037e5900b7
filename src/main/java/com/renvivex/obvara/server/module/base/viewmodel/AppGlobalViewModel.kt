/*
 * Holds app-wide LiveData for device identity, network, lock, pin and accessibility state in a
 * single shared object. Setters post values so they can be called from any thread. The last pin
 * code is also persisted in preferences and read back lazily on first access. It can also add or
 * remove the app's window accessibility service in the secure settings list.
 */
package com.renvivex.obvara.server.module.base.viewmodel

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvivex.obvara.server.module.base.api.network.PinNetInfo
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import log.Logger
import app.AppContext

/**
 * As a Kotlin object there is exactly one instance, so every observer sees the same LiveData.
 */
object AppGlobalViewModel : ViewModel() {
    private const val TAG = "AppGlobalViewModel"
    val deviceMac: MutableLiveData<String> = MutableLiveData()
    val deviceName: MutableLiveData<String> = MutableLiveData()
    val networkEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val isWindowAccessibilityServiceConnected: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Reads the stored pin only on first access, using the same key that setLastPinCode writes, so
     * a value saved earlier is restored.
     */
    val lastPinCode: MutableLiveData<String> by lazy {
        MutableLiveData(PreferenceStore.getString("key_last_ping_code", ""))
    }
    val deviceLocked = MutableLiveData<Boolean>()
    val pinNetInfo = MutableLiveData<PinNetInfo>()

    fun autoStartWindowAccessibilityService(context: Context): Boolean {
        return handleWindowAccessibilityService(context, true)
    }

    /**
     * Reads the colon-separated enabled-services setting, adds or removes this app's service
     * entry, rejoins the list and writes it back. It returns the daemon service's Boolean result
     * of the write.
     */
    fun handleWindowAccessibilityService(context: Context, enabled: Boolean): Boolean {
        val service = "${context.packageName}/com.renvivex.obvara.server.service.WindowAccessibilityService"
        val enabledServices = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        Logger.log(TAG, "handleWindowAccessibilityService: $enabledServices")
        // A null setting is treated as an empty list, so enabling still produces a list holding
        // just this service.
        val enabledServicesList = enabledServices?.split(":")?.toMutableList() ?: mutableListOf()
        if (enabled) {
            // The contains check keeps the entry from being added twice.
            if (enabledServicesList.contains(service).not()) {
                enabledServicesList.add(service)
            }
        } else {
            if (enabledServicesList.contains(service)) {
                enabledServicesList.remove(service)
            }
        }
        // Example: "a/B" with the service enabled becomes
        // "a/B:<package>/com.renvivex.obvara.server.service.WindowAccessibilityService". Removing
        // the only entry writes an empty string.
        val newValues = if (enabledServicesList.size == 1) {
            enabledServicesList[0]
        } else {
            enabledServicesList.joinToString(":")
        }
        Logger.log(TAG, "handleWindowAccessibilityService: $newValues")
        // The write goes through the daemon service rather than Settings.Secure directly, and its
        // result is what this method returns.
        return AppContext.getDaemonService()
            .writeSecuritySettings(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, newValues)
    }

    /**
     * postValue lets these setters run off the main thread. If several posts arrive before the
     * main thread runs, observers see only the last value.
     */
    fun setDeviceLocked(locked: Boolean) {
        this.deviceLocked.postValue(locked)
    }

    fun setDeviceMac(mac: String) {
        this.deviceMac.postValue(mac)
    }

    fun setDeviceName(name: String) {
        this.deviceName.postValue(name)
    }

    /**
     * Persisting after posting means the lazy read in lastPinCode restores this pin the next time
     * the object is created.
     */
    fun setLastPinCode(pinCode: String) {
        this.lastPinCode.postValue(pinCode)
        PreferenceStore.putValue(
            "key_last_ping_code",
            pinCode
        )
    }

    fun setNetworkEnabled(enabled: Boolean) {
        this.networkEnabled.postValue(enabled)
    }

    fun setPinNetInfo(pinNetInfo: PinNetInfo) {
        this.pinNetInfo.postValue(pinNetInfo)
    }
}
