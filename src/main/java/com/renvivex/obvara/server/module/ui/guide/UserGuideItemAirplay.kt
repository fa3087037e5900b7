/*
 * Stacks two guide cards vertically, one built from the airplay strings and one from the mac
 * strings. Each card is a UserGuideItemView given a title and parallel step-text and step-image
 * arrays. The only constructor calls initView, which adds the cards in that order and puts a top
 * margin on the second.
 */
package com.renvivex.obvara.server.module.ui.guide

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.renvivex.commons.utils.DensityUtils
import com.renvivex.obvara.server.module.ui.renvivex.R

class UserGuideItemAirplay : LinearLayout {
    constructor(context: Context?) : super(context) {
        initView()
    }

    private fun getAirPlayView(): View {
        var userGuideItemView = UserGuideItemView(context)
        val title = context.getString(R.string.user_guide_screen_iphone)
        userGuideItemView.initTitle(title)
        // The second step text is formatted with the device_name string as its argument, so the
        // shown name follows that resource.
        val titleArr = arrayOf(context.getString(R.string.user_guide_airplay_step1),
            context.getString(R.string.user_guide_airplay_step2, context.getString(R.string.device_name))
        )
        val imgArr = arrayOf(R.drawable.guide_airplay_step1, R.drawable.guide_airplay_step2)
        userGuideItemView.initAdapter(titleArr, imgArr)
        return userGuideItemView
    }

    private fun getMacView(): View {
        var userGuideItemView = UserGuideItemView(context)
        val title = context.getString(R.string.user_guide_screen_mac)
        userGuideItemView.initTitle(title)
        // Only one step here, so this card's grid shows a single cell.
        val titleArr = arrayOf(context.getString(R.string.user_guide_mac_step1))
        val imgArr = arrayOf(R.drawable.guide_mac_step1)
        userGuideItemView.initAdapter(titleArr, imgArr)
        return userGuideItemView
    }

    private fun initView() {
        orientation = VERTICAL
        addView(getAirPlayView())
        // The margin is converted from 8dp to pixels so the gap scales with screen density, and it
        // is applied only to the second card.
        val params = generateDefaultLayoutParams()
        params.setMargins(0, DensityUtils.dip2px(context, 8f), 0, 0)
        addView(getMacView(), params)
    }
}
