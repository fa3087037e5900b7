/*
 * Shows the log feedback screen and drives log collection and upload through a presenter taken
 * from AppContext. Setup inflates the layout, wires the click listener, then attaches and starts
 * the presenter and registers ReportViewModel, which first asks the presenter to observe state.
 * The presenter's integer states arrive in updateUI, and each state sets the visibility of the
 * title, description, working container, both action buttons and the failure image. The get button
 * carries a tag naming the tracking event, so the same button serves as both first request and
 * re-upload. mInternalClose separates closing by the back icon from any other detachment.
 */
package com.renvivex.obvara.server.module.ui.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.AppContext
import com.obvenia.logreporter.Issue
import com.obvenia.logreporter.ui.IReportView
import com.obvenia.logreporter.ui.ReportViewModel
import com.renvivex.obvara.server.module.base.util.FridayUtil
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.view.BaseView
import com.renvivex.obvara.server.module.base.view.contract.FeedbackViewContract
import com.renvivex.obvara.server.module.ui.renvivex.R
import log.Logger

/**
 * The lint warning is suppressed because the class only has the single Context constructor.
 */
@SuppressLint("ViewConstructor")
class FeedbackView(context: Context) : BaseView(context), FeedbackViewContract.View, IReportView,
    View.OnClickListener {
    companion object {
        /**
         * One of these two names is stored as the get button's tag, by onReporterInitialized or
         * onReporterFinishFailed, and onClick sends it as the event, so a first request and a
         * retry are tracked apart.
         */
        private const val TAG_GET = "server_settings_log_get"
        private const val TAG_RE_UPLOAD = "server_settings_log_re_upload"
    }

    private var mStateTitle: TextView
    private var mStateDesc: TextView
    private lateinit var mLogWorkingContainer: LinearLayout
    private lateinit var mActionGetBtn: Button
    private lateinit var mActionCancelBtn: Button
    private lateinit var mFailImg: View
    /**
     * Assigned in initPresenter; attachViewModel and observeState read it, so neither may run
     * before that.
     */
    private lateinit var mFeedbackPresenter: FeedbackViewContract.Presenter
    /**
     * Only onBackClick sets this to true, and each attach resets it, so a back-button close skips
     * the disappear event on the following detach.
     */
    private var mInternalClose: Boolean = false

    init {
        // Passing this as root attaches the inflated layout to this view, so lookups on
        // feedbackView and on this find the same children.
        val feedbackView = inflate(context, R.layout.ui_default_layout_feedback, this)
        findViewById<View>(R.id.icon_text_back).setOnClickListener(this)

        mStateTitle = feedbackView.findViewById(R.id.id_state_title)
        mStateDesc = feedbackView.findViewById(R.id.id_state_description)
        mLogWorkingContainer = feedbackView.findViewById(R.id.id_log_working)
        mActionGetBtn = feedbackView.findViewById(R.id.id_action_get)
        mActionGetBtn.setOnClickListener(this)
        mActionCancelBtn = feedbackView.findViewById(R.id.id_action_cancel)
        mActionCancelBtn.setOnClickListener(this)
        mFailImg = feedbackView.findViewById(R.id.id_fail_img)

        // Runs after the lookups so every view field is set before the presenter is attached and
        // started.
        initPresenter()
        if (AppConfig.isX0Supported()) {
            mActionGetBtn.requestFocus()
        }
    }

    /**
     * Order matters: attachView, then start, then attachViewModel, which calls observeState before
     * handing the class to the presenter.
     */
    private fun initPresenter() {
        mFeedbackPresenter = AppContext.getUIPresenterProvider().getFeedbackViewPresenter()
        mFeedbackPresenter.attachView(this)
        mFeedbackPresenter.start()
        attachViewModel(ReportViewModel::class.java)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mInternalClose = false
    }

    /**
     * Returning true consumes every touch, so touches on empty areas are not passed on to the
     * parent.
     */
    override fun onTouchEvent(event: MotionEvent?) = true

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detachment for any reason other than the back icon, such as an outside dismissal, is
        // tracked as the page disappearing.
        if (!mInternalClose) {
            FridayUtil.trackEvent("server_settings_log_homepage_disappear")
        }
    }

    private fun onBackClick() {
        Logger.info(TAG, "onBackClick===")
        mInternalClose = true
        fireCloseListener()
        FridayUtil.trackEvent("server_settings_log_back")
    }

    /**
     * The failure image goes INVISIBLE rather than GONE, so it keeps its layout space and the
     * other views do not shift between states.
     */
    private fun onReporterCollecting() {
        Logger.info(TAG, "onReporterCollecting")
        mStateTitle.visibility = VISIBLE
        mStateTitle.text = getString(R.string.fun_log_code_get_title)
        mStateDesc.visibility = GONE
        mLogWorkingContainer.visibility = VISIBLE
        mActionGetBtn.visibility = GONE
        mActionCancelBtn.visibility = VISIBLE
        if (AppConfig.isX0Supported()) {
            mActionCancelBtn.requestFocus()
        }
        mFailImg.visibility = INVISIBLE
    }

    /**
     * Uploading reuses the collecting layout, so the same progress container and cancel button
     * stay on screen.
     */
    private fun onReporterUploading() {
        Logger.info(TAG, "onReporterUploading no need to do anything")
        onReporterCollecting()
    }

    private fun onReporterFinishSucceed() {
        Logger.info(TAG, "onReporterFinishSucceed")
        mStateTitle.visibility = VISIBLE
        mStateTitle.text = getString(R.string.fun_log_state_finish_succeed_title)
        mStateDesc.visibility = VISIBLE
        // The address is wrapped in quotes, and the same quoted string is then searched in the
        // formatted text. For example, a 12-character quoted string found at index 20 gets bold
        // italic over indexes 20 to 32.
        val email = "\"${getString(R.string.support_email)}\""
        val text = getString(R.string.fun_log_state_finish_succeed_desc, email)
        val spannableString = SpannableString(text)
        val indexOf = text.indexOf(email)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD_ITALIC),
            indexOf,
            indexOf + email.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mStateDesc.text = spannableString

        mLogWorkingContainer.visibility = GONE
        mActionCancelBtn.visibility = GONE
        mActionGetBtn.visibility = GONE
        mFailImg.visibility = INVISIBLE
    }

    private fun onReporterFinishFailed() {
        Logger.info(TAG, "onReporterFinishFailed")
        mStateTitle.visibility = VISIBLE
        mStateTitle.text = getString(R.string.fun_log_state_finish_failed_title)
        mStateDesc.visibility = VISIBLE
        mStateDesc.text = getString(R.string.fun_log_state_finish_failed_desc)
        mActionCancelBtn.visibility = GONE
        mActionGetBtn.visibility = VISIBLE
        mActionGetBtn.text = getString(R.string.fun_log_reupload_action)
        // The button text and tag switch together, so the next click on the same button is tracked
        // as a re-upload.
        mActionGetBtn.setTag(R.id.tag_feedback_action_button_fun, TAG_RE_UPLOAD)
        mLogWorkingContainer.visibility = GONE
        mFailImg.visibility = VISIBLE
        if (AppConfig.isX0Supported()) {
            mActionGetBtn.requestFocus()
        }
    }

    /**
     * This is the idle layout: the title, the description telling the user what the get action
     * does, and the get button, with no working container or failure image.
     */
    private fun onReporterInitialized() {
        Logger.info(TAG, "onReporterInitialized")
        mStateTitle.visibility = VISIBLE
        mStateTitle.text = getString(R.string.fun_log_code_get_title)
        mStateDesc.visibility = VISIBLE
        mLogWorkingContainer.visibility = GONE
        mStateDesc.text = getString(R.string.fun_log_get_action_description)
        mActionGetBtn.visibility = VISIBLE
        mActionGetBtn.text = getString(R.string.fun_log_get_action)
        mActionGetBtn.setTag(R.id.tag_feedback_action_button_fun, TAG_GET)
        if (AppConfig.isX0Supported()) {
            mActionGetBtn.requestFocus()
        }
        mActionCancelBtn.visibility = GONE
        mFailImg.visibility = INVISIBLE
    }

    /**
     * Any state value outside the handled ones changes nothing and leaves the last layout on
     * screen.
     */
    override fun updateUI(state: Int) {
        Logger.info(TAG, "updateUI: $state")
        // 2 initialized, 3 collecting, 4 uploading, 5 finished succeed, 6 finished failed
        when (state) {
            2 -> {
                onReporterInitialized()
            }

            3 -> {
                onReporterCollecting()
            }

            5 -> {
                onReporterFinishSucceed()
            }

            6 -> {
                onReporterFinishFailed()
            }

            4 -> {
                onReporterUploading()
            }
        }
    }

    override fun showMessage(message: String?) {
        Logger.info(TAG, "showMessage: $message")
    }

    override fun show() {

    }

    override fun dismiss() {

    }

    override fun destroy() {

    }

    /**
     * Handles D-pad movement between the back icon and the action buttons. From either action
     * button, left or up goes to the back icon. From the back icon, right or down goes to the get
     * button when visible, otherwise the cancel button, otherwise null. Every other case returns
     * null.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        val focusedId = focused?.id
        val isActionBtnFocused =
            focusedId == R.id.id_action_get || focusedId == R.id.id_action_cancel
        if (isActionBtnFocused) {
            when (direction) {
                View.FOCUS_LEFT, View.FOCUS_UP -> {
                    return findViewById(R.id.icon_text_back)
                }
            }
        } else if (focusedId == R.id.icon_text_back) {
            return when (direction) {
                View.FOCUS_RIGHT, View.FOCUS_DOWN -> {
                    if (mActionGetBtn.visibility == VISIBLE) {
                        mActionGetBtn
                    } else if (mActionCancelBtn.visibility == VISIBLE) {
                        mActionCancelBtn
                    } else {
                        null
                    }
                }

                else -> {
                    null
                }
            }
        }
        return null
    }

    /**
     * Observation is set up before the class is passed to the presenter.
     */
    override fun attachViewModel(clazz: Class<ReportViewModel>) {
        observeState()
        mFeedbackPresenter.attachViewModel(clazz)
    }

    override fun getResource(): Resources = context.resources

    override fun observeState() {
        mFeedbackPresenter.observeState()
    }

    override fun onClick(v: View?) {
        // The get button always starts a new report. Its tag only picks which event name is
        // tracked afterwards.
        when (v!!.id) {
            R.id.id_action_get -> {
                startCollect()
                FridayUtil.trackEvent(mActionGetBtn.getTag(R.id.tag_feedback_action_button_fun) as String)
            }

            R.id.id_action_cancel -> {
                mFeedbackPresenter.cancelReport()
                FridayUtil.trackEvent("server_settings_log_cancel")
            }

            R.id.icon_text_back -> {
                onBackClick()
            }
        }
    }

    private fun startCollect() {
        // The title is the app name with spaces removed, so "Some App" becomes "SomeApp", and the
        // reporter is the device's Build.PRODUCT.
        val issueSubmit = Issue.create().apply {
            title = getString(R.string.app_name).replace(" ", "")
            reporter = Build.PRODUCT
        }
        mFeedbackPresenter.report(context, issueSubmit)
    }
}
