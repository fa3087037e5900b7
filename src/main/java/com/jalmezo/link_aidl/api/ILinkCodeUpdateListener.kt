/*
 * Update callback registered through ILinkCodeSDK, delivering a possibly null LinkCodeResponse
 * with visibility and refresh flags.
 */
package com.jalmezo.link_aidl.api

import com.jalmezo.link_aidl.entity.LinkCodeResponse

interface ILinkCodeUpdateListener {
    fun onLinkCodeUpdate(
        data: LinkCodeResponse?,
        visible: Boolean,
        refresh: Boolean
    )
}
