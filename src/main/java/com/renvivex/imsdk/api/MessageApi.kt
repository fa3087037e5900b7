package com.renvivex.imsdk.api

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import callback.CommandCallback
import com.renvivex.imsdk.callback.stub.MessageCallbacks
import com.renvivex.imsdk.common.Platform
import com.renvivex.imsdk.common.extend.check
import com.renvivex.imsdk.common.extend.runOnDestroy
import com.renvivex.imsdk.common.extend.toJson
import com.renvivex.imsdk.common.util.compressAndSaveFile
import com.renvivex.imsdk.service.IMObserver
import com.renvivex.imsdk.upload.CStoreUploader
import com.renvivex.imsdk.upload.UploadContent
import com.renvivex.library.mc.data.MCConfiguration
import com.renvivex.rtmq.base.jni.BaseResponse
import com.renvivex.rtmq.im.jni.BaseContent
import com.renvivex.rtmq.im.jni.Conversation
import com.renvivex.rtmq.im.jni.IMMessage
import com.renvivex.rtmq.im.jni.ImageContent
import com.renvivex.rtmq.im.jni.RtmqIM
import com.renvivex.rtmq.im.jni.SendMessageResponse
import com.renvivex.rtmq.im.jni.TextContent
import com.renvivex.rtmq.im.jni.VoiceContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger
import messagecenter.MessageCenter
import util.ImMessageUtil
import java.io.File
import java.util.TreeSet

class MessageApi {

    private val mMessageCallback = MessageCallbacks()

    private val mIMObserver = IMObserver

    /**
     * Must run before any image or voice send, since those upload through CStoreUploader.
     */
    fun init(context: Context) {
        CStoreUploader.init(context)
    }

    fun observeMessage(lifecycleOwner: LifecycleOwner, callback: CommandCallback) {
        addMessageCallback(lifecycleOwner, callback)
        // The callback is keyed by the lifecycle owner and removed when that owner is destroyed,
        // so it does not outlive its screen.
        lifecycleOwner.runOnDestroy {
            removeMessageCallback(lifecycleOwner)
        }
    }

    fun addMessageCallback(observer: Any, callback: CommandCallback) {
        mMessageCallback.addMessageCallback(observer, callback)
        // The shared callbacks object is set on IMObserver again after each change, so the
        // observer always holds the current set.
        mIMObserver.setMessageCallback(mMessageCallback)
    }

    fun removeMessageCallback(observer: Any) {
        mMessageCallback.removeMessageCallback(observer)
        mIMObserver.setMessageCallback(mMessageCallback)
    }

    suspend fun getSingleReceipt(msgId: Long): Boolean {
        // Each native RtmqIM call runs on the IO dispatcher, so these suspend functions can be
        // called from the main thread.
        return withContext(Dispatchers.IO) {
            RtmqIM.GetSingleReceipt(msgId).check() > 0
        }
    }

    suspend fun sendSingleReceipt(uid: String, msgIds: List<Long>): BaseResponse? {
        return withContext(Dispatchers.IO) {
            RtmqIM.SetSingleReceipt(TreeSet(msgIds), uid)
        }
    }

    suspend fun getSingleUnreadCount(uid: String): Int {
        return withContext(Dispatchers.IO) {
            RtmqIM.GetSingleUnreadCount(uid, MessageCenter.getAppId()).check()
        }
    }

    suspend fun getAllSingleUnreadCount(): Int {
        return withContext(Dispatchers.IO) {
            RtmqIM.GetAllSingleUnreadCount().check()
        }
    }

    suspend fun queryLocalConversations(): List<Conversation> {
        return withContext(Dispatchers.IO) {
            RtmqIM.GetLocalConvList().check().conversations
        }
    }

    suspend fun markSingleAllMessagesAsRead(uid: String): BaseResponse? {
        return withContext(Dispatchers.IO) {
            RtmqIM.MarkSingleAllMessagesAsRead(uid, MessageCenter.getAppId())
        }
    }

    suspend fun queryLocalSingleMessage(msgId: Long): IMMessage {
        return withContext(Dispatchers.IO) {
            RtmqIM.QueryLocalSingleMessage(msgId).check()
        }
    }

    suspend fun queryLocalMessages(uid: String, seqId: Long, size: Int, msgType: Int): List<IMMessage> {
        return withContext(Dispatchers.IO) {
            RtmqIM.GetLocalSingleMessage(uid, MessageCenter.getAppId(), seqId, size, msgType).check().pullHisMessageList
        }
    }

    suspend fun updateLocalSingleMessage(msgId: Long, message: IMMessage): BaseResponse? {
        return withContext(Dispatchers.IO) {
            RtmqIM.UpdateLocalSingleMessage(msgId, message)
        }
    }

