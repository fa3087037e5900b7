package util;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.AppContextHolder;

/**
 * The analytics session (id and its start, pause, resume and end times), kept in shared
 * preferences so that the next start still sees the last session. Without a context every value
 * reads as unset.
 */
public final class SessionStore {
    private static final SessionStore INSTANCE = new SessionStore();

    private SessionStore() {
    }

    public static SessionStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = AppContextHolder.getContext();
        return context == null ? null : context.getSharedPreferences("friday_session", Context.MODE_PRIVATE);
    }

    private long getLong(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0 : prefs.getLong(key, 0);
    }

    private void putLong(String key, long value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putLong(key, value).apply();
    }

    public String getSessionId() {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString("session_id", null);
    }

    public void setSessionId(String sessionId) {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putString("session_id", sessionId).apply();
    }

    public long getStartTime() { return getLong("start_time"); }
    public void setStartTime(long time) { putLong("start_time", time); }
    public long getPauseTime() { return getLong("pause_time"); }
    public void setPauseTime(long time) { putLong("pause_time", time); }
    public long getResumeTime() { return getLong("resume_time"); }
    public void setResumeTime(long time) { putLong("resume_time", time); }
    public long getEndTime() { return getLong("end_time"); }
    public void setEndTime(long time) { putLong("end_time", time); }
}
