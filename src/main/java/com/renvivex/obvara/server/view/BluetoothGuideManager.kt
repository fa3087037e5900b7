/*
 * Links one mirrored device's touch view to a Bluetooth HID connection. It turns touches on the
 * view, HID SDK callbacks, module-state changes and UI-type changes into connect attempts,
 * progress and failure dialogs, and pausing of touch feedback. bindMirroringDeviceInfo has to run
 * first: it stores the device id and name used by every SDK call and callback filter, registers
 * the listeners and may start an auto-connect from a stored Bluetooth record. connectState,
 * moduleState and airplayUIType are mutable state read by onTouch and by the callbacks to choose
 * which path runs. A successful connection saves the Bluetooth name and address for later
 * auto-connects, and release or window detach destroy the SDK resources for the device id.
 */
package com.renvivex.obvara.server.view

import android.bluetooth.BluetoothManager
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import com.evrebex.libbluetoothid.BluetoothHidSDK
import com.evrebex.libbluetoothid.BluetoothHidSDK.BluetoothHidObserver
import com.evrebex.libbluetoothid.BluetoothHidSDK.BluetoothState
import com.evrebex.libbluetoothid.BluetoothHidSDK.HidConnectState
import com.evrebex.libbluetoothid.view.TouchView
import com.renvivex.obvara.server.R
import com.renvivex.obvara.server.activity.ScreenActivity
import com.renvivex.obvara.server.module.airplay.AirPlayModule.AirPlayUIType
import com.renvivex.obvara.server.module.base.api.IBluetoothGuideManager
import com.renvivex.obvara.server.module.base.database.DatabaseAdmin
import com.renvivex.obvara.server.module.base.util.DeviceResetHelper
import com.renvivex.obvara.server.module.base.util.ViewUtil
import com.renvivex.obvara.server.module.base.viewmodel.AppGlobalViewModel
import com.renvivex.obvara.server.module.res.CommonDialog
import com.renvivex.obvara.server.module.res.view.LoadingView
import app.AppContext
import app.gate.FeatureGate
import precheck.BluetoothPrecheck
import app.screen.state.ScreenState
import kotlinx.coroutines.launch
import log.Logger
import pin.ToastUtils2

/**
 * touchView has to be a TouchView at runtime, because pauseTouchBack casts it. deviceInfo is the
 * record that gets the Bluetooth extras and is saved after a successful connection.
 */
