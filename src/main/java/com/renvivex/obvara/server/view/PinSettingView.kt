package com.renvivex.obvara.server.view

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import app.AppContext
import com.renvivex.obvara.server.R
import pin.PinCodeUtils
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.viewmodel.AppGlobalViewModel
import com.renvivex.obvara.server.module.base.view.contract.PinSettingContract
import log.Logger

/**
 * The panel the PIN window opens on a single tap (PinCodeView.showSettingView): device name,
 * network, PIN, the PIN display choice (shown 0 / minimized 1 / closed 2, as "pin_show_status"
 * stores it) and a button that opens the cast screen. Double-tapping the PIN calls onGoto directly.
 *
 * It is its own overlay window (same window type as BaseWindowView), added on the first showView
 * and removed by dismiss; PinCodeView hides it with visibility GONE. The tree has no layout for it,
 * so the children are built here. Placement follows PinCodeView's mPosition: 0 (top) below the PIN,
 * 1 (left half) to its right, 2 (right half) to its left.
 */
class PinSettingView(context: Context, @Suppress("UNUSED_PARAMETER") owner: PinCodeView) :
        LinearLayout(context), PinSettingContract.View {

    companion object {
        private const val TAG = "PinSettingView"
    }

    private val presenter: PinSettingContract.Presenter =
            AppContext.getUIPresenterProvider().getPinSettingPresenter()
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val wmParams = WindowManager.LayoutParams().apply {
        type = SystemUtil.getOverlayWindowType()
        format = PixelFormat.TRANSLUCENT
        flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        gravity = Gravity.START or Gravity.TOP
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
    }
    private var attached = false

    private val nameText = label()
    private val networkText = label()
    private val pinText = label()
    private val statusButtons: List<Button>
    private val gotoButton: Button

    private var networkType = 0
    private var advancedMode = false
    private var pinShowStatus = 0

    private val nameObserver = Observer<String> { updateDeviceName(it ?: "") }

    init {
        orientation = VERTICAL
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        background = GradientDrawable().apply {
            setColor(Color.argb(230, 32, 32, 32))
            cornerRadius = 8 * resources.displayMetrics.density
        }
        addView(nameText)
        addView(networkText)
        addView(pinText)
        // No string resources exist for these three choices; the labels are plain text.
        val row = LinearLayout(context).apply { orientation = HORIZONTAL }
        statusButtons = listOf("Show", "Minimize", context.getString(R.string.close)).mapIndexed { status, text ->
            Button(context).apply {
                this.text = text
                setOnClickListener { presenter.changePinShowStatus(status) }
                row.addView(this)
            }
        }
        addView(row)
        gotoButton = Button(context).apply {
            text = "Cast screen"
            setOnClickListener { onGoto() }
        }
        addView(gotoButton)
        presenter.attachView(this)
        nameText.text = context.getString(R.string.device_name) + ": " + (AppGlobalViewModel.deviceName.value ?: "")
    }

    private fun label(): TextView = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 14f
    }

    override fun showView(position: Int, x: Int, y: Int, offsetX: Int, offsetY: Int) {
        // offsetX/offsetY are the PIN window's width and height.
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        when (position) {
            1 -> { wmParams.x = x + offsetX; wmParams.y = y }
            2 -> { wmParams.x = maxOf(0, x - measuredWidth); wmParams.y = y }
            else -> { wmParams.x = x; wmParams.y = y + offsetY }
        }
        visibility = View.VISIBLE
        try {
            if (attached) {
                windowManager.updateViewLayout(this, wmParams)
            } else {
                windowManager.addView(this, wmParams)
                attached = true
            }
        } catch (e: Exception) {
            Logger.e(TAG, "showView: $e")
        }
    }

    override fun gone(x: Int, y: Int) {
        wmParams.x = x
        wmParams.y = y
        visibility = View.GONE
    }

    override fun onNetworkEnableFormatView(extraInfo: String?) {
        networkText.text = extraInfo ?: ""
    }

    override fun onNetworkDisableFormatView(type: Int) {
        networkText.text = ""
        pinText.text = context.getString(R.string.pin_code) + ": " +
                PinCodeUtils.formatPinCode(PinCodeUtils.getPinCodeNullText(context))
    }

    /** 1 Wi-Fi, 3 Ethernet (the values HomeViewPresenter.jumpNetSetting reads). */
    fun onNetworkTypeChange(type: Int) {
        networkType = type
    }

    override fun onPinCodeModeChanged(isAdvancedMode: Boolean) {
        advancedMode = isAdvancedMode
    }

    override fun onPinCodeShowStatusChanged(pinCodeStatus: Int) {
        pinShowStatus = pinCodeStatus
        statusButtons.forEachIndexed { index, button -> button.isSelected = index == pinCodeStatus }
    }

    override fun onCastScreenActivityStatusChanged(action: String) {
        // While the cast screen is in front there is nothing to open.
        gotoButton.isEnabled = action != "CastAction.enter_screen_activity"
    }

    override fun setPinCode(pinCode: String) {
        pinText.text = context.getString(R.string.pin_code) + ": " + PinCodeUtils.formatPinCode(pinCode)
    }

    override fun updateDeviceName(deviceName: String) {
        nameText.text = context.getString(R.string.device_name) + ": " + deviceName
    }

    override fun onGoto() {
        visibility = View.GONE
        presenter.startScreenActivity(true)
    }

    override fun getRectRight(): Int = wmParams.x + measuredWidth

    override fun showMessage(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun show() {
        showView(0, wmParams.x, wmParams.y, 0, 0)
    }

    override fun destroy() {
        dismiss()
    }

    override fun dismiss() {
        if (attached) {
            try {
                windowManager.removeView(this)
            } catch (e: Exception) {
                Logger.e(TAG, "dismiss: $e")
            }
            attached = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.start()
        AppGlobalViewModel.deviceName.observeForever(nameObserver)
    }

    override fun onDetachedFromWindow() {
        AppGlobalViewModel.deviceName.removeObserver(nameObserver)
        presenter.stop()
        super.onDetachedFromWindow()
    }
}
