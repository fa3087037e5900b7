/*
 * Gson request body carrying a single flag, serialized under the key "enable".
 */
package com.renvivex.obvara.server.module.daemon

import com.google.gson.annotations.SerializedName

data class EnableBody(
    @SerializedName("enable")
    val enable: Boolean
)
