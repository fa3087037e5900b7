/*
 * Gathers client logs into the save directory in two steps: it copies the zip at Logger's log path
 * under its own file name, then compresses the app's data-directory Logs folder into Logs.zip.
 * Failures are only logged, so the second step still runs when the copy fails.
 */
package com.renvivex.obvara.server.feedback

import android.content.Context
import android.os.SystemClock
import com.obvenia.logreporter.collector.ICollector
import com.obvenia.logreporter.utils.FileUtils
import com.renvivex.commons.utils.ZipUtils
import log.Logger
import java.io.File

class TalretecShareCollector : ICollector{

    override fun collect(context: Context, saveDir: String) {
        Logger.info(TAG, "start collect at thread: ${Thread.currentThread().name} time: ${SystemClock.elapsedRealtime()}")
        val srcFilePath = Logger.getLogZipPath()
        val srcFile = File(srcFilePath)
        // Keeps only the last path segment, so the copy lands directly in saveDir.
        val filePath = getFileName(srcFilePath)
        val createdFile = FileUtils.createNewFile(saveDir, filePath)

        if (createdFile != null) {
            val copyRet = com.renvivex.commons.utils.FileUtils.copyfile(srcFile, createdFile, true)
            Logger.info(TAG,  "copy ret: $copyRet")
        } else {
            Logger.error(TAG,  "create target file failed")
        }

        // zip logs
        val srcDir = File(context.dataDir, "Logs")
        // saveDir is joined without a separator, so it must already end with one for the zip to
        // land inside it.
        val entryFilePath = "${saveDir}Logs.zip"
        val result = FileUtils.mkdirs(entryFilePath)
        Logger.info(TAG,  "createDir result: $result")
        // Compression is attempted only when mkdirs reports true.
        if (result) {
            val compressResult = ZipUtils.zipFile(srcDir.absolutePath, "${saveDir}Logs.zip")
            Logger.info(TAG,  "compressResult: $compressResult")
        }
    }

    override fun name(): String {
        return "TalretecShare Android Client Log"
    }

    /**
     * For example, "/data/logs/client.zip" gives "client.zip"; a path ending in the separator
     * gives an empty last segment.
     */
    private fun getFileName(srcFilePath: String): String{
        val split = srcFilePath.split(File.separator)
        return if (split.isNotEmpty()) split[split.size - 1] else "share_android_client.zip"
    }

    companion object {
        const val TAG = "TalretecShareCollector"

        val sInstance: TalretecShareCollector = TalretecShareCollector()
    }
}
