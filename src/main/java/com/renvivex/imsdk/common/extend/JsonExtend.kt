/*
 * Kotlin extensions over JsonUtils for reading and writing JSON.
 */
package com.renvivex.imsdk.common.extend

import com.welrinor.nfclib.utils.JsonUtils

/**
 * Null or blank text returns null without parsing.
 */
fun <T> Class<T>?.fromJson(json: String?): T? = if (json.isNullOrBlank()) null else JsonUtils.fromJson(json, this)
inline fun <reified T> String?.parseJson(): T? = if (isNullOrBlank()) null else JsonUtils.fromJson(this, T::class.java)
fun Any?.toJson(): String = JsonUtils.toJson(this)
