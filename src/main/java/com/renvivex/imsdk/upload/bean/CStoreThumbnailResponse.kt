/*
 * Thumbnail lookup reply, where code 0 means success. Each item in data holds a download URL that
 * may be null.
 */
package com.renvivex.imsdk.upload.bean

import com.renvivex.library.mc.common.json.JsonBean

private const val CODE_SUCCESS = 0

internal class CStoreThumbnailResponse(val code: Int, val message: String?, val data: List<Item>?) : JsonBean() {

    internal class Item(val downloadUrl: String?) : JsonBean()

    fun isSuccess() = code == CODE_SUCCESS
}
