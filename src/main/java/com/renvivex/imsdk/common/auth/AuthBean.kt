/*
 * JSON bean whose uid and appCode map to the keys uc_uid and appcode via Gson annotations.
 */
package com.renvivex.imsdk.common.auth

import com.google.gson.annotations.SerializedName

import com.renvivex.library.mc.common.json.JsonBean

class AuthBean(
    @SerializedName("uc_uid")
    val uid: String,
    val token: String,
    @SerializedName("appcode")
    val appCode: String?,
    val extras: Any?,
) : JsonBean()
