/*
 * Finds nearby Bluetooth devices, lists them, and pairs and connects the one the user taps through
 * BluetoothHidSDK. Once the scan permission is held and the adapter is on, onBluetoothEnabled
 * starts discovery and adds bonded devices. Found devices arrive through the BluetoothListener
 * callbacks and pass through onScanResultGet, which drops nameless and duplicate entries. A tap
 * runs connectDevice, which bonds first if needed, then connects and arms a 30-second timeout on
 * the main-thread handler that shows a retry dialog. EventBus connect events, received only
 * between onStart and onStop, cancel the timeout and close the screen on success.
 */
package com.evrebex.libbluetoothid.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrebex.libbluetoothid.BluetoothHidSDK
import com.evrebex.libbluetoothid.R
import com.evrebex.libbluetoothid.bluetooth.model.BltDeviceWrapper
import com.evrebex.libbluetoothid.event.HidEvent
import com.evrebex.libbluetoothid.view.LoadingDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BleScanActivity : FragmentActivity(), BluetoothReceiver.BluetoothListener {
    private val TAG = "BleScanActivity"
    /**
     * Read from EXTRA_DEVICE_ID in onCreate, empty when the extra is absent, and passed unchanged
     * to BluetoothHidSDK.connect.
     */
    private lateinit var deviceId: String
    private lateinit var bleDeviceRecyclerView : RecyclerView
    companion object{
        const val EXTRA_DEVICE_ID = "device_id"
        const val MSG_CONNECT_FAILED = 1
    }

    // 当前操作的设备
    private var currentOpDevice: BluetoothDevice? = null

    /**
     * A null adapter means the phone has no Bluetooth support; onCreate finishes before any other
     * adapter access in that case.
     */
    private fun checkBleSupport(): Boolean {
        return bluetoothManager.adapter != null
    }

    private val bltDeviceAdapter: BleDeviceAdapter by lazy {
        BleDeviceAdapter(R.layout.item_ble_device)
    }

    private val bluetoothManager: BluetoothManager by lazy {
        getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    private val bluetoothReceiver: BluetoothReceiver by lazy {
        BluetoothReceiver(this, this)
    }

    /**
     * Bound to the main looper, so the timeout opens its dialog on the UI thread. It also carries
     * the delayed rescan posts, so removeCallbacksAndMessages(null) cancels both.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when(msg.what) {
                MSG_CONNECT_FAILED -> {
                    // 显示连接失败提示框
                    connectFailedDialog.show()
                }
            }
        }
    }

    /**
     * continueInit runs only once the permission is held, either at once or after the user grants
     * it. A denial leaves the list view and the receiver uninitialised.
     */
    private fun checkPermission() {
        if (!XXPermissions.isGranted(this, Permission.BLUETOOTH_SCAN)) {
            XXPermissions.with(this).permission(Permission.BLUETOOTH_SCAN).request { _, allGranted ->
                if (allGranted) {
                    continueInit()
                }
            }
        } else {
            continueInit()
        }
    }

    /**
     * Branches on bond state. An unbonded device starts bonding and returns without a timeout;
     * onBondStateChanged calls back here once the bond reaches BOND_BONDED. A bonded device
     * connects now. A device still bonding only arms the timeout. Example: tapping an unpaired
     * device shows the spinner and calls createBond, then BOND_BONDED re-enters here and connect
     * runs with a 30 s timeout.
     */
    private fun connectDevice(bluetoothDevice: BluetoothDevice) {
        Logger.log(TAG, "start connect device: ${bluetoothDevice.name} bond state: ${bluetoothDevice.bondState}")
        currentOpDevice = bluetoothDevice
        if (!loadingDialog.isShowing) {
            loadingDialog.showDialog()
        }
        if (bluetoothDevice.bondState == BluetoothDevice.BOND_NONE) {
            bluetoothDevice.createBond()
            return
        } else if (bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED) {
            BluetoothHidSDK.getInstance().connect(deviceId, bluetoothDevice)
        }
        // Clearing the pending timeout first means a retry restarts the full 30 seconds instead of
        // queuing a second failure dialog.
        handler.removeMessages(MSG_CONNECT_FAILED)
        handler.sendEmptyMessageDelayed(MSG_CONNECT_FAILED, 30 * 1000L)
    }

    /**
     * When Bluetooth is off, the system enable prompt is shown and scanning waits for its result
     * in requestBleEnableLauncher.
     */
    private fun continueInit() {
        initView()
        bluetoothReceiver.init()

        // start scan
        if (!bluetoothManager.adapter.isEnabled) {
            // 蓝牙未打开
            requestBleEnableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } else {
            onBluetoothEnabled()
        }
    }

    private fun initRecyclerView() {
        bleDeviceRecyclerView = findViewById(R.id.id_blt_device_list)
        bleDeviceRecyclerView.layoutManager = LinearLayoutManager(this)
        bltDeviceAdapter.setOnItemClickListener { adapter, _, position ->
            Logger.log(TAG, "onItemClick position: $position device: ${adapter.getItem(position)}")
            // The cast follows from the adapter's item type; bltDevice is expected to be set for
            // every listed row.
            val device = adapter.getItem(position) as BltDeviceWrapper
            connectDevice(device.bltDevice!!)
        }
        bleDeviceRecyclerView.addItemDecoration(
            MaterialDividerItemDecoration(
                this,
                MaterialDividerItemDecoration.VERTICAL
            )
        )
        bleDeviceRecyclerView.adapter = bltDeviceAdapter
    }

    private fun initView() {
        initRecyclerView()
        findViewById<MaterialButton>(R.id.id_rescan).setOnClickListener {
            // Clears the list, then restarts discovery and adds the paired devices again, as onStart
            // does.
            bltDeviceAdapter.clear()
            stopScan()
            onBluetoothEnabled()
        }
    }

    /**
     * Runs from onStart, rescan, continueInit and the enable result. startScan ignores calls while
     * discovery is running, and onScanResultGet skips devices already listed, so repeated calls
     * add no duplicate rows.
     */
    private fun onBluetoothEnabled() {
        Logger.log(TAG, "onBluetoothEnabled")
        startScan()
        // 添加已配对蓝牙到列表
        bluetoothManager.adapter.bondedDevices.forEach {
            onScanResultGet(it)
        }
    }

    private fun onScanResultGet(bluetoothDevice: BluetoothDevice) {
        if (TextUtils.isEmpty(bluetoothDevice.name)) {
            // 过滤掉没有名字的设备
            return
        }
        if (bltDeviceAdapter.contain(bluetoothDevice)) {
            // 已包含，不需要重复添加
            return
        }
        bltDeviceAdapter.addData(
            BltDeviceWrapper().apply {
                this.bltDevice = bluetoothDevice
                // The row state comes from the bond state at insertion time; later bond changes do
                // not update a row that is already listed.
                this.state = when (bluetoothDevice.bondState) {
                    BluetoothDevice.BOND_BONDING -> BltDeviceWrapper.STATE_PAIRING
                    BluetoothDevice.BOND_BONDED -> BltDeviceWrapper.STATE_PAIRED
                    else -> BltDeviceWrapper.STATE_NORMAL
                }
        })
    }

    /**
     * 开始扫面配对设备
     */
    private fun startScan() {
        Logger.log(TAG, "startScan")
        if (bluetoothManager.adapter == null) {
            return
        }
        // Calls from onStart, rescan and the restart timer leave a running discovery session
        // untouched instead of starting another.
        if (bluetoothManager.adapter.isDiscovering) {
            return
        }
        bluetoothManager.adapter.startDiscovery()
    }

    private fun stopScan() {
        Logger.log(TAG, "stopScan")
        if (bluetoothManager.adapter == null) {
            return
        }
        if (bluetoothManager.adapter.isDiscovering) {
            bluetoothManager.adapter.cancelDiscovery()
        }
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. Any result other than RESULT_OK leaves scanning off until a
     * later onStart finds Bluetooth enabled.
     */
    private val requestBleEnableLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Logger.log(TAG, "resultCode: ${it.resultCode}")
            if (it.resultCode == Activity.RESULT_OK) {
                onBluetoothEnabled()
            }
        }


    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * Each show() on this builder creates and shows a new dialog. Dismissing it also hides the
     * spinner unless a retry has armed a new timeout.
     */
    private val connectFailedDialog: MaterialAlertDialogBuilder by lazy {
        MaterialAlertDialogBuilder(this)
            .setMessage("蓝牙连接超时")
            .setTitle("连接提示")
            .setNegativeButton(android.R.string.cancel) { di, _ ->
                di.dismiss()
            }
            .setPositiveButton("重新连接") { _, _ ->
                connectDevice(currentOpDevice!!)
            }
            .setOnDismissListener {
                if (loadingDialog.isShowing && !handler.hasMessages(MSG_CONNECT_FAILED)) {
                    loadingDialog.dismissDialog()
                }
            }
    }

    /**
     * Only STATE_CONNECTED and STATE_DISCONNECTING are handled; other states are only logged. On
     * connect, all pending handler work, including the timeout and rescan posts, is dropped before
     * finishing. Disconnecting only hides the spinner and leaves the timeout armed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleHidConnectEvent(connectEvent: HidEvent.ConnectEvent) {
        Logger.log(TAG, "receive connect event: ${connectEvent.state}")
        when (connectEvent.state) {
            BluetoothProfile.STATE_CONNECTED -> {
                // 连接成功
                handler.removeCallbacksAndMessages(null)
                if (loadingDialog.isShowing) {
                    loadingDialog.dismissDialog()
                }
                finish()
            }
            BluetoothProfile.STATE_DISCONNECTING -> {
                if (loadingDialog.isShowing) {
                    loadingDialog.dismissDialog()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ble_scan)
        deviceId = intent.getStringExtra(EXTRA_DEVICE_ID) ?: ""
        if (!checkBleSupport()) {
            // 蓝牙不支持，直接退出
            finish()
            return
        }
        checkPermission()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        // The list is rebuilt on every start. On first launch with permission already granted,
        // continueInit has just called onBluetoothEnabled too, and the duplicate filter absorbs
        // the overlap.
        bltDeviceAdapter.clear()
        // On first launch without permission this check fails, and the request flow in
        // checkPermission starts the scan instead.
        if (XXPermissions.isGranted(this, Permission.BLUETOOTH_SCAN)
            && bluetoothManager.adapter?.isEnabled == true) {
            onBluetoothEnabled()
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        // Together with the STARTED check in onDiscoveryFinish, this keeps discovery off while the
        // screen is hidden.
        stopScan()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending timeout and rescan posts so neither runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        bluetoothReceiver.release()
    }

    override fun onDiscoveryStart() {
        Logger.log(TAG, "onDiscoveryStart")
    }

    override fun onDiscoveryFinish() {
        Logger.log(TAG, "onDiscoveryFinish")
        // 保证扫描可以不断开，不停机
        handler.postDelayed({
            // The check runs when the post fires, so a restart due after onStop does nothing, and
            // the cycle resumes only through onStart.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                startScan()
            }
        }, 5000L)
    }

    override fun onLocalBltStateChanged(state: Int) {
        Logger.log(TAG, "onLocalBltStateChanged: $state")
    }

    override fun onDeviceFound(bluetoothDevice: BluetoothDevice) {
        onScanResultGet(bluetoothDevice)
    }

    override fun onPairingRequest(bluetoothDevice: BluetoothDevice) {
        Logger.log(TAG, "onPairingRequest: ${bluetoothDevice.name}")
    }

    /**
     * Only a completed bond for currentOpDevice leads to a connect. A bond for any device that
     * falls back to BOND_NONE, such as a rejected pairing, hides the spinner without arming a
     * timeout.
     */
    override fun onBondStateChanged(bluetoothDevice: BluetoothDevice, state: Int) {
        Logger.log(TAG, "onBondStateChanged: $state name: ${bluetoothDevice.name}")
        if (bluetoothDevice == currentOpDevice
            && state == BluetoothDevice.BOND_BONDED) {
            // 配对成功之后，连接蓝牙
            connectDevice(bluetoothDevice)
        }
        if (state == BluetoothDevice.BOND_NONE && loadingDialog.isShowing) {
            loadingDialog.dismissDialog()
        }
    }

}
