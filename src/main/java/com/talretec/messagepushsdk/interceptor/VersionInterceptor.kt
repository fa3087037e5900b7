package com.talretec.messagepushsdk.interceptor

import android.content.Context
import com.talretec.messagepushsdk.Utils
import com.talretec.messagepushsdk.model.PushMessage

/** Holds back a message meant for other app versions than this one (bounds included). */
class VersionInterceptor(context: Context) : Interceptor {
    private val versionName = Utils.getAppVersionName(context)

    override fun intercept(message: PushMessage): Boolean {
        return Utils.compareVersion(versionName, message.minVersion) < 0 ||
            Utils.compareVersion(versionName, message.maxVersion) > 0
    }

    override fun toString() = "VersionInterceptor($versionName)"
}
