/*
 * Schedules a one-time background update check through WorkManager. computeDelay picks a target
 * time, either tomorrow at 03:00:00 local or a test time read from a global setting, subtracts now
 * and adds a random jitter. scheduleCheck uses that delay as the initial delay of an UpdateWork
 * request that waits for a connected network and storage that is not low.
 */
package app.update.scheduler;

import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.AppContext;
import com.renvivex.obvara.server.util.worker.UpdateWork;
import log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class UpdateScheduler {

    /**
     * This one formatter both parses the test setting and formats log times, so test values must
     * match this pattern exactly.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private UpdateScheduler() {

    }

    private long computeDelay() {
        String testTime = Settings.Global.getString(AppContext.getApp().getContext().getContentResolver(), "key_test_update_time");
        Logger.i("UpdateWorkManager", "test time is: " + testTime);
        Calendar calendar = Calendar.getInstance();
        if (TextUtils.isEmpty(testTime)) {
            calendar.setTime(new Date());
            calendar.add(Calendar.DATE, 1);

            // Milliseconds are not reset, so the target keeps the current millisecond; for
            // example, at 22:15 the base delay is 4 h 45 min, 17,100,000 ms.
            calendar.set(Calendar.HOUR_OF_DAY, 3);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        } else {
            try {
                calendar.setTime(dateFormat.parse(testTime));
            } catch (ParseException e) {
                // The unparsable value is cleared before computeDelay recurses, so the retry reads
                // an empty value and takes the default branch.
                Logger.i("UpdateWorkManager", "parse test time failed, will ignore it \n" + Log.getStackTraceString(e));
                Settings.Global.putString(AppContext.getApp().getContext().getContentResolver(), "key_test_update_time", "");
                return computeDelay();
            }
        }

        // A test time already in the past gives a negative base before the jitter is added.
        long duration = calendar.getTime().getTime() - new Date().getTime() + randomJitter();

        Logger.i("UpdateWorkManager", "next check time is " + dateFormat.format(calendar.getTime())
                + " duration: " + duration);

        return duration;
    }

    private static abstract class Holder {
        private static final UpdateScheduler instance = new UpdateScheduler();

        static UpdateScheduler getInstance() {
            return instance;
        }
    }

    public static UpdateScheduler getInstance() {
        return UpdateScheduler.Holder.getInstance();
    }

    // +- 40 min
    private long randomJitter() {
        // nextInt excludes its bound, so the magnitude runs from 0 to 2,399,999 ms, just under
        // forty minutes, with a random sign.
        Random random = new Random();
        return random.nextInt(40 * 60 * 1000) * (random.nextBoolean() ? 1 : -1);
    }

    public void scheduleCheck() {
        Logger.i("UpdateWorkManager", "scheduleCheckUpdate " + " currentTime: " + dateFormat.format(new Date()));

        Constraints constraints = new Constraints.Builder()
                // 需要网络
                .setRequiredNetworkType(NetworkType.CONNECTED)
                // 存储空间不能过低
                .setRequiresStorageNotLow(true)
                .build();

        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(UpdateWork.class)
                .setInitialDelay(computeDelay(), TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .build();

        // Each call enqueues a new request without a unique name, so repeated calls schedule
        // separate checks.
        WorkManager.getInstance(AppContext.getApp().getContext()).enqueue(oneTimeWorkRequest);
    }
}
