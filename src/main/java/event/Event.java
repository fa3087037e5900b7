package event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One analytics record of a session. toJson is the form stored in the cache files and sent as one
 * item of a report's "$sp" list.
 */
public abstract class Event {
    private final String name;
    private final String sessionId;
    private final long time = System.currentTimeMillis();

    protected Event(String name, String sessionId) {
        this.name = name;
        this.sessionId = sessionId;
    }

    public String getName() {
        return name;
    }

    public String getSessionId() {
        return sessionId;
    }

    protected abstract String getType();

    /** Adds the fields of the event's own kind. */
    protected void putFields(JSONObject json) throws JSONException {
    }

    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", getType());
        json.put("name", name);
        json.put("session_id", sessionId);
        json.put("time", time);
        putFields(json);
        return json.toString();
    }
}
