/*
 * Holds per-screen LiveData for device name, MAC and network state. Updates are delivered to
 * observers on the main thread.
 */
package com.renvivex.obvara.server.module.base.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DeviceInfoViewModel : ViewModel() {
    val deviceMac: MutableLiveData<String> = MutableLiveData()
    val deviceName: MutableLiveData<String> = MutableLiveData()
    val networkEnabled: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Posting a Runnable that sets value delivers every name in call order. With postValue, as in
     * the other setters, a burst of calls could drop intermediate values.
     */
    fun changeDeviceName(name: String) {
        Handler(Looper.getMainLooper()).post {
            this.deviceName.value = name
        }
    }

    fun setDeviceMac(mac: String) {
        this.deviceMac.postValue(mac)
    }

    fun setNetworkEnabled(enabled: Boolean) {
        this.networkEnabled.postValue(enabled)
    }
}
