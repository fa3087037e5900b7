/*
 * Upload result for an image, plus an optional thumbnail URL.
 */
package com.renvivex.imsdk.upload.bean

import com.renvivex.lib.cstoreupload.bean.UploadCloudResponseInfo

internal class CStoreImage(info: UploadCloudResponseInfo.UploadResponse, val thumbnailUrl: String?) : CStoreMedia(info)
