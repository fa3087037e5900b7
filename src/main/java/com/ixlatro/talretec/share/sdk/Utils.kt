/*
 * Resolves which installed package offers a service for an intent action, using the package
 * manager's service query.
 */
package com.ixlatro.talretec.share.sdk

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo

object Utils {

    fun getPackageByAction(context: Context, action: String): String {
        val orderIntent = Intent(action)
        val list: List<ResolveInfo> = context.packageManager.queryIntentServices(
            orderIntent,
            0
        )
        if (list.isEmpty()) return ""
        // With several matches, only the first is used.
        return list[0].serviceInfo.packageName
    }
}
