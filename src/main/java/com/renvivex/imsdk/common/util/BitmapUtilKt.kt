/*
 * Extension on Bitmap that picks PNG or WEBP from the path's file extension, ignoring case, falls
 * back to JPEG otherwise, and saves at quality 100.
 */
package com.renvivex.imsdk.common.util

import android.graphics.Bitmap
import java.io.File

fun Bitmap.compressAndSaveFile(path: String) {
    val ext = File(path).extension
    val format = when (ext.lowercase()) {
        "png" -> Bitmap.CompressFormat.PNG
        "webp" -> Bitmap.CompressFormat.WEBP
        else -> {
            Bitmap.CompressFormat.JPEG
        }
    }
    BitmapUtil.compressAndSaveFile(this, path, format, 100)
}
