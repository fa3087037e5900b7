/*
 * Exports logs to external storage. After a start toast, the log and file directories are zipped
 * into the feedback directory on an IO thread, and a daemon shell command copies the zip to the
 * first stored storage path. A toast on the main thread then reports the copied path or a
 * not-found message. An empty string is the single failure signal passed from compressLogs to
 * showExportResult.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.renvivex.obvara.server.R;
import com.renvivex.obvara.server.module.base.api.daemon.CmdResult;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.vcommons.helper.StorageHelper;

import app.AppContext;
import log.Logger;
import pin.ToastUtils2;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class LogExporter {
    public static void exportLog(final Context context) {
        ToastUtils2.showToastText(AppContext.getApp().getContext(), "start export log, please wait...");
        // Exceptions thrown while compressing, such as an IOException from zipping, go to
        // logCopyError, which only logs, so no result toast is shown.
        Observable.just(1).flatMap(LogExporter::compressLogs).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                d -> showExportResult(context, d),
                LogExporter::logCopyError);
    }

    /**
     * The Integer argument is ignored. The file name carries today's date in yyyy-MM-dd form, so
     * exports on the same day reuse one name and overwrite the earlier zip. Returns an empty
     * string when no storage path exists, zipping fails or the copy fails.
     */
    private static ObservableSource<String> compressLogs(Integer t) throws IOException {
        List<String> storagePathList = StorageHelper.loadStoredPaths(AppContext.getApp().getContext());
        if (storagePathList.isEmpty()) {
            return Observable.just("");
        }
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String targetFileName = "AcmeCast-" + date + ".zip";
        // Only the first stored path is used as the destination.
        String targetFileDir = storagePathList.get(0) + File.separator + targetFileName;

        // start to compress
        String zipFilePath = SystemUtil.getFeedbackDir() + File.separator + targetFileName;
        Logger.debug("LogUtils", "start compress zipFilePath: " + zipFilePath);
        List<String> listFiles = new ArrayList<>();
        listFiles.add(SystemUtil.getLogDir());
        listFiles.add(SystemUtil.getFileDir());
        boolean result = ZipUtils2.zip(listFiles, zipFilePath);
        Logger.debug("LogUtils", "compress finish: " + result);
        if (!result) {
            return Observable.just("");
        }

        String command = "cp -R  " + zipFilePath + " " + targetFileDir;
        Logger.debug("LogUtils", "command: " + command);
        // The copy runs through the daemon shell. A null result or a non-zero exit code counts as
        // failure.
        CmdResult cmdResult = AppContext.getDaemonService().executeShellCommand(command);
        if (cmdResult != null) {
            Logger.debug("LogUtils", "result: " + cmdResult.getResult() + " message: " + cmdResult.getMessage());
        }
        if (cmdResult == null || cmdResult.getResult() != 0) {
            return Observable.just("");
        }
        return Observable.just(targetFileDir);
    }

    /**
     * Every failure path shows the same not-found toast, whichever step failed.
     */
    private static void showExportResult(Context context, String data) {
        if (!TextUtils.isEmpty(data)) {
            ToastUtils2.showToastMessage(AppContext.getApp().getContext(), String.format(context.getString(R.string.string_log_export_message), data), Toast.LENGTH_LONG);
        } else {
            ToastUtils2.showToastResource(AppContext.getApp().getContext(), R.string.string_usb_item_not_found, Toast.LENGTH_LONG);
        }
    }

    private static void logCopyError(Throwable throwable) {
        Logger.e("LogUtils", "catch exception when copy file: " + Log.getStackTraceString(throwable));
    }

}
