/*
 * Detects application-not-responding events for the current process and reports each one at most
 * once. A FileObserver on /data/anr/ fires when a file whose name contains "trace" is closed after
 * writing, and handleTraceFile parses it. A trace is kept only if its pid is ours and at least 10
 * s have passed since the last accepted one. Then ActivityManager is polled for a matching
 * NOT_RESPONDING entry, whose messages are merged into the trace before it is sent as an "ANR"
 * event. Watching begins when startWatching is called on the getInstance singleton.
 */
package app.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.FileObserver;
import android.os.Process;

import analytics.friday.FridayAnalyzeAgent;
import app.common.AppContextHolder;
import log.Logger;

import java.util.List;

public class AnrWatchdog {
    private static volatile AnrWatchdog instance = null;
    /**
     * Set while a trace is being handled; an event that arrives meanwhile is dropped, not queued.
     */
    private volatile boolean parsing = false;
    private TraceParser parser = new TraceParser();
    /**
     * Timestamp of the last accepted trace, used for the 10 s de-duplication window; 0 until the
     * first one.
     */
    private long lastAnrTime = 0;
    private FileObserver observer = null;

    private AnrWatchdog() {
    }

    private FileObserver createObserver() {
        return new FileObserver("/data/anr/", FileObserver.CLOSE_WRITE) {
            @Override
            public void onEvent(int event, String path) {
                // The path is the file name relative to the watched directory, so it is rebuilt
                // into a full path below; an event without a name is ignored.
                if (path == null) return;
                if (path.contains("trace")) {
                    String toHandle = "/data/anr/" + path;
                    Logger.debug("Is anr file:" + toHandle);
                    handleTraceFile(toHandle);
                }
            }
        };
    }

    private ActivityManager.ProcessErrorStateInfo pollProcessErrorState(Context ctx, long pollTimeoutMs) {
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // With the 10000 ms passed below this gives 20, so the loop makes 21 attempts (i = 0..20)
        // with a 500 ms sleep after each miss, about 10.5 s at most; a negative timeout still
        // makes one attempt.
        long maxPollCount = pollTimeoutMs < 0 ? 0 : pollTimeoutMs / 500;
        for (int i = 0; i <= maxPollCount; i++) { // let's poll for more n*500 ms
            Logger.debug("Try to get anr error state info:" + i);
            List<ActivityManager.ProcessErrorStateInfo> procs = activityManager.getProcessesInErrorState();
            if (procs != null) {
                for (ActivityManager.ProcessErrorStateInfo info : procs) {
                    // Returns the first not-responding entry of this process. The caller checks the
                    // pid.
                    if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                            && info.pid == Process.myPid()) {
                        Logger.debug("Found an anr error info!");
                        return info;
                    }
                }
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException ex) {
                Logger.error("Interrupted to get info.", ex);
            }
        }
        Logger.debug("Get anr error info end!");
        return null;
    }

    public static AnrWatchdog getInstance() {
        if (instance == null) {
            synchronized (AnrWatchdog.class) {
                if (instance == null) {
                    instance = new AnrWatchdog();
                }
            }
        }
        return instance;
    }

    private void handleTraceFile(String toHandle) {
        if (parsing) {
            Logger.debug("Is already in parse, just return!");
            return;//already running
        }
        parsing = true;
        try {
            AnrTrace trace = parser.parse(toHandle, false);
            if (trace == null) {
                Logger.debug("Can't get trace, just return!");
                return;
            }
            long pid = Process.myPid();
            if (pid != trace.getPid()) {
                Logger.debug("ANRTrace: Not our process, no need to handle:" + trace.getProcessName());
                return;//not our process
            }
            long traceTimestamp = trace.getTimestamp();
            if(traceTimestamp <= 0){
                Logger.debug("Can't get trace timestamp, set to currentTimeMillis");
                traceTimestamp = System.currentTimeMillis();
            }
            // abs() means a trace stamped earlier than the last one is suppressed too; e.g. last
            // 20000 and new 25000 gives 5000 < 10000, so it is skipped.
            long diffInMs = Math.abs(traceTimestamp - lastAnrTime);
            long reportIntervalInMs = 10000;//10s
            if (diffInMs < reportIntervalInMs) {
                Logger.debug("Shout not process another anr in this period:" + reportIntervalInMs);
                return;
            }
            // Recorded before polling, so even if no error state is found, traces in the next 10 s
            // are still ignored.
            lastAnrTime = traceTimestamp;
            // poll up to 10s for the process error state
            ActivityManager.ProcessErrorStateInfo info = pollProcessErrorState(AppContextHolder.getContext(), 10000);
            if (info == null) {
                Logger.debug("Can't found a process error state info!");
                return;
            }
            if (pid != info.pid) {
                Logger.debug("ProcessErrorStateInfo: Not our process, no need to handle:" + info.processName);
                return;//not our process
            }
            //merge these infos
            trace.setShortMsg(info.shortMsg);
            trace.setLongMsg(info.longMsg);
            Logger.debug("Found a valid anr:" + trace.toString());
            reportAnr(trace);
        } finally {
            // Cleared in finally so an early return or an exception cannot leave the flag stuck
            // and block all later traces.
            parsing = false;
        }
    }

    private void reportAnr(AnrTrace trace) {
        // Short and long messages are joined by a newline, and the event is flushed right after
        // being queued.
        String msg = trace.getShortMsg() + "\n" + trace.getLongMsg();
        FridayAnalyzeAgent.reportEvent("ANR", msg);
        FridayAnalyzeAgent.flush();
    }

    public synchronized void startWatching() {
        // The synchronized method plus this null check keep a single observer; on a start failure
        // the field is reset to null so a later call can try again.
        if (observer != null) {
            Logger.debug("It's already started!");
            return;
        }
        observer = createObserver();
        try {
            observer.startWatching();
            Logger.debug("Start anr watch dog!");
        } catch (Exception ex) {
            observer = null;
            Logger.error("Start anr watch dog failed!",ex);
        }
    }
}
