/*
 * Runs one bug report at a time through a single shared Reporter: report checks the config,
 * network and busy state, clears the report folder, then runs every collector in parallel into
 * that folder. When collection completes, the folder is zipped on a new thread, handed to the
 * report strategy, and the result or error goes back to the listener on the main thread. Two
 * disposables mark a report in progress, and cancelReport clears them. startScreenRecord and
 * stopScreenRecord bracket the capture of a problem with shell commands.
 */
package com.obvenia.logreporter

import android.content.Context
import android.text.TextUtils
import com.obvenia.logreporter.collector.AppInfoCollector
import com.obvenia.logreporter.collector.BufferLogCollector
import com.obvenia.logreporter.collector.BugReportCollector
import com.obvenia.logreporter.collector.CommonInfoCollector
import com.obvenia.logreporter.collector.ICollector
import com.obvenia.logreporter.collector.NetInfoCollector
import com.obvenia.logreporter.collector.ScreenCapCollector
import com.obvenia.logreporter.error.ReportException
import com.obvenia.logreporter.executor.IShellExecutor
import com.obvenia.logreporter.executor.ShellExecutors
import com.obvenia.logreporter.utils.FileUtils
import com.renvivex.commons.utils.ZipUtils
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.ref.WeakReference
import net.NetworkUtils2

class Reporter private constructor() {
    /**
     * Set by cancelReport and reset by report, so a collection that finishes after a cancel does
     * not go on to zip and upload.
     */
    private var mCanceled: Boolean = false
    /**
     * The pointer_location setting read before recording starts, kept so stopScreenRecord can
     * restore it.
     */
    private var mCurPointerLocation: String? = null
    private var mStrategy: IReportStrategy? = null
    /**
     * Collectors run on every report; the config-dependent system collectors are added per report
     * in getCollectors and are not stored here.
     */
    private val mDefaultCollector = mutableListOf<ICollector>()
    private var mConfig: ReportConfig = ReportConfig.newInstance()
    private var mCollectFlow: Disposable? = null
    private var mReportDisposable: Disposable? = null

    companion object {
        const val DEFAULT_REPORT_STRATEGY = 0

        @JvmStatic
        fun init(productCode: String, appCode: String? = null): Reporter {
            // Each init overload replaces the whole config on the one shared instance rather than
            // merging with earlier values.
            sInstance.mConfig =
                ReportConfig.newInstance()
                    .appCode(appCode)
                    .productCode(productCode)

            return sInstance
        }

        @JvmStatic
        fun init(productCode: String): Reporter {
            sInstance.mConfig =
                ReportConfig.newInstance()
                    .productCode(productCode)

            return sInstance
        }

        @JvmStatic
        fun init(config: ReportConfig): Reporter {
            sInstance.mConfig = config

            return sInstance
        }

        @JvmStatic
        fun config(): ReportConfig {
            return sInstance.mConfig
        }

        val sInstance :Reporter = Reporter()

        @JvmStatic
        fun debuggable() : Boolean{
            return sInstance.mConfig.mDebuggable
        }

        @JvmStatic
        fun getInstance(): Reporter {
            return sInstance
        }
    }

    init {
        // Common and network info collectors are registered at construction, so getCollectorSize
        // starts at 2 unless they compare equal.
        addCollector(CommonInfoCollector.sInstance)
            .addCollector(NetInfoCollector.sInstance)
    }

    /**
     * 设置自定义上传策略
     */
    fun setReportStrategy(strategy: IReportStrategy): Reporter {
        mStrategy = strategy

        return this
    }

    fun setReportStrategy(strategy: Int): Reporter {
        // Only DEFAULT_REPORT_STRATEGY (0) is accepted; any other value throws.
        when (strategy) {
            DEFAULT_REPORT_STRATEGY -> mStrategy = DefaultReportStrategy.getInstance()
            else -> throw IllegalArgumentException("No strategy for $strategy")
        }

        return this
    }

    /**
     * 检查上报组件初始化是否完成
     */
    private fun checkIsValid() {
        // TextUtils.isEmpty treats both null and "" as missing, and the ReportException (code -1)
        // is thrown synchronously to the caller of report.
        if (TextUtils.isEmpty(mConfig.mProductCode)) {
            throw ReportException(-1, "Please config the product code first")
        }
    }

    /**
     * 获取当前采集器
     */
    private fun getCollectors(): List<ICollector> {
        val collectors = mutableListOf<ICollector>()
        collectors.addAll(mDefaultCollector)

        if (mConfig.mEnableSystemInfo) {
            if (mConfig.mEnableBugReport) {
                collectors.add(BugReportCollector.sInstance)
            }

            if (mConfig.mEnableScreenCap) {
                collectors.add(ScreenCapCollector.sInstance)
            }

            if (mConfig.mEnableBufferLog) {
                collectors.add(BufferLogCollector.sInstance)
            }

            if (mConfig.mEnableAppInfoLog) {
                collectors.add(AppInfoCollector.sInstance)
            }
        }

        return collectors
    }

