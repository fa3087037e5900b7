package com.evrebex.libbluetoothid.hid

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHidDevice
import android.bluetooth.BluetoothHidDeviceAppQosSettings
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.evrebex.libbluetoothid.BluetoothHidSDK
import com.evrebex.libbluetoothid.event.HidEvent
import com.evrebex.libbluetoothid.hid.device.IHidDevice
import com.evrebex.libbluetoothid.hid.model.DataState
import com.evrebex.libbluetoothid.hid.model.HidReport
import org.greenrobot.eventbus.EventBus
import log.Logger
import java.util.concurrent.Executors

/**
 * Makes the panel a Bluetooth HID device (the Bluetooth HID Device profile) with the given
 * device's descriptor, connects it to a host and sends it reports.
 *
 * registerStatus: 0 not registered, 1 waiting for the profile proxy, 2 registering the app,
 * 3 registered (connect and send work only then).
 */
@SuppressLint("MissingPermission")
class HidManager(private val context: Context, private val hidDevice: IHidDevice) {

    companion object {
        private const val TAG = "HidManager"
        const val STATUS_UNREGISTERED = 0
        const val STATUS_PROXY_REQUESTED = 1
        const val STATUS_REGISTERING = 2
        const val STATUS_REGISTERED = 3
    }

    @Volatile
    var registerStatus = STATUS_UNREGISTERED
        private set

    private var hidDeviceProxy: BluetoothHidDevice? = null
    private var connectedDevice: BluetoothDevice? = null
    private val handler = Handler(Looper.getMainLooper())
    private val callbackExecutor = Executors.newSingleThreadExecutor()

    private val callback = object : BluetoothHidDevice.Callback() {
        override fun onAppStatusChanged(pluggedDevice: BluetoothDevice?, registered: Boolean) {
            Logger.debug(TAG, "onAppStatusChanged registered: $registered plugged: $pluggedDevice")
            registerStatus = if (registered) STATUS_REGISTERED else STATUS_UNREGISTERED
        }

        override fun onConnectionStateChanged(device: BluetoothDevice, state: Int) {
            Logger.debug(TAG, "onConnectionStateChanged device: $device state: $state")
            when (state) {
                BluetoothProfile.STATE_CONNECTED -> connectedDevice = device
                BluetoothProfile.STATE_DISCONNECTED -> if (connectedDevice == device) connectedDevice = null
            }
            BluetoothHidSDK.getInstance().changeHidConnectState(device, state)
            val connectState = when (state) {
                BluetoothProfile.STATE_CONNECTING -> HidEvent.ConnectState.STATE_CONNECTING
                BluetoothProfile.STATE_CONNECTED -> HidEvent.ConnectState.STATE_CONNECTED
                BluetoothProfile.STATE_DISCONNECTED -> HidEvent.ConnectState.STATE_DISCONNECT
                else -> return
            }
            EventBus.getDefault().post(HidEvent.ConnectEvent(connectState))
        }
    }

    private val serviceListener = object : BluetoothProfile.ServiceListener {
        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
            if (profile != BluetoothProfile.HID_DEVICE) return
            val hid = proxy as BluetoothHidDevice
            hidDeviceProxy = hid
            registerApp(hid)
        }

        override fun onServiceDisconnected(profile: Int) {
            if (profile != BluetoothProfile.HID_DEVICE) return
            Logger.debug(TAG, "HID device profile disconnected")
            hidDeviceProxy = null
            connectedDevice = null
            registerStatus = STATUS_UNREGISTERED
        }
    }

    private fun registerApp(hid: BluetoothHidDevice) {
        registerStatus = STATUS_REGISTERING
        val sdp = HidSdpSettingsFactory.createSdpSettings(
            hidDevice.hidName, hidDevice.hidDesc, hidDevice.hidProvider,
            hidDevice.hidSubclass, hidDevice.hidReportDescriptor
        )
        val qos = HidQosSettingsFactory.createQosSettings(
            BluetoothHidDeviceAppQosSettings.SERVICE_BEST_EFFORT, 800, 9, 0, 11250,
            BluetoothHidDeviceAppQosSettings.MAX
        )
        val ret = hid.registerApp(sdp, null, qos, callbackExecutor, callback)
        Logger.debug(TAG, "registerApp ret: $ret")
        if (!ret) {
            registerStatus = STATUS_UNREGISTERED
        }
    }

    /**
     * Registers the HID app with the Bluetooth stack (once Bluetooth is on); the registration is
     * reported through registerStatus.
     */
    fun registerThis() {
        val proxy = hidDeviceProxy
        if (proxy != null) {
            if (registerStatus == STATUS_UNREGISTERED) registerApp(proxy)
            return
        }
        if (registerStatus != STATUS_UNREGISTERED) return
        val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter
        if (adapter == null) {
            Logger.error(TAG, "no bluetooth adapter")
            return
        }
        registerStatus = STATUS_PROXY_REQUESTED
        if (!adapter.getProfileProxy(context, serviceListener, BluetoothProfile.HID_DEVICE)) {
            Logger.error(TAG, "HID device profile not available")
            registerStatus = STATUS_UNREGISTERED
        }
    }

    fun connect(device: BluetoothDevice): Boolean {
        return hidDeviceProxy?.connect(device) ?: false
    }

    fun disconnectConnectedDevice(device: BluetoothDevice) {
        hidDeviceProxy?.disconnect(device)
    }

    /**
     * Sends the report to the connected host; its dataState tells the outcome.
     */
    fun sendHidReport(report: HidReport): Boolean {
        val proxy = hidDeviceProxy
        val device = connectedDevice
        if (proxy == null || device == null) {
            report.dataState = DataState.FAILED
            return false
        }
        report.dataState = DataState.SENDING
        val ret = proxy.sendReport(device, report.reportId, report.data)
        report.dataState = if (ret) DataState.SENDED else DataState.FAILED
        return ret
    }

    fun sendHidReportDelay(report: HidReport, delay: Long) {
        handler.postDelayed({ sendHidReport(report) }, delay)
    }

    fun destroy() {
        handler.removeCallbacksAndMessages(null)
        val proxy = hidDeviceProxy ?: run {
            registerStatus = STATUS_UNREGISTERED
            return
        }
        connectedDevice?.let { proxy.disconnect(it) }
        proxy.unregisterApp()
        context.getSystemService(BluetoothManager::class.java)?.adapter
            ?.closeProfileProxy(BluetoothProfile.HID_DEVICE, proxy)
        hidDeviceProxy = null
        connectedDevice = null
        registerStatus = STATUS_UNREGISTERED
    }
}
