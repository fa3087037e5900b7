/*
 * Keeps an unpacked dongle firmware package on disk and tracks whether it is ready to use. At
 * start-up it reads the local version from the name of a ".version" file in the firmware folder.
 * It then observes the MAC address and network state so that a blocked checkUpdate runs again
 * later. An update check sends that version to MYouUpdateAgent, and its result flows from
 * onUpdateListener to onNewVersionFound, then to a download or straight to onFileDownloaded.
 * onFileDownloaded depends on onNewVersionFound having stored appUpdateInfo first, and the shared
 * flags isChecking, waitingNetwork and waitingMac stop duplicate or early checks.
 */
package com.renvivex.obvara.server.module.dongle.logic

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.AppContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.myou.MYouUpdateAgent
import com.obvenia.logreporter.utils.FileUtils
import com.renvivex.commons.utils.ChecksumUtils
import com.renvivex.commons.utils.ZipUtils
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils
import com.renvivex.obvara.server.module.base.util.FlavorUtils
import com.renvivex.vcommons.data.SystemPropertyUtils
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.viewmodel.AppGlobalViewModel
import com.renvivex.obvara.server.module.dongle.R
import com.renvivex.libmyousdk.model.AppUpdateInfo
import java.io.File
import okio.buffer
import okio.source
import log.Logger
import callback.UpdateCallback
import callback.UpdateListener2

/**
 * Being a LifecycleOwner lets this singleton observe LiveData, but observers only receive values
 * once the registry reaches STARTED.
 */
object DongleUpdaterManager : LifecycleOwner {

    private const val TAG = "DongleUpdaterManager"

    /**
     * Parent folder of the downloaded zip files. The unpacked firmware sits in its "firmware"
     * subfolder.
     */
    private val dongleDir: File by lazy {
        File(SystemUtil.getVeldeNorDir())
    }

    private val unzipDir: String by lazy {
        dongleDir.absolutePath + File.separator + "firmware"
    }

    //是否正在检查更新
    private var isChecking = false

    //标识固件文件是否已经就绪
    var isFirmwareReady = false

    //缓存的更新信息
    private var appUpdateInfo: AppUpdateInfo? = null

    //因依赖网络，在网络断开时需要等待网络恢复后重新执行检查更新的流程
    private var waitingNetwork: Boolean = false

    //因依赖MAC地址，在MAC地址获取前需要等待
    private var waitingMac: Boolean = false

    //当前版本号
    private var localVersion = "0"

    /**
     * Starts in INITIALIZED, so the LiveData observers stay inactive until init moves the state
     * forward on the main thread.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Runs on first access to the object. When skipping is on, the lifecycle never starts and no
     * observers are added.
     */
    init {
        //跳过检查升级的实现
        if (shouldSkipCheckUpdate()) {
            Logger.i(TAG, "skip check update")
        } else {
            //获取当前版本版本，作为检查更新入参
            if (!dongleDir.exists()) {
                FileUtils.mkdirs(dongleDir.absolutePath)
            } else {
                //手工获取版本文件
                val files = File(unzipDir).list { _, name ->
                    name?.endsWith(".version") == true
                }
                Logger.d(TAG, "files: $files")
                val versionFileName = if (files?.isNotEmpty() == true) files.first() else null
                if (versionFileName != null) {
                    // For a file named "12.version", localVersion becomes "12".
                    val version = versionFileName.substring(0, versionFileName.indexOf(".version"))
                    localVersion = version
                    Logger.d(TAG, "localVersion: $localVersion")
                } else {
                    //本地版本文件丢失，清空文件
                    Logger.d(TAG, "lost local version file, rm local file")
                    File(unzipDir).deleteRecursively()
                    localVersion = "0"
                }
            }
            // Lifecycle state changes and LiveData.observe must run on the main thread, so this is
            // posted and init can run on any thread. The state goes through CREATED to STARTED
            // before the observers are added.
            Handler(Looper.getMainLooper()).post {
                lifecycleRegistry.currentState = Lifecycle.State.CREATED
                lifecycleRegistry.currentState = Lifecycle.State.STARTED
                observeMac()
                observeNetwork()
            }
        }
    }

    /**
     * Wraps the blocking MD5 check so that onNewVersionFound can run it on the io scheduler. It
     * emits one value and then completes.
     */
    private fun checkFileDownload(
        updateInfo: AppUpdateInfo,
        filePath: String
    ): Observable<Boolean> {
        return Observable.create { emitter ->
            emitter.onNext(isFileDownloaded(updateInfo, filePath))
            emitter.onComplete()
        }
    }