    fun getSaveDir(context: Context) : String{
        // Fills in mRootDir on first use, so later code such as zipLog can rely on it being set;
        // with root "/x" the result is "/x/report/".
        if (TextUtils.isEmpty(mConfig.mRootDir)) {
            mConfig.mRootDir = context.filesDir.absolutePath
        }

        return mConfig.mRootDir + "/report" + File.separator
    }

    private fun isReporting(): Boolean {
        // A report counts as running from collection start until upload ends, fails or is
        // cancelled, because both fields are nulled only then.
        if (mCollectFlow != null) {
            return true
        }

        return mReportDisposable != null
    }

    fun report(
        context: Context,
        issue: Issue?,
        listener: IReportListener?
    ) {
        // The listener is held weakly so the running pipelines do not keep it alive; callbacks are
        // skipped once it is collected.
        val listenerWeakRef = WeakReference(listener)

        // Validation runs before the duplicate check, so a misconfigured reporter throws even
        // while another report runs.
        checkIsValid()

        if (isReporting()) { // 同时只能执行一个上报任务
            listenerWeakRef.get()?.onReportDuplicate()
            return
        }

        // A false result from NetworkUtils2.isNetworkAvailable ends the report with code -101
        // before any files are touched.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            listenerWeakRef.get()?.onReportFailed(-101, "network unavailable")
            return
        }

        mCanceled = false

        val appContext = context.applicationContext
        // Must run before onCollectInfo, since it guarantees mRootDir is set for the zip step.
        val saveDir = getSaveDir(context)

        // 清理旧上报数据
        FileUtils.clear(saveDir)

