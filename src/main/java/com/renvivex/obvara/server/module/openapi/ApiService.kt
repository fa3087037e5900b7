/*
 * An Android bound service that exposes remote service objects through a single AndLinker binder.
 * onCreate builds the service list and registers each object's service, and onBind hands that same
 * binder to every client. onDestroy unregisters each service and destroys it in list order.
 * MessageRemoteService is the only entry added to the list.
 */
package com.renvivex.obvara.server.module.openapi

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.renvivex.obvara.server.module.openapi.service.MessageRemoteService
import com.valdefen.andlinker.AndLinkerBinder
import com.renvivex.obvara.server.module.openapi.service.RemoteService
import log.Logger

class ApiService : Service() {

    private val linkBinder = AndLinkerBinder.Factory.newBinder()
    private val serviceList = mutableListOf<RemoteService>()

    companion object{
        private const val TAG = "ApiService"
    }

    private fun registerService(){
        serviceList.add(MessageRemoteService())
        serviceList.forEach { remoteService ->
            remoteService.onCreate()
            // Each service is created before its object is registered, so a bound client cannot
            // reach an uncreated one.
            linkBinder.registerObject(remoteService.getService())
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        Logger.debugTag(TAG, "onBind")
        return linkBinder
    }

    override fun onCreate() {
        super.onCreate()
        Logger.debugTag(TAG, "onCreate:")
        registerService()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debugTag(TAG, "onDestroy")
        // Each object is unregistered before its onDestroy runs, so clients stop reaching it
        // first.
        serviceList.forEach { remoteService ->
            linkBinder.unRegisterObject(remoteService.getService())
            remoteService.onDestroy()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.debugTag(TAG, "onStartCommand")

        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Logger.debugTag(TAG, "onUnbind")
        return super.onUnbind(intent)
    }
}
