package com.renvivex.obvara.server.module.res.view.focus

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/** A coloured, rounded frame around the focused view: a DrawableFocusBorder that does not scale. */
object ColorFocusBorder {

    class Builder(private val context: Context) {
        private var widthId = 0
        private var radiusId = 0
        private var colorId = 0
        private var padding = 0f

        fun setBorderWidth(@DimenRes id: Int) = apply { widthId = id }

        fun setBorderRadius(@DimenRes id: Int) = apply { radiusId = id }

        fun setBorderColor(@ColorRes id: Int) = apply { colorId = id }

        /** The gap between the view and the frame, in pixels. */
        fun setPadding(padding: Float) = apply { this.padding = padding }

        fun build(root: ViewGroup): FocusCallback {
            val resources = context.resources
            val frame = GradientDrawable().apply {
                setStroke(resources.getDimensionPixelSize(widthId), ContextCompat.getColor(context, colorId))
                cornerRadius = if (radiusId != 0) resources.getDimension(radiusId) else 0f
            }
            return DrawableFocusBorder(root, frame, padding, 1f, 1f)
        }
    }
}
