/*
 * Draws a filled circle, red by default, in the middle of the view and can fade it in and out
 * without end. startBlink and stopBlink drive one lazily built alpha animator and record its state
 * in isBlinking. onDetachedFromWindow reads isBlinking to stop the animation when the view leaves
 * the window.
 */
package com.renvivex.obvara.server.module.res.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class BlinkingCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var isBlinking = false

    /**
     * 用于绘制圆点的Paint对象，开启抗锯齿
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 设置闪烁动画
    private val blinkAnimation by lazy {
        // One cycle goes from opaque to transparent and back to opaque over 1000 ms, so with
        // linear timing the circle fades out for 500 ms and back in for 500 ms.
        ObjectAnimator.ofFloat(this, "alpha", 1f, 0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 1000
            interpolator = LinearInterpolator()
        }
    }

    init {
        // 设置默认颜色为红色
        paint.color = Color.RED
    }

    /**
     * Cancelling on detach keeps the infinite animator from running on a view that is no longer
     * shown.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isBlinking) {
            stopBlink()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 画布中心为圆点的圆心
        val centerX = canvas.width / 2f
        // Only the width sets the radius, so a 40x20 canvas gives radius 20: the circle spans the
        // full width and reaches past the top and bottom edges.
        val centerY = canvas.height / 2f
        // 圆的半径为画布宽度的一半
        canvas.drawCircle(centerX, centerY, canvas.width / 2f, paint)
    }

    /**
     * 设置圆点颜色
     */
    fun setColor(color: Int) {
        paint.color = color
        invalidate() // 触发重绘
    }

    /**
     * 开始闪烁
     */
    fun startBlink() {
        isBlinking = true
        blinkAnimation.start()
    }

    /**
     * 停止闪烁
     */
    fun stopBlink() {
        isBlinking = false
        blinkAnimation.cancel()
        alpha = 1f // 重置透明度
    }
}