    /**
     * True only for an existing regular file whose MD5 equals updateInfo.fileMd5, ignoring case.
     */
    private fun isFileDownloaded(updateInfo: AppUpdateInfo, filePath: String): Boolean {
        val file = File(filePath)
        Logger.d(TAG, "file exist: ${file.exists()} isDirectory: ${file.isDirectory} md5: ${ChecksumUtils.getFileMD5(file)} updateInfo.fileMd5: ${updateInfo.fileMd5}")
        return file.exists() && !file.isDirectory
                && ChecksumUtils.getFileMD5(file).equals(updateInfo.fileMd5, true)
    }

    /**
     * Acts only after checkUpdate has set waitingMac. It then retries the check and removes
     * itself, so the MAC can trigger at most one retry.
     */
    private fun observeMac() {
        AppGlobalViewModel.deviceMac.observe(this) {
            Logger.d(TAG, "mac address get: $it waitingMac: $waitingMac")
            if (waitingMac) {
                checkUpdate()
                waitingMac = false
                AppGlobalViewModel.deviceMac.removeObservers(this)
            }
        }
    }

    /**
     * Stays registered, so every switch to enabled retries while waitingNetwork is set.
     * checkUpdate clears that flag once the network is available.
     */
    private fun observeNetwork() {
        AppGlobalViewModel.networkEnabled.observe(this) { networkEnabled ->
            Logger.d(TAG, "network changed isEnable: $networkEnabled waitingNetwork: $waitingNetwork")
            if (networkEnabled && waitingNetwork) {
                checkUpdate()
            }
        }
    }

    /**
     * Every result clears isChecking so that a later checkUpdate is not blocked. Status 0 marks
     * the firmware ready, and status 1 with info starts the download path. Any other status counts
     * as ready only when a local version was found.
     */
    private val onUpdateListener = UpdateListener2 { updateStatus, updateInfo ->
        Logger.d(TAG, "updateStatus: $updateStatus updateInfo: $updateInfo")
        isChecking = false
        when (updateStatus) {
            0 -> {
                isFirmwareReady = true
            }
            1 -> {
                if (updateInfo != null) {
                    onNewVersionFound(updateInfo as AppUpdateInfo)
                }
            }
            else -> {
                //如果已拥有本地版本，标识已就绪
                isFirmwareReady = localVersion != "0"
            }
        }
    }

