/*
 * Runs one update check as a background work item: it logs the current time, asks the shared
 * update manager to check for a new version, and then reports success to the work framework
 * whatever that check turns up.
 */
package com.renvivex.obvara.server.util.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import log.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

import update.UpdateManager;

public class UpdateWork extends Worker {

    /**
     * One formatter per worker instance, used only to stamp the log line in doWork.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public UpdateWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        String curTime = timeFormat.format(new Date());
        Logger.i("UpdateWorkManager", "current time is " + curTime + ", start check update");
        UpdateManager.getInstance().checkUpdate();
        // Success is returned unconditionally, so the work framework never retries this item
        // because of the check's outcome.
        return ListenableWorker.Result.success();
    }
}
