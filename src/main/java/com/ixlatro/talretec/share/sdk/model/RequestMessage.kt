/*
 * Gson-mapped request that names an action code for a caller, with an optional parameter string
 * that can be set after construction because it is a var.
 */
package com.ixlatro.talretec.share.sdk.model

import com.google.gson.annotations.SerializedName

data class RequestMessage(
    @SerializedName("type")
    val type: Int = 1001,
    @SerializedName("requestId")
    val requestId: Int = getIncreaseId(),
    @SerializedName("caller")
    val caller: String,
    @SerializedName("action")
    val action:Int,
    @SerializedName("parameter")
    var parameter:String? = null
){
    companion object {
        /**
         * Shared counter behind the default requestId; each message built without an explicit id
         * takes the current value and then increments it, so ids go 0, 1, 2.
         */
        private var increaseId = 0
        fun getIncreaseId() = increaseId++
        fun setIncreaseId(id:Int){
            // After setIncreaseId(5), the next default requestId is 5 and the one after it is 6.
            increaseId = id
        }

        /**
         * Codes for the action field.
         */
        const val ACTION_REQUEST_FULL_SUPPORT_SETTING_ITEMS = 0x01
        const val ACTION_MODIFY_SETTING_ITEMS = 0x02
        const val ACTION_REQUEST_ACTIVATE_INFO = 0x03
        const val ACTION_REQUEST_PIN_CODE_INFO = 0x04
        const val ACTION_REGISTER_PIN_CODE_INFO_CHANGE = 0x05
    }
}