    /**
     * Checks the zip against the stored appUpdateInfo on the io scheduler. On a mismatch it
     * deletes the zip and goes back through onNewVersionFound, which finds no file and downloads
     * again. On a match it replaces the firmware folder with the zip's contents, and the zip is
     * then deleted.
     */
    @SuppressLint("CheckResult")
    internal fun onFileDownloaded(path: String) {
        Observable.just(path)
            .subscribeOn(Schedulers.io())
            .doOnNext(Consumer {
                val fileMd5 =
                    File(it).source().buffer().use { s -> s.readByteString().md5().hex() }
                Logger.d(
                    TAG,
                    "md5: $fileMd5 file md5: ${appUpdateInfo?.fileMd5} thread: ${Thread.currentThread().name}"
                )
                // If appUpdateInfo is null this comparison also fails, and the branch stops at the
                // null check below before going back through onNewVersionFound.
                if (fileMd5 != appUpdateInfo?.fileMd5) {
                    //MD5与服务器返回不一致时，删除本地文件
                    Logger.e(TAG, "md5 not match will re-download")
                    File(it).delete()
                    MYouUpdateAgent.getInstance().install(appUpdateInfo, path)
                    val info = appUpdateInfo ?: return@Consumer
                    onNewVersionFound(info)
                } else {
                    Logger.d(
                        TAG,
                        "onFileDownloaded path: $path start unzipDir at thread: ${Thread.currentThread().name}"
                    )
                    val destDir = File(unzipDir)
                    //覆盖式解压，先删除原来所有文件
                    isFirmwareReady = false
                    destDir.deleteRecursively()
                    try {
                        ZipUtils.unzipFile(path, destDir.absolutePath)
                        Logger.d(TAG, "unzipDir finish")
                        // If the archive holds no ".version" file, localVersion keeps its old
                        // value and the firmware is still marked ready.
                        destDir.list { _, name -> name?.endsWith(".version") == true }?.firstOrNull()?.let { name ->
                            localVersion = name.substring(0, name.indexOf(".version"))
                        }
                        isFirmwareReady = true
                    } catch (ex: Exception) {
                        Logger.e(TAG, "catch ex when unzipDir\n $ex")
                        //解压失败时清除所有数据
                        destDir.deleteRecursively()
                    }
                    //删除zip包
                    File(path).delete()
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({

            }, {
                // Handles anything thrown outside the unzip try, such as a failed read of the zip.
                // It wipes the firmware folder, and isFirmwareReady keeps its current value.
                Logger.e(TAG, "unzipDir failed")
                File(unzipDir).deleteRecursively()
            })
    }

    /**
     * Stores the info that onFileDownloaded later checks against. The zip path is
     * dongleDir/<versionCode>.zip, so versionCode "12" gives "12.zip". A file already present with
     * a matching MD5 is unpacked without downloading again.
     */
    @SuppressLint("CheckResult")
    internal fun onNewVersionFound(updateInfo: AppUpdateInfo) {
        appUpdateInfo = updateInfo
        val fileDir = dongleDir.absolutePath
        val versionName = updateInfo.versionCode
        val finalSavePath = fileDir + File.separator + "$versionName.zip"
        checkFileDownload(updateInfo, finalSavePath)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (!it) {
                    startDownload(updateInfo, finalSavePath)
                } else {
                    // isFileDownloaded has just matched the file's MD5 to this one.
                    Logger.d(TAG, "md5: ${updateInfo.fileMd5}")
                    onFileDownloaded(finalSavePath)
                }
            })
    }

    /**
     * Only errCode 4 sets waitingNetwork, so the next switch to network enabled runs checkUpdate
     * again. Other failures are only logged.
     */
    private val onDownloadListener = object : UpdateCallback {
        override fun onFailure(errCode: Int, errMsg: String?) {
            Logger.d(TAG, "onFailure errCode: $errCode errMsg : $errMsg")
            if (errCode == 4) {
                waitingNetwork = true
            }
        }

        override fun onPause() {
            Logger.d(TAG, "onPause")
        }

        override fun onProgress(size: Long, max: Long) {
            Logger.d(TAG, "onProgress size: $size size: $max")
        }

        override fun onStart(size: Long) {
            Logger.d(TAG, "onStart size: $size")
        }

        override fun onStopped() {
            Logger.d(TAG, "onStopped")
        }

        // A null path is ignored, so nothing is unpacked in that case.
        override fun onSuccess(path: String?) {
            Logger.d(TAG, "onSuccess: $path")
            if (path != null) {
                onFileDownloaded(path)
            }
        }
    }

    /**
     * Read at init and again on every checkUpdate, so setting the property stops later checks as
     * well.
     */
    private fun shouldSkipCheckUpdate(): Boolean {
        return SystemPropertyUtils.getBooleanProperty("persist.sys.skip_check_dongle_update", false)
    }

    /**
     * Returns without starting when the agent's isDownloaded reports true for this info and path.
     */
    internal fun startDownload(updateInfo: AppUpdateInfo, filePath: String) {
        if (MYouUpdateAgent.getInstance().isDownloaded(updateInfo, filePath)) {
            Logger.d(TAG, "is downloading ${updateInfo.versionCode} just return")
            return
        }
        Logger.d(TAG, "startDownload")
        MYouUpdateAgent.getInstance().startDownload(updateInfo, filePath, onDownloadListener)
    }

    /**
     * The guards run in order: skip property, check already running, network, then MAC. A missing
     * network or MAC sets its waiting flag, which the matching observer uses to retry.
     */
    fun checkUpdate() {
        if (shouldSkipCheckUpdate()) {
            Logger.d(TAG, "skip check update")
            return
        }
        if (isChecking) {
            Logger.d(TAG, "is checking update now, no need to request again")
            return
        }
        val context = AppContext.getApp().context
        if (!SystemUtil.isNetworkAvailable(context)) {
            Logger.d(TAG, "network is not available wait it")
            waitingNetwork = true
            isChecking = false
            return
        }
        waitingNetwork = false
        val macAddr = AppGlobalViewModel.deviceMac.value
        if (TextUtils.isEmpty(macAddr)) {
            waitingMac = true
            isChecking = false
            return
        }
        val appKey = context.getString(R.string.firmware_app_key)
        Logger.d(
            TAG,
            "check update version: $localVersion macAddr: $macAddr customer: ${FlavorUtils.getFlavorName()}"
        )
        MYouUpdateAgent.getInstance().checkUpdate(
            localVersion,
            onUpdateListener,
            macAddr,
            appKey,
            FlavorUtils.getFlavorName(),
            BoardTypeUtils.getBoardIc()
        )
        // Set only after the request is handed to the agent. onUpdateListener clears it when a
        // result arrives.
        isChecking = true
    }

    /**
     * Holds usable firmware only while isFirmwareReady is true.
     */
    val firmwareDir: String
        get() = unzipDir

    override fun getLifecycle(): Lifecycle = lifecycleRegistry
}
