/*
 * Pairs a file key with a download URL string; both are required and both take part in equality.
 */
package com.obvenia.logreporter.model

data class NotifyUploadResponse(val fileKey: String, val downloadUrl: String) : BaseData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // only instances of exactly this class are equal
        if (javaClass != other?.javaClass) return false

        other as NotifyUploadResponse

        if (fileKey != other.fileKey) return false
        if (downloadUrl != other.downloadUrl) return false

        return true
    }

    override fun toString(): String {
        // Output is labelled NotifyUploadVo and quotes both values, e.g.
        // NotifyUploadVo(fileKey='a', downloadUrl='b').
        return "NotifyUploadVo(fileKey='$fileKey', downloadUrl='$downloadUrl')"
    }
}
