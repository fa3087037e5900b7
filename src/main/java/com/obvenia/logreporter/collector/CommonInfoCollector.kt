/*
 * Writes a plain-text snapshot of android.os.Build fields to commonInfo.txt in saveDir, one "KEY:
 * value" line per field.
 */
package com.obvenia.logreporter.collector

import android.content.Context
import android.os.Build

import com.obvenia.logreporter.utils.FileUtils

import java.io.IOException
import java.util.Arrays

class CommonInfoCollector : ICollector {

    companion object {
        val sInstance = CommonInfoCollector()
    }

    @Throws(IOException::class)
    override fun collect(context: Context, saveDir: String) {
        // SUPPORTED_ABIS is an array, so Arrays.toString renders it as a bracketed list such as
        // "[arm64-v8a, armeabi-v7a]"; CPU_ABI and SERIAL are deprecated Build fields and are read
        // as they stand.
        val info = "BRAND: ${Build.BRAND}\n" +
                "DEVICE: ${Build.DEVICE}\n" +
                "DISPLAY: ${Build.DISPLAY}\n" +
                "FINGERPRINT: ${Build.FINGERPRINT}\n" +
                "HOST: ${Build.HOST}\n" +
                "ID: ${Build.ID}\n" +
                "MANUFACTURER: ${Build.MANUFACTURER}\n" +
                "MODEL: ${Build.MODEL}\n" +
                "PRODUCT: ${Build.PRODUCT}\n" +
                "SUPPORTED_ABIS: ${Arrays.toString(Build.SUPPORTED_ABIS)}\n" +
                "CPU_ABI: ${Build.CPU_ABI}\n" +
                "RADIO: ${Build.RADIO}\n" +
                "SERIAL: ${Build.SERIAL}\n"
        FileUtils.write2File(info, saveDir, "/commonInfo.txt")
    }

    override fun name(): String {
        return "CommonInfo"
    }
}
