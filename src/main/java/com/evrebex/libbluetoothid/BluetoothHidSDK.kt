/*
 * Keeps one process-wide object that tracks HID sessions by caller-chosen device id and opens the
 * connect or scan screens for them. Public connect calls run on an IO thread. Each one first
 * disconnects any tracked device that is connected and waits briefly. It then records a DeviceItem
 * and starts BleConnectActivity with extras. The internal connect and changeHidConnectState attach
 * the BluetoothDevice to an entry and tell its observer about disconnects. Search, bound and
 * finish commands go out on the default EventBus, and the one lazily built HidManager is shared by
 * all entries until the map empties.
 */
package com.evrebex.libbluetoothid

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.evrebex.libbluetoothid.bluetooth.BleConnectActivity
import com.evrebex.libbluetoothid.bluetooth.BleScanActivity
import com.evrebex.libbluetoothid.bluetooth.model.DeviceItem
import com.evrebex.libbluetoothid.event.HidEvent
import com.evrebex.libbluetoothid.hid.HidManager
import com.evrebex.libbluetoothid.hid.device.GlobalMouseDevice
import org.greenrobot.eventbus.EventBus
import log.Logger
import java.util.concurrent.ConcurrentHashMap

/**
 * The constructor is private, so the only instance comes from getInstance(context), which stores
 * it in INSTANCE.
 */
