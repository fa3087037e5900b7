/*
 * Wraps a colored focus border that is built only when AppConfig.isX0Supported() returns true at
 * construction. Otherwise the wrapped border stays null, and every FocusCallback call forwarded
 * through this class does nothing. The border width resource is chosen by whether the UI provider
 * reports full screen at that moment, so a later change of screen mode does not change it.
 */
package com.renvivex.obvara.server.module.res.view.focus

import android.content.Context
import android.view.ViewGroup
import android.view.View
import app.AppContext
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.res.R

class ColorFocusBorderProxy : FocusCallback {

    private var mFocusBorder: FocusCallback? = null

    constructor(context: Context, viewGroup: ViewGroup, padding: Float = 0f) {
        if (AppConfig.isX0Supported()) {
            val borderId = if (AppContext.getUiProvider().isFullScreen()) R.dimen.fullscreen_focus_border_width else R.dimen.focus_border_width
            mFocusBorder = ColorFocusBorder.Builder(context)
                    .setBorderWidth(borderId)
                    .setBorderRadius(R.dimen.focus_border_radius)
                    .setBorderColor(R.color.base_color_theme_main)
                    .setPadding(padding)
                    .build(viewGroup)
        }
    }

    override fun bindGlobalFocusListener() {
        mFocusBorder?.bindGlobalFocusListener()
    }

    override fun onFocus(focusView: View?) {
        mFocusBorder?.onFocus(focusView)
    }

    override fun reFocus() {
        mFocusBorder?.reFocus()
    }

    override fun unBindGlobalFocusListener() {
        mFocusBorder?.unBindGlobalFocusListener()
    }
}
