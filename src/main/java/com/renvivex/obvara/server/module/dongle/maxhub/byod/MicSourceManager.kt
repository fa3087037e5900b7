/*
 * Serves the microphone side of a BYOD service and is built the same way as the camera manager. It
 * converts ByodManager's mic info into DeviceInfo entries, delegates source creation to the
 * injected IByodProducer with the AudioManager, and advertises a fixed codec set. A ByodAction
 * refresh event triggers a rebuilt list for the current DeviceListChangedNotifier, between
 * startMonitorDeviceList and stopMonitorDeviceList.
 */
package com.renvivex.obvara.server.module.dongle.maxhub.byod

import android.content.Context
import android.media.AudioManager

import com.evrebex.maxhub.crcp.byod.common.DeviceInfo
import com.evrebex.maxhub.crcp.byod.server.DeviceListChangedNotifier
import com.evrebex.maxhub.crcp.byod.server.mic.IMicSource
import com.evrebex.maxhub.crcp.byod.server.mic.IMicSourceManager
import com.renvivex.obvara.protocol.byod.ByodDevice
import com.renvivex.obvara.server.module.base.component.action.ByodAction
import com.renvivex.obvara.server.module.byod.USBDeviceBroadcastReceiver
import com.renvivex.obvara.server.module.byod.utils.ByodManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable


import action.EventBus
import action.ObserverOwner

import log.Logger

class MicSourceManager(private val context: Context, private val byodProducer: IByodProducer) :
    IMicSourceManager, ObserverOwner {

    companion object {
        private const val TAG = "MicSourceManager"
    }

    private var byodDeviceList: Array<ByodDevice>? = null

    private var deviceListChangedNotifier: DeviceListChangedNotifier? = null

    /**
     * Fetched on first use by createSource or getDeviceList, not at construction.
     */
    private val audioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    private val compositeDisposable = CompositeDisposable()

    private fun onDeviceListRefreshed() {
        // The list is rebuilt only when a notifier is set, because the safe call skips evaluating
        // the argument.
        deviceListChangedNotifier?.notify(deviceList)
    }

    override fun createSource(micId: Long, codec: Int): IMicSource {
        return byodProducer.getMicSource(audioManager, micId, codec)
    }

    override fun getDeviceList(): Array<DeviceInfo> {
        // Unlike the camera manager, no precheck runs here. A null result is stored and then fails
        // at the !! with NullPointerException.
        return ByodManager.getMicInfo(audioManager)
            .also { byodDeviceList = it }!!.map {
                Logger.i(TAG, "deviceId: ${it.longId} type: ${it.type} name: ${it.name} inUse: ${it.inUse}")
                // Mic entries use 2 in the second argument, where CameraSourceManager passes 1.
                DeviceInfo(it.longId, 2, it.name, false, it.inUse)
            }.toTypedArray()
    }

    override fun getSupportedCodecs(): IntArray {
        // The same two codec values are returned whatever devices are present.
        return intArrayOf(0, 1)
    }

    fun registerObserver() {
        EventBus.subscribeAction(
            ByodAction::class.java, "ByodLogic.action_device_list_refresh"
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it.action == "ByodLogic.action_device_list_refresh") {
                onDeviceListRefreshed()
            }
        }.let { compositeDisposable.add(it) }
    }

    override fun removeObserver() {
        compositeDisposable.clear()
    }

    override fun setDeviceListChangedHandler(deviceListChangedNotifier: DeviceListChangedNotifier?) {
        this.deviceListChangedNotifier = deviceListChangedNotifier
    }

    override fun startMonitorDeviceList() {
        Logger.i(TAG, "startMonitorDeviceList")
        registerObserver()
        USBDeviceBroadcastReceiver.register()
    }

    override fun stopMonitorDeviceList() {
        Logger.i(TAG, "stopMonitorDeviceList")
        removeObserver()
        USBDeviceBroadcastReceiver.unRegister()
    }

}