class BluetoothHidSDK private constructor(val context: Context) {
    companion object {
        const val TAG = "BluetoothHidSDK"
        /**
         * With the 100 ms sleep in connect, the disconnect wait lasts at most 10 × 100 = 1000 ms
         * before going on anyway.
         */
        const val MAX_WAIT_COUNT = 10

        const val HID_MOUSE_KEYBOARD = 1
        const val HID_TOUCH_SCREEN = 2
        const val HID_GLOBAL_MOUSE = 3
        const val HID_PEN = 4

        /**
         * The initializer passes the application context, so this static field does not hold an
         * activity.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: BluetoothHidSDK? = null

        /**
         * Throws NullPointerException if called before getInstance(context) has run.
         */
        @JvmStatic
        fun getInstance(): BluetoothHidSDK = INSTANCE!!

        /**
         * Uses double-checked locking. The volatile read skips the lock once the instance is set,
         * and the second check inside synchronized stops two threads from both constructing it.
         * The context passed on later calls is ignored.
         */
        internal fun getInstance(context: Context): BluetoothHidSDK {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BluetoothHidSDK(context).also { INSTANCE = it }
            }
        }
    }

    /**
     * Built on first access, so HidManager and its GlobalMouseDevice are not created at startup.
     */
    private val hidManager by lazy {
        HidManager(context, GlobalMouseDevice())
    }
    /**
     * A concurrent map because the IO-thread connect task writes entries while other threads read
     * them.
     */
    private val deviceMap: MutableMap<String, DeviceItem> = ConcurrentHashMap()

    private fun connect(
        deviceId: String,
        target: String,
        isAddress: Boolean,
        bluetoothHidObserver: BluetoothHidObserver?,
        autoEnableBluetooth: Boolean,
        autoSearchOnBluetoothEnabled: Boolean
    ) {
        // Runs off the calling thread because the wait loop sleeps; the returned string is never
        // used.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String {
                // 断开已连接的设备
                val deviceItem = disconnectConnectedDevice()
                // 等待断开连接
                var waitCount = 0
                // Polls until the earlier connected entry reports STATE_DISCONNECTED, which
                // changeHidConnectState sets, or the count reaches MAX_WAIT_COUNT. If no entry was
                // connected, the wait is skipped.
                while (deviceItem != null
                    && deviceItem.state != BluetoothProfile.STATE_DISCONNECTED
                    && waitCount < MAX_WAIT_COUNT
                ) {
                    Logger.debug(TAG, "wait for disconnect")
                    Thread.sleep(100)
                    waitCount++
                }
                // Replaces any earlier entry for the same device id.
                deviceMap[deviceId] = DeviceItem(deviceId, target, bluetoothHidObserver)
                val intent = Intent(context, BleConnectActivity::class.java)
                // The extra key tells the activity whether target is an address or a device name.
                intent.putExtra(if (isAddress) "bluetooth_address" else "device_name", target)
                intent.putExtra("device_id", deviceId)
                intent.putExtra("auto_enable_bluetooth", autoEnableBluetooth)
                intent.putExtra("auto_search_on_bluetooth_enabled", autoSearchOnBluetoothEnabled)
                ActivityUtils.startActivity(intent)
                return ""
            }

            override fun onSuccess(result: String) {

            }
        })
    }

    private fun disconnectConnectedDevice(): DeviceItem? {
        // Only the first connected entry is handled. It is returned even if it has no
        // bluetoothDevice, so the caller still waits on its state.
        val deviceItem = deviceMap.values.firstOrNull { it.state == BluetoothProfile.STATE_CONNECTED }
        deviceItem?.bluetoothDevice?.let {
            hidManager.disconnectConnectedDevice(it)
        }
        return deviceItem
    }

    fun bound() {
        EventBus.getDefault().post(HidEvent.CommandEvent(HidEvent.Command.COMMAND_BOUND))
    }

    /**
     * Finds the entry by BluetoothDevice equality and ignores devices not attached to any entry.
     * Every state is stored, but only a disconnect is passed on to the observer.
     */
    internal fun changeHidConnectState(device: BluetoothDevice, state: Int) {
        Logger.debug(
            TAG,
            "changeHidConnectState device: $device state: $state"
        )
        deviceMap.values.firstOrNull {
            it.bluetoothDevice == device
        }?.apply {
            this.state = state
            if (bluetoothHidObserver != null && state == BluetoothProfile.STATE_DISCONNECTED) {
                this.bluetoothHidObserver?.onHidConnectState(
                    deviceId,
                    BluetoothHidSDK.HidConnectState.STATE_DISCONNECTED
                )
            }
        }
    }

    /**
     * An invalid address is only logged, not rejected. The connect is tried only when HidManager
     * is STATUS_REGISTERED; otherwise this returns false without trying.
     */
    internal fun connect(deviceId: String, bluetoothDevice: BluetoothDevice): Boolean {
        if (!BluetoothAdapter.checkBluetoothAddress(bluetoothDevice.address)) {
            Logger.error(TAG, "error bluetooth addr: ${bluetoothDevice.address}")
        }
        val ret = if (hidManager.registerStatus == HidManager.STATUS_REGISTERED) {
            hidManager.connect(bluetoothDevice)
        } else {
            false
        }
        Logger.debug(
            TAG,
            "connect ret: $ret registerStatus: ${hidManager.registerStatus}"
        )
        // The device is attached only on success, which lets changeHidConnectState and
        // disconnectConnectedDevice find this entry later.
        if (ret) {
            deviceMap[deviceId]?.bluetoothDevice = bluetoothDevice
        }
        return ret
    }

    fun connectByAddress(
        deviceId: String,
        address: String,
        bluetoothHidObserver: BluetoothHidObserver? = null,
        autoEnableBluetooth: Boolean = false
    ) {
        // Connecting by address always sends autoSearchOnBluetoothEnabled as false.
        connect(deviceId, address, true, bluetoothHidObserver, autoEnableBluetooth, false)
    }

    fun connectByName(
        deviceId: String,
        name: String,
        bluetoothHidObserver: BluetoothHidObserver? = null,
        autoEnableBluetooth: Boolean = false, autoSearchOnBluetoothEnabled: Boolean = false
    ) {
        connect(
            deviceId,
            name,
            false,
            bluetoothHidObserver,
            autoEnableBluetooth,
            autoSearchOnBluetoothEnabled
        )
    }

    /**
     * Posts COMMAND_FINISH for this id and removes its entry. The shared HidManager is torn down
     * only when no entries remain.
     */
    fun destroy(deviceId: String) {
        Logger.debug(TAG, "destroy")
        EventBus.getDefault().post(HidEvent.CommandEvent(HidEvent.Command.COMMAND_FINISH, deviceId))
        deviceMap.remove(deviceId)
        if (deviceMap.isEmpty()) {
            hidManager.destroy()
        }
    }

    internal fun getBluetoothHidObserver(deviceId: String) =
        deviceMap[deviceId]?.bluetoothHidObserver

    internal fun getHidManager(): HidManager {
        return hidManager
    }

    /**
     * Records an entry with just the id and observer, with no target, before opening the scan
     * screen.
     */
    fun starScan(deviceId: String, bluetoothHidObserver: BluetoothHidObserver? = null) {
        deviceMap[deviceId] = DeviceItem(deviceId, bluetoothHidObserver = bluetoothHidObserver)
        val intent = Intent(context, BleScanActivity::class.java)
        intent.putExtra("device_id", deviceId)
        ActivityUtils.startActivity(intent)
    }

    /**
     * Search, stop search and bound commands are posted without a device id.
     */
    fun startSearch() {
        Logger.debug(TAG, "post command start search")
        EventBus.getDefault().post(HidEvent.CommandEvent(HidEvent.Command.COMMAND_START_SEARCH))
    }

    fun stopSearch() {
        EventBus.getDefault().post(HidEvent.CommandEvent(HidEvent.Command.COMMAND_STOP_SEARCH))
    }

    /**
     * Callers supply these callbacks per device id. This class itself only calls
     * onHidConnectState, with STATE_DISCONNECTED.
     */
    interface BluetoothHidObserver {
        fun onDeviceBluetoothState(bluetoothState: BluetoothState)
        fun onHidConnectState(
            deviceId: String,
            hidConnectState: HidConnectState, params: Map<String, Any>? = null
        )
    }

    enum class BluetoothState {
        STATE_NOT_SUPPORT,
        STATE_OFF,
        STATE_ON,
        STATE_PAIRING_REQUEST,
    }

    /**
     * 蓝牙连接状态
     */
    enum class HidConnectState {
        STATE_SEARCHING_DEVICE,
        STATE_DEVICE_FOUNDED,
        STATE_DEVICE_NOT_FOUNDED,
        STATE_NOT_BOUNDED,

        STATE_SEARCHING,
        STATE_SEARCH_TIMEOUT,

        STATE_BOUNDING,
        STATE_BOUNDED,
        STATE_BOUND_FAILED,

        STATE_CONNECTING,
        STATE_CONNECTED,
        STATE_CONNECT_FAILED,
        STATE_DISCONNECTED,
    }
}
