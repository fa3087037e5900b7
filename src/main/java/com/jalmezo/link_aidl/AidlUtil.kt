/*
 * Finds the service that answers the link action and returns an explicit intent for it, cached
 * after the first success so later calls skip the package manager query.
 */
package com.jalmezo.link_aidl

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

object  AidlUtil {
    private const val SERVICE_ACTION_NAME = "com.jalmezo.linkcode.action.LINK"
    private var serviceIntent: Intent? = null
    fun queryService(context: Context): Intent? {
        serviceIntent?.also {
            return it
        }
        with(
            context.packageManager.queryIntentServices(
                Intent(SERVICE_ACTION_NAME),
                PackageManager.GET_RESOLVED_FILTER
            )
        ) {
            // The first entry with a non-null serviceInfo wins; an empty result list, or no usable
            // entry, returns null and leaves nothing cached.
            forEach { resInfo ->
                resInfo.serviceInfo?.let { info ->
                    return Intent().apply {
                        component = ComponentName(
                            info.packageName,
                            info.name
                        )
                        serviceIntent = this
                    }
                }
            }
        }
        return null
    }
}
