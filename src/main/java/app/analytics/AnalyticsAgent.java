/*
 * Collects analytics events and passes them to a file-backed cache that ReportSender uploads.
 * Session boundaries come from SessionManager through the listener callbacks. Page timings are
 * kept per page name, and one activity timing in currentActivity. Most events travel through
 * EventQueue's background thread, while errors and the activity finished in onExit go straight to
 * the cache. start must run first so the listener is registered and a session id exists before
 * events are stamped with it.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import analytics.friday.FridayConfig;
import app.report.FileEventCache;
import app.report.ReportSender;
import log.Logger;
import event.CustomEvent;
import event.DurationEvent;
import event.ErrorEvent;
import event.TimedEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AnalyticsAgent implements SessionManager.SessionListener {

    private SessionManager sessionManager;

    /**
     * Counts activity timings started in onPause and not yet ended in onResume. Returning to zero
     * triggers maybeReport.
     */
    private int activityCount = 0;

    private TimedEvent currentActivity;

    private ScheduledExecutorService scheduler;
    private Future reportFuture;

    /**
     * Shared by the queue, which writes events, and the sender, which uploads them.
     */
    private FileEventCache eventStore = new FileEventCache();

    private EventQueue eventRecorder = new EventQueue(eventStore);

    private ReportSender reporter = new ReportSender(eventStore);

    private ConcurrentHashMap pageRecords = null;

    private void decrementActivity() {
        if (--activityCount == 0) {
            maybeReport();
        }
    }

    private SessionManager getSessionManager() {
        if (sessionManager == null) {
            sessionManager = SessionManager.getInstance();
        }
        return sessionManager;
    }

    private void incrementActivity() {
        ++activityCount;
    }

    /**
     * Uploads only when FridayConfig allows sending launch events.
     */
    private void maybeReport() {
        if (FridayConfig.isSendLaunchEvent()) {
            report();
        }
    }

    /**
     * The first run comes one interval after scheduling, then at a fixed rate. For example, 60000
     * ms gives uploads at 60 s, 120 s and so on.
     */
    private void schedulePeriodicReport(ScheduledExecutorService service, final long interval) {
        reportFuture = service.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                Logger.debug("run report interval = " + interval);
                report();
            }
        }, interval, interval, TimeUnit.MILLISECONDS);
    }

    public AnalyticsAgent() {
        // Upload scheduling begins at construction, before start is called.
        reporter.scheduleUpload();
        pageRecords = new ConcurrentHashMap<String, TimedEvent>();
    }

    public void start() {
        getSessionManager().setListener(this);
        getSessionManager().startSession();
        long interval = FridayConfig.getUploadInterval();
        // A zero or negative interval means no periodic upload, leaving only report calls and the
        // activity count reaching zero.
        if (interval > 0) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            schedulePeriodicReport(scheduler, interval);
        }
    }

    @Override
    public void onSessionStart() {
        eventStore.consumeEvents();
    }

    public void onError(String methodName, String error) {
        Logger.debug("onError|" + methodName + "|" + error);
        ErrorEvent errorEvent = new ErrorEvent(methodName, error, getSessionManager().getSessionId());
        // handle writes on the caller's thread, bypassing the queue.
        eventRecorder.handle(errorEvent);
    }

    public void onEvent(String eventName) {
        CustomEvent event = new CustomEvent(eventName, getSessionManager().getSessionId());
        eventRecorder.enqueue(event);
    }

    public void onEventWithMap(String exitPageName, Map map) {
        CustomEvent event = new CustomEvent(exitPageName, map, getSessionManager().getSessionId());
        eventRecorder.enqueue(event);
    }

    public void onExit() {
        getSessionManager().pauseSession();

        // This path writes the activity timing but leaves activityCount unchanged.
        if (currentActivity != null) {
            currentActivity.finish();
            eventRecorder.handle(currentActivity);
        }
        currentActivity = null;
    }

    public void onPageStart(String pageName) {
        // A second start for a page already being timed is ignored, so the original start time is
        // kept.
        TimedEvent event = (TimedEvent) pageRecords.get(pageName);
        if (event != null) {
            Logger.debug("did you forget last onPageStop?");
            return;
        }
        event = new TimedEvent(pageName, getSessionManager().getSessionId());
        event.start();
        pageRecords.put(pageName, event);
    }

    public void onPageStop(String pageName) {
        // The finished event is queued and the page entry removed, so the same page name can be
        // started again.
        TimedEvent event = (TimedEvent) pageRecords.get(pageName);
        if (event == null) {
            Logger.debug("did you forget onPageStart?");
            return;
        }
        event.finish();
        eventRecorder.enqueue(event);
        pageRecords.remove(pageName);
    }

    public void onResume(Context context) {
        // onResume ends the timing that onPause began, and only when the context's simple class
        // name matches it. On a mismatch the timing keeps running.
        if (currentActivity == null) {
            Logger.debug("did you forget onResume?");
            return;
        }
        getSessionManager().pauseSession();
        String pageName = context.getClass().getSimpleName();
        if (pageName.equals(currentActivity.getName())) {
            currentActivity.finish();
            eventRecorder.enqueue(currentActivity);
            currentActivity = null;
            decrementActivity();
        } else {
            Logger.debug("no same activity?");
        }
    }

    public void onPause(Context context) {
        if (currentActivity != null) {
            Logger.debug("did you forget last onPause?");
            return;
        }
        // Resuming the session may start a new one, so the new timing carries the id current after
        // that check.
        getSessionManager().resumeSession();
        String pageName = context.getClass().getSimpleName();
        currentActivity = new TimedEvent(pageName, getSessionManager().getSessionId());
        currentActivity.start();
        incrementActivity();
    }

    public void report() {
        reporter.uploadNow();
    }

    public void setReportEnabled(boolean enabled) {
        reporter.setImmediate(enabled);
    }

    @Override
    public void onSessionEnd() {
        // Called from startNewSession before the new id is stored, so it reads the previous
        // session's id and end minus start. For example, a session never paused keeps end time 0,
        // so the duration is negative and nothing is recorded.
        if(!FridayConfig.isLocationEnabled()) {
            return;
        }
        long duration = getSessionManager().getSessionDuration();
        String lastSessionId = getSessionManager().getStoredSessionId();
        if (TextUtils.isEmpty(lastSessionId)) {
            Logger.debug("last session null");
            return;
        }
        if(duration <= 0) {
            Logger.debug("last duration <= 0");
            return;
        }
        DurationEvent event = new DurationEvent("app_duration", lastSessionId, duration);
        eventRecorder.enqueue(event);
    }
}
