/*
 * Models the states of preparing a file share: idle, selected files with their total size, copy
 * progress, cancellation, copy result, and rejection for lack of space or oversize.
 */
package com.renvivex.obvara.server.module.device.view

import com.renvivex.obvara.protocol.file.wildshare.FileInfo

/**
 * Being sealed, a when expression over these states can be exhaustive without an else branch.
 */
sealed class FileSharePrepareViewState{
    object Idle : FileSharePrepareViewState()
    data class FileSelect(val fileInfos: List<FileInfo>,val totalSize: Long) : FileSharePrepareViewState()
    data class FileCopy(val fileRange:Int,val copiedSize:Int) : FileSharePrepareViewState()
    object FileCopyCancel : FileSharePrepareViewState()
    /**
     * @param success 是否成功
     * @param copiedCount 接收到的文件数量
     * @param fileInfos 具体文件列表
     */
    data class FileCopyResult(val success: Boolean, val copiedCount: Int,val fileInfos:List<FileInfo>) : FileSharePrepareViewState()
    data class SpaceNotEnough(val fileCount: Int, val fileSize: Long, val freeSpace: Long) : FileSharePrepareViewState()
    /**
     * allowSize is an Int while actualSize is a Long.
     */
    data class FileOverSize(val fileCount: Int, val allowSize: Int, val actualSize: Long) : FileSharePrepareViewState()
}
