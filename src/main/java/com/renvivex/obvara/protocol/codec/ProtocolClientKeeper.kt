package com.renvivex.obvara.protocol.codec

import java.util.concurrent.ConcurrentHashMap

/**
 * Remembers per peer ("ip:port") whether it speaks the legacy frame format (true) or the
 * protobuf one (false); an unknown peer has no record.
 */
object ProtocolClientKeeper {
    private val records = ConcurrentHashMap<String, Boolean>()

    fun getRecord(key: String): Boolean? = records[key]

    fun putRecord(key: String, oldVersion: Boolean) {
        records[key] = oldVersion
    }

    fun removeRecord(key: String) {
        records.remove(key)
    }
}
