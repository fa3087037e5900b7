/*
 * Wraps ApInfo with a validity flag and a fixed-host-IP flag that defaults to the negation of
 * FlavorUtils.isEdla().
 */
package com.renvivex.obvara.server.module.base.ap

import com.talretec.share.daemon.sdk.model.ApInfo
import com.renvivex.obvara.server.module.base.util.FlavorUtils

data class ApInfoWrapper(
    val apInfo: ApInfo,

    /**
     * [ApInfo]是否合法，某些情况下可能不返回SSID和密码
     */
    val isValidInfo: Boolean = true,
    val isFixedHostIp: Boolean = !FlavorUtils.isEdla()
)
