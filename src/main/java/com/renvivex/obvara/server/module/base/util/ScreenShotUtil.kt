/*
 * Captures a bitmap of a view or surface and hands it to a result callback, returning null on
 * rejected input or a failed copy. screenShotView picks the strategy by view type: a TextureView
 * is read directly, a SurfaceView's surface and a WebView's window region are copied with
 * PixelCopy, and any other view goes through its drawing cache. When cutting is on, each dimension
 * is divided by CUTTING_RATIO, except on the drawing-cache path. Depending on the path, the
 * callback runs on the calling thread, inside a GlobalScope coroutine, or on the main looper.
 */
package com.renvivex.obvara.server.module.base.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.webkit.WebView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import log.Logger

class ScreenShotUtil {

    companion object {
        const val TAG = "ScreenShotUtil"
        /**
         * Integer divisor for both sides of the output bitmap when cutting, e.g. 1080x1920 becomes
         * 270x480.
         */
        const val CUTTING_RATIO = 4

        /**
         * Overload that always downscales; it forwards with isCutting fixed to true.
         */
        @JvmStatic
        fun screenShotSurface(surface: Surface?, width: Int, height: Int, result: (Bitmap?) -> Unit) {
            screenShotSurface(surface, width, height, true, result)
        }

        /**
         * Overload that always downscales; the activity is only needed when the view is a WebView.
         */
        @JvmStatic
        fun screenShotView(
            view: View?,
            result: (Bitmap?) -> Unit,
            activity: Activity? = null
        ) {
            screenShotView(view, result, activity, true)
        }

        @JvmStatic
        fun screenShotSurface(surface: Surface?, width: Int, height: Int, isCutting: Boolean = true, result: (Bitmap?) -> Unit) {
            Logger.info(TAG, "screenShotSurface width: $width height: $height")
            // Sizes of 1 or less are rejected here; with cutting on, a width or height of 2 or 3
            // still passes but divides to 0, so createBitmap throws and the catch below reports
            // null.
            if (surface == null || !surface.isValid || width <= 1 || height <= 1) {
                result(null)
                Logger.info(TAG, "screenShotSurface failed surface is null or width or height is illegal")
                return
            }
            // Work moves off the caller's thread, so early returns report synchronously while
            // later results arrive asynchronously.
            GlobalScope.launch {
                try {
                    val ratio = if (isCutting) CUTTING_RATIO else 1
                    val bitmap = Bitmap.createBitmap(width / ratio, height / ratio, Bitmap.Config.ARGB_8888)
                    val callback = PixelCopy.OnPixelCopyFinishedListener {copyResult ->
                        if (copyResult == PixelCopy.SUCCESS) {
                            result(bitmap)
                            Logger.info(TAG, "screenShotSurface success")
                        } else {
                            Logger.info(TAG, "screenShotSurface failed reason: $copyResult")
                            result(null)
                        }
                    }
                    // The main-looper handler makes the copy callback run on the main thread; only
                    // the catch path reports from the coroutine's thread.
                    PixelCopy.request(surface, bitmap, callback, Handler(Looper.getMainLooper()))
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.info(TAG, "screenShotSurface failed reason: ${e.message}")
                    result(null)
                }
            }
        }

        @JvmStatic
        fun screenShotView(view: View?, result: (Bitmap?) -> Unit, activity: Activity? = null, isCutting: Boolean = true) {
            Logger.info(TAG, "screenShotView, isCutting: $isCutting")
            if (view == null) {
                Logger.e(TAG, "screenShot failed view is null")
                result(null)
                return
            }
            // TextureView and SurfaceView are tested before the generic branch, because neither
            // draws its content through the normal drawing cache.
            if (view is TextureView) {
                screenShotTextureView(view, result, isCutting)
            } else if (view is SurfaceView) {
                screenshotSurfaceView(view, result, isCutting)
            } else {
                screenShotAndroidView(view, activity, result, isCutting)
            }
        }

        private fun screenShotAndroidView(
            view: View,
            activity: Activity?,
            result: (Bitmap?) -> Unit,
            isCutting: Boolean
        ) {
            if (view.width <= 1 || view.height <= 1) {
                result(null)
                return
            }
            val ratio = if (isCutting) CUTTING_RATIO else 1
            if (view is WebView) {
                GlobalScope.launch {
                    // A WebView is copied from the activity window, so without an activity nothing
                    // can be captured.
                    val window = activity?.window ?: run {
                        Logger.info(TAG, "screenShotAndroidView failed activity window is null")
                        result(null)
                        return@launch
                    }
                    val bitmap = Bitmap.createBitmap(view.width / ratio, view.height / ratio, Bitmap.Config.ARGB_8888)
                    val locationOfViewInWindow = IntArray(2)
                    // Converts the view's bounds to window coordinates; e.g. a 1080x1600 view at
                    // (0, 200) gives Rect(0, 200, 1080, 1800), and PixelCopy scales that region
                    // into the smaller bitmap.
                    view.getLocationInWindow(locationOfViewInWindow)
                    Logger.info(TAG, "screenShotAndroidView locationOfViewInWindow: ${locationOfViewInWindow[0]} ${locationOfViewInWindow[1]}")
                    PixelCopy.request(
                        window,
                        Rect(locationOfViewInWindow[0], locationOfViewInWindow[1], locationOfViewInWindow[0] + view.width,
                            locationOfViewInWindow[1] + view.height),
                        bitmap,
                        { copyResult ->
                            if (copyResult == PixelCopy.SUCCESS) {
                                result(bitmap)
                                Logger.info(TAG, "screenShotAndroidView success")
                            } else {
                                Logger.info(TAG, "screenShotAndroidView failed reason: $copyResult")
                                result(null)
                            }
                        },
                        Handler(Looper.getMainLooper())
                    )
                }
            } else {
                // This path takes no ratio, so isCutting does not shrink the result here.
                screenShotAndroidView(view, result)
            }
        }

        /**
         * Runs synchronously on the calling thread and delivers its result before returning.
         */
        private fun screenShotAndroidView(view: View, result: (Bitmap?) -> Unit) {
            if (view.width <= 1 || view.height <= 1) {
                result(null)
                return
            }
            //允许控件绘制自身的截图
            view.isDrawingCacheEnabled = true

            //使用getDrawingCache方法保存图片
            val screenShot = view.drawingCache?.let { Bitmap.createBitmap(it) }
            // Turning the cache off drops the view's cache bitmap, which is why the copy is made
            // first; a null cache yields a null result.
            view.isDrawingCacheEnabled = false
            result(screenShot)
        }

        private fun screenShotTextureView(view: TextureView, result: (Bitmap?) -> Unit, isCutting: Boolean) {
            Logger.info(TAG, "screenShotTextureView width: ${view.width} height: ${view.height}")
            if (view.width <= 1 || view.height <= 1) {
                Logger.info(TAG, "screenShotTextureView failed width or height is illegal")
                result(null)
                return
            }
            val ratio = if (isCutting) CUTTING_RATIO else 1
            // getBitmap returns a bitmap of the requested scaled size, or null if the texture is
            // not yet available.
            result(view.getBitmap(view.width / ratio, view.height / ratio))
        }

        private fun screenshotSurfaceView(view: SurfaceView, result: (Bitmap?) -> Unit, isCutting: Boolean) {
            if (view.width <= 1 || view.height <= 1) {
                result(null)
                return
            }
            // The full view size is passed on; screenShotSurface applies the ratio and validates
            // the surface itself.
            val surface = view.holder.surface
            screenShotSurface(surface, view.width, view.height, isCutting, result)
        }
    }
}
