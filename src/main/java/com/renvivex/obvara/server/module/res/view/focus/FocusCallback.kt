package com.renvivex.obvara.server.module.res.view.focus

import android.view.View

/** A frame that follows the focused view of a window, for panels driven by keys. */
interface FocusCallback {
    /** Starts following focus changes in the window. */
    fun bindGlobalFocusListener()

    fun unBindGlobalFocusListener()

    /** Moves the frame to this view; null hides it. */
    fun onFocus(focusView: View?)

    /** Places the frame again around the view it follows, after that view moved or resized. */
    fun reFocus()
}
