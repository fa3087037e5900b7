/*
 * Holds observable Boolean flags for broadcast and copy state, each starting with no value until a
 * setter runs. Every public setter writes its flag at once when called on the main thread and
 * otherwise posts it, so the value reaches observers later on the main thread.
 */
package com.renvivex.obvara.server.module.screensync.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ThreadUtils

class InfoViewModel : ViewModel() {
    val isBroadcastViewEnabled = MutableLiveData<Boolean>()
    val isOneClickBroadcastEnable = MutableLiveData<Boolean>()
    val isBroadcastEnabled = MutableLiveData<Boolean>()
    val isBroadcastStarted = MutableLiveData<Boolean>()

    val isCopying = MutableLiveData<Boolean>()

    private fun getData(mutableLiveData: MutableLiveData<Boolean>): Boolean? {
        return mutableLiveData.value
    }
    /**
     * Setting value notifies observers synchronously. postValue from a background thread
     * coalesces, so if several posts land before the main thread runs, observers see only the last
     * one.
     */
    private fun setData(mutableLiveData: MutableLiveData<Boolean>, data: Boolean?) {
        if (ThreadUtils.isMainThread()) {
            mutableLiveData.value = data
        } else {
            mutableLiveData.postValue(data)
        }
    }

    fun setBroadcastViewEnabled(enabled: Boolean) {
        if (ThreadUtils.isMainThread()) {
            isBroadcastViewEnabled.value = enabled
        } else {
            isBroadcastViewEnabled.postValue(enabled)
        }
    }

    fun setBroadcastEnabled(enabled: Boolean) {
        if (ThreadUtils.isMainThread()) {
            isBroadcastEnabled.value = enabled
        } else {
            isBroadcastEnabled.postValue(enabled)
        }
    }

    fun setBroadcastStarted(started: Boolean) {
        if (ThreadUtils.isMainThread()) {
            isBroadcastStarted.value = started
        } else {
            isBroadcastStarted.postValue(started)
        }
    }

    // for one click broadcast
    fun setOneClickBroadcastEnabled(enabled: Boolean) {
        setData(isOneClickBroadcastEnable, enabled)
        // Enabling one-click broadcast also forces the broadcast view on, while passing false
        // leaves isBroadcastViewEnabled unchanged.
        if (enabled) {
            setData(isBroadcastViewEnabled, true)
        }

    }

    fun setIsCopying(copying: Boolean) {
        if (ThreadUtils.isMainThread()) {
            isCopying.value = copying
        } else {
            isCopying.postValue(copying)
        }
    }
}
