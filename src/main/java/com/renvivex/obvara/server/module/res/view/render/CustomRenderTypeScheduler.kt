/*
 * Decides for each render request whether a stream renders on a SurfaceView or a TextureView, and
 * counts live SurfaceViews through surfaceViewCountChanged callbacks. Once the count equals the
 * board limit, every request gets a TextureView. Below the limit, the decoder user code and the
 * board type decide.
 */
package com.renvivex.obvara.server.module.res.view.render

import com.ixlatro.libandroidrender.RenderView
import app.AppContext
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils
import log.Logger

object CustomRenderTypeScheduler: RenderView.IRenderTypeScheduler {
    private const val TAG = "CustomRenderTypeScheduler"
    /**
     * The limit is 1 on V982 boards that are not on SDK 33, and 9 on every other board.
     */
    private val MAX_SURFACE_VIEW_COUNT = if (BoardTypeUtils.isV982() && !BoardTypeUtils.isV982Sdk33()) 1 else 9
    var surfaceViewCount = 0

    // Returns 1 to render on a SurfaceView, 2 to render on a TextureView
    override fun shouldUse(user: Int, deviceType: Int): Int {
        Logger.info(TAG, "shouldUseSurface for user: $user deviceType: $deviceType")
        if (surfaceViewCount == MAX_SURFACE_VIEW_COUNT) {
            return 2
        }
        // Users 10, 12 and 3 always return here. Users 11 and 2 return only in their listed cases
        // and otherwise fall through to the board check below.
        when (user) {
            10 -> {
                return 2
            }
            11 -> {
                if (deviceType == 2 || deviceType == 7) {
                    return 2
                }
            }
            2 -> {
                if (BoardTypeUtils.isMtk9950() && !BoardTypeUtils.isMtk9950Sdk30()) {
                    return 2
                }
            }
            12 -> {
                return if (BoardTypeUtils.isA1516() || BoardTypeUtils.isMsd8386()) {
                    2
                } else {
                    1
                }
            }
            3 -> {
                return if (!BoardTypeUtils.isV982Sdk33()) {
                    1
                } else {
                    2
                }
            }
        }
        // && binds tighter than ||, so the V982 landscape test is a single term. For example, a
        // landscape V982 gets 1, while a portrait V982 that matches no other listed board gets 2.
        return if (BoardTypeUtils.isMtk9950() || BoardTypeUtils.isV982() && !AppConfig.isPortrait(AppContext.getApp().getContext())
            || BoardTypeUtils.isRk3588() || BoardTypeUtils.isRk3576() || BoardTypeUtils.isA1516Sdk33()) {
            1
        } else {
            2
        }
    }

    override fun shouldPrintDecoderInfo(): Boolean {
        return AppConfig.isDebugMode()
    }

    override fun surfaceViewCountChanged(increase: Boolean) {
        if (increase) {
            surfaceViewCount++
        } else {
            surfaceViewCount--
        }
        Logger.info(TAG, "current surface count: $surfaceViewCount")
    }
}