        onCollectInfo(appContext, saveDir, issue, listenerWeakRef)
    }

    /**
     * 指定 shell 命令执行器
     */
    fun shellExecutor(executor: IShellExecutor) :Reporter {
        ShellExecutors.sInstance.setCurrentExecutor(executor)

        return this
    }

    /**
     * 错误现场采集前置操作
     */
    fun startScreenRecord(context: Context) {
        if (!mConfig.mEnableSystemInfo) {
            return
        }

        val saveDir = getSaveDir(context)

        // Runs the shell commands on an IO thread; the finally block emits the file name even when
        // a command throws, and nothing consumes it.
        Observable.create<String> { emitter ->
            val videoName = "$saveDir/screenRecord_${System.currentTimeMillis()}.mp4"

            try {
                val curPointerLocation = ShellExecutors.sInstance.execForResult("settings get system pointer_location")
                mCurPointerLocation = curPointerLocation?.responseMsg

                ShellExecutors.sInstance.exec("settings put system pointer_location 1")
                ShellExecutors.sInstance.exec("screenrecord --bugreport --size 1920x1080 $videoName")
            } catch (e :Exception) {
                // ignored
            } finally {
                emitter.onNext(videoName)
                emitter.onComplete()
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * 错误现场采集后置操作
     */
    fun stopScreenRecord() {
        if (!mConfig.mEnableSystemInfo) {
            return
        }

        var curPointerLocation = 0
        try {
            // Restores the saved value, e.g. "1" becomes 1, while a null, empty or non-numeric
            // reading falls back to 0.
            if (!TextUtils.isEmpty(mCurPointerLocation)) {
                curPointerLocation = mCurPointerLocation?.toInt() ?: 0
            }
        } catch (e: Exception) {
            // ignored
        }

        ShellExecutors.sInstance.exec("settings put system pointer_location $curPointerLocation")
        // Sends SIGINT to the screenrecord process so it ends the recording.
        ShellExecutors.sInstance.exec("pkill -INT screenrecord")
    }

    /**
     * 采集各种错误现场信息
     */
    private fun onCollectInfo(
        context: Context,
        saveDir: String,
        issue: Issue?,
        listenerWeakRef: WeakReference<IReportListener?>
    ) {
        // Each collector writes into saveDir on its own IO rail; sequential() merges them, so
        // onInfoCollected fires in completion order, not list order.
        mCollectFlow = Flowable.fromIterable(getCollectors())
            .parallel()
            .runOn(Schedulers.io())
            .map { collector ->
                collector.collect(context, saveDir)
                collector
            }
            .sequential()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ collector ->
                listenerWeakRef.get()?.onInfoCollected(collector.name())
            }, { throwable ->
                mCollectFlow = null

                // Any collector error stops the flow with code -103; mReportDisposable was never
                // set, so clearing mCollectFlow frees the reporter.
                listenerWeakRef.get()?.onReportFailed(-103, throwable.message)
            }, {
                // Runs only after every collector has finished, so the zip sees all collected
                // files.
                onUploadLog(saveDir, issue, listenerWeakRef)
            })
    }

    /**
     * 通知监听者上报失败
     */
    private fun onUploadFailed(listenerWeakRef: WeakReference<IReportListener?>, throwable: Throwable) {
        if (throwable is ReportException) {
            // ReportException keeps its own code, for example -2 from zipLog; any other throwable
            // is reported as -999.
            listenerWeakRef.get()?.onReportFailed(throwable.errCode, throwable.message)
        } else {
            listenerWeakRef.get()?.onReportFailed(-999, throwable.message)
        }
    }

    /**
     * 压缩日志后交给上报策略上传
     */
    private fun onUploadLog(saveDir: String, issue: Issue?, listenerWeakRef: WeakReference<IReportListener?>) {
        // Covers a completion that arrives after cancelReport, so nothing is zipped or uploaded.
        if (mCanceled) {
            return
        }

        mReportDisposable = Observable.create<File> { emitter ->
            val rootDir = mConfig.mRootDir!!
            // The non-null assertion holds because report calls getSaveDir, which sets mRootDir,
            // before collection starts.
            emitter.onNext(zipLog(rootDir, saveDir, issue, listenerWeakRef))
            emitter.onComplete()
        }.subscribeOn(Schedulers.newThread())
            .map { file ->
                startUploadLog(issue, file)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                mCollectFlow = null
                mReportDisposable = null

                listenerWeakRef.get()?.onReportSuccess(result)
            }, { throwable ->
                mCollectFlow = null
                mReportDisposable = null

                onUploadFailed(listenerWeakRef, throwable)
            })
    }

    private fun startUploadLog(issue: Issue?, file: File): ReportResult? {
        if (mStrategy == null) {
            // The default is assigned lazily here, after zipLog has already run, so a first report
            // with no strategy set is zipped as "logs.zip".
            mStrategy = DefaultReportStrategy.getInstance()
        }

        return mStrategy?.onReport(issue, file)   // 真正的上报工作交给上层业务
    }

    private fun zipLog(
        rootDir: String,
        saveDir: String,
        issue: Issue?,
        listenerWeakRef: WeakReference<IReportListener?>
    ): File {
        var reportLogName = "logs.zip"
        if (mStrategy != null) {
            // A null name from the strategy keeps the "logs.zip" default.
            val fileName = mStrategy!!.generateLogFileName(saveDir, issue)
            if (fileName != null) {
                reportLogName = fileName
            }
        }

        // The archive is written in rootDir beside the report folder, e.g. "/x/logs.zip" for
        // folder "/x/report/", not inside the folder being zipped.
        val compressFile = "$rootDir${File.separator}$reportLogName"

        try {
            ZipUtils.zipFile(saveDir, compressFile)
        } catch (e: Exception) {
            // Wrapped as ReportException code -2 so onUploadFailed passes that code to the
            // listener.
            throw ReportException(-2, e.message ?: "")
        }

        return File(compressFile)
    }

    /**
     * 添加自定义采集器
     */
    fun addCollector(collector: ICollector): Reporter {
        // Duplicates are found by equals, so adding the same collector again is a no-op.
        if (!mDefaultCollector.contains(collector)) {
            mDefaultCollector.add(collector)
        }

        return this
    }

    /**
     * 取消上报
     */
    fun cancelReport() {
        mCanceled = true

        // Disposing mCollectFlow stops pending collector callbacks, including the completion that
        // would start the upload.
        mCollectFlow?.run {
            if (!isDisposed) {
                dispose()
            }

            mReportDisposable?.run {
                if (!isDisposed) {
                    dispose()
                }
            }
        }

        // Both fields are cleared even if nothing was running, so isReporting is false afterwards.
        mCollectFlow = null
        mReportDisposable = null
    }

    /**
     * 释放相关资源
     */
    fun destroy() {
        // Cancels first, then restores pointer_location and stops any screen recording.
        cancelReport()
        stopScreenRecord()
    }

    fun getProductCode() : String{
        return mConfig.mProductCode ?: ""
    }

    fun getAppCode() : String{
        return mConfig.mAppCode ?: ""
    }

    fun getConfig() : ReportConfig{
        return mConfig
    }

    fun getCollectorSize(): Int {
        // Counts only the always-run collectors, not the system ones added from the config.
        return mDefaultCollector.size
    }
}
