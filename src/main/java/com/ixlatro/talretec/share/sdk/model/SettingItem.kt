/*
 * Gson-mapped setting entry that pairs an itemId and a TYPE_* kind code with a Parameter whose
 * value type is left open.
 */
package com.ixlatro.talretec.share.sdk.model

import com.google.gson.annotations.SerializedName

data class SettingItem(
    @SerializedName("itemId")
    val itemId:Int,
    @SerializedName("itemType")
    val itemType:Int,
    @SerializedName("parameter")
    val parameter: Parameter<out Any>
){
    companion object{
        /**
         * Values for itemType.
         */
        const val TYPE_SWITCH = 1
        const val TYPE_TEXT = 2
        const val TYPE_SPINNER = 3
    }
}
