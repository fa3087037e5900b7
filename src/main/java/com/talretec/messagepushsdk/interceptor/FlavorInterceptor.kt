package com.talretec.messagepushsdk.interceptor

import com.talretec.messagepushsdk.model.PushMessage

/** Holds back a message that names flavors, none of them this build's. */
class FlavorInterceptor(private val flavorName: String) : Interceptor {
    override fun intercept(message: PushMessage): Boolean {
        val flavors = message.flavors
        return !flavors.isNullOrEmpty() && flavorName !in flavors
    }

    override fun toString() = "FlavorInterceptor($flavorName)"
}
