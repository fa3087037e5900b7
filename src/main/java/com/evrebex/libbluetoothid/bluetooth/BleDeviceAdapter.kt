/*
 * Binds BltDeviceWrapper items to list rows showing device name, address and state text. It also
 * offers a full reset and an address-based membership test, which the scan screen uses to avoid
 * duplicate rows.
 */
package com.evrebex.libbluetoothid.bluetooth

import android.bluetooth.BluetoothDevice
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evrebex.libbluetoothid.R
import com.evrebex.libbluetoothid.bluetooth.model.BltDeviceWrapper

class BleDeviceAdapter constructor(
    @LayoutRes private val layoutResId: Int) :
    BaseQuickAdapter<BltDeviceWrapper, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: BltDeviceWrapper) {
        holder.setText(R.id.id_ble_friendly_name, item.bltDevice!!.name)
        holder.setText(R.id.id_ble_mac_address, item.bltDevice!!.address)
        holder.setText(R.id.id_ble_state_desc, item.stateString)
    }

    fun clear() {
        setNewInstance(ArrayList())
        notifyDataSetChanged()
    }

    /**
     * Matches by MAC address, so the same device reported by discovery and by the bonded list
     * counts once. This is a linear scan that returns false on an empty list.
     */
    fun contain(bluetoothDevice: BluetoothDevice): Boolean {
        data.forEach {
            if (bluetoothDevice.address == it.bltDevice?.address) {
                return true
            }
        }
        return false
    }
}
