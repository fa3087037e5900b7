package com.ixlatro.talretec.share.sdk.model

import a7.c_2

data class ActivateInfo(
    @c_2("auth")
    val auth: String,
    @c_2("days")
    val days: Int,
    @c_2("errorCode")
    val errorCode: Int
) {

    data class ActivateInfoParameter(
        @c_2("flavor")
        val flavor: String
    )

    /**
     * Two-character status codes are kept as strings so that "00" and "01" keep their leading
     * zero.
     */
    companion object {

        const val STATUS_AUTH = "01"

        const val STATUS_UN_AUTH = "00"

        const val STATUS_DAYS = "04"

        const val STATUS_UN_CHECK = "yy"

        const val STATUS_MAC_ERROR = "xx"
    }
}
