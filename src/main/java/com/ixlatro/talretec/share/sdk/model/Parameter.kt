package com.ixlatro.talretec.share.sdk.model

import a7.c_2

/**
 * Only belongItemId is required; currentValue, options and targetValue share type T.
 */
data class Parameter<T>(
    /**
     * 当前值
     */
    @c_2("currentValue")
    val currentValue: T? = null,
    /**
     * 该parameter属于的配置项的id
     */
    @c_2("belongItemId")
    val belongItemId: Int,
    /**
     * 可选值
     */
    @c_2("options")
    val options: List<T>? = null,
    /**
     * 目标值
     */
    @c_2("targetValue")
    val targetValue: T? = null
)
