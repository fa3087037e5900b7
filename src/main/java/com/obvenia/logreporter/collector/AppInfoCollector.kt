/*
 * Writes one text report, appInfo.txt in saveDir, holding the AppInfoHelper.getAppInfo result
 * followed by two headed sections: the system-wide Resources configuration and this context's own
 * configuration. One shared instance is exposed through the companion object.
 */
package com.obvenia.logreporter.collector

import android.content.Context
import android.content.res.Resources

import app.info.AppInfoHelper

import com.obvenia.logreporter.utils.FileUtils

import java.io.IOException

class AppInfoCollector : ICollector {

    companion object {
        val sInstance: AppInfoCollector = AppInfoCollector()
    }

    @Throws(IOException::class)
    override fun collect(context: Context, saveDir: String) {
        val appInfo = AppInfoHelper.getAppInfo(context)
        // Only this first write omits the trailing flag; the four later writes to the same file
        // pass true, and the sections appear in the order written.
        FileUtils.write2File(appInfo.toString(), saveDir, "/appInfo.txt")

        FileUtils.write2File("==============System configuration=================\n",
            saveDir, "/appInfo.txt", true)
        FileUtils.write2File(Resources.getSystem().configuration.toString() + "\n",
            saveDir, "/appInfo.txt", true)

        FileUtils.write2File("==============App configuration=================\n",
            saveDir, "/appInfo.txt", true)
        FileUtils.write2File(context.resources.configuration.toString() + "\n",
            saveDir, "/appInfo.txt", true)
    }

    override fun name(): String {
        return "AppInfoCollector"
    }
}
