/*
 * Saves a PNG screenshot to screencap.png in saveDir by running screencap through the shared shell
 * executor.
 */
package com.obvenia.logreporter.collector

import android.content.Context

import com.obvenia.logreporter.executor.ShellExecutors

import java.io.IOException

class ScreenCapCollector : ICollector {

    companion object {
        val sInstance = ScreenCapCollector()
    }

    @Throws(IOException::class, InterruptedException::class)
    override fun collect(context: Context, saveDir: String) {
        // The slash is always added, so saveDir "/sdcard/logs" yields /sdcard/logs/screencap.png.
        val outputPath = "$saveDir/screencap.png"
        ShellExecutors.sInstance.exec("screencap -p  $outputPath")
    }

    override fun name(): String {
        return "ScreenCap"
    }
}
