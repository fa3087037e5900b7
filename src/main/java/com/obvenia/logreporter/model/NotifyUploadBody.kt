/*
 * Holds a required file key, an optional text body and two optional lists of NameAndValue pairs;
 * equality compares all four fields.
 */
package com.obvenia.logreporter.model

data class NotifyUploadBody(
        val fileKey: String,
        val body: String? = null,
        val headerFields: List<NameAndValue>? = null,
        val keyInfoFields: List<NameAndValue>? = null
) : BaseData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // only instances of exactly this class are equal
        if (javaClass != other?.javaClass) return false

        other as NotifyUploadBody

        if (fileKey != other.fileKey) return false
        if (body != other.body) return false
        // List equality goes element by element through NameAndValue.equals, so order matters and
        // two null lists compare equal.
        if (headerFields != other.headerFields) return false
        if (keyInfoFields != other.keyInfoFields) return false

        return true
    }

    override fun toString(): String {
        // Text form is labelled NotifyUploadDto and prints null fields as null.
        return "NotifyUploadDto(fileKey='$fileKey', body=$body, headerFields=$headerFields, keyInfoFields=$keyInfoFields)"
    }
}
