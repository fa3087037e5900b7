/*
 * Result callback for ILinkCodeSDK calls, reporting success or a failure with a nullable message
 * and an integer code.
 */
package com.jalmezo.link_aidl.api

interface IClientCommonCallback {
    fun onSuccess()
    fun onFail(message: String?, code: Int)
}
