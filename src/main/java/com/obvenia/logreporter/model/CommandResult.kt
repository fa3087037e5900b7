/*
 * Mutable command outcome: a numeric result and an optional message, both defaulted.
 */
package com.obvenia.logreporter.model

data class CommandResult(var result: Int = 0, var responseMsg: String? = null) :
    BaseData() {
    override fun toString(): String {
        // A null message prints as the text null, e.g. CommandResult() gives
        // CommandResult{result=0, responseMsg='null'}.
        return "CommandResult{" +
                "result=" + result +
                ", responseMsg='" + responseMsg + '\'' +
                '}'
    }
}
