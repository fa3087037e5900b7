/*
 * Holds seven nullable values: an HTTP method, a URL, three name/value lists, a boolean flag and a
 * string array. Because arrays compare by reference, it overrides equality, hashing and text
 * output so that the array is handled by content.
 */
package com.obvenia.logreporter.model

data class UploadPolicy(
    val httpMethod: String?,
    val uploadUrl: String?,
    val headerFields: List<NameAndValue>?,
    val formFields: List<NameAndValue>?,
    val needCallServer: Boolean?,
    val keyInfoFields: List<NameAndValue>?,
    val needExtractHeaderNames: Array<String>?,
): BaseData() {

    /**
     * Lists are compared with != (element-wise equality) and the array with contentEquals, so two
     * instances whose arrays are different objects holding the same strings are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UploadPolicy

        if (httpMethod != other.httpMethod) return false
        if (uploadUrl != other.uploadUrl) return false
        if (headerFields != other.headerFields) return false
        if (formFields != other.formFields) return false
        if (needCallServer != other.needCallServer) return false
        if (keyInfoFields != other.keyInfoFields) return false
        // contentEquals treats two null arrays as equal and a null against a non-null array as
        // unequal.
        if (!needExtractHeaderNames.contentEquals(other.needExtractHeaderNames)) return false

        return true
    }

    /**
     * Uses the same fields as equals, with 0 for each null, and contentHashCode for the array, so
     * equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = httpMethod?.hashCode() ?: 0
        result = 31 * result + (uploadUrl?.hashCode() ?: 0)
        result = 31 * result + (headerFields?.hashCode() ?: 0)
        result = 31 * result + (formFields?.hashCode() ?: 0)
        result = 31 * result + (needCallServer?.hashCode() ?: 0)
        result = 31 * result + (keyInfoFields?.hashCode() ?: 0)
        result = 31 * result + needExtractHeaderNames.contentHashCode()
        return result
    }

    override fun toString(): String {
        // contentToString prints the array's elements, such as [a, b], instead of its identity,
        // and prints null when it is null.
        return "UploadPolicyVo(httpMethod=$httpMethod, uploadUrl=$uploadUrl, headerFields=$headerFields, formFields=$formFields, needCallServer=$needCallServer, keyInfoFields=$keyInfoFields, needExtractHeaderNames=${needExtractHeaderNames.contentToString()})"
    }
}
