/*
 * Serves the camera side of a BYOD service. It lists cameras from ByodManager as DeviceInfo
 * entries, reports a fixed capability table, and passes source creation to the injected
 * IByodProducer along with the CameraManager. A ByodAction refresh event makes it send a rebuilt
 * list to whichever DeviceListChangedNotifier is set at that moment. startMonitorDeviceList and
 * stopMonitorDeviceList bracket both that subscription and the USB receiver registration.
 */
package com.renvivex.obvara.server.module.dongle.maxhub.byod

import android.content.Context
import android.hardware.camera2.CameraManager

import com.evrebex.maxhub.crcp.byod.common.DeviceInfo
import com.evrebex.maxhub.crcp.byod.server.DeviceListChangedNotifier
import com.evrebex.maxhub.crcp.byod.server.camera.CameraCapability
import com.evrebex.maxhub.crcp.byod.server.camera.ICameraSource
import com.evrebex.maxhub.crcp.byod.server.camera.ICameraSourceManager
import com.renvivex.obvara.protocol.byod.ByodDevice
import com.renvivex.obvara.server.module.base.component.action.ByodAction
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.byod.USBDeviceBroadcastReceiver
import com.renvivex.obvara.server.module.byod.utils.ByodManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable


import action.EventBus
import action.ObserverOwner

import log.Logger

import precheck.BluetoothPrecheck

class CameraSourceManager(private val context: Context, private val byodProducer: IByodProducer) :
    ICameraSourceManager, ObserverOwner {

    companion object {
        const val TAG = "CameraSourceManager"
    }

    private var byodDeviceList: Array<ByodDevice>? = null

    /**
     * Looked up on first use by createSource or getDeviceList, so constructing the manager does
     * not touch the system service.
     */
    private val cameraManager by lazy { context.getSystemService(Context.CAMERA_SERVICE) as CameraManager }

    private val compositeDisposable = CompositeDisposable()

    private var deviceListChangedNotifier: DeviceListChangedNotifier? = null

    private fun onDeviceListRefreshed() {
        // The safe call skips the argument when no notifier is set, so nothing is rebuilt.
        // Otherwise every refresh reruns getDeviceList, including the Bluetooth precheck and the
        // ByodManager query.
        deviceListChangedNotifier?.notify(deviceList)
    }

    override fun createSource(cameraId: Long, capability: CameraCapability): ICameraSource? {
        return byodProducer.getCameraSource(cameraManager, cameraId, capability)
    }

    override fun getCapabilities(id: Long): Array<CameraCapability> {
        Logger.i(TAG, "getCapabilities====")
        // The id is ignored. The 1920x1080 entries are offered only when AppConfig.isNotZOrC() is
        // true; otherwise only the two 1280x720 entries are returned.
        if (AppConfig.isNotZOrC()) {
            return arrayOf(
                CameraCapability(1280, 720, 30, 256, "mjpeg"),
                CameraCapability(1280, 720, 30, 17, "h264"),
                CameraCapability(1920, 1080, 30, 17, "h264"),
                CameraCapability(1920, 1080, 30, 256, "mjpeg"),
            )
        } else {
            return arrayOf(
                CameraCapability(1280, 720, 30, 256, "mjpeg"),
                CameraCapability(1280, 720, 30, 17, "h264")
            )
        }
    }

    override fun getDeviceList(): Array<DeviceInfo> {
        BluetoothPrecheck.check()
        // The raw array is stored before the !! check, so a null result is recorded in
        // byodDeviceList and then throws NullPointerException rather than returning an empty
        // array.
        return ByodManager.getCameraInfo(cameraManager).also {
            byodDeviceList = it
        }!!.map {
            Logger.i(TAG, "deviceId: ${it.longId} name: ${it.name}")
            // Camera entries carry 1 in the second argument, where MicSourceManager passes 2.
            DeviceInfo(it.longId, 1, it.name, false, it.inUse)
        }.toTypedArray()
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
        // clear disposes the subscriptions but leaves the container usable, so monitoring can be
        // started again.
        compositeDisposable.clear()
    }

    override fun setDeviceListChangedHandler(deviceListChangedNotifier: DeviceListChangedNotifier?) {
        this.deviceListChangedNotifier = deviceListChangedNotifier
    }

    override fun startMonitorDeviceList() {
        Logger.i(TAG, "start monitor device list")
        registerObserver()
        USBDeviceBroadcastReceiver.register()
    }

    override fun stopMonitorDeviceList() {
        Logger.i(TAG, "stop monitor device list")
        removeObserver()
        USBDeviceBroadcastReceiver.unRegister()
    }

}
