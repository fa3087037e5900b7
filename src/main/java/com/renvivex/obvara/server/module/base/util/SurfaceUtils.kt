/*
 * Moves an external SurfaceControl under a SurfaceView and changes its buffer size and visibility,
 * all on API 29 and above. Each method builds one SurfaceControl.Transaction and applies it, so
 * the changes in a call take effect together.
 */
package com.renvivex.obvara.server.module.base.util

import android.os.Build
import android.view.SurfaceControl
import android.view.SurfaceView
import androidx.annotation.RequiresApi
import log.Logger

object SurfaceUtils {

    private const val TAG = "SurfaceUtils"

    @RequiresApi(Build.VERSION_CODES.Q)
    fun reparent(originSurfaceControl: SurfaceControl, targetSurfaceView: SurfaceView?) {
        if (targetSurfaceView == null) {
            // A null parent detaches the layer, and its buffer is set to 0x0 and hidden so nothing
            // is shown.
            SurfaceControl.Transaction().reparent(originSurfaceControl, null).setBufferSize(originSurfaceControl, 0, 0)
                .setVisibility(originSurfaceControl, false).apply()
        } else {
            Logger.info(TAG, "reparent width: ${targetSurfaceView.width} height: ${targetSurfaceView.height}")
            val targetSurfaceControl = targetSurfaceView.surfaceControl
            // The buffer matches the view's current laid-out size, so resize must be called if the
            // view's size changes later.
            SurfaceControl.Transaction().reparent(originSurfaceControl, targetSurfaceControl)
                .setBufferSize(originSurfaceControl, targetSurfaceView.width, targetSurfaceView.height)
                .setVisibility(originSurfaceControl, true).apply()
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun resize(surfaceControl: SurfaceControl, width: Int, height: Int) {
        Logger.info(TAG, "resize width: $width height: $height")
        // Resizing also makes the surface visible, so it undoes an earlier hide.
        SurfaceControl.Transaction().setBufferSize(surfaceControl, width, height).setVisibility(surfaceControl, true).apply()
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun setVisibility(surfaceControl: SurfaceControl, visibility: Boolean) {
        SurfaceControl.Transaction().setVisibility(surfaceControl, visibility).apply()
    }
}