    suspend fun operateBlacklist(uids: List<String>, operation: Int): List<String> {
        return withContext(Dispatchers.IO) {
            RtmqIM.OperateBlacklist(ArrayList(uids), operation).check().uidList
        }
    }

    suspend fun deleteLocalSingleMessage(msgId: Long): BaseResponse? {
        return withContext(Dispatchers.IO) {
            RtmqIM.DeleteLocalSingleMessage(msgId)
        }
    }

    suspend fun getLocalSingleMessageNum(uid: String): Int {
        return withContext(Dispatchers.IO) {
            RtmqIM.GetLocalSingleMessageNum(uid, MessageCenter.getAppId()).check()
        }
    }

    suspend fun deleteLocalSingMessageByUid(uid: String): BaseResponse? {
        return withContext(Dispatchers.IO) {
            RtmqIM.DeleteLocalSingleMessageByUid(uid, MessageCenter.getAppId())
        }
    }

    suspend fun deleteLocalConversation(targetType: Int, targetId: String): BaseResponse? {
        return withContext(Dispatchers.IO) {
            RtmqIM.DelLocalConv(targetType, targetId)
        }
    }

    suspend fun sendSingleTextMessage(uid: String, text: String, customProperties: Map<String, String>? = null,
                                      needReceipt: Boolean = true): SendMessageResponse {
        return withContext(Dispatchers.IO) {
            val content = RtmqIM.CreateTextContent(text)
            val imMessage = buildSingleMessage(uid, content, customProperties, needReceipt)
            // Type 1 marks text, 2 image and 5 voice across the send methods in this class.
            imMessage.msgType = 1
            val response = RtmqIM.SendIMMessage(imMessage)

            Logger.info("[IM][single-msg][s] ${uid}: $text [result] $response")
            return@withContext response.check()
        }
    }

    suspend fun sendSingleImageMessage(
        uid: String, bitmap: Bitmap, customProperties: Map<String, String>? = null,
        progressCallback: CommandCallback? = null, needReceipt: Boolean = true
    ): SendMessageResponse {
        return withContext(Dispatchers.IO) {
            // The bitmap is written as a PNG under a random name in the SDK cache directory, then
            // sent through the file overload. After a successful send, that overload renames the
            // file to the assigned message id.
            val imageFile = File(com.renvivex.imsdk.RtmqIM.cacheDir, ImMessageUtil.getRandomId() + ".png")
            bitmap.compressAndSaveFile(imageFile.path)
            sendSingleImageMessage(uid, imageFile, customProperties, progressCallback, needReceipt)
        }
    }

    suspend fun sendSingleImageMessage(
        uid: String,
        imageFile: File,
        customProperties: Map<String, String>? = null,
        progressCallback: CommandCallback? = null,
        needReceipt: Boolean = true
    ): SendMessageResponse {
        return withContext(Dispatchers.IO) {
            val imageContent = ImageContent()
            imageContent.media_id = imageFile.absolutePath
            // The size is the file length narrowed to Int.
            imageContent.fsize = imageFile.length().toInt()
            imageContent.hash = imageFile.hashCode().toString()
            val uploadContent = UploadContent(uid, imageContent)
            val result = CStoreUploader.uploadImage(uploadContent, progressCallback)
            // Reads the content back from uploadContent rather than using imageContent. The cast
            // assumes the uploader leaves an ImageContent there.
            val sendContent = uploadContent.content as ImageContent
            // media_id holds the local absolute path while uploading and is replaced by the
            // download URL before the message is built. Receivers therefore only see the remote
            // URL.
            sendContent.media_id = result.downloadUrl
            sendContent.thumbnail = result.thumbnailUrl
            val imMessage = buildSingleMessage(uid, sendContent, customProperties, needReceipt)
            imMessage.msgType = 2
            val response = RtmqIM.SendIMMessage(imMessage)

            Logger.info("[IM][single-msg][s] ${uid}: ${sendContent.media_id} [result] $response")
            // The rename needs the msgId from the checked response, so it happens only after
            // check() returns, and only for a sent message.
            val checkedResponse = response.check()
            // Rename the local file after the message id assigned on send
            imageFile.renameTo(File(imageFile.parent, "${checkedResponse.msgId}.${imageFile.extension}"))
            return@withContext checkedResponse
        }
    }

