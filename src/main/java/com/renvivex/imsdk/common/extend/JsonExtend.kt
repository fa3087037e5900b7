package com.renvivex.imsdk.common.extend

import json.JsonParser

/**
 * Null or blank input returns null without calling JsonParser.
 */
fun <T> Class<T>?.fromJson(json: String?): T? = if (json.isNullOrBlank()) null else JsonParser.fromJson(json, this)
inline fun <reified T> String?.parseJson(): T? = if (isNullOrBlank()) null else JsonParser.fromJson(this, T::class.java)
fun Any?.toJson(): String = JsonParser.toJson(this)
