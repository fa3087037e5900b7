/*
 * Builds the lists of attached cameras and microphones as ByodDevice records. Camera names come
 * from one of three sources, chosen by board type: a reflected Camera.CameraInfo field, the daemon
 * service, or a sysfs file. Each source falls back to another when it fails. Microphones are the
 * AudioManager input devices that pass a filter set by AppConfig. Two pieces of cached state link
 * the calls: getCameraInfo stores latestCameraList, which isValidCameraId reads, and getMicInfo
 * refreshes udiAudioList, which setMic searches. So each of those readers sees only the result of
 * the last query.
 */
package com.renvivex.obvara.server.module.byod.utils

import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.renvivex.obvara.protocol.byod.ByodDevice
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.byod.model.AudioDevice
import com.renvivex.obvara.server.module.byod.model.AudioDeviceList

import app.AppContext
import org.joor.Reflect
import log.Logger

import java.io.File

object ByodManager {
    const val AUDIO_CODEC_OPUS = 0 // opus
    const val AUDIO_CODEC_PCM = 1  // pcm
    const val AUDIO_CODEC_AAC = 2  // aac
    /**
     * Refilled only by getMicInfo on boards where useUdiMicInterface is true, and empty until
     * then; setMic matches against it.
     */
    private val udiAudioList = ArrayList<AudioDevice>();

    fun getCameraInfo(manager: CameraManager): Array<ByodDevice> {
        try {
            // Builds one record per camera id, in the order of cameraIdList.
            val cameraList = Array(manager.cameraIdList.size) { index ->
                val id = manager.cameraIdList[index]
                val c = manager.getCameraCharacteristics(id)
                val confs = c.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                // Stays null when the characteristics carry no stream configuration map.
                val supportSize = confs?.getOutputSizes(SurfaceTexture::class.java)
                // 按板卡类型选择获取相机名称的方式
                val name = if (BoardTypeUtils.isA1516() && !BoardTypeUtils.isA1516Sdk33())
                    getNameFromInfo(id) else if (SystemUtil.isAndroid13WithCvte()) {
                    getNameFromUDI(id)
                } else {
                    readCameraNameFromFile(id)
                }
                ByodDevice(
                    1,
                    id,
                    name,
                    c.get(CameraCharacteristics.LENS_FACING) ?: CameraMetadata.LENS_FACING_EXTERNAL,
                    supportSize)
            }
            // 保存最新相机列表
            latestCameraList = cameraList

            return cameraList
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: AssertionError) {
            e.printStackTrace()
        }
        return arrayOf()
    }

    private fun getNameFromUDI(id: String): String {
        val name = AppContext.getDaemonService().getCameraName(id)
        Logger.i("ByodFun", "get name from udi name: $name cameraId: $id")
        // A null or empty daemon answer falls back to the sysfs name, which itself falls back to
        // getNameFromInfo.
        var nameF = if (TextUtils.isEmpty(name)) {
            readCameraNameFromFile(id)
        } else {
            name
        }
        // Line breaks are removed whichever source supplied the name.
        nameF = nameF.replace("\n", "");
        return nameF
    }

    /**
     * Concatenates the arrays in argument order, e.g. [c0, c1] and [m0] give [c0, c1, m0]; the
     * cast holds because every element comes from a non-null array.
     */
    private inline fun <reified T> merge(vararg arrays: Array<T>): Array<T> {
        var result = arrayOfNulls<T>(0)
        for (array in arrays) {
            result += array
        }
        @Suppress("UNCHECKED_CAST")
        return result as Array<T>
    }

    fun getCameraCount(manager: CameraManager): Int {
        return manager.cameraIdList.size
    }

    fun getCameraDeviceByLongId(
        cameraManager: CameraManager,
        cameraId: Long
    ): ByodDevice? {
        val allCameras = getCameraInfo(cameraManager)
        // 按相机 id 的最后一位匹配
        val cameras  = allCameras.filter {
            // Compares only the last character of deviceId with the decimal text of cameraId. For
            // example, cameraId 2 matches "2" and "12", while a two-digit cameraId such as 12 can
            // never match.
            val res = it.deviceId.takeLast(1) == cameraId.toString()
            res
        }

        if (cameras.isEmpty()) {
            // If nothing matches, the first camera of a fresh query is returned, or null when
            // there is none.
            return getCameraInfo(cameraManager).firstOrNull()
        }
        return cameras[0]
    }

