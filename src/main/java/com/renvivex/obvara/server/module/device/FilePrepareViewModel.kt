/*
 * Prepares picked files for sharing. onFilePicked runs on the IO dispatcher: it resolves URIs to
 * paths, checks the total size against a resource limit and free storage, then copies the files
 * into the download base dir or packs them into one zip. Progress and results go out through
 * prepareState, and each write switches to the main dispatcher first. outputZipFile tracks every
 * file written so cancelCopy can delete it, and copyJob holds the running coroutine so it can be
 * cancelled.
 */
package com.renvivex.obvara.server.module.device

import android.net.Uri
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppContext
import com.renvivex.obvara.protocol.file.wildshare.FileInfo
import app.common.FileUtils2
import com.renvivex.commons.utils.ChecksumUtils
import com.renvivex.obvara.server.module.base.util.MimeTypeUtil
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.device.view.FileSharePrepareViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import log.Logger
import okhttp3.internal.closeQuietly
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class FilePrepareViewModel : ViewModel() {

    companion object {
        private const val TAG = "FilePrepareViewModel"
        /**
         * Free space scaled by this must cover the total size: with 1000 MB free, at most 850 MB
         * may be picked.
         */
        private const val MIN_FREE_STORAGE_FACTOR = 0.85F
        /**
         * 1024 shl 8 is 262144 bytes for the buffered streams; BLOCK_SIZE 1 shl 17 is 131072
         * bytes, the chunk handed to each read.
         */
        private const val BUFFER_SIZE = 1024 shl 8
        private const val BLOCK_SIZE = 1 shl 17
    }

    private var copyJob: Job? = null
    private val _prepareState = MutableStateFlow<FileSharePrepareViewState>(
        FileSharePrepareViewState.Idle
    )
    val prepareState = _prepareState.asStateFlow()
    private val destDir = AppContext.getApp().getFileShareLogic().getDownloadBaseDir()
    var listInfo: List<FileInfo> = emptyList()
    /**
     * Holds every copy target and zip archive created by either prepare path; entries are removed
     * only by cancelCopy, which deletes them from disk.
     */
    private val outputZipFile = mutableListOf<File>()

    /**
     * Copies each file into destDir under its own fileName and stores the copy's MD5 back into
     * that FileInfo, so the success result carries checksums. Any exception, including a null
     * fileUrl, stops the loop and posts a failure result with count 0, and copies already made
     * stay on disk until cancelCopy.
     */
    suspend fun copy2Destination(listInfo: List<FileInfo>) {
        try {
            // Counts bytes across all files, not per file, so the progress value keeps growing
            // from one file to the next.
            var totalBytesRead = 0
            var index = 0
            for (fileInfo in listInfo) {
                Logger.info(TAG, "fileInfo: $fileInfo destDir: $destDir")
                val targetFile = File(destDir, fileInfo.fileName)
                FileUtils2.ensureFile(targetFile)
                outputZipFile.add(targetFile)

                FileInputStream(File(fileInfo.fileUrl!!)).buffered(BUFFER_SIZE).use {
                    input ->
                    FileOutputStream(targetFile).buffered(BUFFER_SIZE).use {
                        output ->
                        ++index
                        val buffer = ByteArray(BLOCK_SIZE)
                        var bytesRead: Int
                        while (input.read(buffer).also { bytesRead = it } != -1) {
                            output.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead
                            // Emits one update per read, so a large file produces many state
                            // changes, each one hopping to the main dispatcher.
                            notifyProgressUpdate(index, totalBytesRead)
                        }
                        output.flush()
                        // The MD5 is read after flush, so the digest covers all bytes written so
                        // far, even though the stream is not yet closed.
                        fileInfo.md5sum = ChecksumUtils.getFileMD5(targetFile)
                    }
                }
            }
            notifyStateChange(
                FileSharePrepareViewState.FileCopyResult(
                    true,
                    listInfo.size,
                    listInfo
                )
            )
        } catch (e: Exception) {
            Logger.e(TAG, "copy file error: ${e.message}")
            notifyStateChange(FileSharePrepareViewState.FileCopyResult(false, 0, emptyList()))
        }
    }

    /**
     * 多个文件
     * 单个文档
     * 单个音视频
     * 单个图片
     * 单个apk
     */
    fun needZip(listInfo: List<FileInfo>): Boolean {
        // A single image, video, audio, document or code-107 file is sent as is. Any other single
        // file, several files or an empty list takes the else branch and is zipped.
        return if (listInfo.size == 1) {
            val code = MimeTypeUtil.getMimeCode(listInfo[0].mimeType)
            return (!MimeTypeUtil.isImageCode(code) && !MimeTypeUtil.isVideoCode(code)
                    && !MimeTypeUtil.isAudioCode(code) && !MimeTypeUtil.isDocumentCode(code)
                    && code != 107)
        } else {
            true
        }
    }

    private suspend fun notifyProgressUpdate(copyRange: Int, progress: Int) {
        withContext(Dispatchers.Main) {
            // Reuses the current FileCopy state through copy, or replaces any other state such as
            // FileSelect with a fresh FileCopy.
            _prepareState.update {
                if (it is FileSharePrepareViewState.FileCopy) {
                    it.copy(copyRange, progress)
                } else {
                    FileSharePrepareViewState.FileCopy(copyRange, progress)
                }
            }
        }
    }

    suspend fun notifyStateChange(state: FileSharePrepareViewState) {
        withContext(Dispatchers.Main) {
            _prepareState.value = state
        }
    }

    /**
     * Streams every file into one archive named by uptime millis, then describes that archive with
     * a new FileInfo holding its size, MIME type (falling back to application/zip) and MD5. On any
     * failure the archive is deleted and a failure result is posted.
     */
    suspend fun zip2Destination(listInfo: List<FileInfo>) {
        val uptimeMillis = SystemClock.uptimeMillis().toString()
        val targetFile = File(destDir, "output-$uptimeMillis.zip")
        outputZipFile.add(targetFile)
        FileUtils2.ensureFile(targetFile)
        var index: Int
        val buffer = ByteArray(BLOCK_SIZE)

        val target = targetFile
        var totalBytesRead = 0

        index = 0
        ZipOutputStream(BufferedOutputStream(FileOutputStream(target), BUFFER_SIZE)).use { output ->
            try {
                // Scoped to this archive, so duplicate picked names get distinct entry names.
                val usedNames = mutableSetOf<String>()
                for (fileInfo in listInfo) {
                    Logger.info(TAG, "fileInfo: $fileInfo target output zip: ${target.name}")
                    FileInputStream(File(fileInfo.fileUrl!!)).buffered(BUFFER_SIZE).use { input ->
                        val entry = ZipEntry(uniqueEntryName(fileInfo.fileName, usedNames))
                        output.putNextEntry(entry)
                        var bytesRead: Int
                        ++index
                        while (input.read(buffer).also { bytesRead = it } != -1) {
                            output.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead
                            notifyProgressUpdate(index, totalBytesRead)
                        }
                        // Finishes the current entry's data before the next putNextEntry starts
                        // another.
                        output.closeEntry()
                    }
                }
                output.flush()
                // The zip must be complete on disk before its size and MD5 are read
                output.closeQuietly()
                // Read only after closeQuietly, so length and MD5 describe the finished archive.
                // The reported count is still the number of source files.
                val finalZipInfo = FileInfo(
                    target.name, target.length(),
                    FileUtils2.getMimeTypeFromUrl(target.name) ?: "application/zip",
                    ChecksumUtils.getFileMD5(target), target.path, 2
                )
                Logger.info("FilePrepareViewModel", "finalZipInfo: $finalZipInfo")
                notifyStateChange(
                    FileSharePrepareViewState.FileCopyResult(
                        true,
                        listInfo.size,
                        listOf(finalZipInfo)
                    )
                )
            } catch (e: Exception) {
                Logger.e(TAG, "copy file error: ${e.message}")
                notifyStateChange(FileSharePrepareViewState.FileCopyResult(false, 0, emptyList()))
                target.delete()
            }
        }
    }

    /**
     * Returns the name unchanged on first use. A repeat gets " (n)" before the last dot, with n
     * rising until a free name is found: a third "a.txt" becomes "a (2).txt". A name whose only
     * dot comes first, like ".env", becomes ".env (1)". A null name is returned without being
     * recorded, and ZipEntry then throws NullPointerException, which the catch handles.
     */
    private fun uniqueEntryName(name: String?, usedNames: MutableSet<String>): String? {
        if (name == null || usedNames.add(name)) return name
        val dot = name.lastIndexOf('.')
        var n = 1
        var candidate: String
        do {
            candidate = if (dot > 0) "${name.substring(0, dot)} ($n)${name.substring(dot)}" else "$name ($n)"
            n++
        } while (!usedNames.add(candidate))
        return candidate
    }

    /**
     * Cancellation is cooperative: the coroutine stops at its next suspension point, such as the
     * withContext in a progress update. Every tracked output is deleted, including archives or
     * copies from earlier runs that already finished.
     */
    fun cancelCopy(needNotifyUI: Boolean = true) {
        copyJob?.cancel()
        if (needNotifyUI) {
            // Set directly rather than through notifyStateChange, because this function is not
            // suspending.
            _prepareState.value = FileSharePrepareViewState.FileCopyCancel
        }
        outputZipFile.forEach {
            it.delete()
        }
        outputZipFile.clear()
    }

    fun getSelectFiles(): List<FileInfo> {
        return listInfo
    }

    fun onFilePicked(files: List<Uri>) {
        copyJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val threadName = Thread.currentThread().name
                Logger.info(TAG, "onFilePicked: $files start handle at thread: $threadName")
                val fileList =
                    files.map {
                        val actualPath = FileUtils2.getFilePathFromUri(
                            AppContext.getApp().getContext(),
                            it
                        )
                        Logger.info(TAG, "actualPath: $actualPath")
                        File(actualPath)
                    }.map {
                        FileInfo(
                            it.name, it.length(),
                            FileUtils2.getMimeTypeFromUrl(it.name) ?: "", "", it.path
                        )
                    }
                // Stored before the limit checks, so getSelectFiles returns the picked list even
                // when it is rejected.
                listInfo = fileList
                var totalSize = 0L
                listInfo.forEach {
                    totalSize += it.fileSize
                }
                Logger.info(TAG, "totalSize: $totalSize")
                val context = AppContext.getApp().getContext()
                // The resource is in megabytes and multiplied in Int arithmetic: a value of 500
                // gives 524288000 bytes.
                val maxShareFileSize = context.resources.getInteger(
                        R.integer.default_share_file_max_size
                    ) * 1024 * 1024

                if (totalSize > maxShareFileSize) {
                    Logger.info(TAG, "totalSize > maxShareFileSize")
                    notifyStateChange(
                        FileSharePrepareViewState.FileOverSize(
                            listInfo.size,
                            maxShareFileSize, totalSize
                        )
                    )
                    return@withContext
                }
                val freeSpace = SystemUtil.getAvailableSdSize()
                // With 1000 MB free, a 900 MB selection fails because 850 < 900, and
                // SpaceNotEnough is posted instead of copying.
                if (freeSpace * MIN_FREE_STORAGE_FACTOR < totalSize) {
                    Logger.info(TAG, "freeSpace * MIN_FREE_STORAGE_FACTOR < totalSize")
                    notifyStateChange(
                        FileSharePrepareViewState.SpaceNotEnough(
                            listInfo.size, totalSize, freeSpace
                        )
                    )
                    return@withContext
                }
                // Posted before any copying starts, then replaced by FileCopy states once the
                // first block is written.
                notifyStateChange(
                    FileSharePrepareViewState.FileSelect(
                        listInfo,
                        totalSize
                    )
                )
                if (needZip(listInfo)) {
                    zip2Destination(listInfo)
                } else {
                    copy2Destination(listInfo)
                }
            }
        }
    }
}
