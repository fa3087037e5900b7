package com.ixlatro.talretec.share.sdk.model

import a7.c_2

data class SettingItem(
    @c_2("itemId")
    val itemId:Int,
    @c_2("itemType")
    val itemType:Int,
    @c_2("parameter")
    val parameter: Parameter<out Any>
){
    /**
     * Values for itemType. Any other Int is accepted unchecked.
     */
    companion object{
        const val TYPE_SWITCH = 1
        const val TYPE_TEXT = 2
        const val TYPE_SPINNER = 3
    }
}
