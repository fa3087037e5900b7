/*
 * Keeps the current session id in memory, and the session's start, pause, resume and end times in
 * the persistent SessionStore. resumeSession extends the stored session unless both the start time
 * and the last pause are at least the configured timeout in the past, in which case it starts a
 * new one. pauseSession records the pause and end times. A new session first calls the listener's
 * onSessionEnd while the old stored id and times are still in place, then onSessionStart.
 */
package app.analytics;

import analytics.friday.FridayConfig;
import app.common.Md5Utils;
import log.Logger;
import util.SessionStore;

public class SessionManager {
    private String sessionId = null;

    private static volatile SessionManager instance;

    private SessionManager() {
    }

    private String generateSessionId() {
        String deviceId = FridayConfig.getDeviceId();
        long currentTime = System.currentTimeMillis();
        if (deviceId == null) {
            Logger.debug("Appkey is null or empty, please check AndroidManifest.xml");
        }
        // The id is the MD5 of the device id followed by the current milliseconds. A null device
        // id becomes the text "null" in the concatenation.
        return Md5Utils.md5(deviceId + currentTime);
    }

    static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * For example, with a timeout of 30000, start 1000000, pause 1020000 and now 1040000, now
     * minus start is 40000 but now minus pause is only 20000, so the session is extended. A pause
     * time of 0 always passes the second test.
     */
    private boolean shouldStartNewSession() {
        SessionStore store = SessionStore.getInstance();
        long start = store.getStartTime();
        long pause = store.getPauseTime();
        long current = System.currentTimeMillis();
        long timeout = FridayConfig.getSessionTimeout();

        if (0 == start || current - start >= timeout) {
            if ((current - pause) >= timeout) {
                return true;
            }
        }
        return false;
    }

    private String startNewSession() {
        if (listener != null) {
            listener.onSessionEnd();
        }

        String sessionId = generateSessionId();
        SessionStore store = SessionStore.getInstance();
        store.setSessionId(sessionId);

        long current = System.currentTimeMillis();
        store.setStartTime(current);
        // The end time is reset to 0 so the duration stays negative until pauseSession records an
        // end.
        store.setEndTime(0);

        Logger.info("Start new session: " + sessionId);
        setSessionId(sessionId);
        if (listener != null) {
            listener.onSessionStart();
        }
        return sessionId;
    }

    public String getStoredSessionId() {
        SessionStore store = SessionStore.getInstance();
        return store.getSessionId();
    }

    public long getSessionDuration() {
        SessionStore store = SessionStore.getInstance();
        return store.getEndTime() - store.getStartTime();
    }

    String getSessionId() {
        return sessionId;
    }

    public void startSession() {
        startNewSession();
    }

    void pauseSession() {
        SessionStore store = SessionStore.getInstance();

        // A resume time of 0 means no resume since the last pause, so a repeated pause is ignored.
        if (0 == store.getResumeTime()) {
            Logger.debug("onPause called before onResume");
            return;
        }

        long currentTime = System.currentTimeMillis();
        store.setPauseTime(currentTime);
        store.setResumeTime(0);
        store.setEndTime(currentTime);
    }

    boolean resumeSession() {
        SessionStore store = SessionStore.getInstance();
        boolean newSessionStarted = shouldStartNewSession();
        String sessionId;

        if (newSessionStarted) {
            sessionId = startNewSession();
        } else {
            sessionId = store.getSessionId();
            // A missing stored id forces a new session even within the timeout.
            if (null == sessionId) {
                Logger.info("Can't get old session.");
                newSessionStarted = true;
                sessionId = startNewSession();
            } else {
                Logger.info("Extend current session: " + sessionId);
                newSessionStarted = false;
            }
        }

        setSessionId(sessionId);
        store.setResumeTime(System.currentTimeMillis());
        // Clearing the pause time makes the next shouldStartNewSession depend only on the start
        // time until another pause is recorded.
        store.setPauseTime(0);
        return newSessionStarted;
    }

    void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public interface SessionListener {
        void onSessionStart();
        void onSessionEnd();
    }

    /**
     * Holds a single listener, and setListener replaces any earlier one.
     */
    private SessionListener listener;

    public void setListener(SessionListener listener) {
        this.listener = listener;
    }
}
