/*
 * Holds an NFC record as an Int type code and string data; as a data class, two records are equal
 * when both fields match.
 */
package com.renvivex.obvara.server.module.base.api

data class NfcRecord(val recordType: Int, val recordData: String) {

    companion object {
        const val RECORD_TYPE_TEXT = 1
        const val RECORD_TYPE_URL = 2
        const val RECORD_TYPE_APP = 3
    }
}
