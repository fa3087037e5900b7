/*
 * Runs at app startup through androidx startup: builds the BluetoothHidSDK singleton and
 * initializes Logger with the application context, with no prerequisite initializers.
 */
package com.evrebex.libbluetoothid

import android.content.Context
import androidx.startup.Initializer
import log.Logger

class BluetoothHidInitializer: Initializer<Boolean> {
    override fun create(context: Context): Boolean {
        BluetoothHidSDK.getInstance(context.applicationContext)
        Logger.init(context.applicationContext, true, 7)
        return true
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
