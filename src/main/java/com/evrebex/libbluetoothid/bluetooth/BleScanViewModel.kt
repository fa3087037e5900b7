/*
 * Holds an integer Bluetooth state, initially 0, and exposes it to observers only as read-only
 * LiveData.
 */
package com.evrebex.libbluetoothid.bluetooth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BleScanViewModel: ViewModel() {

    private val _bltState: MutableLiveData<Int> by lazy {
        MutableLiveData(0)
    }

    val bleState: LiveData<Int>
        get() = _bltState

}
