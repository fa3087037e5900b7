package com.jalmezo.link_aidl.api

import android.content.Context

interface ILinkService {
    /**
     * Determine whether the LINK service exists
     *
     * @param context context object
     */
    fun isServiceExist(context: Context): Boolean

    /**
     * Bind LINK Service
     *
     * @param context  context object
     * @param result result callback
     */
    fun bindService(context: Context, result: IServiceListener)

    /**
     * Unbind LINK Service
     *
     * @param context  context object
     */
    fun unBindService(context: Context)
}
