/*
 * Generic response envelope whose fields map to the JSON keys status, data, errCode and errMsg
 * through Gson's SerializedName, with a payload of any type T. Equality and the text form cover
 * all four fields.
 */
package com.obvenia.logreporter.model

import com.google.gson.annotations.SerializedName

data class ResponseInfo<T>(
        @SerializedName("status")
        val status: String,
        @SerializedName("data")
        val data: T,
        @SerializedName("errCode")
        var errCode: String,
        @SerializedName("errMsg")
        val errMsg: String) {
    companion object {
        /**
         * Constant for the OK status; status is a String, so comparisons must use "0", not the
         * number 0.
         */
        const val STATUS_OK = "0"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // only instances of exactly this class are equal
        if (javaClass != other?.javaClass) return false

        // The star projection is needed because T is erased at runtime; data is then compared with
        // its own equals.
        other as ResponseInfo<*>

        if (status != other.status) return false
        if (data != other.data) return false
        if (errCode != other.errCode) return false
        if (errMsg != other.errMsg) return false

        return true
    }

    override fun toString(): String {
        return "ResponseInfo{" +
                "status='" + status + '\'' +
                ", data=" + data +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                '}'
    }
}
