package com.renvivex.obvara.server.module.res.view.focus

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Draws a drawable around the focused view of a view group, in the group's overlay so the layout
 * is not touched, and scales the focused view up while it has focus.
 */
class DrawableFocusBorder(
    private val root: ViewGroup,
    private val drawable: Drawable,
    private val padding: Float,
    private val scaleX: Float,
    private val scaleY: Float
) : FocusCallback, ViewTreeObserver.OnGlobalFocusChangeListener {

    private var focusView: View? = null
    private var shown = false

    override fun bindGlobalFocusListener() {
        root.viewTreeObserver.addOnGlobalFocusChangeListener(this)
    }

    override fun unBindGlobalFocusListener() {
        root.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        onFocus(newFocus)
    }

    override fun onFocus(focusView: View?) {
        this.focusView?.let {
            it.scaleX = 1f
            it.scaleY = 1f
        }
        this.focusView = focusView
        focusView?.let {
            it.scaleX = scaleX
            it.scaleY = scaleY
        }
        reFocus()
    }

    override fun reFocus() {
        val view = focusView
        if (view == null || !view.isShown || !isInRoot(view)) {
            hide()
            return
        }
        val rect = Rect()
        view.getDrawingRect(rect)
        root.offsetDescendantRectToMyCoords(view, rect)
        // The view is scaled about its centre, so the frame grows by the same factor.
        val growX = rect.width() * (scaleX - 1f) / 2f + padding
        val growY = rect.height() * (scaleY - 1f) / 2f + padding
        drawable.setBounds(
            (rect.left - growX).toInt(), (rect.top - growY).toInt(),
            (rect.right + growX).toInt(), (rect.bottom + growY).toInt()
        )
        if (!shown) {
            root.overlay.add(drawable)
            shown = true
        }
        root.invalidate()
    }

    private fun hide() {
        if (shown) {
            root.overlay.remove(drawable)
            shown = false
        }
    }

    private fun isInRoot(view: View): Boolean {
        var parent = view.parent
        while (parent != null) {
            if (parent === root) {
                return true
            }
            parent = parent.parent
        }
        return false
    }

    class Builder(private val context: Context) {
        private var drawableId = 0
        private var paddingId = 0
        private var scaleX = 1f
        private var scaleY = 1f

        fun setDrawable(@DrawableRes id: Int) = apply { drawableId = id }

        fun setPadding(@DimenRes id: Int) = apply { paddingId = id }

        fun setScaleX(scale: Float) = apply { scaleX = scale }

        fun setScaleY(scale: Float) = apply { scaleY = scale }

        /** Builds the frame for this view group and starts following its focus. */
        fun attachTo(root: ViewGroup): FocusCallback {
            val padding = if (paddingId != 0) context.resources.getDimension(paddingId) else 0f
            val border = DrawableFocusBorder(root, ContextCompat.getDrawable(context, drawableId)!!, padding, scaleX, scaleY)
            border.bindGlobalFocusListener()
            return border
        }
    }
}
