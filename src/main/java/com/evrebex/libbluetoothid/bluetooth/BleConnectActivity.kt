/*
 * Connects a Bluetooth HID device named or addressed by the launching intent and reports each
 * stage to the BluetoothHidSDK observer registered for deviceId. onCreate checks its inputs and
 * then requests permissions. continueInit starts the BluetoothReceiver and enables Bluetooth, and
 * onBluetoothEnabled then either connects by address or searches by name. EventBus commands drive
 * the same steps from outside. Receiver callbacks for discovery and bonding feed back into
 * connectDevice. A main-looper handler times out searches and connects, schedules rescans and
 * paces retries, and a CONNECTED event or finish ends the session.
 */
package com.evrebex.libbluetoothid.bluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.evrebex.libbluetoothid.BluetoothHidSDK
import com.evrebex.libbluetoothid.event.HidEvent
import com.hjq.permissions.XXPermissions
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BleConnectActivity : FragmentActivity(), BluetoothReceiver.BluetoothListener {
    /**
     * Both are set from intent extras in onCreate, falling back to an empty string, before
     * EventBus registration. Subscriber methods therefore see them already set.
     */
    private lateinit var deviceName: String
    private lateinit var deviceId: String
    /**
     * Looked up once by deviceId in onCreate and nulled in finish. After that, handler messages
     * and receiver callbacks that still run report nothing.
     */
    private var bluetoothHidObserver: BluetoothHidSDK.BluetoothHidObserver? = null

    private val bluetoothManager: BluetoothManager by lazy {
        getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
    }

    /**
     * Created on first use, which is init() in continueInit or release() in finish.
     */
    private val bluetoothReceiver by lazy {
        BluetoothReceiver(this, this)
    }

    /**
     * Stays true during a scan session so that onDiscoveryFinish schedules a rescan. stopScan
     * clears it before cancelling discovery, so the finish caused by that cancel does not restart
     * the scan.
     */
    private var shouldContinuousScan = true

    /**
     * Incremented before the retry check. With MAX_RECONNECT_COUNT 3, failed attempts 1 and 2
     * schedule a retry and attempt 3 does not. It resets to 0 only on a CONNECTED event.
     */
    private var connectCount = 0

    private var autoEnableBluetooth = false

    private var autoSearchOnBluetoothEnabled = false

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * activity is started. RESULT_OK continues as if Bluetooth were already on. Any other result
     * reports STATE_OFF.
     */
    private val requestBleEnableLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Logger.debug(TAG, "resultCode: ${result.resultCode}")
            if (result.resultCode == RESULT_OK) {
                onBluetoothEnabled()
            } else {
                ToastUtils.showShort("bluetooth enable failed")
                bluetoothHidObserver?.onDeviceBluetoothState(BluetoothHidSDK.BluetoothState.STATE_OFF)
            }
        }

    private fun callEnableBluetooth() {
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        requestBleEnableLauncher.launch(intent)
    }

    /**
     * A null adapter means the hardware has no Bluetooth, and onCreate then finishes.
     */
    private fun checkBluetoothSupport(): Boolean {
        return (bluetoothManager.adapter != null)
    }

    /**
     * Only grants of both permissions continue setup. Otherwise a toast is shown and the activity
     * stays open with nothing running.
     */
    private fun checkPermission() {
        XXPermissions.with(this)
            .permission(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            .request { permissions, allGranted ->
                Logger.debug(TAG, "permissions: $permissions allGranted: $allGranted")
                if (allGranted) {
                    continueInit()
                } else {
                    ToastUtils.showShort("some permission not granted")
                }
            }
    }


    /**
     * EventBus delivers these commands on the main thread. STOP_SEARCH both stops scanning and
     * closes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleCommandEvent(event: HidEvent.CommandEvent) {
        Logger.debug(TAG, "receive command event: ${event.command}")
        when (event.command) {
            HidEvent.Command.COMMAND_ENABLE_BLUETOOTH -> {
                callEnableBluetooth()
            }

            HidEvent.Command.COMMAND_START_SEARCH -> {
                startSearch()
            }

            HidEvent.Command.COMMAND_STOP_SEARCH -> {
                stopScan()
                finish()
            }

            HidEvent.Command.COMMAND_FINISH -> {
                // FINISH closes only the activity whose deviceId matches the event payload, so
                // other instances are left running.
                if (event.obj as String == deviceId) {
                    finish()
                }
            }

            HidEvent.Command.COMMAND_BOUND -> {
                // Retries the device last passed to connectDevice, and does nothing if there has
                // been none yet.
                targetDevice?.let {
                    connectDevice(it)
                }
            }
        }
    }


    /**
     * Only STATE_CONNECTED is acted on. It reports the target device's name and address as extras,
     * then clears every pending message, including the 30 s failure timeout and queued retries, so
     * no late failure is reported before finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("MissingPermission")
    fun handleHidConnectEvent(
        connectEvent: HidEvent.ConnectEvent
    ) {
        Logger.debug(TAG, "receive connect event: ${connectEvent.state}")
        when (connectEvent.state) {
            HidEvent.ConnectState.STATE_CONNECTED -> {
                bluetoothHidObserver?.onHidConnectState(
                    deviceId, BluetoothHidSDK.HidConnectState.STATE_CONNECTED, mutableMapOf(
                        EXTRA_PARAM_KEY_OS_NAME to targetDevice?.name.orEmpty(),
                        EXTRA_PARAM_KEY_BLUETOOTH_ADDRESS to (targetDevice?.address.orEmpty())
                    )
                )
                connectCount = 0
                handler.removeCallbacksAndMessages(null)
                finish()
            }
        }
    }


    /**
     * Set on every connectDevice call. The address comes from the intent and is empty when the
     * caller gave only a name.
     */
    private var targetDevice: BluetoothDevice? = null
    private var targetDeviceAddress: String = ""

    /**
     * Acts on the current bond state. If it is bonding, the pairing is confirmed. If it is
     * unbonded, bonding starts, and onBondStateChanged calls back here once BOND_BONDED arrives.
     * If it is bonded, the SDK connect is attempted.
     */
    @SuppressLint("MissingPermission")
    private fun connectDevice(bluetoothDevice: BluetoothDevice) {
        Logger.debug(
            TAG,
            "start connect device: ${bluetoothDevice.name} bond state: ${bluetoothDevice.bondState} address: ${bluetoothDevice.address}"
        )
        targetDevice = bluetoothDevice

        if (bluetoothDevice.bondState == BluetoothDevice.BOND_BONDING) {
            Logger.debug(TAG, "device is bonding")
            bluetoothDevice.setPairingConfirmation(true)
        } else if (bluetoothDevice.bondState == BluetoothDevice.BOND_NONE) {
            Logger.debug(TAG, "device is not bonded, start bond")
            bluetoothHidObserver?.onHidConnectState(
                deviceId,
                BluetoothHidSDK.HidConnectState.STATE_BOUNDING
            )
            bluetoothDevice.createBond()
        } else if (bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED) {
            Logger.debug(TAG, "device is bonded, start connect")
            bluetoothHidObserver?.onHidConnectState(
                deviceId,
                BluetoothHidSDK.HidConnectState.STATE_CONNECTING
            )
            val result = BluetoothHidSDK.getInstance().connect(deviceId, bluetoothDevice)
            connectCount++
            handler.removeMessages(MSG_CONNECT_FAILED)
            // Each bonded attempt re-arms a single 30 s failure timer. Only a CONNECTED event
            // cancels it, so the failure is reported 30 s after the last attempt when none
            // arrives.
            handler.sendEmptyMessageDelayed(MSG_CONNECT_FAILED, 30000)
            // A false result retries after 1 s while under the cap. The retry carries the device
            // and re-reads its bond state.
            if (!result && connectCount < MAX_RECONNECT_COUNT) {
                Logger.error(TAG, "connect failed will try again after 1s")
                val message = handler.obtainMessage(MSG_RECONNECT, bluetoothDevice)
                handler.sendMessageDelayed(message, 1000)
            }
        }
    }

    /**
     * Permission is checked again here. The receiver is initialised before any enable request so
     * that the resulting state and bond broadcasts are caught.
     */
    private fun continueInit() {
        Logger.debug(
            TAG,
            "continueInit " + XXPermissions.isGranted(
                this,
                Manifest.permission.BLUETOOTH_SCAN
            ) + " " + XXPermissions.isGranted(this, Manifest.permission.BLUETOOTH_CONNECT)
        )
        if (XXPermissions.isGranted(
                this,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        ) {
            bluetoothReceiver.init()
            // The adapter is non-null here because onCreate already rejected devices without
            // Bluetooth.
            if (!bluetoothManager.adapter.isEnabled) {
                // Without auto-enable, nothing happens until a COMMAND_ENABLE_BLUETOOTH event
                // arrives.
                if (autoEnableBluetooth) {
                    callEnableBluetooth()
                }
            } else {
                onBluetoothEnabled()
            }
        } else {
            Logger.error(TAG, "permission not granted just wait")
        }
    }

    /**
     * A given address takes priority over the name. The bonded set is searched first, then
     * getRemoteDevice is used, which throws for a malformed address. With no address, a name
     * search starts only when auto-search was requested; otherwise it waits for
     * COMMAND_START_SEARCH.
     */
    @SuppressLint("MissingPermission")
    private fun onBluetoothEnabled() {
        Logger.debug(TAG, "onBluetoothEnabled")
        bluetoothHidObserver?.onDeviceBluetoothState(BluetoothHidSDK.BluetoothState.STATE_ON)
        BluetoothHidSDK.getInstance().getHidManager().registerThis()
        if (!TextUtils.isEmpty(targetDeviceAddress)) {
            val bondedDevices = bluetoothManager.adapter.bondedDevices
            val targetDeviceBond = bondedDevices.find {
                it.address == targetDeviceAddress
            }
            if (targetDeviceBond != null) {
                Logger.info(TAG, "target device found in bonded devices")
                connectDevice(targetDeviceBond)
            } else {
                Logger.error(TAG, "target device not bounded, try to get remote device directly")
                val targetDevice = bluetoothManager.adapter.getRemoteDevice(targetDeviceAddress)
                if (targetDevice != null) {
                    connectDevice(targetDevice)
                } else {
                    Logger.error(TAG, "target device not found")
                }
            }
        } else if (autoSearchOnBluetoothEnabled) {
            startSearch()
        }
    }


    /**
     * Discovery results without a name are ignored, and matching is by exact name. connectDevice
     * runs before stopScan, so for an unbonded match createBond has already started when discovery
     * is cancelled.
     */
    @SuppressLint("MissingPermission")
    private fun onScanResultGet(bluetoothDevice: BluetoothDevice) {
        if (TextUtils.isEmpty(bluetoothDevice.name)) {
            return
        }
        if (bluetoothDevice.name == deviceName) {
            Logger.debug(TAG, "find target device: ${bluetoothDevice.name}")
            bluetoothHidObserver?.onHidConnectState(
                deviceId,
                BluetoothHidSDK.HidConnectState.STATE_DEVICE_FOUNDED
            )
            connectDevice(bluetoothDevice)
            stopScan()
        }
    }

    /**
     * An ongoing discovery is left alone. Each call queues another 30 s timeout, but the earliest
     * one runs stopScan, which removes the rest. The search therefore ends 30 s after the first
     * call, whatever the rescans.
     */
    @SuppressLint("MissingPermission")
    private fun startScan() {
        Logger.debug(TAG, "startScan")
        if (bluetoothManager.adapter.isDiscovering) {
            Logger.debug(TAG, "is discovering, abort  startScan call")
            return
        }
        shouldContinuousScan = true
        bluetoothHidObserver?.onHidConnectState(
            deviceId,
            BluetoothHidSDK.HidConnectState.STATE_SEARCHING
        )

        handler.sendEmptyMessageDelayed(MSG_SEARCH_TIMEOUT, 30000)
        bluetoothManager.adapter.startDiscovery()
    }

    /**
     * Bonded devices are matched by name before any discovery. Example: two bonded devices named
     * deviceName report STATE_BOUNDED but neither connect nor scan. Exactly one connects directly,
     * and zero starts discovery.
     */
    @SuppressLint("MissingPermission")
    private fun startSearch() {
        Logger.debug(TAG, "startSearch")
        val bondedDevices = bluetoothManager.adapter.bondedDevices

        val targetDevices = bondedDevices.filter { it.name == deviceName }
        if (targetDevices.isNotEmpty()) {
            Logger.debug(TAG, "target device is bonded")
            bluetoothHidObserver?.onHidConnectState(
                deviceId,
                BluetoothHidSDK.HidConnectState.STATE_BOUNDED
            )
            if (targetDevices.size > 1) {
                Logger.error(TAG, "more than one device with the same name")
                return
            } else {
                val bluetoothDevice = targetDevices.first()
                connectDevice(bluetoothDevice)
            }
        } else {
            Logger.debug(TAG, "target device is not bonded")
            startScan()
        }
    }

    /**
     * Removes pending rescans and timeouts before cancelling, so neither restarts discovery
     * afterwards.
     */
    @SuppressLint("MissingPermission")
    private fun stopScan() {
        Logger.debug(TAG, "stopScan\n")
        shouldContinuousScan = false
        handler.removeMessages(MSG_BLUETOOTH_RESCAN)
        handler.removeMessages(MSG_SEARCH_TIMEOUT)
        if (bluetoothManager.adapter.isDiscovering) {
            Logger.debug(TAG, "cancel discovery")
            bluetoothManager.adapter.cancelDiscovery()
        }
        Logger.debug(
            TAG,
            "stopScan end isDiscovering: ${bluetoothManager.adapter.isDiscovering}"
        )
    }

    /**
     * Clearing the observer and releasing the receiver here covers every exit path, including the
     * early returns in onCreate.
     */
    override fun finish() {
        super.finish()
        Logger.debug(TAG, "finish BleConnectActivity")
        bluetoothHidObserver = null
        bluetoothReceiver.release()
    }

    /**
     * The session needs a name or an address. EventBus registration happens only after both checks
     * pass, so the early-finish paths never subscribe.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceName = intent.getStringExtra(EXTRA_DEVICE_NAME).orEmpty()
        deviceId = intent.getStringExtra(EXTRA_DEVICE_ID).orEmpty()
        targetDeviceAddress = intent.getStringExtra(EXTRA_BLUETOOTH_ADDRESS).orEmpty()
        autoEnableBluetooth = intent.getBooleanExtra(EXTRA_AUTO_ENABLE_BLUETOOTH, false)
        autoSearchOnBluetoothEnabled =
            intent.getBooleanExtra(EXTRA_AUTO_SEARCH_ON_BLUETOOTH_ENABLED, false)
        bluetoothHidObserver = BluetoothHidSDK.getInstance().getBluetoothHidObserver(deviceId)
        Logger.debug(
            TAG,
            "deviceName: $deviceName deviceId: $deviceId targetDeviceAddress:$targetDeviceAddress bluetoothHidObserver: $bluetoothHidObserver autoEnableBluetooth: $autoEnableBluetooth autoSearchOnBluetoothEnabled: $autoSearchOnBluetoothEnabled"
        )

        if (TextUtils.isEmpty(targetDeviceAddress) && TextUtils.isEmpty(deviceName)) {
            ToastUtils.showShort("device name and device address is empty")
            finish()
            return
        } else if (!checkBluetoothSupport()) {
            ToastUtils.showShort("bluetooth is not supported")
            bluetoothHidObserver?.onDeviceBluetoothState(BluetoothHidSDK.BluetoothState.STATE_NOT_SUPPORT)
            finish()
            return
        }

        EventBus.getDefault().register(this)
        checkPermission()
    }

    /**
     * Removing all messages stops timeouts, rescans and retries from running after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
    }


    /**
     * Reached only through the 30 s MSG_CONNECT_FAILED timer armed in connectDevice.
     */
    private fun onConnectionFailed() {
        Logger.debug(TAG, "connect failed")
        bluetoothHidObserver?.onHidConnectState(
            deviceId,
            BluetoothHidSDK.HidConnectState.STATE_CONNECT_FAILED
        )
    }

    override fun onLocalBltStateChanged(state: Int) {
        Logger.debug(TAG, "onLocalBltStateChanged: $state")
    }


    /**
     * The device matches on either name or intent address. BOND_BONDED for the target reports
     * STATE_BOUNDED and continues into connectDevice, and BOND_NONE reports STATE_BOUND_FAILED.
     */
    @SuppressLint("MissingPermission")
    override fun onBondStateChanged(bluetoothDevice: BluetoothDevice, state: Int) {
        Logger.debug(
            TAG,
            "onBondStateChanged: $state name: ${bluetoothDevice.name} address: ${bluetoothDevice.address}"
        )
        when (state) {
            BluetoothDevice.BOND_BONDED -> {
                if (bluetoothDevice.name == deviceName || bluetoothDevice.address == targetDeviceAddress) {
                    bluetoothHidObserver?.onHidConnectState(
                        deviceId,
                        BluetoothHidSDK.HidConnectState.STATE_BOUNDED
                    )
                    connectDevice(bluetoothDevice)
                }
            }

            BluetoothDevice.BOND_NONE -> {
                if (bluetoothDevice.name == deviceName || bluetoothDevice.address == targetDeviceAddress) {
                    bluetoothHidObserver?.onHidConnectState(
                        deviceId,
                        BluetoothHidSDK.HidConnectState.STATE_BOUND_FAILED
                    )
                }
            }
        }
    }

    /**
     * Unlike bond changes, pairing requests are matched by name only.
     */
    @SuppressLint("MissingPermission")
    override fun onPairingRequest(bluetoothDevice: BluetoothDevice) {
        if (bluetoothDevice.name == deviceName) {
            Logger.debug(TAG, "onPairingRequest: ${bluetoothDevice.name}")
            bluetoothHidObserver?.onDeviceBluetoothState(BluetoothHidSDK.BluetoothState.STATE_PAIRING_REQUEST)
        }
    }

    override fun onDeviceFound(bluetoothDevice: BluetoothDevice) {
        onScanResultGet(bluetoothDevice)
    }

    override fun onDiscoveryStart() {
        Logger.debug(TAG, "onDiscoveryStart")
    }

    /**
     * While the session is active, a finished discovery restarts after 2 s. The search timeout
     * still bounds the whole session.
     */
    override fun onDiscoveryFinish() {
        Logger.debug(TAG, "onDiscoveryFinish shouldContinuousScan: $shouldContinuousScan")
        if (shouldContinuousScan) {
            handler.sendEmptyMessageDelayed(MSG_BLUETOOTH_RESCAN, 2000)
        }
    }

    override fun onStart() {
        super.onStart()

    }


    /**
     * Scanning stops whenever the activity leaves the foreground, and onStart does not resume it.
     */
    override fun onStop() {
        super.onStop()
        stopScan()
    }




    /**
     * Runs on the main looper, the same thread as the EventBus MAIN subscribers. what selects the
     * action, and MSG_RECONNECT carries its BluetoothDevice in obj.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_CONNECT_FAILED -> onConnectionFailed()
                MSG_BLUETOOTH_RESCAN -> startScan()
                // A timeout ends the scan session, including any pending rescan, before
                // STATE_SEARCH_TIMEOUT is reported.
                MSG_SEARCH_TIMEOUT -> {
                    Logger.debug(TAG, "search timeout")
                    stopScan()
                    bluetoothHidObserver?.onHidConnectState(
                        deviceId,
                        BluetoothHidSDK.HidConnectState.STATE_SEARCH_TIMEOUT
                    )
                }

                MSG_RECONNECT -> {
                    connectDevice(msg.obj as BluetoothDevice)
                }
            }
        }
    }

    companion object {

        /**
         * Key for the device name in the STATE_CONNECTED extras map.
         */
        const val EXTRA_PARAM_KEY_OS_NAME = "bluetooth_name"

        /** Key for passing "bluetooth address" in the [BluetoothHidSDK.HidConnectState.STATE_CONNECTED] extras.*/
        const val EXTRA_PARAM_KEY_BLUETOOTH_ADDRESS = "bluetooth_address"

        private const val TAG = "BleConnectActivity"
        const val EXTRA_DEVICE_NAME = "device_name"

        const val EXTRA_DEVICE_ID = "device_id"

        /**
         * Intent extra key. It has the same string value as EXTRA_PARAM_KEY_BLUETOOTH_ADDRESS but
         * is read from the launching intent, not from the observer extras.
         */
        const val EXTRA_BLUETOOTH_ADDRESS = "bluetooth_address"

        const val EXTRA_AUTO_ENABLE_BLUETOOTH = "auto_enable_bluetooth"

        const val EXTRA_AUTO_SEARCH_ON_BLUETOOTH_ENABLED = "auto_search_on_bluetooth_enabled"

        /**
         * Handler what codes. They must stay distinct because removeMessages and handleMessage
         * select by them.
         */
        const val MSG_CONNECT_FAILED = 1
        const val MSG_BLUETOOTH_RESCAN = 2
        const val MSG_SEARCH_TIMEOUT = 3
        const val MSG_RECONNECT = 4

        /**
         * Cap on SDK connect attempts, checked against connectCount after it is incremented.
         */
        const val MAX_RECONNECT_COUNT = 3
    }

}
