/*
 * A full-screen guide for connecting to this device as a cast receiver. It shows a QR code that
 * can be enlarged, the PIN code, the network name with an optional P2P notice that links to
 * settings, and tabs with step-by-step guides for each casting protocol. The constructor's init
 * block inflates the layout, finds every view, then sets up each part in a fixed order. On devices
 * where AppConfig.isX0Supported() is true, D-pad focus is routed by hand: key listeners,
 * focusSearch and onBack move focus between the connect container, the magnifier, the P2P notice
 * and the tab bar. The host pushes network and PIN changes into the view through the public
 * methods.
 */
package com.renvivex.obvara.server.module.ui.guide

import android.content.Context
import android.graphics.Bitmap
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.renvivex.commons.utils.DensityUtils
import com.renvivex.obvara.server.module.base.component.action.GlobalAction
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.util.FridayUtil
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.util.QrCodeUtils
import com.renvivex.obvara.server.module.base.util.UrlUtil
import com.renvivex.obvara.server.module.base.view.BaseView
import com.renvivex.obvara.server.module.base.view.common.IPinCodeFrameView
import com.renvivex.obvara.server.module.base.view.contract.HomeViewContract
import com.renvivex.obvara.server.module.res.view.focus.ColorFocusBorderProxy
import com.renvivex.obvara.server.module.res.view.focus.EnterKeyListener
import com.renvivex.obvara.server.module.res.view.focus.FocusCallback
import com.renvivex.obvara.server.module.res.view.focus.FocusScrollView
import com.renvivex.obvara.server.module.ui.QrCodeView
import com.renvivex.obvara.server.module.ui.renvivex.R
import app.AppContext
import pin.PinCodeUtils
import log.Logger
import action.EventBus

/**
 * The view listens for clicks on the QR images and the back icon, and for scrolls of the guide
 * scroll view so it can report the first Airplay scroll.
 */
