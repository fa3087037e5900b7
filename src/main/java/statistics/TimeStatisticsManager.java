/*
 * Measures the span from construction under the name statName and saves each measurement through
 * ImServerHelper. reportStatistics saves the span up to now and asks the server helper to report
 * it. startPeriodStatistics saves the span every 60 seconds until stopPeriodStatistics disposes
 * the timer.
 */
package statistics;

import android.os.SystemClock;

import im.ImServerHelper;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import log.Logger;



public class TimeStatisticsManager {
    private final String statName;
    private final long startWallMillis;
    private final long startElapsedMillis;
    private Disposable statisticsSubscription;

    public TimeStatisticsManager(String statName) {
        this.statName = statName;
        startWallMillis = System.currentTimeMillis();
        startElapsedMillis = SystemClock.elapsedRealtime();
    }

    private void reportInterval(Long unused) {
        // The end time adds the elapsed-realtime delta to the start wall time, so a wall clock
        // change does not alter the span; a start at wall time 1,000,000 ms with 90 s elapsed
        // gives 1,090,000.
        long endWallMillis = startWallMillis + (SystemClock.elapsedRealtime() - startElapsedMillis);
        ImServerHelper.saveTimeStatistics(statName, startWallMillis, endWallMillis);
    }

    public void reportStatistics() {
        Logger.log("TimeStatisticsManager", "reportTimeStatistics: ");

        long endWallMillis = startWallMillis + (SystemClock.elapsedRealtime() - startElapsedMillis);
        ImServerHelper.saveTimeStatistics(statName, startWallMillis, endWallMillis);
        ImServerHelper.getInstance().reportTimeStatistics(statName);
    }

    public void startPeriodStatistics() {
        Logger.log("TimeStatisticsManager", "startPeriodStatistics: ");
        if (statisticsSubscription != null) {
            Logger.log("TimeStatisticsManager", "startStatistics: already started");
            return;
        }
        // The first tick comes after 60 seconds, and ticks only save the span without triggering a
        // report.
        statisticsSubscription = Observable.interval(60L, 60L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .subscribe(value -> reportInterval(value));
    }

    public void stopPeriodStatistics() {
        Logger.log("TimeStatisticsManager", "stopPeriodStatistics: ");
        if (statisticsSubscription != null && !statisticsSubscription.isDisposed()) {
            statisticsSubscription.dispose();
        }
        // Clearing the field lets startPeriodStatistics start a new timer.
        statisticsSubscription = null;
    }
}
