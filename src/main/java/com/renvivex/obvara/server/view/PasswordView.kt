/*
 * Shows a PIN entry panel that checks, sets, changes or removes a lock password, which is stored
 * as an md5sum digest in PreferenceStore. setViewMode picks one of four flows and retitles the
 * panel. The positive button, or the IME Done action once the PIN is full length, runs
 * onPositiveButtonClick, which branches on that mode, compares digests through validatePwd and
 * reports back through completeAction. In VALIDATE mode a key listener also follows a fixed D-pad
 * sequence that erases the password and turns the settings lock off. The handlers share the mode,
 * the first setup entry and the sequence position.
 */
package com.renvivex.obvara.server.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.AppContext
import com.chaos.view.PinView
import com.renvivex.obvara.server.R
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.util.md5sum
import com.renvivex.obvara.server.module.base.view.contract.PasswordViewContract
import com.renvivex.obvara.server.module.base.viewmodel.SettingsViewModel
import com.renvivex.obvara.server.module.res.view.MaskedTextTransform
import log.Logger

@SuppressLint("ViewConstructor")
class PasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val completeAction: (Int) -> Unit
) : ConstraintLayout(context, attrs, defStyleAttr), PasswordViewContract.View {
    companion object {
        private const val TAG = "PasswordView"
    }

    enum class ViewMode {
        VALIDATE,   // 密码验证
        MODIFY,     // 密码修改
        SETUP,      // 密码设置
        CLEAR       // 密码清除
    }

    /**
     * Counts how many keys of clearKeySequence have matched in a row. It goes back to 0 on a wrong
     * key, on a finished sequence, or 1.5 s after the last matching key.
     */
    private var currentSequenceIndex = 0

    private val passwordHintView by lazy {
        findViewById<TextView>(R.id.id_password_hint)
    }
    /**
     * The lookup runs on first access and also installs MaskedTextTransform, so the digits are
     * masked from the moment the field is first used.
     */
    private val passwordInputView by lazy {
        findViewById<PinView>(R.id.id_password_view).apply {
            transformationMethod = MaskedTextTransform.getInstance()
        }
    }
    private val passwordErrorView by lazy {
        findViewById<TextView>(R.id.id_password_error_hint)
    }
    private val passwordTitleView by lazy {
        findViewById<TextView>(R.id.id_password_title)
    }
    private val negativeButtonView by lazy {
        findViewById<AppCompatButton>(R.id.id_password_action_negative)
    }
    private val positiveButtonView by lazy {
        findViewById<AppCompatButton>(R.id.id_password_action_positive)
    }
    private val passwordActionDivider by lazy {
        findViewById<View>(R.id.id_password_action_divider)
    }
    /**
     * Number of digits needed before the positive button is enabled. If the resource were 4, the
     * fourth digit would enable the button and deleting one would disable it again.
     */
    private val passwordLength by lazy {
        resources.getInteger(R.integer.default_settings_lock_password_length)
    }
    private var viewMode: ViewMode = ViewMode.VALIDATE
    /**
     * Holds the first entry of a SETUP flow. Empty means the next positive press records a first
     * entry, and anything else means that press is a confirmation.
     */
    private var setupFirstPwd = ""
    /**
     * Eight key codes that the key listener must see in this exact order while in VALIDATE mode.
     */
    private val clearKeySequence = listOf(KeyEvent.KEYCODE_DPAD_UP,
        KeyEvent.KEYCODE_DPAD_UP,
        KeyEvent.KEYCODE_DPAD_DOWN,           // 第一次使用 DPAD_DOWN
        KeyEvent.KEYCODE_DPAD_DOWN,
        KeyEvent.KEYCODE_DPAD_LEFT,           // 第一次使用 DPAD_LEFT
        KeyEvent.KEYCODE_DPAD_RIGHT,
        KeyEvent.KEYCODE_DPAD_LEFT,           // 第二次使用 DPAD_LEFT
        KeyEvent.KEYCODE_DPAD_RIGHT)
    /**
     * Main-looper handler, used only to time the sequence reset.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val settingsViewModel: SettingsViewModel =
        ViewModelProvider(AppContext.getApp().viewModelStoreOwner).get(SettingsViewModel::class.java)

    private val resetSequenceRunnable = Runnable {
        Logger.info(TAG, "reset key sequence")
        currentSequenceIndex = 0
    }

    init {
        setBackgroundResource(R.drawable.bg_common_dialog)
        LayoutInflater.from(context).inflate(R.layout.layout_password_view, this, true)
        negativeButtonView.setOnClickListener { onNegativeButtonClick() }
        positiveButtonView.setOnClickListener { onPositiveButtonClick() }
        //大数输入框输入事件监听
        passwordInputView.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Logger.info(TAG, "beforeTextChanged ${s?.length} $start $count $after")
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Logger.info(TAG, "onTextChanged ${s?.length} $start $before $count")
            }
            override fun afterTextChanged(s: Editable?) {
                Logger.info(TAG, "afterTextChanged ${s?.length}")
                // Every text change, including setText("") from clearInput or the SETUP step,
                // recomputes whether the button is enabled, so the button is only active when
                // exactly passwordLength characters are present.
                positiveButtonView.isEnabled = s != null && s.length == passwordLength
            }

        })

        // Returning true consumes a matching D-pad key, so it does not also move focus. Other keys
        // fall through to the default handling.
        passwordInputView.setOnKeyListener { _, keyCode, event ->
            if (viewMode != ViewMode.VALIDATE) {
                return@setOnKeyListener false  // 不处理非验证模式
            }
            // Only key presses advance the sequence, and key releases are ignored. Each press
            // cancels any pending reset first, so pauses shorter than 1.5 s keep the progress.
            if (event.action == KeyEvent.ACTION_DOWN) {
                // 重置超时（每次按键都重置）
                handler.removeCallbacks(resetSequenceRunnable)

                // 检查按键序列
                if (keyCode == clearKeySequence[currentSequenceIndex]) {
                    // For example, after UP, UP, DOWN the index is 3, and the next expected key is
                    // clearKeySequence[3], which is DOWN.
                    currentSequenceIndex++
                    if (currentSequenceIndex == clearKeySequence.size) {
                        // 完成序列
                        currentSequenceIndex = 0
                        Logger.info(TAG, "Key sequence completed, password cleared")

                        // 清除密码
                        savePassword("")
                        PreferenceStore.putValue("key_settings_lock_status", false)
                        settingsViewModel.setSettingsLockEnabled(false)

                        completeAction(1)
                    }

                    // 设置1.5秒超时（每次按键都重置超时）
                    handler.postDelayed(resetSequenceRunnable, 1500)
                    return@setOnKeyListener true
                } else {
                    // 序列错误，重置索引
                    currentSequenceIndex = 0
                }
            }

            // Non-matching presses and releases are left to the default handling.
            return@setOnKeyListener false
        }

        passwordInputView.setOnEditorActionListener { _, actionId, event ->
            Logger.info(TAG, "onEditorAction $actionId $event")
            // Done is only acted on when the positive button is enabled, which means the PIN is
            // full length. Otherwise the IME handles the action as usual.
            if (actionId == EditorInfo.IME_ACTION_DONE && positiveButtonView.isEnabled) {
                onPositiveButtonClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        passwordInputView.requestFocus()
    }

    private fun clearInput() {
        passwordInputView.setText("")
        positiveButtonView.isEnabled = false
    }

    /**
     * Sets the divider's top margin in pixels from a dimension resource. Assigning layoutParams
     * back makes the view lay itself out again with the new margin.
     */
    private fun modifyDividerMarginTop(dimenRes: Int) {
        (passwordActionDivider.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = resources.getDimensionPixelSize(dimenRes)
        }.apply {
            passwordActionDivider.layoutParams = this
        }
    }

    /**
     * Cancel drops any half-finished SETUP entry and reports 3.
     */
    private fun onNegativeButtonClick() {
        setupFirstPwd = ""
        clearInput()
        completeAction(3)
    }

    private fun onPositiveButtonClick() {
        when (viewMode) {
            ViewMode.SETUP -> {
                // The first press stores the entry and asks for it again. Setting the text to
                // empty disables the button through the watcher.
                if (setupFirstPwd.isEmpty()) {
                    setupFirstPwd = getInputString()
                    passwordInputView.setText("")
                    passwordTitleView.setText(R.string.settings_lock_dialog_title_of_confirm_password)
                } else {
                    if (setupFirstPwd == getInputString()) {
                        savePassword(setupFirstPwd)
                        clearInput()
                        completeAction(1)
                    } else {
                        clearInput()
                        passwordErrorView.setText(R.string.settings_lock_dialog_title_of_confirm_password_error)
                        passwordErrorView.visibility = VISIBLE
                    }
                }
            }

            ViewMode.MODIFY -> {
                // Once the old password matches, the view switches to SETUP with setupFirstPwd
                // still empty, so the next two entries set the new password.
                if (validatePwd() == 1) {
                    clearInput()
                    viewMode = ViewMode.SETUP
                    passwordTitleView.text = context.getString(R.string.settings_lock_dialog_title_of_modify_password_second_step)
                } else {
                    clearInput()
                }
            }

            ViewMode.CLEAR -> {
                when (validatePwd()) {
                    1 -> {
                        savePassword("")
                        clearInput()
                        completeAction(1)
                    }

                    else -> {
                        clearInput()
                    }
                }
            }

            ViewMode.VALIDATE -> {
                // A wrong PIN only clears the field and leaves the view open. A correct PIN runs
                // validatePwd again and passes its result, 1, to completeAction.
                if (validatePwd() == 2) {
                    clearInput()
                } else {
                    completeAction(validatePwd())
                }
            }
        }
    }

    /**
     * An empty password removes the key instead of storing a digest, which is how both the CLEAR
     * flow and the key sequence erase the lock.
     */
    private fun savePassword(password: String) {
        if (password.isEmpty()) {
            PreferenceStore.removeKey("key_settings_lock_password")
        } else {
            PreferenceStore.putValue("key_settings_lock_password", password.md5sum())
        }
    }

    /**
     * Returns 1 when the input's digest equals the stored one and hides the error. Otherwise it
     * shows a mode-specific error and returns 2. The empty default is used when no password is
     * stored.
     */
    private fun validatePwd(): Int {
        val savedPwd = PreferenceStore.getString("key_settings_lock_password", "")
        return if (getInputString().md5sum() == savedPwd) {
            passwordErrorView.visibility = GONE
            1
        } else {
            when (viewMode) {
                ViewMode.MODIFY -> {
                    passwordErrorView.setText(context.getString(R.string.settings_lock_dialog_title_of_validate_password_error))
                }

                ViewMode.SETUP -> {
                    passwordErrorView.setText(context.getString(R.string.settings_lock_dialog_title_of_confirm_password_error))
                }

                ViewMode.VALIDATE, ViewMode.CLEAR -> {
                    passwordErrorView.setText(context.getString(R.string.settings_lock_dialog_title_of_validate_password_error))
                }
            }
            passwordErrorView.visibility = VISIBLE
            2
        }
    }

    override fun destroy() {
        Logger.info(TAG, "password view destroy")
    }

    override fun dismiss() {
        Logger.info(TAG, "password view dismiss")
    }

    override fun getInputString(): String {
        return passwordInputView.text.toString()
    }

    override fun runOnUIThread(function: () -> Unit) {
        super.runOnUIThread(function)
    }

    /**
     * Must be called to choose the flow before input is used. It resets the divider margin, title,
     * hint and error for that mode, and only CLEAR shows a hint.
     */
    fun setViewMode(viewMode: ViewMode) {
        this.viewMode = viewMode
        modifyDividerMarginTop(R.dimen.dimen_24_dp)
        when (viewMode) {
            ViewMode.SETUP -> {
                passwordTitleView.text = context.getString(R.string.settings_lock_dialog_title_of_set_password)
                passwordHintView.visibility = GONE
                passwordErrorView.visibility = GONE
            }

            ViewMode.MODIFY -> {
                passwordTitleView.text = context.getString(R.string.settings_lock_dialog_title_of_modify_password_first_step)
                passwordHintView.visibility = GONE
                passwordErrorView.visibility = GONE
            }

            ViewMode.VALIDATE -> {
                passwordTitleView.text = context.getString(R.string.settings_lock_dialog_title_of_input_password)
                passwordHintView.visibility = GONE
                passwordErrorView.visibility = GONE
            }

            ViewMode.CLEAR -> {
                // CLEAR uses the same first-step title as MODIFY, because both start by checking
                // the current password.
                passwordTitleView.text = context.getString(R.string.settings_lock_dialog_title_of_modify_password_first_step)
                passwordHintView.setText(R.string.settings_lock_dialog_hint_of_disable)
                passwordHintView.visibility = VISIBLE
                passwordErrorView.visibility = GONE
            }
        }
    }

    /**
     * show, dismiss, destroy and showMessage only log. Displaying and removing the view are left
     * to the code that hosts it.
     */
    override fun show() {
        Logger.info(TAG, "password view show")
    }

    override fun showMessage(message: String?) {
        Logger.info(TAG, "password view showMessage")
    }
}
