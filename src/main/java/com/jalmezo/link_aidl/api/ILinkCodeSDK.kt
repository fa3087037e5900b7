package com.jalmezo.link_aidl.api

import java.util.HashMap

interface ILinkCodeSDK {
    /**
     * Supplement user information
     */
    fun addProperties(hashMap: HashMap<String, String>, result: IClientCommonCallback)

    fun setLocalCode(localCode: String, result: IClientCommonCallback)


    /**
     * Bind to an existing code
     * [bindType] is bind type
     * [bindData] is bind data
     * [result] bind result callback
     */
    fun bindOtherCode(@BindType bindType: Int, bindData: String, result: IClientCommonCallback)

    /**
     * Register Link Code Update Listener
     */
    fun registerLinkCodeListener(listener: ILinkCodeUpdateListener?)

    fun unregisterLinkCodeListener()

    /**
     * Register Refresh Listener
     */
    fun registerRefreshListener(listener: RefreshListener)

    fun unregisterRefreshListener()

    /**
     * Register icon click Listener
     */
    fun registerIconClickListener(listener: IconClickListener)

    fun unregisterIconClickListener(listener: IconClickListener)

    @Retention(AnnotationRetention.SOURCE)
    annotation class BindType
}
