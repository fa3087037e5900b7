/*
 * Lays out the webcast guide and highlights the webcast URL string and the pin code string in the
 * theme colour and in bold inside the formatted guide texts. All text is built once in the
 * constructor. Afterwards only setPinCode changes anything, passing the code to the
 * PinCodeFrameView from the inflated layout.
 */
package com.renvivex.obvara.server.module.ui.guide

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.renvivex.obvara.server.module.res.view.PinCodeFrameView
import com.renvivex.obvara.server.module.ui.renvivex.R

class UserGuideWebcast : ConstraintLayout {
    /**
     * Assigned once in the constructor after inflation, and setPinCode depends on it.
     */
    private val pinCodeView: PinCodeFrameView

    constructor(context: Context) : super(context) {
        // The layout must be inflated into this view before any of the findViewById calls below.
        inflate(context, R.layout.guide_webcast_layout, this)
        val rawTextMain: View = findViewById(R.id.webcast_guide_text_2)
        val textMain = rawTextMain as TextView
        val webcastUrl = context.getString(R.string.webcast_url)
        val pinCodeString = context.getString(R.string.pin_code)
        val textFull = context.getString(R.string.webcast_guide_2, webcastUrl, pinCodeString)
        var spanMain = SpannableString(textFull)
        // Relies on the formatted text containing the URL verbatim, because indexOf gives -1
        // otherwise and setSpan rejects a negative start. For example, with "Open X now" and URL
        // "X", startPos is 5 and endPos is 6.
        var startPos = textFull.indexOf(webcastUrl)
        var endPos = startPos + webcastUrl.length
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either edge.
        spanMain.setSpan(ForegroundColorSpan(context.getColor(R.color.base_color_theme_main)), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE )
        spanMain.setSpan(StyleSpan(Typeface.BOLD), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Repeats the same styling for the pin code string and reuses startPos and endPos. indexOf
        // takes the first match, so an earlier occurrence of the same text would be styled
        // instead.
        startPos = textFull.indexOf(pinCodeString)
        endPos = startPos + pinCodeString.length
        spanMain.setSpan(ForegroundColorSpan(context.getColor(R.color.base_color_theme_main)), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE )
        spanMain.setSpan(StyleSpan(Typeface.BOLD), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textMain.text = spanMain

        val urlTextView: TextView = findViewById(R.id.tv_guide_webcast_url)
        // Reads back the text the layout gave this view and appends a separator, rather than
        // setting the text from a resource.
        urlTextView.text = urlTextView.text.toString() + " |"

        pinCodeView = findViewById(R.id.pin_code_view)

        val rawSmallTextView: TextView = findViewById(R.id.guide_tv_1)
        // Each small hint holds only one of the two values, so it gets a single highlighted range
        // computed the same way as above.
        val textSmall = context.getString(R.string.webcast_guide_small1, webcastUrl)
        var smallSpan = SpannableString(textSmall)
        startPos = textSmall.indexOf(webcastUrl)
        smallSpan.setSpan(ForegroundColorSpan(context.getColor(R.color.base_color_theme_main)), startPos, startPos + webcastUrl.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE )
        smallSpan.setSpan(StyleSpan(Typeface.BOLD), startPos, startPos + webcastUrl.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rawSmallTextView.text = smallSpan

        val rawSmallTextView2: TextView = findViewById(R.id.guide_tv_2)
        val textSmall2 = context.getString(R.string.webcast_guide_small2, pinCodeString)
        var smallSpan2 = SpannableString(textSmall2)
        startPos = textSmall2.indexOf(pinCodeString)
        smallSpan2.setSpan(ForegroundColorSpan(context.getColor(R.color.base_color_theme_main)), startPos, startPos + pinCodeString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE )
        smallSpan2.setSpan(StyleSpan(Typeface.BOLD), startPos, startPos + pinCodeString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rawSmallTextView2.text = smallSpan2

    }

    /**
     * A null pin code is passed on unchanged, and PinCodeFrameView decides how it is shown.
     */
    fun setPinCode(pinCode: String?) {
        pinCodeView.setPinCode(pinCode)
    }
}
