/*
 * Extracts all entries of a ZIP archive into a destination directory, checking each file's CRC32
 * and reporting progress, completion or failure through an optional ZipListener. unzipFile walks
 * the entries in archive order and builds each target from FileUtils2.generateUniqueName. It
 * writes a target only if isWithinDir places it inside destDir. Any exception, a CRC mismatch
 * included, stops the walk and becomes a single onError call, so onCompleted is reached only when
 * no entry threw.
 */
package com.renvivex.obvara.server.module.base.util

import app.common.FileUtils2

import java.io.BufferedInputStream
import java.io.File
import java.util.zip.CRC32
import java.util.zip.CheckedInputStream
import java.util.zip.ZipException
import java.util.zip.ZipFile

import log.Logger

/**
 * 压缩工具类，用于处理文件解压操作。
 */
object ZipUtils {

    private const val TAG = "ZipUtils"

    // 每处理 10 个文件更新一次进度
    private const val UPDATE_INTERVAL = 10

    // 解压文件（ZIP）
    fun unzipFile(
        archiveFile: File,
        destDir: File,
        listener: ZipListener? = null
    ) {
        // One 256 KiB buffer is reused for every entry and also sets the BufferedInputStream size.
        val buffer = ByteArray(256 * 1024)
        try {
            ZipFile(archiveFile).use { zip ->
                val totalEntries = zip.size()
                var processedCount  = 0

                val entries = zip.entries()
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    val target = File(destDir, FileUtils2.generateUniqueName(destDir.absolutePath, entry.name))
                    // Skipped entries still count toward progress below.
                    if (!isWithinDir(destDir, target)) {
                        Logger.e(TAG, "Skipping entry outside destination: ${entry.name}")
                    } else if (entry.isDirectory) {
                        // A failed mkdirs is only logged, and extraction moves on to the next
                        // entry.
                        if (!target.isDirectory && !target.mkdirs()) {
                            Logger.e(TAG, "Failed to create directory: $target")
                        }
                    } else {
                        FileUtils2.ensureFile(target)
                        target.outputStream().use { fos ->
                            zip.getInputStream(entry).use { input ->
                                val checkedInput = CheckedInputStream(input, CRC32())
                                val bis = BufferedInputStream(checkedInput, buffer.size)
                                var bytesRead: Int
                                // Reading through the CheckedInputStream updates the CRC as the
                                // bytes are copied.
                                while (bis.read(buffer).also { bytesRead = it } != -1) {
                                    fos.write(buffer, 0, bytesRead)
                                }
                                // 完整性校验
                                if (entry.crc != checkedInput.checksum.value) {
                                    Logger.e(TAG, "CRC32 mismatch for file: ${entry.name}")
                                    // The stream is closed before the delete so the partial file
                                    // can be removed, and the thrown exception ends the whole
                                    // unzip.
                                    fos.close()
                                    target.delete()
                                    throw ZipException("CRC32 mismatch for file: ${entry.name}")
                                }
                            }
                        }
                    }
                    // 累加处理进度
                    processedCount ++

                    // 每处理 10 个文件更新一次进度
                    if (processedCount  % UPDATE_INTERVAL == 0) {
                        // Integer percent is sent on every tenth entry. With 25 entries it reports
                        // 40 and 80, and only onCompleted signals the end.
                        listener?.onProgress(processedCount  * 100 / totalEntries)
                    }
                }
            }

            listener?.onCompleted()
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onError("Error during unzip: ${e.message ?: "Unknown error"}")
        }
    }


    /**
     * Canonical paths resolve ".." and symbolic links. The trailing separator keeps a base of
     * /data/out from matching /data/outside/x.
     */
    private fun isWithinDir(baseDir: File, target: File): Boolean {
        val basePath = baseDir.canonicalFile.path
        val targetPath = target.canonicalFile.path
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return targetPath == basePath || targetPath.startsWith(prefix)
    }

    // 定义监听接口，用于回调解压的结果
    interface ZipListener {
        fun onProgress(progress: Int) // 进度
        fun onCompleted() // 成功
        fun onError(error: String) // 错误
    }
}
