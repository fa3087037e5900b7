package com.obvenia.logreporter.model

import a7.c_2

data class ResponseInfo<T>(
        @c_2("status")
        val status: String,
        @c_2("data")
        val data: T,
        @c_2("errCode")
        var errCode: String,
        @c_2("errMsg")
        val errMsg: String) {
    companion object {
        /**
         * Status is a string, so success checks must compare against "0", not the number 0.
         */
        const val STATUS_OK = "0"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // only instances of exactly this class are equal
        if (javaClass != other?.javaClass) return false

        // The type argument is erased, so only field values decide equality, whatever T is.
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
