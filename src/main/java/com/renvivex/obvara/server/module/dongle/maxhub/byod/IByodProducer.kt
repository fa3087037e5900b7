package com.renvivex.obvara.server.module.dongle.maxhub.byod

import android.hardware.camera2.CameraManager
import android.media.AudioManager

import com.evrebex.maxhub.crcp.byod.server.camera.CameraCapability
import com.evrebex.maxhub.crcp.byod.server.camera.ICameraSource
import com.evrebex.maxhub.crcp.byod.server.mic.IMicSource

/**
 * Builds the sources handed out by CameraSourceManager and MicSourceManager, using the system
 * service each manager passes in. The camera source may be null; the mic source may not.
 */
interface IByodProducer {

    /**
     * Creates a camera source for the given camera and capability.
     *
     * @param cameraManager [CameraManager]
     * @see com.evrebex.maxhub.crcp.byod.server.camera.ICameraSourceManager.createSource
     */
    fun getCameraSource(cameraManager: CameraManager, cameraId: Long, cameraCapability: CameraCapability): ICameraSource?


    fun getMicSource(audioManager: AudioManager, micId: Long, codec: Int): IMicSource
}
