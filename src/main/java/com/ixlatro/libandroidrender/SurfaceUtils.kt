/*
 * Wraps SurfaceControl transactions, available from API 29, to attach a surface under a
 * SurfaceView, detach it, resize it or toggle its visibility; each call builds one transaction and
 * applies it at once.
 */
package com.ixlatro.libandroidrender

import android.os.Build
import android.view.SurfaceControl
import android.view.SurfaceView
import androidx.annotation.RequiresApi
import log.Logger

object SurfaceUtils {
    private  const val TAG = "SurfaceUtils"
    @RequiresApi(Build.VERSION_CODES.Q)
    fun reparent(originSurfaceControl: SurfaceControl, targetSurfaceView: SurfaceView?) {
        // A null target detaches the surface from any parent, shrinks its buffer to 0 by 0 and
        // hides it.
        if (targetSurfaceView == null) {
            SurfaceControl.Transaction().reparent(originSurfaceControl, null)
                    .setBufferSize(originSurfaceControl, 0, 0)
                    .setVisibility(originSurfaceControl, false)
                    .apply()
        } else {
            Logger.info(TAG, "reparent width: ${targetSurfaceView.width} height: ${targetSurfaceView.height}")
            val surfaceControl = targetSurfaceView.surfaceControl
            // The buffer takes the target's current pixel size, so a view not yet laid out gives 0
            // by 0.
            SurfaceControl.Transaction().reparent(originSurfaceControl, surfaceControl)
                    .setBufferSize(originSurfaceControl, targetSurfaceView.width, targetSurfaceView.height)
                    .setVisibility(originSurfaceControl, true)
                    .apply()
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun resize(surfaceControl: SurfaceControl, width: Int, height: Int) {
        Logger.info(TAG, "resize width: $width height: $height")
        // Resizing also shows the surface, undoing a hidden state set by reparent or
        // setVisibility.
        SurfaceControl.Transaction().setBufferSize(surfaceControl, width, height)
                .setVisibility(surfaceControl, true)
                .apply()
    }
    @RequiresApi(Build.VERSION_CODES.Q)
    fun setVisibility(surfaceControl: SurfaceControl, visibility: Boolean) {
        SurfaceControl.Transaction().setVisibility(surfaceControl, visibility).apply()
    }

}
