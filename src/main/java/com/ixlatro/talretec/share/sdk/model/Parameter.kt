/*
 * Gson-mapped value holder for one setting, where the current, target and option values all share
 * type T and only belongItemId has no default.
 */
package com.ixlatro.talretec.share.sdk.model

import com.google.gson.annotations.SerializedName

data class Parameter<T>(
    /**
     * 当前值
     */
    @SerializedName("currentValue")
    val currentValue: T? = null,
    /**
     * 该parameter属于的配置项的id
     */
    @SerializedName("belongItemId")
    val belongItemId: Int,
    /**
     * 可选值
     */
    @SerializedName("options")
    val options: List<T>? = null,
    /**
     * 目标值
     */
    @SerializedName("targetValue")
    val targetValue: T? = null
)
