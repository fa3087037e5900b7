package event;

import org.json.JSONException;
import org.json.JSONObject;

/** How long a finished session lasted. */
public class DurationEvent extends Event {
    private final long duration;

    public DurationEvent(String name, String sessionId, long duration) {
        super(name, sessionId);
        this.duration = duration;
    }

    @Override
    protected String getType() {
        return "duration";
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("duration", duration);
    }
}
