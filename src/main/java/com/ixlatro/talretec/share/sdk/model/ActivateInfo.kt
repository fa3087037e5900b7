/*
 * Gson-mapped activation result holding an auth status, a day count and an error code, with a
 * nested type that carries a flavor parameter.
 */
package com.ixlatro.talretec.share.sdk.model

import com.google.gson.annotations.SerializedName

data class ActivateInfo(
    @SerializedName("auth")
    val auth: String,
    @SerializedName("days")
    val days: Int,
    @SerializedName("errorCode")
    val errorCode: Int
) {

    data class ActivateInfoParameter(
        @SerializedName("flavor")
        val flavor: String
    )

    /**
     * Two-character status codes for the auth field.
     */
    companion object {

        const val STATUS_AUTH = "01"

        const val STATUS_UN_AUTH = "00"

        const val STATUS_DAYS = "04"

        const val STATUS_UN_CHECK = "yy"

        const val STATUS_MAC_ERROR = "xx"
    }
}
