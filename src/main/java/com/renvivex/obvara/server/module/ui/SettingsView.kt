package com.renvivex.obvara.server.module.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import app.AppContext
import action.EventBus
import com.renvivex.obvara.server.R
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils
import com.renvivex.obvara.server.module.base.util.FlavorUtils
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.view.BaseView
import com.renvivex.obvara.server.module.base.view.contract.HomeViewContract
import com.renvivex.obvara.server.module.base.view.contract.SettingViewContract
import com.renvivex.obvara.server.module.res.CommonDialog
import com.renvivex.obvara.server.module.ui.feedback.FeedbackView
import com.renvivex.obvara.server.module.ui.renvivex.R as UiR
import log.Logger

/**
 * The settings page of the home view: device name, windows, PIN code display and refresh,
 * discovery, the mirroring protocols, HID touch, settings lock, start on boot, and the feedback
 * sub page (subpageType 2). Every change goes through the SettingViewPresenter.
 */
class SettingsView @JvmOverloads constructor(
    context: Context,
    homeView: HomeViewContract.View,
    subpageType: Int = 0
) : BaseView(context), SettingViewContract.View {

    companion object {
        const val SUBPAGE_FEEDBACK = 2
        private val MAX_SCREEN_NAMES = intArrayOf(
            R.string.string_max_screen_1, R.string.string_max_screen_2, R.string.string_max_screen_4,
            R.string.string_max_screen_6, R.string.string_max_screen_9
        )
    }

    internal lateinit var mPresenter: SettingViewContract.Presenter
    private lateinit var mDeviceNameText: TextView
    private lateinit var mPinShowSpinner: Spinner
    private lateinit var mPinRefreshSpinner: Spinner
    private lateinit var mSelvirelSwitch: Switch
    private lateinit var mP2pSwitch: Switch
    private lateinit var mAirplaySwitch: Switch
    private lateinit var mChromecastSwitch: Switch
    private lateinit var mMultiCastSwitch: Switch
    private lateinit var mSettingsLockSwitch: Switch
    private var mFeedbackView: FeedbackView? = null
    private val mHiddenForFeedback = ArrayList<View>()
    private val mRefreshTimes: IntArray = context.resources.getIntArray(R.array.pin_refresh_time)

    init {
        mPresenter = AppContext.getUIPresenterProvider().getSettingViewPresenter()
        mPresenter.attachView(this)
        mPresenter.start()
        initView()
        if (subpageType == SUBPAGE_FEEDBACK) {
            showFeedbackPage()
        }
    }

    private fun initView() {
        inflate(context, UiR.layout.ui_default_layout_settings, this)
        findViewById<View>(R.id.icon_text_back).setOnClickListener {
            EventBus.getInstance().post(ScreenSettingAction("ConfigLogic.action_remove_fragment"))
        }
        initDeviceName()
        initMaxScreens()
        initPinCode()
        initDiscover()
        initProtocols()
        initSettingsLock()
        findViewById<View>(R.id.feedbackLayout).setOnClickListener { showFeedbackPage() }
    }

    private fun initDeviceName() {
        mDeviceNameText = findViewById(R.id.settings_device_name_text)
        mDeviceNameText.text = PreferenceStore.getString("device_name", "")
        findViewById<View>(R.id.settings_device_name_edit_btn).setOnClickListener { showDeviceNameDialog() }
    }

    private fun showDeviceNameDialog() {
        val edit = EditText(context)
        edit.setText(mDeviceNameText.text)
        edit.hint = getString(R.string.settings_device_name_hint)
        CommonDialog.Builder(context)
            .setTitle(R.string.settings_device_change_name_title)
            .setContentView(edit)
            .setNegativeButton(R.string.common_string_cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.common_string_confirm) { dialog, _ ->
                val name = edit.text.toString().trim()
                if (name.isNotEmpty()) {
                    mDeviceNameText.text = name
                    mPresenter.changeDeviceName(name)
                }
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /** The window count is a setting only where AppConfig reads it back (Sharp flavor). */
    private fun initMaxScreens() {
        val layout = findViewById<View>(R.id.maxScreenLayout)
        if (!FlavorUtils.isSharp()) {
            layout.visibility = GONE
            return
        }
        val names = MAX_SCREEN_NAMES.map { getString(it) }
        val spinner = findViewById<Spinner>(R.id.sp_max_screen)
        val adapter = SpinnerArrayAdapter(context, names)
        spinner.adapter = adapter
        bindSpinner(spinner, PreferenceStore.getInt("max_screen", 3), { adapter.setSelection(it) }) {
            mPresenter.changeMaxScreens(it)
        }
    }

    private fun initPinCode() {
        val showAdapter = SpinnerArrayAdapter(
            context, listOf(
                getString(R.string.settings_show_code),
                getString(R.string.string_settings_float_mini),
                getString(R.string.settings_close_code_permanently)
            )
        )
        mPinShowSpinner = findViewById(R.id.sp_pin_show)
        mPinShowSpinner.adapter = showAdapter
        bindSpinner(mPinShowSpinner, PreferenceStore.getPinShowStatus(), PinShowSpinnerSelection(showAdapter)) {
            mPresenter.changePinShowStatus(it)
        }

        val refreshAdapter = SpinnerArrayAdapter(context, mRefreshTimes.map { "$it min" })
        mPinRefreshSpinner = findViewById(R.id.sp_pin_refresh_frequency)
        mPinRefreshSpinner.adapter = refreshAdapter
        val current = mRefreshTimes.indexOf(PreferenceStore.getPinRefreshTime()).coerceAtLeast(0)
        bindSpinner(mPinRefreshSpinner, current, PinRefreshSpinnerSelection(refreshAdapter)) {
            mPresenter.changePinRefreshTime(mRefreshTimes[it])
        }
    }

    /** Shows [position] without reporting it, then reports each choice the user makes. */
    private fun bindSpinner(spinner: Spinner, position: Int, onSelected: (Int) -> Unit, onChanged: (Int) -> Unit) {
        val start = position.coerceIn(0, spinner.adapter.count - 1)
        spinner.setSelection(start, false)
        onSelected(start)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            private var last = start

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                onSelected(pos)
                if (pos != last) {
                    last = pos
                    onChanged(pos)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun initDiscover() {
        bindSwitch(findViewById(R.id.settings_switch_discover), PreferenceStore.isAllowDiscover()) {
            mPresenter.switchDiscover(it, "")
        }
        mP2pSwitch = findViewById(R.id.settings_switch_p2p_discover)
        bindSwitch(mP2pSwitch, PreferenceStore.isP2pEnabled()) { mPresenter.switchP2pDiscover(it) }
        bindSwitch(findViewById(R.id.settings_hid_touch_control_switch), PreferenceStore.isHidTouchControl()) {
            mPresenter.switchHidTouchControl(it)
        }
        bindSwitch(findViewById(R.id.ss_automatic_starting), PreferenceStore.isAutomaticStarting()) {
            mPresenter.setBootStartStatus(it)
        }
        val multiCastLayout = findViewById<View>(R.id.multiCastItemLayout)
        mMultiCastSwitch = findViewById(R.id.id_enable_multi_devices_cast)
        if (BoardTypeUtils.isMsd8386()) {
            bindSwitch(mMultiCastSwitch, AppConfig.getMaxScreens() > 1) {
                if (it) mPresenter.switchMultiCastEnabled(true) else showMultiCastDisableDialog()
            }
        } else {
            multiCastLayout.visibility = GONE
        }
    }

    private fun initProtocols() {
        mSelvirelSwitch = findViewById(R.id.settings_mircast_mode)
        bindSwitch(mSelvirelSwitch, PreferenceStore.isSelvirelEnabled()) { mPresenter.switchSelvirelMode(it) }
        mAirplaySwitch = findViewById(R.id.settings_airplay_mode)
        bindSwitch(mAirplaySwitch, PreferenceStore.isAirplayEnabled(), ::onAirplaySwitch)
        mChromecastSwitch = findViewById(R.id.settings_chromecast_mode)
        bindSwitch(mChromecastSwitch, PreferenceStore.isChromecastEnabled(), ::onChromecastSwitch)
    }

    private fun onAirplaySwitch(enable: Boolean) {
        if (enable) {
            mPresenter.switchAirplayMode(true)
        } else {
            confirmClose(mAirplaySwitch, R.string.settings_device_close_airplay_title,
                R.string.settings_device_close_airplay_content, AirplayCloseDialogCallback(this), ::onAirplaySwitch)
        }
    }

    private fun onChromecastSwitch(enable: Boolean) {
        if (enable) {
            mPresenter.switchChromecastMode(true)
        } else {
            confirmClose(mChromecastSwitch, R.string.settings_device_close_chromecast_title,
                R.string.settings_device_close_chromecast_content, ChromecastCloseDialogCallback(this),
                ::onChromecastSwitch)
        }
    }

    private fun initSettingsLock() {
        mSettingsLockSwitch = findViewById(R.id.settings_lock)
        bindSwitch(mSettingsLockSwitch, PreferenceStore.isSettingsLockEnabled()) {
            mPresenter.switchSettingsLock(it)
            updateLockModifyRow(it)
        }
        findViewById<View>(R.id.settingsLockModifyPassword).setOnClickListener {
            mPresenter.changeSettingsLockPassword()
        }
        updateLockModifyRow(mSettingsLockSwitch.isChecked)
    }

    private fun updateLockModifyRow(enabled: Boolean) {
        findViewById<View>(R.id.settingsLockModifyPassword).visibility = if (enabled) VISIBLE else GONE
    }

    private fun bindSwitch(switch: Switch, checked: Boolean, onChanged: (Boolean) -> Unit) {
        switch.isChecked = checked
        switch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean -> onChanged(isChecked) }
    }

    /** Sets a switch without reporting the change to the presenter. */
    private fun setSilently(switch: Switch, checked: Boolean, onChanged: (Boolean) -> Unit) {
        switch.setOnCheckedChangeListener(null)
        bindSwitch(switch, checked, onChanged)
    }

    /** Asks before a protocol is turned off; a refusal turns the switch back on. */
    private fun confirmClose(
        switch: Switch, title: Int, content: Int, onConfirm: (Boolean) -> Unit, onChanged: (Boolean) -> Unit
    ) {
        var confirmed = false
        CommonDialog.Builder(context)
            .setTitle(title)
            .setContent(getString(content))
            .setNegativeButton(R.string.common_string_cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.common_string_confirm) { dialog, _ ->
                confirmed = true
                onConfirm(true)
                dialog.dismiss()
            }
            .setOnDissmissListener {
                if (!confirmed) {
                    setSilently(switch, true, onChanged)
                }
            }
            .create()
            .show()
    }

    fun showFeedbackPage() {
        if (mFeedbackView != null) {
            return
        }
        val feedback = FeedbackView(context)
        feedback.setOnCloseListener { closeFeedbackPage() }
        mHiddenForFeedback.clear()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == VISIBLE) {
                child.visibility = GONE
                mHiddenForFeedback.add(child)
            }
        }
        addView(feedback, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mFeedbackView = feedback
    }

    private fun closeFeedbackPage(): Boolean {
        val feedback = mFeedbackView ?: return false
        removeView(feedback)
        mFeedbackView = null
        mHiddenForFeedback.forEach { it.visibility = VISIBLE }
        mHiddenForFeedback.clear()
        return true
    }

    override fun onBack(): Boolean {
        return closeFeedbackPage()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mPresenter.stop()
    }

    override fun hidePinView() {
        findViewById<View>(R.id.pinSettingLayout).visibility = GONE
        findViewById<View>(R.id.codeRefreshLayout).visibility = GONE
    }

    override fun onPinShowStatusChanged(status: Int) {
        if (status in 0 until mPinShowSpinner.adapter.count) {
            mPinShowSpinner.setSelection(status)
        }
    }

    override fun onSelvirelDisable() {
        setSilently(mSelvirelSwitch, false) { mPresenter.switchSelvirelMode(it) }
    }

    override fun showMultiCastDisableDialog() {
        var confirmed = false
        CommonDialog.Builder(context)
            .setTitle(R.string.settings_enable_muticast_title)
            .setContent(getString(R.string.settings_enable_muticast_title))
            .setNegativeButton(R.string.common_string_cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.common_string_confirm) { dialog, _ ->
                confirmed = true
                mPresenter.switchMultiCastEnabled(false)
                dialog.dismiss()
            }
            .setOnDissmissListener {
                if (!confirmed) {
                    setSilently(mMultiCastSwitch, true) {
                        if (it) mPresenter.switchMultiCastEnabled(true) else showMultiCastDisableDialog()
                    }
                }
            }
            .create()
            .show()
    }

    override fun onSettingsLockChanged(enable: Boolean) {
        setSilently(mSettingsLockSwitch, enable) {
            mPresenter.switchSettingsLock(it)
            updateLockModifyRow(it)
        }
        updateLockModifyRow(enable)
    }

    /** Miracast and its P2P discovery need the Wi-Fi device. */
    override fun onWifiDeviceStatusChanged(status: Boolean) {
        Logger.info(TAG, "wifi device status: $status")
        mSelvirelSwitch.isEnabled = status
        mP2pSwitch.isEnabled = status
    }

    override fun showMessage(message: String?) {}

    override fun show() {
        visibility = VISIBLE
    }

    override fun dismiss() {
        visibility = GONE
    }

    override fun destroy() {
        mPresenter.stop()
    }

    /** A spinner's items; the chosen one is marked in the drop-down list. */
    class SpinnerArrayAdapter(context: Context, items: List<String>) :
        ArrayAdapter<String>(context, UiR.layout.ui_default_layout_spinner_item, R.id.tv_spinner_item, items) {
        private var selection = -1

        fun setSelection(position: Int) {
            selection = position
            notifyDataSetChanged()
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent)
            view.isSelected = position == selection
            return view
        }
    }
}
