package com.renvivex.imsdk.callback

import com.renvivex.imsdk.common.notify.NotifyData
import com.renvivex.rtmq.im.jni.IMNotify

/**
 * IM server notifications, as NotifyCallbacks hands them out: a platform of this user logged in,
 * logged out or was pushed off (null when the notification carries no data), and every other
 * notification as it came.
 */
interface NotifyCallback {
    fun onPlatformLogin(login: NotifyData.PlatformLogin?)

    fun onPlatformLogout(logout: NotifyData.PlatformLogout?)

    fun onPlatformLoginAnomaly(anomaly: NotifyData.LoginAnomaly?)

    fun onOtherNotify(notify: IMNotify)
}