class BluetoothGuideManager(private val touchView: View, private val deviceInfo: ScreenState) :
    IBluetoothGuideManager, View.OnTouchListener, BluetoothHidObserver,
    ViewTreeObserver.OnWindowAttachListener {
    companion object {
        private const val TAG = "BluetoothGuideManager"
        /**
         * Values 1 to 3 track the auto path started by tryAutoConnect, and 4 to 6 track the manual
         * path started by callConnectBluetooth. onHidConnectState only moves CONNECTING to
         * CONNECTED or FAILED within the same path, and STATE_DISCONNECTED puts the value back to
         * NONE.
         */
        private const val CONNECT_STATE_NONE = 0
        private const val AUTO_CONNECT_STATE_CONNECTING = 1
        private const val AUTO_CONNECT_STATE_CONNECTED = 2
        private const val AUTO_CONNECT_STATE_FAILED = 3
        private const val MANUAL_CONNECT_STATE_CONNECTING = 4
        private const val MANUAL_CONNECT_STATE_CONNECTED = 5
        private const val MANUAL_CONNECT_STATE_FAILED = 6
    }

    private val context = touchView.context
    private var connectState = CONNECT_STATE_NONE
    /**
     * Each show helper dismisses the held dialog before building and storing a new one, so a new
     * prompt replaces the current one instead of stacking on it.
     */
    private var dialog: CommonDialog? = null
    /**
     * Cleared when an auto-connect starts or when the user cancels the turn-on prompt. Nothing in
     * this class sets it back to true, so that prompt can be declined only once per manager.
     */
    private var shouldWarnTurnOnBluetooth = true
    private var deviceId = ""
    private var deviceName = ""
    /**
     * One-shot gate for the checks in onTouch. It is reopened only when a touch arrives during
     * auto-connecting.
     */
    private var shouldDetectBluetoothState = true
    /**
     * Starts at 1 so that bindMirroringDeviceInfo tries an auto-connect before any onModuleState
     * call has arrived.
     */
    private var moduleState = 1
    private var airplayUIType = AirPlayUIType.NONE
    /**
     * Lazy, because the system service is only needed once isBluetoothDisabled is first called.
     */
    private val bluetoothManager by lazy {
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    /**
     * One view is reused by both failure dialogs. The view-based showDialog detaches it from its
     * previous parent before each reuse.
     */
    private val bluetoothStateView: BluetoothStateView by lazy {
        BluetoothStateView(context)
    }

    private fun showDialog(
        @StringRes titleRes: Int,
        @StringRes contentRes: Int,
        @StringRes positiveTextRes: Int,
        @StringRes negativeTextRes: Int,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        touchView.post {
            dialog?.dismiss()
            dialog = CommonDialog.Builder(context)
                .setTitle(titleRes)
                .setContent(contentRes)
                .setPositiveButton(positiveTextRes) { dialog, _ ->
                    dialog?.dismiss()
                    positiveAction.invoke()
                }.setNegativeButton(negativeTextRes) { dialog, _ ->
                    dialog?.dismiss()
                    negativeAction.invoke()
                }.build(context).create()
            dialog!!.show()
        }
    }

    /**
     * content is a CharSequence so that spans, such as the red device names built in onTouch,
     * survive into the dialog. contentGravity defaults to center, and the turn-on prompt passes
     * START.
     */
    private fun showDialog(
        title: String,
        content: CharSequence,
        positiveText: String,
        negativeText: String,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit,
        contentGravity: Int = Gravity.CENTER
    ) {
        // Posting to the touch view's queue means the dialog is built on the view's thread,
        // whichever thread the SDK callback or other caller runs on.
        touchView.post {
            dialog?.dismiss()
            dialog = CommonDialog.Builder(context)
                .setTitle(title)
                .setContent(content)
                .setContentViewGravity(contentGravity)
                .setPositiveButton(positiveText) { dialog, _ ->
                    dialog?.dismiss()
                    positiveAction.invoke()
                }.setNegativeButton(negativeText) { dialog, _ ->
                    dialog?.dismiss()
                    negativeAction.invoke()
                }.build(context).create()
            dialog!!.show()
        }
    }

    private fun showDialog(
        view: View,
        @StringRes positiveTextRes: Int,
        @StringRes negativeTextRes: Int,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit,
        contentGravity: Int = Gravity.CENTER
    ) {
        touchView.post {
            // Android throws IllegalStateException when a view that already has a parent is added
            // again. The reused bluetoothStateView therefore has to be removed from the previous
            // dialog's layout first.
            ViewUtil.removeFromParent(view)
            dialog?.dismiss()
            dialog = CommonDialog.Builder(context)
                .setShowTitleLayout(false)
                .setContentView(view)
                .setContentViewGravity(contentGravity)
                .setPositiveButton(positiveTextRes) { dialog, _ ->
                    dialog?.dismiss()
                    positiveAction.invoke()
                }.setNegativeButton(negativeTextRes) { dialog, _ ->
                    dialog?.dismiss()
                    negativeAction.invoke()
                }.build(context).create()
            dialog!!.show()
        }
    }

    /**
     * Manual connect path. It does nothing if bindMirroringDeviceInfo has not yet supplied both an
     * id and a name.
     */
    private fun callConnectBluetooth() {
        Logger.debug(TAG, "$deviceName callConnectBluetooth")
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(deviceName)) {
            Logger.e(TAG, "$deviceName callConnectBluetooth: device id or name is empty")
            return
        }
        // Set before the SDK call so that any callback reporting the result sees the
        // manual-connecting state.
        connectState = MANUAL_CONNECT_STATE_CONNECTING
        BluetoothHidSDK.getInstance().connectByName(deviceId, deviceName, this, true, true)
    }

    /**
     * A null adapter counts as not disabled. A device without an adapter therefore skips the
     * turn-on prompt and goes on to the connect-state handling in onTouch.
     */
    private fun isBluetoothDisabled(): Boolean {
        return bluetoothManager.adapter != null && bluetoothManager.adapter.isEnabled().not()
    }

    /**
     * Shows an indeterminate spinner that cannot be cancelled by back or outside touch. It is left
     * only through its buttons or through a later dialog replacing it.
     */
    private fun showLoadingDialog(
        @StringRes titleRes: Int,
        @StringRes positiveTextRes: Int,
        @StringRes negativeTextRes: Int,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        touchView.post {
            dialog?.dismiss()
            val builder = CommonDialog.Builder(context)
                .setTitle(titleRes)
            val loadingView = LoadingView(context, null).apply {
                setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.res_icon_flower_loading,
                        null
                    )
                )
            }
            builder.setContentView(loadingView)
                .setCancelable(false)
                .setNegativeButton(R.string.common_string_cancel) { dialog, _ ->
                    dialog.dismiss()
                    BluetoothHidSDK.getInstance().stopSearch()
                }

            // A resource id of 0 means no button. Every caller passes 0 for the positive button,
            // so only a cancel button appears.
            if (positiveTextRes != 0) {
                builder.setPositiveButton(positiveTextRes) { dialog, _ ->
                    positiveAction.invoke()
                    dialog.dismiss()
                }
            }
            if (negativeTextRes != 0) {
                // Unlike the other helpers, this one runs the caller's action before dismissing
                // the dialog.
                builder.setNegativeButton(negativeTextRes) { dialog, _ ->
                    negativeAction.invoke()
                    dialog.dismiss()
                }
            }
            dialog = builder.create()
            dialog!!.show()
        }
    }

    private fun showToast(message: String) {
        touchView.post {
            ToastUtils2.showToastText(context, message)
        }
    }

    /**
     * Runs in the global view-model scope because the database lookups are coroutine work. The
     * stored record is first looked up by device id; a record saved under another id can still be
     * found by device name.
     */
    private fun tryAutoConnect() {
        AppGlobalViewModel.viewModelScope.launch {
            var bluetoothInfo = DatabaseAdmin.getBluetoothInfo(deviceId)
            if (null == bluetoothInfo) {
                bluetoothInfo = DatabaseAdmin.getBluetoothInfoByName(deviceName)
            }
            if (bluetoothInfo != null) {
                Logger.debug(
                    TAG,
                    "$deviceName tryAutoConnect: ${bluetoothInfo.bluetoothName}"
                )
                // Connects straight to the stored address and skips a name search. The turn-on
                // prompt is then suppressed, and connectState marks the auto path so that search
                // and pairing dialogs stay hidden.
                BluetoothHidSDK.getInstance().connectByAddress(
                    deviceId,
                    bluetoothInfo.bluetoothAddress, this@BluetoothGuideManager, true
                )
                shouldWarnTurnOnBluetooth = false
                connectState = AUTO_CONNECT_STATE_CONNECTING
            } else {
                Logger.e(
                    TAG,
                    "$deviceName tryAutoConnect: bluetooth info is null for $deviceName"
                )
            }
        }
    }

    /**
     * Only module states 1 and 3 start an auto-connect here. For other values the connect attempt
     * waits until onModuleState later reports 1 or 3 while connectState is still NONE.
     */
    override fun bindMirroringDeviceInfo(deviceId: String, deviceName: String) {
        Logger.debug(TAG, "bindMirroringDeviceInfo: $deviceId, $deviceName moduleState: $moduleState")
        this.deviceId = deviceId
        this.deviceName = deviceName
        touchView.setOnTouchListener(this)
        // Registered so that onWindowDetached can destroy the HID resources when the view leaves
        // its window.
        touchView.viewTreeObserver.addOnWindowAttachListener(this)
        // 只有一个模块时尝试自动连接
        if (moduleState == 1 || moduleState == 3) {
            Logger.debug(TAG, "$deviceName only one module, try auto connect")
            tryAutoConnect()
        }

        Logger.debug(TAG, "touchView for $deviceName is ${touchView.hashCode()}")
    }

    override fun onDeviceBluetoothState(bluetoothState: BluetoothState) {
        Logger.debug(TAG, "$deviceName onDeviceBluetoothState: ${bluetoothState.name}")
        when (bluetoothState) {
            BluetoothState.STATE_ON -> {
                Logger.debug(TAG, "Bluetooth on")
                // During an auto-connect the search dialog is not shown, so a reconnect from the
                // stored address runs without interrupting the user.
                if (connectState != AUTO_CONNECT_STATE_CONNECTING) {
                    showLoadingDialog(titleRes = R.string.string_hid_touch_search_bluetooth_title,
                        positiveTextRes = 0,
                        negativeTextRes = R.string.common_string_cancel,
                        positiveAction = {},
                        negativeAction = {
                            BluetoothHidSDK.getInstance().stopSearch()
                        })
                }
            }

            BluetoothState.STATE_NOT_SUPPORT -> {
                Logger.e(TAG, "$deviceName Bluetooth not support")
                // Gives up the HID session for this device, because no connection is possible on
                // this hardware.
                BluetoothHidSDK.getInstance().destroy(deviceId)
            }

            BluetoothState.STATE_OFF -> {
                Logger.i(TAG, "$deviceName Bluetooth off")
                // The session for this device is destroyed. A later touch or module state can
                // start a new attempt.
                BluetoothHidSDK.getInstance().destroy(deviceId)
            }

            BluetoothState.STATE_PAIRING_REQUEST -> {
                Logger.i(TAG, "$deviceName Bluetooth pairing request")
                // Only the held dialog is dismissed when the pairing request arrives. No new
                // dialog is shown here.
                dialog?.dismiss()
            }

            else -> {}
        }
    }

    override fun onHidConnectState(
        deviceId: String,
        hidConnectState: HidConnectState,
        params: Map<String, Any>?
    ) {
        Logger.debug(
            TAG,
            "$deviceName onHidConnectState: deviceId: $deviceId this.deviceId: ${this.deviceId} hidConnectState: ${hidConnectState.name}"
        )
        // Callbacks that carry another device id are ignored, so this manager only reacts to its
        // own device.
        if (deviceId != this.deviceId) {
            return
        }
        when (hidConnectState) {
            HidConnectState.STATE_BOUNDING -> {
                // Like the search dialog, the pairing progress dialog is hidden on the auto path.
                if (connectState != AUTO_CONNECT_STATE_CONNECTING) {
                    showLoadingDialog(titleRes = R.string.string_hid_touch_paring_bluetooth_title,
                        positiveTextRes = 0,
                        negativeTextRes = R.string.common_string_cancel,
                        positiveAction = {},
                        negativeAction = {
                            Logger.debug(TAG, "$deviceName cancel pairing")
                            BluetoothHidSDK.getInstance().destroy(deviceId)
                        })
                }
            }

            HidConnectState.STATE_BOUNDED -> {
                if (connectState != AUTO_CONNECT_STATE_CONNECTING) {
                    showLoadingDialog(titleRes = R.string.string_hid_touch_connect_bluetooth_title,
                        positiveTextRes = 0,
                        negativeTextRes = R.string.common_string_cancel,
                        positiveAction = {},
                        negativeAction = {
                            BluetoothHidSDK.getInstance().destroy(deviceId)
                        })
                }
            }

            HidConnectState.STATE_BOUND_FAILED -> {
                // Fills the reused failure view with state value 1 and the device name. The
                // connect-failed branch uses 2 instead.
                bluetoothStateView.setBluetoothState(
                    1,
                    deviceName
                )
                // The positive button hands recovery to DeviceResetHelper.reset, and the cancel
                // button destroys the session for this device.
                showDialog(
                    bluetoothStateView,
                    R.string.string_hid_touch_search_failed_action,
                    R.string.common_string_cancel,
                    positiveAction = {
                        DeviceResetHelper.reset()
                    },
                    negativeAction = {
                        BluetoothHidSDK.getInstance().destroy(deviceId)
                    })
            }

            HidConnectState.STATE_CONNECTED -> {
                dialog?.dismiss()
                showToast(
                    context.getString(R.string.string_hid_touch_connect_succeed)
                )
                // Promotes only a CONNECTING state on the same path. A connection reported while
                // the state is NONE or FAILED leaves it unchanged.
                if (connectState == AUTO_CONNECT_STATE_CONNECTING) {
                    connectState = AUTO_CONNECT_STATE_CONNECTED
                }
                if (connectState == MANUAL_CONNECT_STATE_CONNECTING) {
                    connectState = MANUAL_CONNECT_STATE_CONNECTED
                }
                // Opens the screen activity when it is not already running, so the mirrored view
                // is shown once input works.
                if (AppContext.getScreenHelper().isActivityStarted().not()) {
                    ScreenActivity.startFromCode(FeatureGate.getAppContext(), true)
                }
                // The SDK reports the paired name and address through params. If either is empty,
                // the method returns after the toast and the activity start, and nothing is saved.
                val bluetoothName = params?.get("bluetooth_name") as String
                val bluetoothAddress = params["bluetooth_address"] as String
                if (bluetoothName.isEmpty() || bluetoothAddress.isEmpty()) {
                    Logger.e(
                        TAG,
                        "$deviceName onHidConnectState: bluetooth name or address is empty"
                    )
                    return
                }
                // The extras are written into deviceInfo and then saved. A later tryAutoConnect
                // finds the record by device id or name and connects to its bluetooth_address
                // directly.
                deviceInfo.putExtra("bluetooth_address", bluetoothAddress)
                deviceInfo.putExtra("bluetooth_name", bluetoothName)
                DatabaseAdmin.insertBluetoothInfo(deviceInfo)
            }

            HidConnectState.STATE_CONNECT_FAILED -> {
                // Marks only the path that was attempting, so onTouch can offer the reset dialog
                // for AUTO_CONNECT_STATE_FAILED.
                if (connectState == AUTO_CONNECT_STATE_CONNECTING) {
                    connectState = AUTO_CONNECT_STATE_FAILED
                }
                if (connectState == MANUAL_CONNECT_STATE_CONNECTING) {
                    connectState = MANUAL_CONNECT_STATE_FAILED
                }
                bluetoothStateView.setBluetoothState(
                    2,
                    deviceName
                )
                showDialog(
                    bluetoothStateView,
                    R.string.string_hid_touch_search_failed_action,
                    R.string.common_string_cancel,
                    positiveAction = {
                        DeviceResetHelper.reset()
                    },
                    negativeAction = {
                        BluetoothHidSDK.getInstance().destroy(deviceId)
                    }
                )
            }

            HidConnectState.STATE_DISCONNECTED -> {
                Logger.debug(
                    TAG,
                    "$deviceName onHidConnectState: hidConnectState: STATE_DISCONNECTED"
                )
                // Going back to NONE lets a later onModuleState with 1 or 3 start a new
                // auto-connect.
                connectState = CONNECT_STATE_NONE
            }

            HidConnectState.STATE_SEARCH_TIMEOUT -> {
                // A timeout that arrives after either path has connected is ignored, so a stale
                // search does not show a failure over a working connection.
                if (connectState == MANUAL_CONNECT_STATE_CONNECTED || connectState == AUTO_CONNECT_STATE_CONNECTED) {
                    Logger.debug(
                        TAG,
                        "$deviceName onHidConnectState: hidConnectState: STATE_SEARCH_TIMEOUT, but already connected"
                    )
                    return
                }
                showDialog(
                    title = context.getString(R.string.string_hid_touch_search_failed_title),
                    content = context.getString(R.string.string_hid_touch_search_failed_content, deviceName),
                    positiveText = context.getString(R.string.string_hid_touch_search_failed_action),
                    negativeText = context.getString(R.string.common_string_cancel),
                    positiveAction = {
                        DeviceResetHelper.reset()
                    },
                    negativeAction = {
                        BluetoothHidSDK.getInstance().destroy(deviceId)
                    }
                )
            }

            else -> {
                Logger.i(
                    TAG,
                    "$deviceName onHidConnectState: not handled state: ${hidConnectState.name}"
                )
            }
        }
    }

    /**
     * The value is stored before branching, so onTouch and onUITypeChanged see it even when this
     * returns early. Example: 2, 4 or 5 pause touch feedback and return; 1 or 3 continue below;
     * any other value is only stored.
     */
    override fun onModuleState(state: Int) {
        Logger.i(
            TAG,
            "$deviceName onModuleStateChanged: $state connectState: $connectState airplayUIType: $airplayUIType"
        )
        moduleState = state
        when (state) {
            2 -> {
                pauseTouchBack(true)
                return
            }

            1, 3 -> {}

            4, 5 -> {
                pauseTouchBack(true)
                return
            }

            else -> {
                return
            }
        }

        // Touch feedback resumes only while the UI type is MIRROR. For other UI types it stays
        // paused by onUITypeChanged.
        if (airplayUIType == AirPlayUIType.MIRROR) {
            pauseTouchBack(false)
        }

        // Starts an auto-connect only when no connect attempt is tracked. CONNECTED and FAILED
        // states do not retry here.
        if ((moduleState == 3 || moduleState == 1) && connectState == CONNECT_STATE_NONE) {
            tryAutoConnect()
        }
    }

    /**
     * Always returns false, so the listener never consumes the event and the view still gets its
     * normal touch handling. The checks run only on the first qualifying touch while the gate is
     * open.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (airplayUIType != AirPlayUIType.MIRROR || moduleState == 2) {
            return false
        }
        Logger.debug(
            TAG,
            "$deviceName onTouch shouldDetectBluetoothState: $shouldDetectBluetoothState"
        )
        if (shouldDetectBluetoothState) {
            // The gate is closed before the module-state check, so a first touch with a module
            // state other than 1 or 3 uses up the gate without doing anything.
            shouldDetectBluetoothState = false
            when (moduleState) {
                1, 3 -> {}
                else -> {
                    return false
                }
            }
            BluetoothPrecheck.check()

            //检测蓝牙是否关闭
            if (isBluetoothDisabled()) {
                if (shouldWarnTurnOnBluetooth) {
                    val titleString = context.getString(
                        R.string.string_hid_touch_turn_on_bluetooth_content,
                        deviceName, deviceName, deviceName
                    )
                    val highLightIndexList = arrayListOf<Int>()
                    // The device name is formatted into the text three times, and the loop
                    // collects the index of every occurrence, case-sensitively. Example: name "TV"
                    // in "Pair TV with TV" gives indexes 5 and 13, so the spans are [5,7) and
                    // [13,15). An empty name is excluded because it would match at every position.
                    var index = if (deviceName.isEmpty()) -1 else titleString.indexOf(deviceName, 0, false)
                    while (index >= 0) {
                        highLightIndexList.add(index)
                        index = titleString.indexOf(deviceName, index + 1, false)
                    }
                    val spannableString = SpannableString(titleString)
                    highLightIndexList.forEach {
                        // INCLUSIVE_EXCLUSIVE covers from the start index up to, but not
                        // including, start plus the name length, so exactly the name is colored.
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.RED),
                            it,
                            it + deviceName.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }

                    // Accepting goes straight to the manual connect path. Cancelling only clears
                    // the flag so the prompt is not shown again.
                    showDialog(
                        title = context.getString(R.string.string_hid_touch_turn_on_bluetooth_title),
                        content = spannableString,
                        positiveText = context.getString(R.string.string_hid_touch_turn_on_bluetooth_action),
                        negativeText = context.getString(R.string.common_string_cancel),
                        positiveAction = {
                            //dialog 触发主动连接
                            callConnectBluetooth()
                        },
                        negativeAction = {
                            shouldWarnTurnOnBluetooth = false
                        },
                        contentGravity = Gravity.START
                    )
                }
                // Returns while the gate is still closed, so later touches neither show the prompt
                // again nor try to connect.
                return false
            }

            // Bluetooth is on here. The tracked state decides between starting a manual connect,
            // waiting for the auto path, or offering a reset.
            when (connectState) {
                CONNECT_STATE_NONE -> {
                    //主动连接
                    callConnectBluetooth()
                }

                AUTO_CONNECT_STATE_CONNECTING -> {
                    //正在自动连接中, 放开onTouch事件响应
                    shouldDetectBluetoothState = true
                    return false
                }

                // The same timeout-style dialog as the SDK search timeout, but cancelling here
                // leaves the session in place instead of destroying it.
                AUTO_CONNECT_STATE_FAILED -> {
                    //自动连接失败, 弹窗提示重建连接
                    showDialog(
                        title = context.getString(R.string.string_hid_touch_search_failed_title),
                        content = context.getString(R.string.string_hid_touch_search_failed_content, deviceName),
                        positiveText = context.getString(R.string.string_hid_touch_search_failed_action),
                        negativeText = context.getString(R.string.common_string_cancel),
                        positiveAction = {
                            DeviceResetHelper.reset()
                        },
                        negativeAction = {}
                    )
                }

                else -> {
                    // Connected states and the manual connecting or failed states leave the gate
                    // closed and do nothing.
                    return false
                }
            }
        }
        return false
    }

    /**
     * fromOrdinal maps the int to the enum and the result is asserted non-null. A non-mirror type
     * pauses touch feedback, and MIRROR replays the stored module state so that resuming and
     * auto-connect follow the same rules as onModuleState.
     */
    override fun onUITypeChanged(type: Int) {
        airplayUIType = AirPlayUIType.fromOrdinal(type)!!
        if (airplayUIType != AirPlayUIType.MIRROR) {
            pauseTouchBack(true)
        } else {
            onModuleState(moduleState)
        }
    }

    override fun onWindowAttached() {
        Logger.debug(TAG, "${deviceInfo.deviceName} touch view attached")
    }

    /**
     * Destroys the HID session when the touch view leaves its window, even if release is never
     * called.
     */
    override fun onWindowDetached() {
        Logger.i(TAG, "$deviceName touch view detached destroy hid resource")
        BluetoothHidSDK.getInstance().destroy(deviceId)
    }

    /**
     * Forwards to the TouchView cast of the constructor view. It is called from onModuleState and
     * onUITypeChanged.
     */
    override fun pauseTouchBack(pause: Boolean) {
        (touchView as TouchView).pauseTouchBack(pause)
    }

    /**
     * Skips the SDK destroy when no device was ever bound. It always unregisters both listeners so
     * the view no longer calls back into this manager.
     */
    override fun release() {
        Logger.i(TAG, "$deviceName release deviceId: $deviceId connectState: $connectState")
        if (TextUtils.isEmpty(deviceId).not()) {
            BluetoothHidSDK.getInstance().destroy(deviceId)
        }
        touchView.setOnTouchListener(null)
        touchView.viewTreeObserver.removeOnWindowAttachListener(this)
    }
}
