/*
 * Rotates a TextureView's content about its centre, then rescales it so the rotated image fits the
 * view's own width and height.
 */
package com.renvivex.obvara.server.module.av.utils

import android.graphics.Matrix
import android.graphics.RectF
import android.view.TextureView
import log.Logger

class RotationVideoHelper {

    companion object {
        private const val TAG = "RotationVideoHelper"

        /**
         * 旋转并且铺满画面
         */
        @JvmStatic
        fun applyTextureViewRotation(
            textureView: TextureView?,
            textureViewRotation: Int
        ): Boolean {
            if (textureView == null) {
                return false
            }
            Logger.log(TAG, "applyTextureViewRotation: $textureViewRotation")
            val matrix = Matrix()
            val viewWidth = textureView.width.toFloat()
            val viewHeight = textureView.height.toFloat()
            // Returns false and leaves the transform alone when the view has no size yet or no
            // rotation is asked for.
            if (viewWidth == 0f || viewHeight == 0f || textureViewRotation == 0) {
                return false
            }

            val x = viewWidth/2
            val y = viewHeight/2

            matrix.postRotate(textureViewRotation.toFloat(), x, y)

            // 求出旋转后画面的边界
            val rectASrc = RectF(0f, 0f, viewWidth, viewHeight)
            val rectADst = RectF()
            // These are the rotated bounds, so a 90-degree turn of a 1920x1080 view gives a box
            // 1080 wide and 1920 tall.
            matrix.mapRect(rectADst, rectASrc);

            // 需要的缩放比例
            val scaleW = viewWidth / rectADst.width();
            val scaleH = viewHeight / rectADst.height();
            // Each axis is scaled on its own, here 1920/1080 and 1080/1920, so the rotated box
            // fills the view exactly and stretches if the aspect ratios differ.
            matrix.postScale(scaleW, scaleH, x, y);

            textureView.setTransform(matrix)
            return true
        }
    }
}
