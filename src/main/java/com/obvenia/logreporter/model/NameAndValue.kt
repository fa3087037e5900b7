/*
 * Immutable pair of name and value strings; equality compares both fields, and the text form is
 * labelled NameAndValueDto.
 */
package com.obvenia.logreporter.model

data class NameAndValue(val name: String, val value: String) : BaseData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // only instances of exactly this class are equal
        if (javaClass != other?.javaClass) return false

        // The class check above has already excluded null and other types, so this cast cannot
        // fail.
        other as NameAndValue

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun toString(): String {
        return "NameAndValueDto(name=$name, value=$value)"
    }
}
