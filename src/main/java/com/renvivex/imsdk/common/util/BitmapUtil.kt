/*
 * Compresses a Bitmap straight into a file at the given path; the short overload defaults to JPEG
 * at quality 100.
 */
package com.renvivex.imsdk.common.util

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object BitmapUtil {

    @JvmStatic
    fun compressAndSaveFile(bitmap: Bitmap, filePath: String) {
        compressAndSaveFile(bitmap, filePath, Bitmap.CompressFormat.JPEG, 100)
    }

    @JvmStatic
    fun compressAndSaveFile(
        bitmap: Bitmap,
        filePath: String,
        format: Bitmap.CompressFormat,
        quality: Int
    ) {
        File(filePath).let {
            // use closes the stream even when compress throws, and an existing file is truncated
            // first.
            FileOutputStream(it).use { out ->
                bitmap.compress(format, quality, out)
            }
        }
    }

}
