/*
 * AndroidX Startup initializer that hands the context to ShareApiHolder and returns the holder; it
 * depends on no other initializers.
 */
package com.ixlatro.talretec.share.sdk

import android.content.Context
import androidx.startup.Initializer

class ShareApiInitializer : Initializer<ShareApiHolder> {
    override fun create(context: Context): ShareApiHolder {
        ShareApiHolder.initialize(context)
        return ShareApiHolder
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