    // 通过 Camera.CameraInfo 的 name 字段获取相机名称，获取失败时返回相机 id
    private fun getNameFromInfo(id: String): String {
        var namePre = id
        try {
            val cameraInfo = Camera.CameraInfo()
            // A numeric id is used as is ("3" gives 3); otherwise the code of its last character
            // is used. An empty id gives null, which leaves the camera id as the name.
            val cameraId: Int? = id.toIntOrNull() ?: id.lastOrNull()?.code
            cameraId?.let {
                Camera.getCameraInfo(it, cameraInfo)
                // Reads the field "name" by reflection rather than through a declared accessor.
                val jsonObject = Reflect.on(cameraInfo);
                val nameP: String? = jsonObject.get("name")
                Logger.i("ByodFun", "get name from info: $nameP")
                nameP?.let { name ->
                    if (!TextUtils.isEmpty(name)) {
                        // Drops the text after the last colon, e.g. "USB Cam:1" gives "USB Cam"; a
                        // colon at index 0 leaves the name whole.
                        var index = name.trim().lastIndexOf(":")
                        var newName = name
                        if (index > 0) {
                            newName = name.substring(0, index)
                        }
                        namePre = newName
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("ByodFun", "catch exception when get name from info \n" + Log.getStackTraceString(e));
        }

        return namePre;
    }

    // 读取内部用于接口文件中获取camera的名字
    private fun readCameraNameFromFile(id: String): String {
        try {
            // A numeric id is normalised ("07" gives "7"); otherwise the first run of digits is
            // taken ("usb12" gives "12").
            var id_str: String? = id.toIntOrNull()?.toString() // 用于获得设备号
                ?: Regex("""\d+""").find(id)?.value // 仅需数字
            val file = File("/sys/class/video4linux/video${id_str}/name");
            val nameLines = file.readLines();
            var nameP = nameLines[0]
            // Keeps the trimmed text before the first colon of the first line, e.g. "HD Camera:
            // Video" gives "HD Camera". An empty file throws at nameLines[0], and the catch below
            // handles it.
            nameP = nameP.split(":")[0].trim()
            return nameP
        } catch (e: Exception) {
            Logger.e("ByodFun", "catch exception when read file \n" + Log.getStackTraceString(e));
        }
        // Reached after any read failure; getNameFromInfo in turn returns the raw id if it also
        // fails.
        return getNameFromInfo(id)
    }

    /*
    获取所有的相机和麦克风
     */
    fun getAllByodDevice(
        cameraManager: CameraManager,
        audioManager: AudioManager
    ): Array<ByodDevice> {
        // Cameras come first, then microphones.
        return merge(getCameraInfo(cameraManager), getMicInfo(audioManager))
    }

    // 获得接入的相机和麦克风的数量
    fun getByodDeviceCount(
        cameraManager: CameraManager,
        audioManager: AudioManager
    ): Int {
        // Can differ from the size of getAllByodDevice, because getMicCount counts only USB
        // devices, whatever the filter in getMicInfo.
        return getCameraCount(cameraManager) + getMicCount(audioManager)
    }

    fun getMicInfo(
        audioManager: AudioManager
    ): Array<ByodDevice> {
        // This board gets a single placeholder record; enumeration and the udiAudioList refresh
        // are both skipped.
        if (BoardTypeUtils.isHisiV811()) {
            // 此处返回一个占位的假记录
            return arrayOf(ByodDevice(
                5,
                "unknown",
                "unknown"))
        }
        // 保持mic列表的UDI信息更新
        if (useUdiMicInterface()) {
            // Cleared before fetching so no stale entries remain; if the daemon returns null, the
            // list stays empty and setMic returns false.
            udiAudioList.clear()
            val micInfoJson = AppContext.getDaemonService().getMicDeviceList();
            micInfoJson?.let {
                val tplConfig = Gson().fromJson(it, AudioDeviceList::class.java)
                udiAudioList.addAll(tplConfig.finalList)
            }
        }
        // Snapshot of the active recordings, used below to set inUse.
        val recordingConfigurations = audioManager.activeRecordingConfigurations;
        val listDevices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS).filter {
            Logger.i(
                "ByodFun",
                "allow internal mic: ${AppConfig.isInternalMicAllowed()}"
                        + "${it.type} ${it.productName}"
            )
            // With internal mics allowed, USB devices and built-in mics pass; otherwise USB
            // devices and USB headsets pass.
            when {
                AppConfig.isInternalMicAllowed() -> {
                    // 允许内置mic时支持 usb 设备和内置mic
                    it.type == AudioDeviceInfo.TYPE_USB_DEVICE
                            || it.type == AudioDeviceInfo.TYPE_BUILTIN_MIC
                }
                else -> {
                    Logger.i(
                        "ByodFun",
                        "filter usb or headset: " +
                                "${it.productName} ${it.type}"
                    )
                    // 只支持 usb 设备和 usb 耳机
                    it.type == AudioDeviceInfo.TYPE_USB_DEVICE
                            || it.type == AudioDeviceInfo.TYPE_USB_HEADSET
                }
            }
        }
        Logger.i("ByodFun", "after filter size: ${listDevices.size}")
        return Array(listDevices.size) {
            val name =
                if (listDevices[it].type == AudioDeviceInfo.TYPE_BUILTIN_MIC && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    listDevices[it].productName.toString() + "-" + listDevices[it].address
                } else {
                    listDevices[it].productName.toString()
                }
            ByodDevice(
                2,
                listDevices[it].id.toString(),
                name,
                inUse = recordingConfigurations.any { record ->
                    record.audioDevice?.id == listDevices[it].id
                }
            )
        }
    }

    fun getMicCount(
        audioManager: AudioManager
    ): Int {
        // Counts USB devices only, independent of AppConfig.
        val listDevices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
        return listDevices.filter {
            it.type == AudioDeviceInfo.TYPE_USB_DEVICE
        }.size
    }

    fun getAudioDeviceById(
        audioManager: AudioManager,
        micId: Int,
        fallbackFirst: Boolean = false
    ): AudioDeviceInfo? {
        val listDevices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
        var radios =
            listDevices.filter { micId == it.id }
        if (radios.isEmpty()) {
            // When no id matches, fallbackFirst returns the first input device instead of null.
            return if (fallbackFirst) listDevices[0] else null
        }
        return radios[0]
    }

    /**
     * Boards where mic selection goes through the daemon; this also controls the udiAudioList
     * refresh in getMicInfo.
     */
    fun useUdiMicInterface() = BoardTypeUtils.isRk3588()
            || BoardTypeUtils.isRk3576()
            || BoardTypeUtils.isMtk9679()

    /**
     * Compares against the cached daemon list, so getMicInfo must have run first. Returns the
     * daemon's result for the first matching entry, or false when none matches.
     */
    fun setMic(info: AudioDeviceInfo): Boolean {
        for (device in udiAudioList) {
            if (device.isSameDevice(info)) {
                return AppContext.getDaemonService().setMicDevice(device.id)
            }
        }
        return false;
    }

    fun isValidMicId(audioManager: AudioManager, micId: String): Boolean {
        // A non-numeric micId throws NumberFormatException instead of returning false.
        val deviceId = micId.toInt()
        return getAudioDeviceById(audioManager, deviceId) != null
    }

    /*
    检测相机Id是否可用
     */
    fun isValidCameraId(cameraManager: CameraManager, cameraId: String): Boolean {
        Logger.i(
            "ByodFun",
            "cameraId: " + cameraId + " list: ${cameraManager.cameraIdList.contentToString()}"
        )
        // Checks the cached list from the last getCameraInfo, not the live id list that is logged,
        // so a camera attached since then reports false until getCameraInfo runs again.
        return latestCameraList.firstOrNull {
            it.deviceId == cameraId
        }?.let {
            true
        }
            ?: false
    }

    /**
     * Empty until the first getCameraInfo call that completes without error.
     */
    private var latestCameraList: Array<ByodDevice> = arrayOf()
}
