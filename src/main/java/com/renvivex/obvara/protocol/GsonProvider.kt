/*
 * Lazily builds one shared Gson that applies MessageExclusion to both reading and writing and
 * accepts lenient JSON; @Synchronized on provide() keeps concurrent first calls from building it
 * twice.
 */
package com.renvivex.obvara.protocol

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {
    private val messageExclusion = MessageExclusion()
    private var gson: Gson? = null

    @Synchronized
    fun provide(): Gson {
        if (gson == null) {
            gson = GsonBuilder()
                .addDeserializationExclusionStrategy(messageExclusion)
                .addSerializationExclusionStrategy(messageExclusion)
                .setLenient()
                .create()
        }
        return gson!!
    }
}