    suspend fun sendVoiceMessage(
        uid: String,
        voiceFile: File,
        duration: Int,
        customProperties: Map<String, String>? = null,
        progressCallback: CommandCallback? = null,
        needReceipt: Boolean = true
    ): SendMessageResponse {
        return withContext(Dispatchers.IO) {
            val voiceContent = VoiceContent()
            voiceContent.media_id = voiceFile.absolutePath
            voiceContent.duration = duration
            voiceContent.fsize = voiceFile.length().toInt()
            voiceContent.hash = voiceFile.hashCode().toString()
            val uploadContent = UploadContent(uid, voiceContent)
            // Same flow as images: upload first, then put the download URL into the content read
            // back from uploadContent. Voice gets no thumbnail.
            val result = CStoreUploader.uploadVoice(uploadContent, progressCallback)
            val sendContent = uploadContent.content as VoiceContent
            sendContent.media_id = result.downloadUrl
            val imMessage = buildSingleMessage(uid, sendContent, customProperties, needReceipt)
            imMessage.msgType = 5
            val response = RtmqIM.SendIMMessage(imMessage)

            Logger.info("[IM][single-msg][s] $uid: ${sendContent.media_id} [result] $response")
            val checkedResponse = response.check()
            // Rename the local file after the message id assigned on send
            voiceFile.renameTo(File(voiceFile.parent, "${checkedResponse.msgId}.${voiceFile.extension}"))
            return@withContext checkedResponse
        }
    }

    /**
     * Builds a room text message without sending it, for use with sendRoomMessage. If the mapper
     * returns null, the unmapped content is used.
     */
    fun buildRoomTextMessage(roomId: Long, text: String, contentMapper: ((content: TextContent) -> TextContent?)? = null): IMMessage {
        val content = RtmqIM.CreateTextContent(text)
        val sendContent = contentMapper?.invoke(content) ?: content
        val imMessage = RtmqIM.BuildRoomMessage(sendContent, roomId)
        imMessage.msgType = 1
        return imMessage
    }

    /**
     * Unlike single messages, room messages default to needReceipt = false.
     */
    suspend fun sendRoomTextMessage(
        roomId: Long, text: String, customProperties: Map<String, String>? = null, needReceipt: Boolean = false
    ): SendMessageResponse {
        return withContext(Dispatchers.IO) {
            val content = RtmqIM.CreateTextContent(text)
            val imMessage = buildRoomMessage(roomId, content, customProperties, needReceipt)
            imMessage.msgType = 1
            val response = RtmqIM.SendIMMessage(imMessage)

            Logger.info("[IM][room-msg][s] ${roomId}: $text [result] $response")
            return@withContext response.check()
        }
    }

    /**
     * roomId is used only in the log line. The message is sent as given, so its target comes from
     * how it was built.
     */
    suspend fun sendRoomMessage(roomId: Long, message: IMMessage): SendMessageResponse {
        return withContext(Dispatchers.IO) {
            val response = RtmqIM.SendIMMessage(message)

            Logger.info("[IM][room-msg][s] ${roomId}: ${message.content?.toJson()} [result] $response")
            return@withContext response.check()
        }
    }

    private fun buildRoomMessage(
        roomId: Long, content: BaseContent, customProperties: Map<String, String>? = null, needReceipt: Boolean = false,
    ): IMMessage {
        // Properties are set on the content before BuildRoomMessage wraps it.
        customProperties?.forEach { (key, value) -> ImMessageUtil.setCustomProperty(content, key, value) }
        val imMessage = RtmqIM.BuildRoomMessage(content, roomId)
        imMessage.setNeedReceipt(needReceipt)
        return imMessage
    }

    suspend fun updateOrAddCustomPropertyToDB(message: IMMessage?, key: String, value: String?) {
        withContext(Dispatchers.IO) {
            // A null message, or one without content, makes this a no-op and nothing is written.
            val content = message?.content ?: return@withContext
            ImMessageUtil.setCustomProperty(content, key, value)
            updateLocalSingleMessage(message.msgId, message)
        }
    }

    fun queryCustomProperty(message: IMMessage?, key: String): String? {
        return message?.content?.let { ImMessageUtil.getCustomProperty(it, key) }
    }

    /**
     * Loads the stored message by id, sets the property on its content and writes it back under
     * the same msgId.
     */
    suspend fun updateOrAddCustomPropertyToDB(msgId: Long, key: String, value: String?) {
        withContext(Dispatchers.IO) {
            val message = queryLocalSingleMessage(msgId)
            updateOrAddCustomPropertyToDB(message, key, value)
        }
    }

    suspend fun queryCustomProperty(msgId: Long, key: String): String? {
        val message = queryLocalSingleMessage(msgId)
        return queryCustomProperty(message, key)
    }

    private fun buildSingleMessage(
        uid: String, content: BaseContent, customProperties: Map<String, String>?, needReceipt: Boolean,
    ): IMMessage {
        // Custom properties are written into the content before the message is built, so they go
        // out with it.
        customProperties?.let { customProperties.forEach { (key, value) ->
            ImMessageUtil.setCustomProperty(content, key, value)
        } }
        // Uses Platform.ANDROID.ordinal as the platform id when MCConfiguration has none.
        val imMessage = RtmqIM.BuildSingleMessage(
            content, uid,
            MCConfiguration.platformId ?: Platform.ANDROID.ordinal,
            MessageCenter.getAppId()
        )
        imMessage.setNeedReceipt(needReceipt)
        return imMessage
    }
}
