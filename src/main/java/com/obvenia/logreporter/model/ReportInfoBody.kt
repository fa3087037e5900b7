/*
 * Groups a product code, a file key and an optional uid; two instances are equal only when all
 * three match.
 */
package com.obvenia.logreporter.model

data class ReportInfoBody(val productCode: String, val fileKey: String, val uid: String?) : BaseData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // only instances of exactly this class are equal
        if (javaClass != other?.javaClass) return false

        other as ReportInfoBody

        if (productCode != other.productCode) return false
        if (fileKey != other.fileKey) return false
        // A null uid equals only another null uid.
        if (uid != other.uid) return false

        return true
    }

    override fun toString(): String {
        // Labelled ReportInfoDto; uid is left unquoted, so a missing one prints as uid=null.
        return "ReportInfoDto(productCode='$productCode', fileKey='$fileKey', uid=$uid)"
    }
}
