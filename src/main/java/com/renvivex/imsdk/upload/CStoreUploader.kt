/*
 * Uploads local media files for IM messages to a file store over HTTP and returns the listener's
 * async result from a suspend call. init must run first, because it sets the base URL from
 * manifest meta-data, or else from https plus the message center domain. uploadImage and
 * uploadVoice check the content type, switch to the IO dispatcher and call uploadContent.
 * uploadContent copies the file into the IM cache before uploadFile sends it with the app-derived
 * sign. Images also get a 200x200 thumbnail URL.
 */
package com.renvivex.imsdk.upload

import android.content.Context
import app.util3.DeviceIdHelper

import com.renvivex.imsdk.RtmqIM
import com.renvivex.imsdk.upload.bean.CStoreImage
import com.renvivex.imsdk.upload.bean.CStoreMedia
import com.renvivex.imsdk.upload.exception.IllegalUploadContentException
import com.renvivex.imsdk.upload.exception.UploadException
import com.renvivex.lib.cstoreupload.bean.UploadCloudResponseInfo
import com.renvivex.rtmq.im.jni.ImageContent
import com.renvivex.rtmq.im.jni.VoiceContent

import java.io.File
import java.io.FileNotFoundException
import java.util.HashMap

import callback.CommandCallback

import log.Logger

import util.ImMessageUtil

import cstore.CStoreUploadListener
import cstore.CStoreUploadTask

import messagecenter.MessageCenter

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上传逻辑
 * 1.将文件名重新命名{msgId}.{file.extension},然后复制到IM缓存文件夹
 * 2.上传文件
 */
internal object CStoreUploader {

    /**
     * Computed once, on first use, from the app ID, so MessageCenter must know the app ID by then.
     */
    internal val mCStoreSign: String by lazy { ImMessageUtil.createSign(MessageCenter.getAppId()) }
    private var mMCFileBaseUrl: String? = null

    fun init(context: Context) {
        val meta = DeviceIdHelper.getMetaData(context, "RENVIVEX_MC_FILE_BASE_URL")
        // The URL is set only while it is still unset, so a second init call keeps the first
        // value.
        if (mMCFileBaseUrl.isNullOrBlank() && meta != null) {
            mMCFileBaseUrl = meta.toString()
        }

        // Covers both a missing meta-data key and a blank value.
        if (mMCFileBaseUrl.isNullOrBlank()) {
            Logger.warn("No RENVIVEX_MC_FILE_BASE_URL meta-data in AndroidManifests.xml")
            mMCFileBaseUrl = "https://${MessageCenter.getDomain()}"
        }

        Logger.info("RENVIVEX_MC_FILE_BASE_URL = $mMCFileBaseUrl")
    }

    internal suspend fun uploadContent(
        content: UploadContent,
        progressCallback: CommandCallback?
    ): UploadCloudResponseInfo {
        val mediaContent = content.content
        val msgId = content.localMsgId
        // media_id is read as a local file path, and a missing path or a directory throws before
        // anything is copied.
        var file = File(mediaContent.media_id)
        if (!file.isFile) {
            throw FileNotFoundException("${file.absolutePath} is not a file")
        }

        val fileSuffix = file.extension
        Logger.info("imageFile fileSuffix = $fileSuffix")

        ImMessageUtil.applyFileSuffix(mediaContent, fileSuffix)
        // The copy is named from the local message ID, so msgId 42 and photo.jpg give
        // cacheDir/42.jpg, and an existing file of that name is overwritten.
        val localFile = File(RtmqIM.cacheDir, "${msgId}.${file.extension}")
        file.copyTo(localFile, true)

        return uploadFile(localFile, progressCallback)
    }

    /**
     * Suspends until the listener reports success or failure, and each outcome resumes the
     * continuation once; a second resume would throw.
     */
    internal suspend fun uploadFile(
        file: File,
        progressCallback: CommandCallback?
    ): UploadCloudResponseInfo = suspendCoroutine<UploadCloudResponseInfo> { continuation ->
        val uploadTask = CStoreUploadTask(object : CStoreUploadListener {

            override fun onCstoreUploadSuccess(response: UploadCloudResponseInfo) {
                continuation.resume(response)
            }

            override fun onCstoreUploadFailed(code: Int) {
                val exception = UploadException(code, "CStore upload failed!")
                continuation.resumeWithException(exception)
            }

            override fun onCstoreUploadProgress(progress: Int) {
                progressCallback?.onProgress(progress)
            }
        })

        var url = "$mMCFileBaseUrl/file/v1/upload/tactic/${MessageCenter.getAppId()}?StoreType=1"
        Logger.info("uploadFile url = $url")

        val param = HashMap<String, String>().apply {
            put("sign", mCStoreSign)
        }

        uploadTask.upload(url, file.absolutePath, param)
    }

    /**
     * 上传图片
     *
     * @return 上传结果及缩略图下载链接
     */
    suspend fun uploadImage(
        content: UploadContent,
        progressCallback: CommandCallback? = null
    ): CStoreImage = withContext(Dispatchers.IO) {
        // The type check runs before any file work, so wrong content fails without copying or
        // uploading.
        if (content.content !is ImageContent) {
            throw IllegalUploadContentException(
                "Content is ${content.content.javaClass.simpleName}; Require ImageContent!"
            )
        }

        val res = uploadContent(content, progressCallback)

        // A failed thumbnail lookup is logged and gives null, and it does not fail the upload that
        // already succeeded.
        val small200ThumbUrl = runCatching {
            val fetcher = ThumbnailUrlFetcher(
                MessageCenter.getAppId(),
                mMCFileBaseUrl!!,
                mCStoreSign
            )
            fetcher.fetch(res.data.fileKey, 200, 200)
        }.getOrElse {
            Logger.error(it)
            null
        }

        CStoreImage(res.data, small200ThumbUrl)
    }

    suspend fun uploadVoice(
        content: UploadContent,
        progressCallback: CommandCallback? = null
    ): CStoreMedia = withContext(Dispatchers.IO) {
        val mediaContent = content.content
        if (mediaContent !is VoiceContent) {
            throw IllegalUploadContentException(
                "Content is ${mediaContent.javaClass.simpleName}; Require VoiceContent!"
            )
        }

        val res = uploadContent(content, progressCallback)

        // Voice uploads return only the stored file data, with no thumbnail step.
        CStoreMedia(res.data)
    }

}
