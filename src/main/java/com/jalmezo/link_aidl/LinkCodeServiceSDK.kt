/*
 * Holds one process-wide binding to the link service. bindService resolves the service through
 * AidlUtil, binds with BIND_AUTO_CREATE, and on connection wraps the binder in a LinkCodeSDK that
 * is handed to the registered IServiceListener. Two flags track state: bound records that the
 * system accepted the bind request, and bindService records that a connection has arrived.
 * unBindService clears both and releases the wrapper.
 */
package com.jalmezo.link_aidl

import android.content.ComponentName
import android.content.ServiceConnection
import android.content.Context
import android.os.IBinder
import android.util.Log
import com.jalmezo.link_aidl.api.ILinkService
import com.jalmezo.link_aidl.api.IServiceListener

class LinkCodeServiceSDK private constructor() : ILinkService {

    companion object {

        const val TAG = "LinkCodeServiceSDK"

        val instance by lazy { LinkCodeServiceSDK() }

    }

    private var iServiceListener: IServiceListener? = null

    private var aidlManager: LinkCodeSDK? = null

    var bindService = false

    private var bound = false

    private val serviceConnection by lazy {
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder) {
                bindService = true
                Log.d(TAG, "onServiceConnected")
                ISDKManager.Stub.asInterface(service)?.let {
                    val manager = LinkCodeSDK(it)
                    iServiceListener?.onConnect(manager)
                    aidlManager = manager
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                Log.d(TAG, "onServiceDisconnected")
                // The old LinkCodeSDK is dropped without release(); the system may later call
                // onServiceConnected again, which builds a new one.
                aidlManager = null
                bindService = false
                iServiceListener?.onDisconnect()
            }
        }
    }

    override fun isServiceExist(context: Context): Boolean {
        return AidlUtil.queryService(context) != null
    }

    override fun bindService(context: Context, result: IServiceListener) {
        // Only a live connection blocks a repeat call; while a bind is still pending, a second
        // call replaces the listener and asks to bind again.
        if (bindService) {
            Log.d(TAG, "ServiceAlreadyBind")
            return
        }
        this.iServiceListener = result
        val intent = AidlUtil.queryService(context)
        intent?.also {
            bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun unBindService(context: Context) {
        if (!bindService && !bound) {
            Log.d(TAG, "ServiceNotBind")
            return
        }
        try {
            context.unbindService(serviceConnection)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        bindService = false
        bound = false
        // An explicit unbind does not trigger onServiceDisconnected, so onDisconnect is not called
        // here and the wrapper is released directly.
        aidlManager?.release()
        aidlManager = null
    }
}
