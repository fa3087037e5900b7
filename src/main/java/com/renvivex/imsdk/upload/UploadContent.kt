/*
 * Pairs a user id and media content with a newly generated local message id.
 */
package com.renvivex.imsdk.upload

import com.renvivex.rtmq.im.jni.MediaContent
import util.Utils

internal class UploadContent(val uid: String, val content: MediaContent) {
    val localMsgId: String = Utils.generateLocalMsgId()
}