class UserGuideView(context: Context, private val homeView: HomeViewContract.View) : BaseView(context),
    View.OnClickListener, FocusScrollView.ScrollChangeListener {

    private lateinit var mQRImageView: ImageView
    private lateinit var mMagnifierView: ImageView
    private lateinit var mBottomBarWifiName: TextView
    private lateinit var mQRCodeUrl: TextView
    /**
     * Only the interface is used here; the view found by id is cast to it, so the layout must give
     * it that type.
     */
    private lateinit var mPinCodeFrameView: IPinCodeFrameView
    /**
     * Created on first use by getWebcastView; the PIN methods check isInitialized so they do not
     * build it just to pass on a PIN.
     */
    private lateinit var mWebCastGuideView: UserGuideWebcast
    private lateinit var mDeviceName: TextView
    private lateinit var userGuideConnectTips: TextView
    private lateinit var userGuideConnectTipsCustomer: TextView
    private lateinit var userGuideScrollView: FocusScrollView
    private lateinit var iconBack: ImageView
    private lateinit var secondViewBottomBar: ViewGroup
    private lateinit var tabRadioGroup: RadioGroup
    private lateinit var screenContainer: FrameLayout
    private lateinit var userGuideConnectContainer: ViewGroup
    private lateinit var userGuideScreenContainer: ViewGroup
    private lateinit var subContainer: FrameLayout
    /**
     * Assigned in initP2pNotice, not with the other views; focusSearch returns it as the
     * right-hand neighbour of the magnifier.
     */
    private lateinit var mBottomBarP2pNotice: TextView

    /**
     * Set after the first Airplay scroll event is reported, so scrollChanged reports at most once
     * per view instance.
     */
    private var mIsHandleAirplayEvent = false
    /**
     * Created in initFocusBorder during init; onAttachedToWindow and onDetachedFromWindow bind and
     * unbind its global focus listener.
     */
    private lateinit var mFocusBorder: FocusCallback

    init {
        initView()
    }

    private fun getAirPlayView(): View {
        // A new Airplay guide is built each time the tab is chosen; nothing is cached.
        return UserGuideItemAirplay(context)
    }

    /**
     * The second step's text is formatted with the device-name string resource, not with the name
     * saved in PreferenceStore.
     */
    private fun getChromecastView(): View {
        return UserGuideItemView(context).apply {
            initTitle(context.getString(R.string.user_guide_screen_chromecast))
            // The text array and the drawable array are paired by index, so both must have the
            // same number of steps.
            initAdapter(arrayOf(
                context.getString(R.string.user_guide_chromecast_step1),
                context.getString(
                    R.string.user_guide_chromecast_step2, context.getString(R.string.device_name)
                )
            ), arrayOf(R.drawable.guide_chromecast_step1, R.drawable.guide_chromecast_step2))
        }
    }

    private fun getSelvirelView(): View {
        return UserGuideItemView(context).apply {
            initTitle(context.getString(R.string.user_guide_screen_selvirel))
            initAdapter(arrayOf(
                context.getString(R.string.user_guide_selvirel_step1),
                context.getString(R.string.user_guide_selvirel_step2),
                context.getString(R.string.user_guide_selvirel_step3),
                context.getString(R.string.user_guide_selvirel_step4)
            ), arrayOf(
                R.drawable.guide_selvirel_step1, R.drawable.guide_selvirel_step2,
                R.drawable.guide_selvirel_step3, R.drawable.guide_selvirel_step4
            ))
        }
    }

    private fun getWebcastView(): View {
        // The same Webcast instance is reused each time the tab is reselected, so whatever state
        // it holds stays between tab switches.
        if (!this::mWebCastGuideView.isInitialized) {
            mWebCastGuideView = UserGuideWebcast(context)
        }
        return mWebCastGuideView
    }

    /**
     * Removing the enlarged QR view ends the overlay state; onBack uses subContainer's child count
     * to decide whether an overlay is open.
     */
    private fun handleQrClose() {
        subContainer.removeAllViews()
        if (AppConfig.isX0Supported()) {
            qrImgRequestFocus()
        }
    }

    private fun initCustomerConnectTips() {
        // A resource flag turns the customer tip on or off; when it is off, the text is hidden and
        // no link is added.
        var isTipsVisible = context.resources.getBoolean(R.bool.customer_user_guide_tips_visible)
        if (!isTipsVisible) {
            userGuideConnectTipsCustomer.visibility = View.GONE
            return
        }
        userGuideConnectTipsCustomer.visibility = View.VISIBLE
        val prefix = userGuideConnectTipsCustomer.text
        // The link starts after the prefix and the joining space: for a prefix "Need help?" of
        // length 10, the span starts at index 11, the first character of the URL.
        val spanStart = prefix.length + 1
        val textUrl = context.getString(R.string.connect_guide_url)
        val completeText = "$prefix $textUrl"
        val spanText = SpannableString(completeText)
        spanText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The global action is posted only when UrlUtil.openUrl reports success.
                if (UrlUtil.openUrl(context, textUrl)) {
                    EventBus.getInstance().post(GlobalAction(1))
                }
            }
        }, spanStart, completeText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        userGuideConnectTipsCustomer.text = spanText
        // LinkMovementMethod is what makes the ClickableSpan react to touches and key presses.
        userGuideConnectTipsCustomer.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initFocusBorder() {
        // The focus border is made on every device; the key routing below is set up only when X0
        // support is on.
        mFocusBorder = ColorFocusBorderProxy(context, this,
            resources.getDimension(R.dimen.focus_border_padding)
        )
        if (!AppConfig.isX0Supported()) {
            return
        }
        // On X0 devices the connect container gets first focus, and pressing Enter on it moves
        // focus into the QR area.
        userGuideConnectContainer.requestFocus()
        userGuideConnectContainer.setOnKeyListener(object : EnterKeyListener() {
            override fun onEnter(v: View) {
                qrImgRequestFocus()
            }
        })
        // Pressing Enter on the screen container moves focus into the tab bar and makes the
        // connect container and magnifier unfocusable, so focus cannot jump back out; onBack and
        // resetFocusState make them focusable again.
        userGuideScreenContainer.setOnKeyListener(object : EnterKeyListener() {
            override fun onEnter(v: View) {
                findViewById<View>(R.id.tabRadioGroup).requestFocus()
                userGuideConnectContainer.isFocusable = false
                mMagnifierView.isFocusable = false
            }
        })
    }

    private fun initP2pNotice() {
        // The daemon service's P2P support decides whether the notice is shown at all.
        val supportP2P = AppContext.getDaemonService().isSupportP2P()
        mBottomBarP2pNotice = findViewById<TextView>(R.id.tv_bottom_bar_wifi_p2p)
        mBottomBarP2pNotice.visibility = if (supportP2P) View.VISIBLE else View.GONE
        if (!supportP2P) {
            return
        }
        val settings = getString(R.string.settings)
        val noticeTxt = getString(R.string.user_guide_network_p2p_notice, settings)
        // The position of the formatted settings word inside the notice sets the clickable range;
        // for example, "Open Settings to turn on P2P" puts "Settings" at 5 to 13.
        val settingsIndex = noticeTxt.indexOf(settings)
        val noticeSpan = SpannableString(noticeTxt)
        // indexOf returns -1 when the word is missing, so no link is added; a match at index 0 is
        // also left without a link.
        if (settingsIndex > 0) {
            noticeSpan.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    homeView.showSettingPage()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The link is drawn underlined and in fake bold on top of the default link
                    // style.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.isFakeBoldText = true
                }
            }, settingsIndex, settingsIndex + settings.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mBottomBarP2pNotice.highlightColor = resources.getColor(R.color.base_tip_highlight_color)
        // The movement method is set before the text, so the TextView stores the text as a
        // Spannable, which the cast below relies on.
        mBottomBarP2pNotice.movementMethod = LinkMovementMethod.getInstance()
        mBottomBarP2pNotice.text = noticeSpan
        mBottomBarP2pNotice.setLinkTextColor(resources.getColor(R.color.base_color_theme_main))
        // Enter on the notice opens settings whether or not the link span was added.
        mBottomBarP2pNotice.setOnKeyListener(object : EnterKeyListener() {
            override fun onEnter(v: View) {
                homeView.showSettingPage()
            }
        })
        // Selecting the link range lets the focused TextView mark the settings word as the active
        // link for key presses.
        if (settingsIndex > 0) {
            val selection = mBottomBarP2pNotice.text
            Selection.setSelection(selection as Spannable, settingsIndex, settingsIndex + settings.length)
        }
    }

    private fun initRadioTab() {
        // Each check change clears the container and adds a view for the new tab; ids not listed
        // add nothing and leave it empty.
        tabRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            screenContainer.removeAllViews()
            // Airplay, Chromecast and Selvirel choices are reported to analytics with the protocol
            // name; Webcast is not reported.
            val contentChildView: View? = when (checkedId) {
                R.id.tabRadioWebcast -> {
                    getWebcastView()
                }
                R.id.tabRadioAirplay -> {
                    getAirPlayView().also {
                        FridayUtil.trackEventWithValue("server_guide_protocol", "switch_type", "Airplay")
                    }
                }
                R.id.tabRadioChromecast -> {
                    getChromecastView().also {
                        FridayUtil.trackEventWithValue("server_guide_protocol", "switch_type", "Chromecast")
                    }
                }
                R.id.tabRadioSelvirel -> {
                    getSelvirelView().also {
                        FridayUtil.trackEventWithValue("server_guide_protocol", "switch_type", "Selvirel")
                    }
                }
                else -> null
            }
            contentChildView?.run { screenContainer.addView(this) }
        }
        // The default tab is the first enabled of Webcast, Airplay, Selvirel; Chromecast is never
        // the default. check() runs the listener set above, which clears screenContainer and adds
        // its own view for that tab, replacing the view added here. If no flag is true, no tab is
        // checked and the container stays empty.
        if (context.resources.getBoolean(R.bool.default_is_visible_webcast)) {
            screenContainer.addView(getWebcastView())
            tabRadioGroup.check(R.id.tabRadioWebcast)
        } else if (context.resources.getBoolean(R.bool.default_is_visible_airplay)) {
            screenContainer.addView(getAirPlayView())
            tabRadioGroup.check(R.id.tabRadioAirplay)
        } else if (context.resources.getBoolean(R.bool.default_is_visible_selvirel)) {
            screenContainer.addView(getSelvirelView())
            tabRadioGroup.check(R.id.tabRadioSelvirel)
        }
    }

    private fun initSlideBottomBar() {
        // Only portrait layouts change the bottom bar's start margin; landscape keeps the layout's
        // values.
        if (!AppConfig.isPortrait(context)) {
            return
        }
        Logger.log(TAG, "initSlideBottomBar portrait")
        (secondViewBottomBar.layoutParams as RelativeLayout.LayoutParams).apply {
            marginStart = resources.getDimensionPixelSize(R.dimen.bottom_bar_card_item_margin_portrait)
        }.also {
            secondViewBottomBar.layoutParams = it
        }
        (secondViewBottomBar.layoutParams as RelativeLayout.LayoutParams).apply {
            marginStart = resources.getDimensionPixelSize(R.dimen.bottom_bar_card_item_margin_portrait)
        }.also {
            secondViewBottomBar.layoutParams = it
        }
    }

    private fun initView() {
        // The layout is attached to this view, so findViewById below searches the inflated tree.
        LayoutInflater.from(context).inflate(R.layout.ui_default_bottom_bar_main, this, true)
        mQRImageView = findViewById<ImageView>(R.id.qr_code_imageView)
        mMagnifierView = findViewById<ImageView>(R.id.magnifier_imageView)
        mBottomBarWifiName = findViewById<TextView>(R.id.tv_bottom_bar_wifi_name)
        mQRCodeUrl = findViewById<TextView>(R.id.qr_code_url)
        mPinCodeFrameView = findViewById<View>(R.id.pin_code_frame_view) as IPinCodeFrameView
        mDeviceName = findViewById<TextView>(R.id.device_name_view)
        userGuideConnectTips = findViewById<TextView>(R.id.userGuideConnectTips)
        userGuideConnectTipsCustomer = findViewById<TextView>(R.id.user_guide_connect_customer)
        userGuideScrollView = findViewById<FocusScrollView>(R.id.userGuideScrollView)
        iconBack = findViewById<ImageView>(R.id.iconBack)
        secondViewBottomBar = findViewById<ViewGroup>(R.id.second_view_bottom_bar_main)
        tabRadioGroup = findViewById<RadioGroup>(R.id.tabRadioGroup)
        // Selvirel's tab visibility comes from AppConfig; the other tabs use boolean resources,
        // the same flags initRadioTab reads to choose the default tab.
        val selvirelResId = findViewById<View>(R.id.tabRadioSelvirel)
        selvirelResId.visibility =
            if (AppConfig.isVisibleSelvirel(context)) View.VISIBLE else View.GONE
        val tabRadioWebcast = findViewById<View>(R.id.tabRadioWebcast)
        tabRadioWebcast.visibility =
            if (context.resources.getBoolean(R.bool.default_is_visible_webcast)) View.VISIBLE else View.GONE
        val tabRadioAirplay = findViewById<View>(R.id.tabRadioAirplay)
        tabRadioAirplay.visibility =
            if (context.resources.getBoolean(R.bool.default_is_visible_airplay)) View.VISIBLE else View.GONE
        val tabRadioChromecast = findViewById<View>(R.id.tabRadioChromecast)
        tabRadioChromecast.visibility =
            if (context.resources.getBoolean(R.bool.default_is_visible_chromecast)) View.VISIBLE else View.GONE
        screenContainer = findViewById<FrameLayout>(R.id.screenContainer)
        userGuideConnectContainer = findViewById<ViewGroup>(R.id.userGuideConnectContainer)
        userGuideScreenContainer = findViewById<ViewGroup>(R.id.userGuideScreenContainer)
        subContainer = findViewById<FrameLayout>(R.id.subContainer)

        userGuideConnectTips.visibility = if (context.resources.getBoolean(R.bool.default_is_visible_notice)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The link text is fully underlined and is the same string that loadQRCode encodes.
        val content = SpannableString(getString(R.string.qr_code_url))
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        mQRCodeUrl.text = content
        // The QR image and scroll view cannot take focus, so D-pad focus goes to the magnifier for
        // the QR area.
        mQRImageView.isFocusable = false
        userGuideScrollView.isFocusable = false
        userGuideScrollView.setScrollChangeListener(this)
        mMagnifierView.setOnClickListener(this)
        mQRImageView.setOnClickListener(this)
        // Shows the saved device name, or nothing if none is saved.
        mDeviceName.text = PreferenceStore.getString("device_name", "")
        iconBack.setOnClickListener(this)
        // When the back icon gets focus, key interception and the focusability changes made in
        // initFocusBorder are undone.
        iconBack.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                resetFocusState()
            }
        }
        // Order matters: initRadioTab needs screenContainer and tabRadioGroup found above, and
        // initP2pNotice assigns the view that focusSearch later returns.
        initSlideBottomBar()
        loadQRCode()
        initRadioTab()
        initFocusBorder()
        initCustomerConnectTips()
        initP2pNotice()
    }

    private fun loadQRCode() {
        // Builds a 64 dp square QR bitmap in the theme's second text colour; the image appears
        // only when the callback delivers it.
        QrCodeUtils.generateQrCode(
            getString(R.string.qr_code_url),
            DensityUtils.dip2px(context, 64f),
            DensityUtils.dip2px(context, 64f),
            resources.getColor(R.color.base_color_important_second_text),
            object : QrCodeUtils.QrCodeCallback {
                override fun onBitmapReady(data: Bitmap) {
                    mQRImageView.setImageBitmap(data)
                }
            })
    }

    private fun onShowBigQrCode() {
        Logger.log(TAG, "onShowBigQrCode")
        // The enlarged QR code goes into subContainer, replacing any overlay already there;
        // closing it calls handleQrClose.
        QrCodeView(context).apply {
            setOnCloseListener {
                handleQrClose()
            }
        }.also {
            subContainer.removeAllViews()
            subContainer.addView(it)
        }
    }

    private fun qrImgRequestFocus() {
        mMagnifierView.requestFocus()
        // While focus is in the QR area, the scroll view intercepts key events, so the D-pad does
        // not scroll the guide.
        userGuideScrollView.setInterceptKeyEvent(true)
    }

    private fun resetFocusState() {
        userGuideScrollView.setInterceptKeyEvent(false)
        userGuideConnectContainer.isFocusable = true
        mMagnifierView.isFocusable = true
    }

    /**
     * Returning null keeps focus where it is for that direction.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        Logger.log(TAG, "focusSearch: $focused, direction: $direction")
        return when (focused?.id) {
            R.id.icon_text_back -> {
                null
            }
            // From the magnifier, only RIGHT moves focus, to the P2P notice; UP, DOWN and LEFT are
            // blocked.
            R.id.magnifier_imageView -> {
                if (direction == FOCUS_RIGHT) {
                    mBottomBarP2pNotice
                } else null
            }
            // The Webcast tab can only move right, and the other tabs only left or right, so focus
            // stays on the tab bar.
            R.id.tabRadioWebcast -> {
                if (direction == FOCUS_LEFT || direction == FOCUS_UP || direction == FOCUS_DOWN) null
                else super.focusSearch(focused, direction)
            }
            R.id.tabRadioChromecast, R.id.tabRadioSelvirel, R.id.tabRadioAirplay -> {
                if (direction == FOCUS_UP || direction == FOCUS_DOWN) null
                else super.focusSearch(focused, direction)
            }
            else -> super.focusSearch(focused, direction)
        }
    }

    /**
     * Binding here and unbinding in onDetachedFromWindow keeps the global focus listener active
     * only while the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mFocusBorder.bindGlobalFocusListener()
    }

    /**
     * Returns true when back is handled here. An open QR overlay is closed first, on any device.
     * On X0 devices, focus in the QR area or on the P2P notice goes back to the connect container,
     * and focus on a tab goes back to the screen container.
     */
    override fun onBack(): Boolean {
        if (subContainer.childCount > 0) {
            handleQrClose()
            return true
        }
        // With nothing focused, back is not handled here and false is returned.
        val focusView = findFocus() ?: return false
        if (!AppConfig.isX0Supported()) {
            return false
        }
        when (focusView.id) {
            R.id.magnifier_imageView, R.id.tv_bottom_bar_wifi_p2p -> {
                userGuideScrollView.setInterceptKeyEvent(false)
                userGuideConnectContainer.requestFocus()
                return true
            }

            R.id.tabRadioWebcast, R.id.tabRadioAirplay, R.id.tabRadioChromecast, R.id.tabRadioSelvirel -> {
                // These views were made unfocusable when focus entered the tabs; they are made
                // focusable again on leaving.
                userGuideConnectContainer.isFocusable = true
                mMagnifierView.isFocusable = true
                userGuideScreenContainer.requestFocus()
                return true
            }
            else -> {
                return super.onBack()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.magnifier_imageView, R.id.qr_code_imageView -> {
                onShowBigQrCode()
                FridayUtil.trackEvent("server_main_window_qr")
            }
            R.id.iconBack -> {
                // The back icon posts a remove-fragment request instead of handling back here.
                EventBus.getInstance().post(ScreenSettingAction("ConfigLogic.action_remove_fragment"))
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mFocusBorder.unBindGlobalFocusListener()
    }

    /**
     * The type decides which not-connected message is shown; the name turns red and is disabled,
     * and both PIN displays show the null PIN text.
     */
    fun onNetworkDisable(type: Int) {
        mBottomBarWifiName.setText(
            if (type == 21) {
                getString(R.string.network_not_connected)
            } else {
                getString(R.string.network_not_portmap)
            }
        )
        mBottomBarWifiName.setTextColor(resources.getColor(R.color.base_color_assist_red))
        mBottomBarWifiName.setEnabled(false)
        val pinCodeNullText = PinCodeUtils.getPinCodeNullText(context)
        mPinCodeFrameView.setPinCode(pinCodeNullText)
        if (this::mWebCastGuideView.isInitialized) {
            mWebCastGuideView.setPinCode(pinCodeNullText)
        }
    }

    /**
     * networkType is not used here; the given text replaces any earlier error message and the
     * normal colour and enabled state come back.
     */
    fun onNetworkEnable(extraInfo: String?, networkType: Int) {
        mBottomBarWifiName.setText(extraInfo)
        mBottomBarWifiName.setTextColor(resources.getColor(R.color.base_color_theme_main))
        mBottomBarWifiName.setEnabled(true)
    }

    /**
     * Scroll offsets are ignored; the first scroll while the Airplay tab is checked sends one
     * extra Airplay analytics event.
     */
    override fun scrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (tabRadioGroup.checkedRadioButtonId == R.id.tabRadioAirplay && !mIsHandleAirplayEvent) {
            FridayUtil.trackEventWithValue("server_guide_protocol", "switch_type", "Airplay")
            mIsHandleAirplayEvent = true
            Logger.log(TAG, "Scroll to first report airplay event.")
        }
    }

    /**
     * The PIN goes to the frame view and, if it has been created, to the Webcast guide.
     */
    fun setPinCode(pin: String?) {
        mPinCodeFrameView.setPinCode(pin)
        if (this::mWebCastGuideView.isInitialized) {
            mWebCastGuideView.setPinCode(pin)
        }
    }

}
