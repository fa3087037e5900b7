/*
 * Shows a Bluetooth failure state as a vertical, horizontally centred layout of an image, a title
 * and a message naming the device. init inflates the layout into this view, and the lazy child
 * lookups find those views on first use. setBluetoothState formats the message with the device
 * name and colours each occurrence of the name red. For a pair or connect failure it then sets the
 * error icon, the failure title and the coloured message.
 */
package com.renvivex.obvara.server.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.renvivex.obvara.server.R

class BluetoothStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Both states lead to the same error display in setBluetoothState.
         */
        const val STATE_PAIR_FAILED = 1
        const val STATE_CONNECT_FAILED = 2
    }
    /**
     * The lazy lookup runs on first access, after init has inflated the layout, so the child
     * exists by then.
     */
    private val stateImage by lazy { findViewById<View>(R.id.id_state_img) }
    private val stateTitle by lazy { findViewById<TextView>(R.id.id_state_title) }
    private val stateContent by lazy { findViewById<TextView>(R.id.id_state_content) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.layout_bluetooth_state, this, true)
    }

    private fun setStateContent(content: CharSequence) {
        stateContent.text = content
    }

    private fun setStateImage(@DrawableRes imgRes: Int) {
        stateImage.setBackgroundResource(imgRes)
    }

    private fun setStateTitle(title: String) {
        stateTitle.text = title
    }

    public fun setBluetoothState(state: Int, deviceName: String) {
        val content = this.context.getString(R.string.string_hid_touch_search_failed_content, deviceName)
        // Spans go on this copy, and content itself stays plain text.
        val spannableString = SpannableString(content)
        // 颜色
        val keyWord = deviceName
        val keyList = mutableListOf<Int>()
        // An empty key word matches everywhere and would never end the search
        var begin = if (keyWord.isEmpty()) -1 else content.indexOf(keyWord)
        // Example: content "A then A" with key "A" finds 0, then searching from 1 finds 7, then -1
        // ends the loop; searching from begin + 1 also finds overlaps, so "aaa" with key "aa"
        // gives 0 and 1.
        while (begin >= 0) {
            keyList.add(begin)
            begin = content.indexOf(keyWord, begin + 1)
        }
        for (keyBegin in keyList) {
            // Each span covers keyBegin to keyBegin + keyWord.length, so overlapping matches get
            // overlapping red spans.
            spannableString.setSpan(
                ForegroundColorSpan(Color.RED), keyBegin, keyBegin + keyWord.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Any other state leaves the image, title and content as they were, though the coloured
        // string was still built.
        when (state) {
            STATE_PAIR_FAILED, STATE_CONNECT_FAILED -> {
                setStateImage(R.drawable.icon_tips_error)
                setStateTitle(this.context.getString(R.string.string_hid_touch_connect_failed))
                setStateContent(spannableString)
            }
        }
    }
}
